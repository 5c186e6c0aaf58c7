/*
 * Launches MainActivity through a launcher intent under Robolectric with native graphics. It waits
 * until the home screen's tv_mm2 text is filled, then prints every visible non-empty text on the
 * screen and on any dialog still showing, and saves a PNG of the decor view. The inherited @Before
 * starts the shared WebService before launch runs, so its base URL is already set.
 */
package tw.gov.prilerix.GarbageTruck;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

import tw.gov.prilerix.GarbageTruck.activity.MainActivity;

/**
 * The start: runs the stand-in web service, launches MainActivity as the launcher does, prints
 * the texts that the screen shows and writes a picture of it to target/start.png. Run with
 * mvn -B -ntp test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class Start extends AppTest {
    @Test
    public void launch() throws IOException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), MainActivity.class);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Filling the home screen is asynchronous: tv_mm2 stays empty until the service answers,
        // so waitUntil drains the main looper until it has text. Printing any earlier would show a
        // screen that is not yet filled.
        waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_mm2)).getText().length() > 0);
        System.out.println("web service: " + service.baseUrl());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // getLatestDialog returns the last dialog created in this run, which may already be
        // dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the decor view's laid-out size, which the qualifiers on the class set.
        // createBitmap throws on a zero width or height, so the screen must already be laid out
        // here.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project root when
        // run through mvn. try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }

    /**
     * Depth-first walk of the view tree in child order. A view that is not VISIBLE is skipped
     * together with all its children, even children that are visible themselves. Only TextViews
     * with non-empty text are printed, and that includes subclasses such as buttons and edit
     * fields.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
