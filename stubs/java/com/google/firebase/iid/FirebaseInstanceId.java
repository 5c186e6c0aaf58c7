/*
 * Stand-in for Firebase's FirebaseInstanceId: Google's push service and Play services can't be
 * had here (README), so this hands out an instance token made in this process.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final InstanceIdResult result;

    private FirebaseInstanceId() {
        result = new InstanceIdResult(UUID.randomUUID().toString().replace("-", ""));
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // Already complete here; Firebase's task completes later, asynchronously.
        return Tasks.forResult(result);
    }
}
