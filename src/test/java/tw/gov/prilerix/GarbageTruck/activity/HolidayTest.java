/*
 * Covers the holiday screen, the holiday map with its list, and the squad schedule screen, all
 * after registered has filled Config's district arrays for user "U8". Each district spinner is
 * built from one of those arrays. For the chosen district, a file button either opens the link the
 * service gives or shows the toast "無檔案" when there is none.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.R;

@RunWith(RobolectricTestRunner.class)
public class HolidayTest extends AppTest {
    @Before
    public void districts() {
        registered("U8");
    }

    @Test
    public void holidayMessageDistrictsMapAndFile() {
        HolidayActivity holiday = Robolectric.buildActivity(HolidayActivity.class).setup().get();
        TextView message = holiday.findViewById(R.id.tv_mess);
        waitUntil(() -> message.getText().toString().startsWith("國定假日當天停收垃圾"));
        Spinner districts = holiday.findViewById(R.id.sp_h1);
        // This spinner uses the two-entry holiday array from registered rather than the
        // four-district one, so position 1 is "北區".
        assertEquals(2, districts.getAdapter().getCount());
        assertEquals("北區", districts.getAdapter().getItem(1));

        holiday.findViewById(R.id.btn_h1).performClick();
        Intent map = shadowOf(holiday).getNextStartedActivity();
        assertEquals(Map2Activity.class.getName(), map.getComponent().getClassName());
        // The map is started with the spinner's current district, still position 0.
        assertEquals("東區", map.getStringExtra("Area"));

        holiday.findViewById(R.id.btn_h2).performClick();
        // The file link comes from the service, so the view intent appears only after the answer.
        // peek leaves it in place for the get below.
        waitUntil(() -> shadowOf(holiday).peekNextStartedActivity() != null);
        assertEquals("https://example.org/files/holiday-east.pdf", shadowOf(holiday).getNextStartedActivity().getDataString());

        districts.setSelection(1);
        // Idling delivers the spinner's selection change, so the next click asks for "北區".
        shadowOf(Looper.getMainLooper()).idle();
        holiday.findViewById(R.id.btn_h2).performClick();
        waitUntil(() -> "無檔案".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void holidayMapShowsTheDistrictsPoints() {
        // A point is waiting to be selected when the map first resumes, before its data loads.
        tw.gov.prilerix.GarbageTruck.data.Config.getInstance().setStr_seq("1003");
        Intent intent = new Intent(app(), Map2Activity.class).putExtra("Area", "東區");
        ActivityController<Map2Activity> controller = Robolectric.buildActivity(Map2Activity.class, intent).setup();
        Map2Activity map = controller.get();
        waitUntil(() -> map.ArrayList_point.size() == 2);
        // The marker at index 0 is expected to be the one selected from the seq that was waiting
        // before the load.
        assertEquals(map.ArrayList_point.get(0), map.selectMarker);
        MapView view = map.findViewById(R.id.map);
        double zoom = view.getZoomLevelDouble();
        map.findViewById(R.id.btn_plus).performClick();
        // The plus button raises the zoom by one level, so zoom z reads back as z + 1, checked
        // within 0.01.
        assertEquals(zoom + 1, view.getZoomLevelDouble(), 0.01);

        map.findViewById(R.id.btn_gps).performClick();
        // No location permission or fix is given in this test, so the GPS button ends in the
        // failure toast.
        assertEquals("GPS定位失敗", ShadowToast.getTextOfLatestToast());

        map.findViewById(R.id.image_List).performClick();
        // The list is launched from the intent the map started and shows the area's two points.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        waitUntil(() -> !list.loadingDialog.isShowing());
        ListView rows = list.findViewById(R.id.lv_List);
        assertEquals(2, rows.getAdapter().getCount());
        // Clicking row 1's address leaves that point waiting. Pausing and resuming the map makes
        // it pick the point up, so the second marker becomes selected with its info window open.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_address).performClick();
        controller.pause().resume();
        assertEquals(map.ArrayList_point.get(1), map.selectMarker);
        assertTrue(map.selectMarker.isInfoWindowOpen());
    }

    @Test
    public void squadScheduleFile() {
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class).setup().get();
        Spinner districts = area.findViewById(R.id.sp_a1);
        // The area spinner uses the four-district list, where position 2 is "北區".
        assertEquals(4, districts.getAdapter().getCount());
        area.findViewById(R.id.btn_a1).performClick();
        waitUntil(() -> shadowOf(area).peekNextStartedActivity() != null);
        assertEquals("https://example.org/files/squad-east.pdf", shadowOf(area).getNextStartedActivity().getDataString());
        districts.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        area.findViewById(R.id.btn_a1).performClick();
        waitUntil(() -> "無檔案".equals(ShadowToast.getTextOfLatestToast()));
    }
}
