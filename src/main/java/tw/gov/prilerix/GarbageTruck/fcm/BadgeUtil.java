package tw.gov.prilerix.GarbageTruck.fcm;

import android.content.Context;
import android.content.Intent;

import tw.gov.prilerix.GarbageTruck.activity.MainActivity;

/**
 * The launcher icon's badge: the unread push count, sent to the launcher with the common badge
 * broadcast; a count of 0 clears it.
 */
public class BadgeUtil {
    /**
     * The class named is always MainActivity, whichever context sends it. A launcher that does not
     * listen for this broadcast never receives it, so nothing changes there.
     */
    public static void setBadgeCount(Context context, int count, int iconResId) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", MainActivity.class.getName());
        context.sendBroadcast(intent);
    }
}
