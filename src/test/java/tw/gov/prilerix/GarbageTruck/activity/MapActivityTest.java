package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.Marker.PointMarker;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapActivityTest.CityGeocoder.class)
public class MapActivityTest extends AppTest {

    @Before
    public void cityAndFix() {
        // A Monday at 18:40: truck KEA-1101 has passed 大學路45號 and heads for 東門路二段88號.
        service.clock = Clock.fixed(LocalDateTime.of(2026, 12, 14, 18, 40).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        tw.gov.prilerix.GarbageTruck.data.Config.getInstance().setArray_DEPT2(new String[]{"D01", "D02", "D03", "D04"});
        tw.gov.prilerix.GarbageTruck.data.Config.getInstance().setArray_DNAME2(new String[]{"東區", "南區", "北區", "安平區"});
        app().getSharedPreferences("data", 0).edit().putString("uid", "U1").commit();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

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
        static String city;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.TRADITIONAL_CHINESE);
            address.setAdminArea(city);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** Opens the map as the home screen's button does. */
    private MapActivity openMap() {
        Bundle bundle = new Bundle();
        bundle.putDouble("x", 0.0);
        bundle.putDouble("y", 0.0);
        bundle.putString("seq", "");
        bundle.putString("mess", "");
        bundle.putString("PNTMSG", "");
        Intent intent = new Intent(app(), MapActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    private static List<String> seqs(List<PointMarker> markers) {
        List<String> list = new ArrayList<>();
        for (PointMarker m : markers) {
            list.add(m.getSEQ());
        }
        Collections.sort(list);
        return list;
    }

    @Test
    public void pointsNearMeWithCircle() {
        fix(22.9830, 120.2370, "臺南市");
        MapActivity map = openMap();
        waitUntil(() -> map.ArrayList_point.size() == 2);
        assertEquals(List.of("1003", "1004"), seqs(map.ArrayList_point));
        boolean circle = false;
        for (Overlay o : ((org.osmdroid.views.MapView) map.findViewById(tw.gov.prilerix.GarbageTruck.R.id.map)).getOverlays()) {
            circle |= o instanceof Polygon;
        }
        assertTrue(circle);
    }

    @Test
    public void outsideTheCityUsesFallbackPoint() {
        fix(22.6273, 120.3014, "高雄市");
        MapActivity map = openMap();
        waitUntil(() -> map.ArrayList_point.size() == 3);
        assertEquals(List.of("1001", "1002", "1003"), seqs(map.ArrayList_point));
    }
}
