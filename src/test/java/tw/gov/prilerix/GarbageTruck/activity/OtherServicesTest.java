/*
 * Tests the secondary screens of the app. These are the other-services menu and its entries, the
 * contacts list that dials, the feedback form with its field checks and photo upload, the help web
 * pages and the PDF page. started() reads the next started activity's class, and confirm() presses
 * the positive button of the latest dialog and then runs pending main-thread work. Each test
 * registers user U7 first.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.fcm.MyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class OtherServicesTest extends AppTest {
    @Before
    public void user() {
        registered("U7");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void otherEntriesOpenTheirScreensAndLinks() {
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        // The two arrays run in parallel: clicking entries[i] must start screens[i].
        int[] entries = {R.id.lin_o1, R.id.lin_o2, R.id.lin_o3, R.id.lin_o4, R.id.lin_o5, R.id.lin_o7};
        Class<?>[] screens = {Web2Activity.class, ConnectionActivity.class, OpinionActivity.class, DistrictActivity.class, QaActivity.class, WebActivity.class};
        for (int i = 0; i < entries.length; i++) {
            other.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), started(other));
        }
        other.findViewById(R.id.lin_o9).performClick();
        confirm();
        // The link is opened only after confirmation and may be started later, so peek polls
        // without consuming the intent.
        waitUntil(() -> shadowOf(other).peekNextStartedActivity() != null);
        assertEquals("https://example.org/garbage", shadowOf(other).getNextStartedActivity().getDataString());
        other.findViewById(R.id.lin_new2).performClick();
        confirm();
        assertEquals(Intent.ACTION_VIEW, shadowOf(other).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackScreensOpenedFromHomeLeaveWithoutOtherServices() {
        // With no OtherActivity instance recorded, the feedback screens behave as if they were
        // opened from the home screen.
        OtherActivity.instance = null;
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        // image_menu opens the side menu, and its entries start the main screens directly.
        opinion.findViewById(R.id.image_menu).performClick();
        opinion.findViewById(R.id.lin_m3).performClick();
        assertEquals(NewsActivity.class.getName(), started(opinion));
        Opinion_contentActivity form = Robolectric.buildActivity(Opinion_contentActivity.class).setup().get();
        form.findViewById(R.id.image_menu).performClick();
        form.findViewById(R.id.lin_m4).performClick();
        assertEquals(FavouriteActivity.class.getName(), started(form));

        // Sets fcm_music to "0" before the push arrives.
        app().getSharedPreferences("data", 0).edit().putString("fcm_music", "0").commit();
        // The push is handed straight to the messaging service. Its keys match the fields of the
        // message the map reads from preferences.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(Map.of(
                "body", "垃圾車即將到達", "push_type", "point", "seq", "1003", "news_id", "0", "x", "120.2365", "y", "22.9840", "ADSTR", "東區")));
        shadowOf(Looper.getMainLooper()).idle();
        // The push shows a confirm dialog over the form, and accepting it opens MapActivity.
        confirm();
        assertEquals(MapActivity.class.getName(), started(form));
    }

    @Test
    public void contactsListAndDialOrNavigate() {
        ConnectionActivity contacts = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        ListView list = contacts.findViewById(R.id.lv_c1);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The first option in the contact's dialog dials the number.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:06-2681234", dial.getDataString());
    }

    @Test
    public void feedbackChecksInOrderThenSendsWithPhoto() throws Exception {
        Opinion_contentActivity form = Robolectric.buildActivity(Opinion_contentActivity.class).setup().get();
        View send = form.findViewById(R.id.btn_o2);
        // Each click stops at the first empty field in a fixed order: mailbox, district, name,
        // title, content. Each field is filled only after its toast appears.
        send.performClick();
        assertEquals("信箱請勿空白", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_o1)).setText("amy@example.org");
        send.performClick();
        assertEquals("請選擇行政區", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_o1).performClick();
        // Picks the third district, which the upload sends as Area.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        send.performClick();
        assertEquals("姓名請勿空白", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_o2)).setText("王小明");
        send.performClick();
        assertEquals("標題請勿空白", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_o4)).setText("垃圾車未到");
        send.performClick();
        assertEquals("內容請勿空白", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_o5)).setText("今晚垃圾車沒有來");

        form.findViewById(R.id.ed_photo).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // A 4x4 PNG is registered under the content URI, so the form can read a real image when it
        // receives the pick result.
        Uri photo = Uri.parse("content://photos/1");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        // The size before sending is the index at which the new feedback entry will appear.
        int kept = service.ideas.size();
        send.performClick();
        waitUntil(() -> "上傳完成".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> idea = service.ideas.get(kept);
        assertEquals("北區", idea.get("Area"));
        assertEquals("今晚垃圾車沒有來", idea.get("content"));
        assertFalse(idea.get("PICBASE64").isEmpty());
        // After a successful upload the content field is cleared.
        assertEquals("", ((EditText) form.findViewById(R.id.ed_o5)).getText().toString());

        // btn_o1 clears the form, including the mailbox field.
        form.findViewById(R.id.btn_o1).performClick();
        assertEquals("", ((EditText) form.findViewById(R.id.ed_o1)).getText().toString());
    }

    @Test
    public void faqAndGuidesLoadTheirPages() {
        QaActivity qa = Robolectric.buildActivity(QaActivity.class).setup().get();
        assertEquals("file:///android_asset/qa/qa.html", shadowOf((WebView) qa.findViewById(R.id.web_z)).getLastLoadedUrl());
        Web2Activity menu = Robolectric.buildActivity(Web2Activity.class).setup().get();
        assertEquals("file:///android_asset/qa/operating_menu.html", shadowOf((WebView) menu.findViewById(R.id.web_z)).getLastLoadedUrl());

        WebActivity guide = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView page = guide.findViewById(R.id.web_z);
        assertEquals("file:///android_asset/qa/operating.html", shadowOf(page).getLastLoadedUrl());
        // Finishing on the #page3 anchor shows scr_w1, and finishing on #page2 hides it again.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/qa/operating.html#page3");
        assertEquals(View.VISIBLE, guide.findViewById(R.id.scr_w1).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/qa/operating.html#page2");
        assertEquals(View.GONE, guide.findViewById(R.id.scr_w1).getVisibility());
        // image_w2 opens the operating menu and finishes the guide.
        guide.findViewById(R.id.image_w2).performClick();
        assertEquals(Web2Activity.class.getName(), started(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void pdfPageOpensItsAsset() throws Exception {
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class).setup().get();
        // PDF files begin with "%PDF", so a first byte of '%' shows the asset is a real PDF.
        assertTrue(pdf.getAssets().open("aaa.pdf").read() == '%');
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.pdfView).getVisibility());
    }
}
