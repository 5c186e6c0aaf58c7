package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.R;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest extends AppTest {
    @Before
    public void districts() {
        registered("U10");
    }

    private static Activity open(Class<? extends Activity> screen) {
        Intent intent = new Intent(app(), screen).putExtra("N_ID", 0).putExtra("mess", "");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void openMenu(Activity screen) {
        screen.findViewById(R.id.image_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.drawIV).getVisibility());
        assertTrue(screen.findViewById(R.id.lin_m4).isShown());
    }

    @Test
    public void menuOnOtherServicesGoesWhereItsCodeSays() {
        Activity other = open(OtherActivity.class);
        int[] entries = {R.id.lin_m2, R.id.lin_m3, R.id.lin_m4};
        Class<?>[] screens = {MapActivity.class, NewsActivity.class, FavouriteActivity.class};
        for (int i = 0; i < entries.length; i++) {
            other = open(OtherActivity.class);
            openMenu(other);
            other.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
            assertTrue(other.isFinishing());
        }
        other = open(OtherActivity.class);
        openMenu(other);
        other.findViewById(R.id.lin_m5).performClick();
        assertEquals(View.GONE, other.findViewById(R.id.drawIV).getVisibility());
        openMenu(other);
        other.findViewById(R.id.lin_m6).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void everyScreenOpensItsMenu() {
        Class<?>[] screens = {ConnectionActivity.class, OpinionActivity.class, Opinion_contentActivity.class, QaActivity.class,
                WebActivity.class, Web2Activity.class, AreaActivity.class, HolidayActivity.class, DistrictActivity.class,
                FavouriteActivity.class, NewsActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<? extends Activity>) screen);
            openMenu(activity);
            activity.findViewById(R.id.lin_m2).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screen.getSimpleName(), MapActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
    }
}
