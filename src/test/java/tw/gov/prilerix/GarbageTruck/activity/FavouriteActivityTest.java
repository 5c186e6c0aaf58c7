/*
 * Exercises the favourites list, its weekly reminder screen and the map's favourites filter, each
 * against the web service's record for one user. The @Before gives every test a fresh user id, so
 * favourites put into service.user(uid) before an activity opens are exactly what that activity
 * loads. open waits for the loading dialog to close, and only then is the list settled. row builds
 * a row view straight from the adapter rather than from the laid-out list.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.Marker.PointMarker;
import tw.gov.prilerix.GarbageTruck.R;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest extends AppTest {
    private String uid;

    @Before
    public void user() {
        // The one service lives for the whole run and keeps every user's state, so nanoTime makes
        // each test's id distinct from the ids of earlier tests.
        uid = "F" + System.nanoTime();
        registered(uid);
    }

    private FavouriteActivity open() {
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        waitUntil(() -> !activity.loadingDialog.isShowing());
        return activity;
    }

    private static View row(FavouriteActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_Favourite);
        // Passing no recycled view makes the adapter build a fresh, detached row on each call.
        // That is why the tests fetch the row again after a change instead of keeping an old one.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsFavouritesOrTheEmptyView() {
        // With no favourites the empty view shows, and its button leads to the map.
        FavouriteActivity empty = open();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_empty).getVisibility());
        empty.findViewById(R.id.btn_go_map).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        // Two favourites give two rows. The assertions expect them in a fixed order, so the list's
        // ordering of these two is part of what is checked.
        service.user(uid).favorites.put("1003", "3");
        service.user(uid).favorites.put("2003", "-1");
        FavouriteActivity activity = open();
        assertEquals(2, ((ListView) activity.findViewById(R.id.lv_Favourite)).getAdapter().getCount());
        View first = row(activity, 0);
        assertEquals("東區", text(first, R.id.tv_hour));
        assertEquals("東門路二段88號", text(first, R.id.tv_address));
        assertEquals("18:45", text(first, R.id.tv_time));
        assertEquals("17:20", text(row(activity, 1), R.id.tv_time));
    }

    @Test
    public void rowOpensTheMapAtThatPoint() {
        service.user(uid).favorites.put("1003", "3");
        FavouriteActivity activity = open();
        // Clicking the address hands the point's seq and coordinates to the map. x travels as a
        // double extra, hence the 1e-9 tolerance.
        row(activity, 0).findViewById(R.id.tv_address).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("1003", map.getStringExtra("seq"));
        assertEquals(120.2365, map.getDoubleExtra("x", 0), 1e-9);
    }

    @Test
    public void heartAsksThenRemoves() {
        service.user(uid).favorites.put("1003", "3");
        FavouriteActivity activity = open();
        // The heart asks first in dialog_take2, and only its yes button deletes. The deletion
        // reaches the service asynchronously, hence two waits: first for the service record to
        // empty, then for the list to show its empty view.
        row(activity, 0).findViewById(R.id.image_heart).performClick();
        activity.dialog_take2.findViewById(R.id.tv_yes).performClick();
        waitUntil(() -> service.user(uid).favorites.isEmpty());
        waitUntil(() -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void soundSwitchFlipsTheSetting() {
        FavouriteActivity activity = open();
        // Each click flips fcm_music in the "data" preferences between "0" and "1". The default
        // "1" passed to getString means a missing key reads as "1".
        activity.findViewById(R.id.switch_music).performClick();
        assertEquals("0", app().getSharedPreferences("data", 0).getString("fcm_music", "1"));
        activity.findViewById(R.id.switch_music).performClick();
        assertEquals("1", app().getSharedPreferences("data", 0).getString("fcm_music", "1"));
    }

    @Test
    public void weeklyReminderShowsAndSaves() {
        service.user(uid).favorites.put("1003", "5");
        FavouriteActivity list = open();
        row(list, 0).findViewById(R.id.image_trouble).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The reminder screen is built from the very intent the list started, so it sees the
        // extras the list put in.
        SetFavouriteActivity reminder = Robolectric.buildActivity(SetFavouriteActivity.class, intent).setup().get();
        GridView days = reminder.findViewById(R.id.gv_checkitem);
        waitUntil(() -> days.getAdapter() != null);
        // The grid holds 5 items for this point, while the saved array below has seven entries.
        assertEquals(5, days.getAdapter().getCount());

        // After grid item 2 is clicked, the switch is turned off with image_no and the change is
        // confirmed with yes. The service is then expected to hold "-1" for the favourite and a
        // day array with only index 3 set to "0".
        days.performItemClick(days.getAdapter().getView(2, null, days), 2, 2);
        reminder.findViewById(R.id.image_no).performClick();
        reminder.findViewById(R.id.tv_yes).performClick();
        // The save is asynchronous, so the day array is read only after the favourite's value has
        // become "-1".
        waitUntil(() -> "-1".equals(service.user(uid).favorites.get("1003")));
        assertArrayEquals(new String[]{"1", "1", "1", "0", "1", "1", "1"}, service.user(uid).reminderDays.get("1003"));
    }

    @Test
    public void weeklyReminderCancelLeavesWithoutSaving() {
        service.user(uid).favorites.put("1003", "5");
        FavouriteActivity list = open();
        row(list, 0).findViewById(R.id.image_trouble).performClick();
        SetFavouriteActivity reminder = Robolectric.buildActivity(SetFavouriteActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitUntil(() -> ((GridView) reminder.findViewById(R.id.gv_checkitem)).getAdapter() != null);
        reminder.findViewById(R.id.image_no).performClick();
        reminder.findViewById(R.id.tv_no).performClick();
        // Pressing no in the confirmation finishes the screen at once, and the stored "5" stays
        // unchanged.
        assertTrue(reminder.isFinishing());
        assertEquals("5", service.user(uid).favorites.get("1003"));
    }

    /** Saves the row's weekly reminder, switched on or off, and hands its result back to the list. */
    private static void saveReminder(FavouriteActivity list, boolean on) {
        row(list, 0).findViewById(R.id.image_trouble).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        SetFavouriteActivity reminder = Robolectric.buildActivity(SetFavouriteActivity.class, intent).setup().get();
        waitUntil(() -> ((GridView) reminder.findViewById(R.id.gv_checkitem)).getAdapter() != null);
        if (!on) {
            reminder.findViewById(R.id.image_no).performClick();
        }
        reminder.findViewById(R.id.tv_yes).performClick();
        waitUntil(reminder::isFinishing);
        // Robolectric does not route a finished activity's result back on its own. receiveResult
        // matches the started intent to find its request code and delivers the reminder's result
        // intent with result code 0.
        shadowOf(list).receiveResult(intent, 0, shadowOf(reminder).getResultIntent());
    }

    @Test
    public void reminderSetTwiceThenOffShowsOff() {
        service.user(uid).favorites.put("1003", "5");
        FavouriteActivity list = open();
        // Saving on and then off, with each result fed back to the list, must leave the row's icon
        // at icon_message2.
        saveReminder(list, true);
        saveReminder(list, false);
        ImageView icon = row(list, 0).findViewById(R.id.image_trouble);
        assertEquals(R.drawable.icon_message2, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void weeklyReminderWithNoScheduleNeitherSwitchesNorSaves() {
        // The intent is built by hand instead of coming from the list, with an empty DATE, so the
        // screen opens with no schedule.
        Intent intent = new Intent(app(), SetFavouriteActivity.class).putExtra("requestCode", 101).putExtra("SEQ", "1003")
                .putExtra("ADSTR", "東區").putExtra("UID", uid).putExtra("TITLE", "東門路二段88號").putExtra("DATE", "");
        SetFavouriteActivity reminder = Robolectric.buildActivity(SetFavouriteActivity.class, intent).setup().get();
        waitUntil(() -> !reminder.loadingDialog.isShowing());
        reminder.findViewById(R.id.image_no).performClick();
        // With no schedule, yes after switching off has no effect: the screen stays open, no
        // loading shows and the service gets no favourite.
        reminder.findViewById(R.id.tv_yes).performClick();
        assertFalse(reminder.isFinishing());
        assertFalse(reminder.loadingDialog.isShowing());
        assertTrue(service.user(uid).favorites.isEmpty());
    }

    private static List<String> seqs(MapActivity map) {
        List<String> list = new ArrayList<>();
        // The map's live list is copied before the loop, and sorting makes the comparison
        // independent of marker order.
        for (PointMarker m : new ArrayList<>(map.ArrayList_point)) {
            list.add(m.getSEQ());
        }
        Collections.sort(list);
        return list;
    }

    @Test
    public void favouritesOnTheMap() {
        service.user(uid).favorites.put("1003", "3");
        service.user(uid).favorites.put("2003", "3");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putDouble("x", 0.0);
        bundle.putDouble("y", 0.0);
        bundle.putString("seq", "");
        bundle.putString("mess", "");
        bundle.putString("PNTMSG", "");
        // Fine location permission, an enabled GPS provider and a last known network fix at
        // 22.9830, 120.2370 give the map a position at start. The points 1001 to 1003 expected
        // next are those the service returns for it.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.9830);
        fix.setLongitude(120.2370);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent(app(), MapActivity.class).putExtras(bundle)).setup().get();
        waitUntil(() -> seqs(map).equals(List.of("1001", "1002", "1003")) && !map.loadingDialog.isShowing());
        // imgFav switches the map from the points around the fix to the user's favourites, 1003
        // and 2003.
        map.findViewById(R.id.imgFav).performClick();
        waitUntil(() -> seqs(map).equals(List.of("1003", "2003")));
    }
}
