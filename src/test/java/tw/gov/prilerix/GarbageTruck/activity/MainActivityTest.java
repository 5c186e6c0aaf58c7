/*
 * Launches MainActivity as the launcher would and checks registration, home texts, the update
 * prompt, air quality, the news ticker, the important message, home navigation, migration of an
 * old registration and a service that cannot be reached. launch keeps the controller so that a
 * test can destroy the activity and launch again within one test. Tests that change shared state,
 * service.city or Config.IP, put it back in a finally block, since the service and Config live for
 * the whole run.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.tootls.DateUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    /**
     * Holds the controller from the latest launch. A second launch replaces it, so the tests
     * destroy the earlier activity through it before launching again.
     */
    private ActivityController<MainActivity> controller;

    /** Starts the app as the launcher does and waits for the registration's answer. */
    private MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_mm2)).getText().length() > 0);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartRegistersAndFillsHome() {
        MainActivity activity = launch();
        SharedPreferences prefs = app().getSharedPreferences("data", 0);
        String uid = prefs.getString("uid", "");
        String token = prefs.getString("token", "");
        assertFalse(uid.isEmpty());
        assertFalse(token.isEmpty());
        // The service keeps the token sent at registration as the user's REG, so the saved token
        // and REG must match.
        assertEquals(token, service.user(uid).REG);

        assertEquals("06-2991111", text(activity, R.id.tv_mm2));
        assertEquals("環境保護局清潔科", text(activity, R.id.tv_mm3));
        assertEquals(" Ver：3.5.0", text(activity, R.id.tv_ver));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_holiday2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.image_holiday3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgBt).getVisibility());
        assertArrayEquals(new String[]{"東區", "南區", "北區", "安平區"}, Config.getInstance().getArray_DNAME2());
        assertArrayEquals(new String[]{"東區", "北區"}, Config.getInstance().getArray_DEPT_FOR_HOLIDAY());
        // The service's answer is expected to give four categories.
        assertEquals(4, Config.getInstance().getArray_CATE().length);

        // Relaunching with a uid already in preferences must not register again, so both the uid
        // and the service's user count stay the same.
        int users = service.userCount();
        controller.pause().stop().destroy();
        launch();
        assertEquals(uid, prefs.getString("uid", ""));
        assertEquals(users, service.userCount());
    }

    @Test
    public void newerVersionPromptsUpdate() {
        // An AND value of 68 in the city data makes the home screen show the update dialog.
        // finally puts back 67 so later launches in the same run see no prompt.
        service.city.addProperty("AND", "68");
        try {
            MainActivity activity = launch();
            assertTrue(activity.dialog_take2.isShowing());
            activity.dialog_take2.findViewById(R.id.tv_yes).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            // Yes on the dialog opens the app's store page through a market URI built from the
            // package name.
            assertEquals("market://details?id=tw.gov.prilerix.GarbageTruck", store.getDataString());
        } finally {
            service.city.addProperty("AND", "67");
        }
    }

    @Test
    public void locationFixShowsNearestAirQuality() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = launch();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.05);
        fix.setLongitude(120.22);
        // The fix is simulated after launch, so it reaches a listener the running activity holds.
        // The nearest station's values then arrive asynchronously, hence the wait on edit_AQI.
        shadowOf((LocationManager) activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        waitUntil(() -> text(activity, R.id.edit_AQI).equals("87"));
        assertEquals("普通", text(activity, R.id.edit_status));

        activity.findViewById(R.id.btnAQI).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The details dialog shows the station name, its AQI and the reading time from the same
        // answer.
        assertEquals("安南", ((TextView) dialog.findViewById(R.id.edit_location)).getText().toString());
        assertEquals("87", ((TextView) dialog.findViewById(R.id.edit_aqi)).getText().toString());
        assertEquals("2026-12-12 09:00", ((TextView) dialog.findViewById(R.id.edit_time)).getText().toString());
    }

    @Test
    public void tickerShowsCurrentNewsAndOpensIt() {
        MainActivity activity = launch();
        // 1.5 seconds of looper time lets the ticker put its first item on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("歲末大掃除，大型廢棄物加開清運", text(activity, R.id.tv));
        activity.findViewById(R.id.carClick).performClick();
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        // The news item's id is passed as the int extra N_ID, here 101.
        assertEquals(101, news.getIntExtra("N_ID", 0));
    }

    @Test
    public void tickerWithoutNewsShowsPlaceholder() {
        // The city's news array is swapped for an empty one and restored in finally, since every
        // later test shares the service's city data.
        JsonArray news = service.city.getAsJsonArray("news");
        service.city.add("news", new JsonArray());
        try {
            MainActivity activity = launch();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertEquals("暫無資訊", text(activity, R.id.tv));
        } finally {
            service.city.add("news", news);
        }
    }

    @Test
    public void importantMessageStaysHiddenForTheDay() {
        MainActivity activity = launch();
        View overlay = activity.findViewById(R.id.importMessageView);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The overlay's web view loads important.html relative to the service's base URL.
        assertEquals(service.baseUrl() + "important.html", shadowOf((android.webkit.WebView) overlay.findViewById(R.id.importWebView)).getLastLoadedUrl());
        ((CheckBox) overlay.findViewById(R.id.checkNotShowToday)).setChecked(true);
        overlay.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // With the box checked, closing stores today's date under showImportantMessage, and a
        // relaunch on the same date keeps the overlay hidden.
        assertEquals(DateUtil.getTodayDate(), app().getSharedPreferences("data", 0).getString("showImportantMessage", ""));

        controller.pause().stop().destroy();
        assertEquals(View.GONE, launch().findViewById(R.id.importMessageView).getVisibility());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity activity = launch();
        // Clears anything started during launch so that each getNextStartedActivity below pairs
        // with its own button.
        shadowOf(activity).clearNextStartedActivities();
        int[] buttons = {R.id.image_news, R.id.image_Inquire, R.id.image_Favourite, R.id.tv_mm1, R.id.image_Feedback, R.id.image_other};
        // The two arrays pair by index, so adding a button needs its screen at the same index.
        Class<?>[] screens = {NewsActivity.class, MapActivity.class, FavouriteActivity.class, ConnectionActivity.class, OpinionActivity.class, OtherActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        activity.findViewById(R.id.image_holiday2).performClick();
        // image_holiday2 starts nothing directly. It first asks in an AlertDialog, and only the
        // positive button starts the view intent, once the main looper idles.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/recycle", link.getDataString());
    }

    @Test
    public void oldAppRegistrationIsSentAsOreg() {
        // An old database at TGCar/database/tgwdb.sqlite holds one regtmp row. On first launch its
        // REG is expected to reach the service as OREG, carrying a trailing newline.
        File dir = new File(Environment.getExternalStorageDirectory(), "TGCar/database");
        dir.mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(dir, "tgwdb.sqlite"), null);
        old.execSQL("CREATE TABLE regtmp (REG TEXT NOT NULL)");
        old.execSQL("INSERT INTO regtmp (REG) VALUES (?)", new Object[]{"old-token"});
        old.close();
        launch();
        String uid = app().getSharedPreferences("data", 0).getString("uid", "");
        assertEquals("old-token\n", service.user(uid).OREG);
    }

    @Test
    public void serviceDownDismissesLoading() {
        String ip = Config.IP;
        // Port 1 on localhost refuses connections, so every request fails. The earlier IP is
        // restored in finally for later tests.
        Config.IP = "http://127.0.0.1:1/";
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).setClass(app(), MainActivity.class);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // The loading dialog is the latest dialog right after setup. The failed request must
            // still dismiss it, and no uid is saved.
            assertEquals(activity.loadingDialog, ShadowDialog.getLatestDialog());
            waitUntil(() -> !activity.loadingDialog.isShowing());
            assertTrue(app().getSharedPreferences("data", 0).getString("uid", "").isEmpty());
        } finally {
            Config.IP = ip;
        }
    }
}
