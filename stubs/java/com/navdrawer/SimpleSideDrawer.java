/*
 * Stand-in for the SimpleSideDrawer library, which no package registry serves. Written from the
 * app's calls: a right-side panel that holds an inflated layout over the activity's content and
 * opens and shuts on toggle.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer {
    private final Activity activity;
    private final FrameLayout panel;
    private boolean closed = true;

    public SimpleSideDrawer(Activity activity) {
        this.activity = activity;
        panel = new FrameLayout(activity);
        panel.setVisibility(View.GONE);
        panel.setClickable(true);
    }

    /** Inflates the layout into the right-side panel and returns the inflated view. */
    public View setRightBehindContentView(int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, panel, false);
        panel.removeAllViews();
        panel.addView(view);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (panel.getParent() == null) {
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7f);
            content.addView(panel, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }
        return view;
    }

    public void toggleRightDrawer() {
        toggleDrawer();
    }

    public void toggleDrawer() {
        closed = !closed;
        // Shows or hides at once; the library slides the panel in and out.
        panel.setVisibility(closed ? View.GONE : View.VISIBLE);
        if (!closed) {
            panel.bringToFront();
        }
    }

    public boolean isClosed() {
        return closed;
    }
}
