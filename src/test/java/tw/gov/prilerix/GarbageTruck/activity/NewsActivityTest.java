/*
 * Tests NewsActivity, the news screen: its expandable list of news, link confirmation, keyword
 * search, the two news tabs, the push switch and the district filter that DistrictActivity saves.
 * Each test registers a user id made new from the clock, and open() waits until the list has an
 * adapter before it returns the activity.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.R;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends AppTest {
    private String uid;

    @Before
    public void user() {
        // System.nanoTime gives each test a user id no other test has used, so push and district
        // settings changed in one test are not seen in another.
        uid = "N" + System.nanoTime();
        registered(uid);
    }

    /**
     * An N_ID of 0 opens without a chosen news item, and any other id puts that item first. The
     * waitUntil call lets asynchronous loading finish before a test reads the groups.
     */
    private NewsActivity open(int nId) {
        Intent intent = new Intent(app(), NewsActivity.class).putExtra("N_ID", nId).putExtra("mess", "");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        ExpandableListView list = news.findViewById(R.id.expendlist);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        return news;
    }

    private static final String CLEANUP = "歲末大掃除，大型廢棄物加開清運";
    private static final String EAST = "東區清運路線調整";

    /**
     * Each group object is compared directly with a subject string.
     */
    private static Object subject(NewsActivity news, int group) {
        ExpandableListView list = news.findViewById(R.id.expendlist);
        return list.getExpandableListAdapter().getGroup(group);
    }

    @Test
    public void readsCurrentNewsPinnedFirstWithLinks() {
        NewsActivity news = open(0);
        ExpandableListView list = news.findViewById(R.id.expendlist);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(CLEANUP, subject(news, 0));
        // Child 1 of the first group is a map that holds a link's name and url.
        assertEquals("預約說明", ((Map<?, ?>) list.getExpandableListAdapter().getChild(0, 1)).get("name"));
        assertEquals("https://example.org/bulky-waste", ((Map<?, ?>) list.getExpandableListAdapter().getChild(0, 1)).get("url"));
        // Clicking the link first shows a confirm dialog. Only the positive button starts the view
        // intent for the url.
        list.getExpandableListAdapter().getChildView(0, 1, true, null, list).findViewById(R.id.tv_tx).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/bulky-waste", shadowOf(news).getNextStartedActivity().getDataString());
    }

    @Test
    public void openedWithAnIdShowsThatNewsFirstAndOpen() {
        NewsActivity news = open(102);
        ExpandableListView list = news.findViewById(R.id.expendlist);
        assertEquals(EAST, subject(news, 0));
        // Opened with id 102, the screen puts that item first and expands its group.
        assertTrue(list.isGroupExpanded(0));
    }

    @Test
    public void keywordSearchAndItsFilter() {
        NewsActivity news = open(0);
        EditText keyword = news.findViewById(R.id.ed_news);
        keyword.setText("<a>");
        // Text containing markup characters is rejected by the field's input filter and leaves it
        // empty.
        assertEquals("", keyword.getText().toString());
        keyword.setText("路線");
        news.findViewById(R.id.image_Keywords).performClick();
        ExpandableListView list = news.findViewById(R.id.expendlist);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(EAST, subject(news, 0));
    }

    @Test
    public void governmentAndEnvironmentTabs() {
        NewsActivity news = open(0);
        RecyclerView gov = news.findViewById(R.id.rvGov);
        RecyclerView env = news.findViewById(R.id.rvEnv);
        // rvGov and rvEnv hold their tab items in separate adapters, with two and one items here.
        assertEquals(2, gov.getAdapter().getItemCount());
        assertEquals(1, env.getAdapter().getItemCount());
    }

    @Test
    public void pushSwitchFollowsTheService() {
        // The switch starts off, with NOPUSH "1", so one click has to turn push on.
        service.user(uid).NOPUSH = "1";
        NewsActivity news = open(0);
        ImageView push = news.findViewById(R.id.image_d1);
        push.performClick();
        waitUntil(() -> service.user(uid).NOPUSH.equals("0"));
        // Idles the looper so the icon change posted after the service call is applied before the
        // drawable is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.but_massage_check, shadowOf(push.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void newsFollowTheChosenDistricts() {
        DistrictActivity districts = Robolectric.buildActivity(DistrictActivity.class).setup().get();
        ListView list = districts.findViewById(R.id.lv_vv);
        assertEquals(4, list.getAdapter().getCount());
        ((CheckBox) list.getAdapter().getView(2, null, list).findViewById(R.id.ch_route)).setChecked(true);
        districts.findViewById(R.id.btn_d2).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("北區", service.user(uid).newsArea);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(districts.isFinishing());

        NewsActivity news = open(0);
        ExpandableListView newsList = news.findViewById(R.id.expendlist);
        // With one district chosen, only the news for that district remains.
        assertEquals(1, newsList.getExpandableListAdapter().getGroupCount());
        assertEquals(CLEANUP, subject(news, 0));
    }
}
