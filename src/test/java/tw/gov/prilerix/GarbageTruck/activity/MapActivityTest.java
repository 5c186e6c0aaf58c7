/*
 * Drives MapActivity under Robolectric through each way it can be entered: the home button, a
 * point and seq from a favourite or push, a message left in preferences, a row of the result list,
 * and a stop picked on the route-progress screen. The tests then check which point and truck
 * markers it builds, which info window it opens and what its dialogs show. The @Before method and
 * fix set the service clock, the permission, the last-known location and the city the shadowed
 * Geocoder reports, and they must run before the activity is built, because it reads them while it
 * starts. Results arrive off the main thread, so each test polls the marker lists ArrayList_point,
 * ArrayList_car and ArrayList_point_2 with waitUntil, by seq or car id. poolThreads takes a
 * snapshot before an action so that a test can later require that every live plain-executor worker
 * thread was already there.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.Marker.CarMarker;
import tw.gov.prilerix.GarbageTruck.Marker.PointMarker;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_DATA;

/**
 * Registers CityGeocoder as the Geocoder shadow for every test in this class, so each lookup the
 * activity makes returns the city set by fix.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapActivityTest.CityGeocoder.class)
public class MapActivityTest extends AppTest {

    /**
     * Runs before each test. Any test that needs another time, as findTruckOutOfHoursSaysSo does,
     * replaces service.clock after this method and before it opens the map.
     */
    @Before
    public void cityAndFix() {
        // A Monday at 18:40: truck KEA-1101 has passed 大學路45號 and heads for 東門路二段88號.
        service.clock = Clock.fixed(LocalDateTime.of(2026, 12, 14, 18, 40).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        // U1 is the user whose favourites and saved lines later tests edit through
        // service.user("U1").
        registered("U1");
        // With the permission already granted, the activity can read the last-known location that
        // fix sets, without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Enables both providers but stores the location only under NETWORK_PROVIDER. The city goes
     * into a static field that CityGeocoder reads on each lookup, so it has to be set before the
     * map is opened.
     */
    private static void fix(double lat, double lon, String city) {
        LocationManager lm = app().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        CityGeocoder.city = city;
    }

    /** The device's geocoder: it names the city of any point. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static because Robolectric creates the shadow instances itself, so a class field is the
         * only way a test can hand a value to them. A test that never calls fix leaves whatever
         * value was last set.
         */
        static String city;

        @Implementation
        protected static boolean isPresent() {
            // Makes Geocoder.isPresent() return true, whatever the test runtime would otherwise
            // report.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores maxResults and returns exactly one address: its admin area is the current
            // city, and its coordinates echo the point that was queried.
            Address address = new Address(Locale.TRADITIONAL_CHINESE);
            address.setAdminArea(city);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** Opens the map as the home screen's button does. */
    private MapActivity openMap() {
        // A point of (0, 0) with an empty seq and a null newSeq is the intent that carries no
        // selected point.
        return openMapAt(0.0, 0.0, "", null);
    }

    /** Opens the map at a point, as a favourite or a push does. */
    private MapActivity openMapAt(double x, double y, String seq, String newSeq) {
        // setup() takes the activity through create, start and resume, so it is fully resumed when
        // it is returned.
        return Robolectric.buildActivity(MapActivity.class, mapIntent(x, y, seq, newSeq)).setup().get();
    }

    /**
     * Callers pass longitude as x and latitude as y, for example (120.2365, 22.9840). The mess and
     * PNTMSG extras are always empty strings here.
     */
    private static Intent mapIntent(double x, double y, String seq, String newSeq) {
        Bundle bundle = new Bundle();
        bundle.putDouble("x", x);
        bundle.putDouble("y", y);
        bundle.putString("seq", seq);
        bundle.putString("newSeq", newSeq);
        bundle.putString("mess", "");
        bundle.putString("PNTMSG", "");
        return new Intent(app(), MapActivity.class).putExtras(bundle);
    }

    private static MapView mapView(MapActivity map) {
        return map.findViewById(R.id.map);
    }

    /** A finger's tap on the marker, where the map draws it. */
    private static void tap(MapActivity map, Marker marker) {
        MapView view = mapView(map);
        // Drawing the map once into an off-screen bitmap of the view's size sets up the projection
        // that toPixels depends on.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        Point p = mapView(map).getProjection().toPixels(marker.getPosition(), null);
        // Marker anchors default to the bottom centre of the icon, so the event is raised by half
        // the icon's intrinsic height. For a 48 px icon it lands at p.y - 24, inside the drawn
        // icon.
        marker.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y - marker.getIcon().getIntrinsicHeight() / 2f, 0), mapView(map));
        // Runs the main-thread work posted by the tap, such as opening the info window, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A linear search that returns null when no truck has that id, so wait conditions check for
     * null before calling getADDR.
     */
    private static CarMarker car(MapActivity map, String id) {
        for (CarMarker c : map.ArrayList_car) {
            if (c.getCARID().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Returns null when no marker has that seq. The first match wins if a seq appears twice.
     */
    private static PointMarker point(MapActivity map, String seq) {
        for (PointMarker m : map.ArrayList_point) {
            if (m.getSEQ().equals(seq)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Returns a sorted copy and keeps duplicates, so comparisons do not depend on the order in
     * which the activity added markers.
     */
    private static List<String> seqs(List<PointMarker> markers) {
        List<String> list = new ArrayList<>();
        for (PointMarker m : markers) {
            list.add(m.getSEQ());
        }
        Collections.sort(list);
        return list;
    }

    /** The live worker threads of plain executors. */
    private static Set<Thread> poolThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getName().matches("pool-\\d+-thread-\\d+")) {
                threads.add(t);
            }
        }
        return threads;
    }

    @Test
    public void favouritesBeforeAnyQueryLeaveNoMarkerThreads() {
        // The favourites are replaced with exactly two seqs, which the marker list must then
        // equal.
        service.user("U1").favorites.clear();
        service.user("U1").favorites.put("1003", "3");
        service.user("U1").favorites.put("2003", "3");
        // GPS off and its prompt already answered: the map makes no query of its own.
        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Clears the app's stored GPS flag, which, together with the disabled provider, is the
        // state the comment above describes.
        tw.gov.prilerix.GarbageTruck.data.Config.getInstance().setGps_boolean(false);
        MapActivity map = openMap();
        // The snapshot is taken after the map opens and before the click, so only threads started
        // by the favourites load can fail the final check.
        Set<Thread> before = poolThreads();
        map.findViewById(R.id.imgFav).performClick();
        waitUntil(() -> seqs(map.ArrayList_point).equals(List.of("1003", "2003")));
        // Passes once every pool thread still alive also existed before the click, so no new
        // worker is left running.
        waitUntil(() -> before.containsAll(poolThreads()));
    }

    @Test
    public void pointsNearMeWithCircle() {
        fix(22.9830, 120.2370, "臺南市");
        MapActivity map = openMap();
        waitUntil(() -> map.ArrayList_point.size() == 2);
        assertEquals(List.of("1003", "1004"), seqs(map.ArrayList_point));
        boolean circle = false;
        for (Overlay o : mapView(map).getOverlays()) {
            // Any Polygon overlay counts as the search circle, and the OR keeps the flag true once
            // one is found.
            circle |= o instanceof Polygon;
        }
        assertTrue(circle);
    }

    @Test
    public void outsideTheCityUsesFallbackPoint() {
        // The geocoder now reports a different city. The expected result differs from the near-me
        // pair returned for the same service data.
        fix(22.6273, 120.3014, "高雄市");
        MapActivity map = openMap();
        waitUntil(() -> map.ArrayList_point.size() == 3);
        assertEquals(List.of("1001", "1002", "1003"), seqs(map.ArrayList_point));
    }

    @Test
    public void liveTrucksMoveAndShowTheirPeriodStops() {
        fix(22.9830, 120.2370, "臺南市");
        MapActivity map = openMap();
        waitUntil(() -> car(map, "KEA-1101") != null && car(map, "KEA-2101") != null);
        assertEquals("大學路45號", car(map, "KEA-1101").getADDR());

        // Moving the service clock ten minutes ahead makes the next truck poll report KEA-1101 at
        // its next stop.
        service.clock = Clock.offset(service.clock, Duration.ofMinutes(10));
        // Advances the main looper ten seconds, so delayed main-thread tasks due within that time
        // run before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> car(map, "KEA-1101") != null && car(map, "KEA-1101").getADDR().equals("東門路二段88號"));

        CarMarker truck = car(map, "KEA-1101");
        tap(map, truck);
        assertTrue(truck.isInfoWindowOpen());
        // btnMorning in the truck's info window asks for that truck's period stops, which then
        // replace the point markers.
        truck.getInfoWindow().getView().findViewById(R.id.btnMorning).performClick();
        waitUntil(() -> seqs(map.ArrayList_point).equals(List.of("1004", "1005")));
    }

    @Test
    public void pointWindowJobs() {
        fix(22.9830, 120.2370, "臺南市");
        // newSeq joins the point seq and the truck id with a hyphen, and names the truck the
        // opened point's window follows.
        MapActivity map = openMapAt(120.2365, 22.9840, "1003", "1003-KEA-1101");
        waitUntil(() -> point(map, "1003") != null && point(map, "1003").isInfoWindowOpen() && car(map, "KEA-1101") != null);
        PointMarker marker = point(map, "1003");
        View window = marker.getInfoWindow().getView();
        TextView arrival = window.findViewById(R.id.tv_p6);
        // tv_p6 first shows the arrival time that the point's own data carries.
        waitUntil(() -> arrival.getText().toString().equals("18:45"));
        // tv_p3 in the point window shows the followed truck's current address, the same as
        // KEA-1101's marker.
        assertEquals("東門路二段88號", ((TextView) window.findViewById(R.id.tv_p3)).getText().toString());
        ((TabLayout) window.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The point's own ARRTIME already reads 18:45: the arrival-time answer may come after the tab.
        waitUntil(() -> arrival.getText().toString().equals("18:47"));

        // image_p1 opens the weekly schedule dialog. Its list has eight rows, with Monday at
        // position 1 and Wednesday at position 3.
        window.findViewById(R.id.image_p1).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_item2) != null);
        ListView week = ShadowDialog.getLatestDialog().findViewById(R.id.lv_item2);
        assertEquals(8, week.getAdapter().getCount());
        View monday = week.getAdapter().getView(1, null, week);
        assertEquals("18:45", ((TextView) monday.findViewById(R.id.tv_c2)).getText().toString());
        assertEquals("18:47", ((TextView) monday.findViewById(R.id.tv_c3)).getText().toString());
        View wednesday = week.getAdapter().getView(3, null, week);
        // An empty time on Wednesday means the point has no pickup that day.
        assertEquals("", ((TextView) wednesday.findViewById(R.id.tv_c2)).getText().toString());

        window.findViewById(R.id.image_p4).performClick();
        // image_p4 fills the separate ArrayList_point_2 list with seven nearby points, leaving
        // ArrayList_point as it was.
        waitUntil(() -> map.ArrayList_point_2.size() == 7);
        for (PointMarker nearby : map.ArrayList_point_2) {
            if (nearby.getSEQ().equals("1004")) {
                // The nearby window is opened only long enough to read its address and is then
                // closed.
                nearby.showInfoWindow();
                assertEquals("東門路二段120號", ((TextView) nearby.getInfoWindow().getView().findViewById(R.id.tv_p3)).getText().toString());
                nearby.closeInfoWindow();
            }
        }
        // Reopens 1003's window before the remaining buttons on its view are clicked.
        marker.showInfoWindow();

        window.findViewById(R.id.image_p5).performClick();
        // image_p5 saves the point as a favourite on the service for U1.
        waitUntil(() -> service.user("U1").favorites.containsKey("1003"));

        window.findViewById(R.id.navigation_img).performClick();
        // The navigation button starts a view intent whose data is a maps directions URI, with the
        // point's address as the destination.
        assertEquals("http://maps.google.com/maps?daddr=東門路二段88號", shadowOf(map).getNextStartedActivity().getData().toString());
    }

    @Test
    public void pushedPointIsSelectedByItsSeq() {
        fix(22.9830, 120.2370, "臺南市");
        // The controller is kept so the test can pause and resume the same activity.
        org.robolectric.android.controller.ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, mapIntent(120.2365, 22.9840, "1003", null)).setup();
        MapActivity map = controller.get();
        waitUntil(() -> point(map, "1003") != null && point(map, "1003").isInfoWindowOpen());
        // Opening at a pushed seq zooms the map to level 17.
        assertEquals(17, mapView(map).getZoomLevelDouble(), 1e-9);

        // A push that waited while the map was in the background names another point.
        controller.pause();
        // The message is written while the activity is paused, the way a waiting push is left. Its
        // comma-separated fields run text, type, seq, news id, x, y and district, the same order
        // as the push keys in OtherServicesTest.
        app().getSharedPreferences("data", 0).edit().putString("mess", "垃圾車即將到達,point,1004,0,120.2380,22.9832,東區").commit();
        controller.resume();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> point(map, "1004") != null && point(map, "1004").isInfoWindowOpen());
    }

    @Test
    public void findTruckOutOfHoursSaysSo() {
        // 21:00 is set before the map opens and overrides the @Before clock.
        service.clock = Clock.fixed(LocalDateTime.of(2026, 12, 14, 21, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        // CARMSG is the preference whose text the find-truck dialog is expected to show.
        app().getSharedPreferences("data", 0).edit().putString("CARMSG", "目前非清運時段").commit();
        fix(22.9830, 120.2370, "臺南市");
        MapActivity map = openMapAt(120.2365, 22.9840, "1003", "1003-KEA-1101");
        waitUntil(() -> point(map, "1003") != null && point(map, "1003").isInfoWindowOpen());
        PointMarker marker = point(map, "1003");
        // image_p3 is the find-truck button in the point window.
        marker.getInfoWindow().getView().findViewById(R.id.image_p3).performClick();
        assertTrue(map.dialog_take3.isShowing());
        assertEquals("目前非清運時段", map.tv_tav.getText().toString());
    }

    @Test
    public void longPressRadiusAndTypeFilter() {
        fix(22.9830, 120.2370, "臺南市");
        MapActivity map = openMap();
        // Waits for the loading dialog to close and for the first near-me result, so the long
        // press does not overlap the startup query.
        waitUntil(() -> !map.loadingDialog.isShowing() && map.ArrayList_point.size() == 2);
        // Calls the map's long-press callback directly instead of sending a gesture.
        map.longPressHelper(new GeoPoint(22.9840, 120.2365));
        ListView ranges = map.dialog_take_Press.findViewById(R.id.lv_press);
        // Picks the third radius in the range list, which widens the result to four points.
        ranges.performItemClick(null, 2, 2);
        waitUntil(() -> seqs(map.ArrayList_point).equals(List.of("1001", "1002", "1003", "1004")));

        map.longPressHelper(new GeoPoint(22.9840, 120.2365));
        // The second long press switches the dialog with tv_sc to a typed range of 500 before the
        // inquiry is sent.
        map.dialog_take_Press.findViewById(R.id.tv_sc).performClick();
        ((EditText) map.dialog_take_Press.findViewById(R.id.range_edit)).setText("500");
        map.dialog_take_Press.findViewById(R.id.inquire_btn).performClick();
        waitUntil(() -> seqs(map.ArrayList_point).equals(List.of("1002", "1005")));
    }

    @Test
    public void keywordAddressDistrictAndSavedRouteQueries() {
        fix(22.9830, 120.2370, "臺南市");
        MapActivity map = openMap();
        waitUntil(() -> !map.loadingDialog.isShowing() && map.ArrayList_point.size() == 2);
        EditText search = map.findViewById(R.id.ed_news3);

        // btn_a1, btn_a2 and btn_a3 switch the search mode, and the image buttons run the query
        // for the mode in force.
        map.findViewById(R.id.btn_a1).performClick();
        search.setText("東門");
        map.findViewById(R.id.image_Keywords3).performClick();
        waitUntil(() -> seqs(map.ArrayList_point).equals(List.of("1003", "1004")));

        map.findViewById(R.id.btn_a2).performClick();
        search.setText("開元路150號");
        map.findViewById(R.id.image_Keywords3).performClick();
        waitUntil(() -> seqs(map.ArrayList_point).equals(List.of("2001", "2002")));

        map.findViewById(R.id.btn_a3).performClick();
        map.findViewById(R.id.tv_s4).performClick();
        // Picks the third item in the district dialog, and tv_s5 then shows the truck that goes
        // with it.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        waitUntil(() -> ((TextView) map.findViewById(R.id.tv_s5)).getText().toString().equals("KEA-1201"));
        map.findViewById(R.id.image_Keywords_m).performClick();
        waitUntil(() -> seqs(map.ArrayList_point).equals(List.of("2001", "2002", "2003")));

        // image_a4 lists the user's saved routes. The one row is the district saved for U1.
        map.findViewById(R.id.image_a4).performClick();
        waitUntil(() -> map.dialog_take.isShowing());
        ListView saved = map.dialog_take.findViewById(R.id.lv_item);
        assertEquals(1, saved.getAdapter().getCount());
        assertEquals("北區", ((TextView) saved.getAdapter().getView(0, null, saved).findViewById(R.id.tv_o1)).getText().toString());
    }

    @Test
    public void savedRouteIsADistrictAndTruckQueryInAnyMode() {
        // The saved lines are replaced with one district and truck pair, so the list has exactly
        // one row.
        service.user("U1").lines.clear();
        service.user("U1").lines.add(new String[]{"北區", "KEA-1201"});
        fix(22.9830, 120.2370, "臺南市");
        MapActivity map = openMap();
        waitUntil(() -> !map.loadingDialog.isShowing() && map.ArrayList_point.size() == 2);
        map.findViewById(R.id.image_a4).performClick();
        waitUntil(() -> map.dialog_take.isShowing());
        ListView saved = map.dialog_take.findViewById(R.id.lv_item);
        // Tapping the row in the default mode gives the same three points as the district and
        // truck query run in btn_a3 mode.
        saved.getAdapter().getView(0, null, saved).performClick();
        waitUntil(() -> seqs(map.ArrayList_point).equals(List.of("2001", "2002", "2003")));
    }

    @Test
    public void resultListSelectsAndKeepsFavourites() {
        service.user("U1").favorites.clear();
        // 1004 starts as a favourite and 1003 does not, so the two rows exercise adding and
        // removing.
        service.user("U1").favorites.put("1004", "3");
        fix(22.9830, 120.2370, "臺南市");
        org.robolectric.android.controller.ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, mapIntent(0.0, 0.0, "", null)).setup();
        MapActivity map = controller.get();
        waitUntil(() -> !map.loadingDialog.isShowing() && map.ArrayList_point.size() == 2);
        map.findViewById(R.id.image_List).performClick();
        // The started intent is captured and used to build ListActivity by hand, as Robolectric
        // does not launch it.
        Intent intent = shadowOf(map).getNextStartedActivity();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        waitUntil(() -> !list.loadingDialog.isShowing());
        ListView rows = list.findViewById(R.id.lv_List);
        assertEquals(2, rows.getAdapter().getCount());
        int add = rowOf(rows, "東門路二段88號");
        int remove = rowOf(rows, "東門路二段120號");

        rows.getAdapter().getView(add, null, rows).findViewById(R.id.image_heart).performClick();
        // A heart on a point that is not a favourite opens dialog_take. tv_4m stores the favourite
        // with the value "4".
        list.dialog_take.findViewById(R.id.tv_4m).performClick();
        waitUntil(() -> "4".equals(service.user("U1").favorites.get("1003")));

        rows.getAdapter().getView(remove, null, rows).findViewById(R.id.image_heart).performClick();
        // A heart on a favourite opens the confirm dialog dialog_take2, and tv_yes deletes it from
        // the service.
        list.dialog_take2.findViewById(R.id.tv_yes).performClick();
        waitUntil(() -> !service.user("U1").favorites.containsKey("1004"));

        rows.getAdapter().getView(add, null, rows).findViewById(R.id.tv_address).performClick();
        assertTrue(list.isFinishing());
        // The map acts on the list's choice when it resumes, so pause and resume come before
        // selectMarker is checked.
        controller.pause().resume();
        assertEquals("1003", ((PointMarker) map.selectMarker).getSEQ());
        assertTrue(map.selectMarker.isInfoWindowOpen());
    }

    @Test
    public void listPointNotOnTheMapAfterATapOnEmptyMap() {
        fix(22.9830, 120.2370, "臺南市");
        org.robolectric.android.controller.ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, mapIntent(120.2365, 22.9840, "1003", "1003-KEA-1101")).setup();
        MapActivity map = controller.get();
        waitUntil(() -> point(map, "1003") != null && point(map, "1003").isInfoWindowOpen());
        // A tap on empty map, sent through the map's callback, first clears the selection.
        map.singleTapConfirmedHelper(new GeoPoint(22.9900, 120.2400));
        map.findViewById(R.id.image_List).performClick();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        waitUntil(() -> !list.loadingDialog.isShowing());
        ListView rows = list.findViewById(R.id.lv_List);
        // Opened at a point, the map leaves one of the list's points undrawn.
        List<QueryMap_DATA> listed = tw.gov.prilerix.GarbageTruck.data.Config.getInstance().getQueryMap_DATA();
        int missing = -1;
        for (int i = 0; i < listed.size(); i++) {
            // Keeps the last index whose seq has no marker on the map, or -1 if every listed point
            // is drawn.
            missing = point(map, listed.get(i).getSEQ()) == null ? i : missing;
        }
        rows.getAdapter().getView(missing, null, rows).findViewById(R.id.tv_address).performClick();
        controller.pause().resume();
        // Picking a point that has no marker leaves the map with no selected marker.
        assertEquals(null, map.selectMarker);
    }

    @Test
    public void routeProgressReturnsToTheMapAndDrawsTheLine() {
        fix(22.9830, 120.2370, "臺南市");
        org.robolectric.android.controller.ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, mapIntent(120.2365, 22.9840, "1003", "1003-KEA-1101")).setup();
        MapActivity map = controller.get();
        waitUntil(() -> point(map, "1003") != null && point(map, "1003").isInfoWindowOpen());
        // btnDynamic starts DynamicActivity with the followed truck's licence as an extra.
        point(map, "1003").getInfoWindow().getView().findViewById(R.id.btnDynamic).performClick();
        Intent progress = shadowOf(map).getNextStartedActivity();
        assertEquals("KEA-1101", progress.getStringExtra(DynamicActivity.DYNAMIC_CAR_LICENCE));

        DynamicActivity dynamic = Robolectric.buildActivity(DynamicActivity.class, progress).setup().get();
        androidx.recyclerview.widget.RecyclerView stops = dynamic.findViewById(R.id.rvDynamic);
        waitUntil(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() == 7);
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        stops.measure(0, 0);
        stops.layout(0, 0, 1000, 3000);
        // Clicks the last of the seven stops, which finishes the progress screen with that stop as
        // its result.
        stops.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertTrue(dynamic.isFinishing());
        // Robolectric does not pass results between activities built separately, so the result
        // intent is handed to the map by hand.
        shadowOf(map).receiveResult(progress, Activity.RESULT_OK, shadowOf(dynamic).getResultIntent());
        waitUntil(() -> point(map, "1005") != null && point(map, "1005").isInfoWindowOpen());

        // A fresh progress screen is built from the same intent, and btn_location on it makes the
        // map draw the truck's route.
        dynamic = Robolectric.buildActivity(DynamicActivity.class, progress).setup().get();
        Set<Thread> before = poolThreads();
        dynamic.findViewById(R.id.btn_location).performClick();
        waitUntil(() -> {
            for (Overlay o : mapView(map).getOverlays()) {
                if (o instanceof org.osmdroid.views.overlay.Polyline) {
                    // Only the first Polyline found is checked, and it must have five points.
                    return ((org.osmdroid.views.overlay.Polyline) o).getActualPoints().size() == 5;
                }
            }
            return false;
        });
        waitUntil(() -> before.containsAll(poolThreads()));
    }

    @Test
    public void recyclingStopReturnsToItsPointOnTheMap() {
        fix(22.9830, 120.2370, "臺南市");
        MapActivity map = openMapAt(120.2365, 22.9840, "1003", "1003-KEA-1101");
        waitUntil(() -> point(map, "1003") != null && point(map, "1003").isInfoWindowOpen());
        View window = point(map, "1003").getInfoWindow().getView();
        ((TabLayout) window.findViewById(R.id.tabLayout)).getTabAt(1).select();
        window.findViewById(R.id.btnDynamic).performClick();
        Intent progress = shadowOf(map).getNextStartedActivity();
        DynamicActivity dynamic = Robolectric.buildActivity(DynamicActivity.class, progress).setup().get();
        androidx.recyclerview.widget.RecyclerView stops = dynamic.findViewById(R.id.rvDynamic);
        waitUntil(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() == 3);
        stops.measure(0, 0);
        stops.layout(0, 0, 1000, 3000);
        // The last stop of three leads back to point 1004.
        stops.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(map).receiveResult(progress, Activity.RESULT_OK, shadowOf(dynamic).getResultIntent());
        waitUntil(() -> point(map, "1004") != null && point(map, "1004").isInfoWindowOpen());
    }

    @Test
    public void listRowReusedAfterARouteLessRowShowsItsHeart() {
        // The first entry has no car set. The second has one, so the two rows take opposite
        // branches of the adapter.
        QueryMap_DATA routeLess = new QueryMap_DATA();
        routeLess.setSEQ("9001");
        routeLess.setCAPTION("無路線點");
        QueryMap_DATA onRoute = new QueryMap_DATA();
        onRoute.setSEQ("1003");
        onRoute.setCAPTION("東門路二段88號");
        onRoute.setCAR("KEA-1101");
        tw.gov.prilerix.GarbageTruck.data.Config.getInstance().setQueryMap_DATA(new ArrayList<>(List.of(routeLess, onRoute)));
        // Built with no intent, ListActivity shows the list held in Config.
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        waitUntil(() -> !list.loadingDialog.isShowing());
        ListView rows = list.findViewById(R.id.lv_List);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.GONE, row.findViewById(R.id.image_heart).getVisibility());
        // Reusing row 0's view for row 1 checks that the adapter sets the heart and route views
        // visible again, and not only hides them.
        row = rows.getAdapter().getView(1, row, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_heart).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_ROUTE_ID).getVisibility());
    }

    /**
     * Inflates a fresh view for each row, and returns the first row whose tv_address equals the
     * text, or -1 if none does.
     */
    private static int rowOf(ListView rows, String address) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_address)).getText().toString().equals(address)) {
                return i;
            }
        }
        return -1;
    }
}
