/*
 * Checks DynamicActivity's list of route stops for one truck while the service's clock is fixed.
 * It then checks that a countdown fetch answered after the screen is destroyed leaves the refresh
 * text at its loading label. The service's clock field is shared state, and here it is swapped for
 * a blocking clock and later set back to the fixed one.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.CountDownLatch;

import tw.gov.prilerix.GarbageTruck.AppTest;
import tw.gov.prilerix.GarbageTruck.R;

@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest extends AppTest {
    @Test
    public void routeProgressShowsEachStopsState() {
        // A Monday at 18:40: KEA-1101 is done with its morning trip, has passed two stops of its
        // evening trip and heads for the third, where it stays a while.
        service.clock = Clock.fixed(LocalDateTime.of(2026, 12, 14, 18, 40).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        // The extras name the truck KEA-1101 and the DYNAMIC_R_CAR_LICENCE KEA-2101, select tab 0,
        // leave DYNAMIC_NEWSEQ empty and turn DYNAMIC_R_CAR_VISIBILITY on. The seven rows expected
        // below are what the service returns for these at the fixed time.
        Intent intent = new Intent(app(), DynamicActivity.class)
                .putExtra(DynamicActivity.DYNAMIC_CAR_LICENCE, "KEA-1101")
                .putExtra(DynamicActivity.DYNAMIC_R_CAR_LICENCE, "KEA-2101")
                .putExtra(DynamicActivity.DYNAMIC_TAB, 0)
                .putExtra(DynamicActivity.DYNAMIC_NEWSEQ, "")
                .putExtra(DynamicActivity.DYNAMIC_R_CAR_VISIBILITY, true);
        org.robolectric.android.controller.ActivityController<DynamicActivity> controller = Robolectric.buildActivity(DynamicActivity.class, intent).setup();
        DynamicActivity activity = controller.get();
        RecyclerView stops = activity.findViewById(R.id.rvDynamic);
        // The adapter is set only after the service answers, so the wait checks both that it
        // exists and that it holds all 7 stops before any row is read.
        waitUntil(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() == 7);
        // An explicit measure and a layout into a 1000 by 3000 pixel box bind view holders for the
        // rows. findViewHolderForAdapterPosition returns null for any row that has not been laid
        // out.
        stops.measure(0, 0);
        stops.layout(0, 0, 1000, 3000);
        // Position 4 is the row for the stop the truck is heading for at 18:40.
        View heading = stops.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("東門路二段88號", ((TextView) heading.findViewById(R.id.txtRouteTitle)).getText().toString());
        // The truck heads for a stop where it stays: the row shows the truck, not the circle.
        assertEquals("停留點", ((TextView) heading.findViewById(R.id.txtTime)).getText().toString());
        ImageView truck = heading.findViewById(R.id.imgCar);
        assertEquals(View.VISIBLE, truck.getVisibility());
        assertEquals(R.drawable.garbagetruck, shadowOf(truck.getDrawable()).getCreatedFromResId());
        // Row 2 shows its time window on two lines, the start and then "~" with the end: 18:30 and
        // 18:35, both before the fixed 18:40.
        assertEquals("18:30\n~18:35", ((TextView) stops.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtTime)).getText().toString());

        // One second of looper time lets the countdown tick replace the refresh text with its
        // countdown label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView refresh = activity.findViewById(R.id.txtRefreshText);
        assertTrue(refresh.getText().toString().startsWith("倒數時間更新"));

        // The countdown's fetch is still out when the screen goes: its answer restarts no timer.
        Clock fixed = service.clock;
        // The latch keeps the service's request thread inside instant() until the main thread has
        // destroyed the activity. As a result, the fetch's answer can only arrive after destroy.
        CountDownLatch left = new CountDownLatch(1);
        // This clock behaves like the fixed one, except that each read of instant() blocks until
        // the screen is gone.
        service.clock = new Clock() {
            @Override
            public ZoneId getZone() {
                return fixed.getZone();
            }

            @Override
            public Clock withZone(ZoneId zone) {
                return fixed.withZone(zone);
            }

            @Override
            public Instant instant() {
                // The post runs on the main looper, which waitUntil drains below. Awaiting here
                // without that draining would block forever.
                new Handler(Looper.getMainLooper()).post(() -> {
                    controller.pause().stop().destroy();
                    left.countDown();
                });
                try {
                    left.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return fixed.instant();
            }
        };
        // Each pass advances looper time by 100 ms so the posted destroy runs and the late answer
        // is delivered. The wait ends only once destroy has run and the activity's needRotate is
        // false.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return left.getCount() == 0 && !activity.needRotate;
        });
        service.clock = fixed;
        // Two more seconds would fire a countdown tick if the late answer had restarted the timer.
        // The text staying at the loading label shows that it did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("更新資料中...", refresh.getText().toString());
    }
}
