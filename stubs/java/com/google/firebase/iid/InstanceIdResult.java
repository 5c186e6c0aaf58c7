/*
 * Stand-in for Firebase's InstanceIdResult: Google's push service can't be had here (README).
 */
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
