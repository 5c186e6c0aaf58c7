package tw.gov.prilerix.GarbageTruck;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import tw.gov.prilerix.GarbageTruck.data.Config;
import webservice.WebService;

/** Runs the app's screens against the stand-in web service, one service for the whole run. */
public abstract class AppTest {
    /**
     * Static, so every test class in the run shares one service, along with the users, clock and
     * city data it holds.
     */
    protected static WebService service;

    @Before
    public void startService() throws IOException {
        // Only the first test starts the service. Later tests reuse it, so anything a test changes
        // on it must be put back.
        if (service == null) {
            service = WebService.start();
            // Runs in @Before, so it is set before any test builds a screen.
            System.setProperty("garbagetruck.ip", service.baseUrl());
        }
    }

    /** The user id and the district lists as the home screen's registration leaves them. */
    protected static void registered(String uid) {
        // commit() writes synchronously, so the uid is stored before the caller opens a screen.
        app().getSharedPreferences("data", 0).edit().putString("uid", uid).commit();
        Config.getInstance().setArray_DEPT2(new String[]{"東區", "南區", "北區", "安平區"});
        Config.getInstance().setArray_DNAME2(new String[]{"東區", "南區", "北區", "安平區"});
        Config.getInstance().setArray_DEPT_FOR_HOLIDAY(new String[]{"東區", "北區"});
        Config.getInstance().setArray_DNAME_FOR_HOLIDAY(new String[]{"東區", "北區"});
        Config.getInstance().setArray_CATE(new String[]{"垃圾清運", "資源回收"});
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main thread's queue until the condition holds, as answers come in. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the callbacks that answers from background threads have posted, so the
            // condition sees their effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // A short pause lets background requests progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
