/*
 * Robolectric tests of the side menu that the app's screens share. Each screen is built from one
 * intent carrying every extra the screens read. The menu is opened through the screen's own menu
 * button, and each entry's tap is checked by the screen it starts or by whether the screen
 * finishes. The last test reads the private drawer, handler and poll fields by reflection to check
 * that closing the drawer hides the overlay and that destroying a screen drops its pending poll.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.navdrawer.SimpleSideDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.R;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest extends AppTest {
    @Before
    public void districts() {
        registered("U10");
    }

    private static Activity open(Class<? extends Activity> screen) {
        return start(screen).get();
    }

    /**
     * One intent serves every screen class, so it carries the union of the extras they read.
     * setup() takes the activity through create, start and resume, so the menu button is ready to
     * click.
     */
    private static ActivityController<? extends Activity> start(Class<? extends Activity> screen) {
        Intent intent = new Intent(app(), screen).putExtra("N_ID", 0).putExtra("mess", "")
                .putExtra("SEQ", "1003").putExtra("ADSTR", "東區").putExtra("UID", "U10").putExtra("TITLE", "").putExtra("DATE", "")
                .putExtra(DynamicActivity.DYNAMIC_CAR_LICENCE, "KEA-1101").putExtra(DynamicActivity.DYNAMIC_R_CAR_LICENCE, "KEA-2101")
                .putExtra(DynamicActivity.DYNAMIC_NEWSEQ, "").putExtra("Area", "東區");
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Idling the main looper runs the work the click posts. The two checks then prove that the
     * overlay is showing and that the drawer's fourth entry is on screen, which holds only while
     * the panel is open.
     */
    private static void openMenu(Activity screen) {
        screen.findViewById(R.id.image_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.drawIV).getVisibility());
        assertTrue(screen.findViewById(R.id.lin_m4).isShown());
    }

    @Test
    public void menuOnOtherServicesGoesWhereItsCodeSays() {
        Activity other = open(OtherActivity.class);
        // The entries and screens line up by index: lin_m2 leads to MapActivity, lin_m3 to
        // NewsActivity and lin_m4 to FavouriteActivity.
        int[] entries = {R.id.lin_m2, R.id.lin_m3, R.id.lin_m4};
        Class<?>[] screens = {MapActivity.class, NewsActivity.class, FavouriteActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each pass builds a fresh screen, because the tap in the previous pass finished the
            // one before.
            other = open(OtherActivity.class);
            openMenu(other);
            other.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
            assertTrue(other.isFinishing());
        }
        other = open(OtherActivity.class);
        openMenu(other);
        // lin_m5 only closes the menu, so the overlay must be GONE while the screen stays. The
        // menu is then reopened on the same screen, where lin_m6 finishes it.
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
            // The screen's simple name is the assertion message, so a failure names the screen. A
            // tap that starts nothing yields null rather than a NullPointerException.
            assertEquals(screen.getSimpleName(), MapActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    private static Object field(Activity activity, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, not its superclasses. Every
        // screen in the list must therefore declare these fields itself, or the test fails with
        // NoSuchFieldException.
        Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void menuPollHidesTheOverlayAndEndsWithTheScreen() throws Exception {
        tw.gov.prilerix.GarbageTruck.data.Config.getInstance().setQueryMap_DATA(new ArrayList<>());
        Class<?>[] screens = {OtherActivity.class, ConnectionActivity.class, OpinionActivity.class, Opinion_contentActivity.class,
                QaActivity.class, WebActivity.class, Web2Activity.class, AreaActivity.class, HolidayActivity.class, Map2Activity.class,
                DistrictActivity.class, FavouriteActivity.class, SetFavouriteActivity.class, NewsActivity.class, ListActivity.class,
                DynamicActivity.class, MapActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller = start((Class<? extends Activity>) screen);
            Activity activity = controller.get();
            openMenu(activity);
            // The drawer shuts as the library shuts it on a tap beside it: the poll only hides the overlay.
            SimpleSideDrawer drawer = (SimpleSideDrawer) field(activity, "mNav");
            // Toggling the drawer directly closes it without touching any menu view. Only the
            // screen's poll can then hide the overlay, and the 300 ms of idle gives that poll time
            // to run.
            drawer.toggleDrawer();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(screen.getSimpleName(), drawer.isClosed());
            assertEquals(View.GONE, activity.findViewById(R.id.drawIV).getVisibility());

            openMenu(activity);
            // The screen goes while its drawer is still open.
            controller.pause().stop().destroy();
            Runnable poll = (Runnable) field(activity, "menuClosePoll");
            // A poll still queued on the handler after destroy would run against a dead screen.
            // hasCallbacks checks whether that exact Runnable is still queued.
            assertFalse(screen.getSimpleName(), ((Handler) field(activity, "handler")).hasCallbacks(poll));
        }
    }
}
