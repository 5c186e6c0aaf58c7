/*
 * Robolectric tests of push handling. Each message goes straight into
 * MyFirebaseMessagingService.onMessageReceived, or into FirebaseDataReceiver as a raw broadcast.
 * The tests then check the stored unread count, the badge broadcast, the alert sound, the
 * notification's tap intent, and the screen that MainActivity or an open screen moves to. Setup
 * resets the shared static player and the Config status before each test, because the handlers'
 * results depend on them.
 */
package tw.gov.prilerix.GarbageTruck.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.activity.FavouriteActivity;
import tw.gov.prilerix.GarbageTruck.activity.MainActivity;
import tw.gov.prilerix.GarbageTruck.activity.MapActivity;
import tw.gov.prilerix.GarbageTruck.activity.NewsActivity;
import tw.gov.prilerix.GarbageTruck.activity.OtherActivity;
import tw.gov.prilerix.GarbageTruck.data.Config;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    private SharedPreferences prefs;

    @Before
    public void quiet() {
        // A uid is stored in the "data" preferences, which the handlers and screens also read. The
        // status is set to the paused value and the activity name is cleared, so a push arrives
        // with no screen marked as showing.
        prefs = app().getSharedPreferences("data", 0);
        prefs.edit().putString("uid", "U9").commit();
        Config.setStr_Activitystatus("暫停中");
        Config.setContext_Activityname(null);
        // The player is static and outlives each test. Clearing it lets the tests tell from null
        // that no sound was started.
        MyFirebaseMessagingService.mp = null;
        Uri tone = Uri.parse("android.resource://" + app().getPackageName() + "/raw/aa");
        // ShadowMediaPlayer needs media info for the raw/aa tone: a 300 ms length with no
        // preparation delay. With it the player can be prepared and report that it is playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), tone), new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /**
     * The payload has every key the handlers read. Only the body depends on the push type.
     */
    private static Map<String, String> push(String type) {
        Map<String, String> data = new HashMap<>();
        data.put("body", type.equals("news") ? "歲末大掃除加開清運" : "垃圾車即將到達");
        data.put("push_type", type);
        data.put("seq", "1003");
        data.put("news_id", "101");
        data.put("x", "120.2365");
        data.put("y", "22.9840");
        data.put("ADSTR", "東區");
        return data;
    }

    private static void deliver(Map<String, String> data) {
        // create() runs the service's onCreate before the message is handed in. The idle
        // afterwards runs anything the handler posted to the main thread, such as dialogs.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent notificationIntent() {
        List<Notification> all = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        // The newest notification is the one the last push raised. getSavedIntent recovers the
        // Intent wrapped in its PendingIntent, so the test can replay the tap.
        return shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent();
    }

    @Test
    public void newsPushRaisesBadgeAndOpensTheNews() {
        deliver(push("news"));
        // The "in" preference counts unread pushes, so one push gives 1. The latest broadcast
        // carries the same count as badge_count.
        assertEquals(1, prefs.getInt("in", 0));
        Intent badge = shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1);
        assertEquals(1, badge.getIntExtra("badge_count", 0));
        // A news push starts no sound.
        assertNull(MyFirebaseMessagingService.mp);

        Intent tapped = notificationIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("歲末大掃除加開清運", tapped.getStringExtra("mess"));
        // Building MainActivity with the tapped intent replays the tap. MainActivity forwards to
        // NewsActivity and passes the string news_id "101" on as the int N_ID 101.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(101, news.getIntExtra("N_ID", 0));
    }

    @Test
    public void pointPushPlaysItsSoundAndOpensTheMap() {
        deliver(push("point"));
        assertTrue(MyFirebaseMessagingService.mp.isPlaying());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, notificationIntent()).setup().get();
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("1003", map.getStringExtra("seq"));
        // The string y "22.9840" arrives as a double extra.
        assertEquals(22.9840, map.getDoubleExtra("y", 0), 1e-9);

        MyFirebaseMessagingService.mp = null;
        // Setting fcm_music to "0" turns the sound off, so after this push the player stays null.
        prefs.edit().putString("fcm_music", "0").commit();
        deliver(push("point"));
        assertNull(MyFirebaseMessagingService.mp);
        // The home screen cleared the count when it opened; this push counts 1 again.
        assertEquals(1, prefs.getInt("in", 0));
    }

    @Test
    public void pushOnAShowingScreenAsksThenGoes() {
        // setup() resumes FavouriteActivity, so the push finds a screen showing. It then raises a
        // dialog on that screen instead of only notifying.
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        deliver(push("news"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favourites.isFinishing());
        assertEquals(NewsActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointPushWithACommaAndNoPlaceStillGoesToTheMap() {
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        Map<String, String> data = push("point");
        // The body contains an ASCII comma. The dialog shows it as a full-width comma.
        data.put("body", "垃圾車即將到達,請準備");
        data.remove("x");
        data.remove("y");
        data.put("ADSTR", "");
        deliver(data);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("垃圾車即將到達，請準備", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent map = shadowOf(other).getNextStartedActivity();
        assertEquals("1003", map.getStringExtra("seq"));
        // The default of 1 would show if x were missing. Getting 0.0 proves that the intent
        // carries x as 0 when the push has no coordinates.
        assertEquals(0.0, map.getDoubleExtra("x", 1), 0);
        assertEquals("", map.getStringExtra("PNTMSG"));
    }

    @Test
    public void pushStoredWhilePausedShowsOnResumeOnce() {
        deliver(push("point"));
        // With no screen showing, the push is stored as one comma-joined string: body, type, seq,
        // news_id, x, y and ADSTR.
        assertEquals("垃圾車即將到達,point,1003,101,120.2365,22.9840,東區", prefs.getString("mess", ""));
        Robolectric.buildActivity(FavouriteActivity.class).setup();
        assertEquals("垃圾車即將到達", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Showing the stored push also clears it, so a later resume will not show it again.
        assertEquals("", prefs.getString("mess", ""));
    }

    @Test
    public void receiverStoresRaisesAndPlays() {
        // The receiver reads the push fields from extras prefixed with gcm.notification. It stores
        // them in the same comma-joined form the service uses.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.body", "垃圾車即將到達")
                .putExtra("gcm.notification.push_type", "point")
                .putExtra("gcm.notification.seq", "1003")
                .putExtra("gcm.notification.news_id", "0")
                .putExtra("gcm.notification.x", "120.2365")
                .putExtra("gcm.notification.y", "22.9840")
                .putExtra("gcm.notification.ADSTR", "東區");
        new FirebaseDataReceiver().onReceive(app(), intent);
        assertEquals("垃圾車即將到達,point,1003,0,120.2365,22.9840,東區", prefs.getString("mess", ""));
        assertEquals(1, prefs.getInt("in", 0));
        // The receiver has its own static player, separate from the service's.
        assertTrue(FirebaseDataReceiver.mp.isPlaying());

        // Resuming OtherActivity shows the stored push. Accepting it opens the map, with the
        // stored ADSTR passed as PNTMSG.
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent map = shadowOf(other).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("東區", map.getStringExtra("PNTMSG"));
    }
}
