/*
 * Hosts a screen with a right-hand drawer menu, a drawn overlay and two buttons: btn_o1 opens
 * Opinion_contentActivity, while btn_o2 and the return image just finish. onResume records this
 * screen's state in Config and, if a pushed message waits in the "data" preferences, shows a
 * dialog that routes to NewsActivity or MapActivity using fields split from that message. Opening
 * the drawer shows mDrawIV and starts menuClosePoll on the shared handler, which hides the overlay
 * once the drawer is closed. onDestroy removes that callback so no poll outlives the screen.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navdrawer.SimpleSideDrawer;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;

public class OpinionActivity extends Activity implements View.OnClickListener {

    private SimpleSideDrawer mNav;
    private View menu_view;
    private TextView tv_m1, tv_m2, tv_m3, tv_m4;
    private LinearLayout lin_m1, lin_m2, lin_m3, lin_m4, lin_m5, lin_m6;
    private ImageView image_menu, image_return;
    private Button btn_o1, btn_o2;
    /**
     * Assigned in onCreate and not reset anywhere in this class, so it keeps pointing at the most
     * recently created instance.
     */
    public static OpinionActivity instance = null;
    /**
     * Shared by onClick, menuClosePoll and onDestroy; all of them post or remove the same Runnable
     * on this one handler, which is why a single removeCallbacks call stops the loop.
     */
    public Handler handler = new Handler();
    DrawImageView mDrawIV;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        // The "data" file holds any pending push message under the key "mess"; onResume reads it
        // and clears it.
        sharedPreferences = getSharedPreferences("data", Activity.MODE_PRIVATE);
        instance = this;
        iniView();

    }

    private void iniView() {
        mNav = new SimpleSideDrawer(this);
        // Menu items are looked up in the inflated drawer view, not in the activity layout;
        // image_menu, mDrawIV and the buttons come from the activity layout.
        menu_view = mNav.setRightBehindContentView(R.layout.menu);
        tv_m1 = menu_view.findViewById(R.id.tv_m1);
        tv_m2 = menu_view.findViewById(R.id.tv_m2);
        tv_m3 = menu_view.findViewById(R.id.tv_m3);
        tv_m4 = menu_view.findViewById(R.id.tv_m4);
        tv_m1.setOnClickListener(this);
        tv_m2.setOnClickListener(this);
        tv_m3.setOnClickListener(this);
        tv_m4.setOnClickListener(this);
        image_menu = findViewById(R.id.image_menu);
        image_menu.setOnClickListener(this);
        lin_m1 = menu_view.findViewById(R.id.lin_m1);
        lin_m2 = menu_view.findViewById(R.id.lin_m2);
        lin_m3 = menu_view.findViewById(R.id.lin_m3);
        lin_m4 = menu_view.findViewById(R.id.lin_m4);
        lin_m5 = menu_view.findViewById(R.id.lin_m5);
        lin_m6 = menu_view.findViewById(R.id.lin_m6);
        lin_m1.setOnClickListener(this);
        lin_m2.setOnClickListener(this);
        lin_m3.setOnClickListener(this);
        lin_m4.setOnClickListener(this);
        lin_m5.setOnClickListener(this);
        lin_m6.setOnClickListener(this);
        mDrawIV = findViewById(R.id.drawIV);

        int height = this.getWindowManager().getDefaultDisplay().getHeight(); // 為螢幕整體高度
        int width = this.getWindowManager().getDefaultDisplay().getWidth(); // 為螢幕整體寬度
        // Integer division applies first: on a 1920 px high display, 1920 / 3 + 150 gives 640 +
        // 150 = 790. The full width and height follow, with an empty text.
        mDrawIV.setFrameRect(0, 0, width, ((height / 3) + 150), width, height, "");

        image_return = findViewById(R.id.image_return);
        btn_o1 = findViewById(R.id.btn_o1);
        btn_o2 = findViewById(R.id.btn_o2);
        image_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This starts the content screen without finishing, so back returns here.
        btn_o1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(OpinionActivity.this, Opinion_contentActivity.class);
                startActivity(intent);
            }
        });
        btn_o2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume sets the matching running status, so Config always reflects the latest of the
        // two calls.
        Config.setStr_Activitystatus("暫停中");
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setStr_whether_off("L");
        // Each resume records this activity in Config as the current context, replacing whatever
        // screen registered before.
        Config.getInstance().setContext_Activityname(OpinionActivity.this);
        Config.setStr_Activitystatus("執行中");
        // The empty default makes a missing key and a cleared value behave the same, so the dialog
        // appears only when a real message is waiting.
        if (!sharedPreferences.getString("mess", "").equals("")) {
            // The split limit -1 keeps trailing empty fields, so positions stay fixed:
            // "hi,news,,7" gives four entries, with index 2 empty and index 3 equal to 7.
            getAlertDialog(this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1));
            // Clearing the value and cancelling every notification means the message is shown
            // once, even if the screen resumes again.
            sharedPreferences.edit().putString("mess", "").commit();
            NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mgr.cancelAll();
        }
    }

    /**
     * Field order: 0 is the text, 1 is the kind, 3 is the news id, and 2, 4, 5 and 6 are seq, x, y
     * and PNTMSG for the map. News messages need an integer at index 3; other kinds need doubles
     * at indexes 4 and 5 and text up to index 6.
     */
    public void getAlertDialog(Context context, String strTitle, final String mess[]) {
        final String message = mess[0];
        String buttonName = "";
        // Only the exact kind "news" picks the news label; any other value, even an empty one,
        // picks the map label.
        if (mess[1].equals("news")) {
            buttonName = "前往最新消息";
        } else {
            buttonName = "前往地圖";
        }
        new AlertDialog.Builder(context)
                .setTitle(strTitle)
                .setMessage(message)
                .setPositiveButton(buttonName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (mess[1].equals("news")) {
                            // OtherActivity.instance is null when the home screen opened this
                            // screen directly.
                            try {
                                OtherActivity.instance.finish();
                            } catch (Exception e) {
                            }
                            Intent intent = new Intent();
                            intent.setClass(OpinionActivity.this, NewsActivity.class);
                            Bundle bundle = new Bundle();
                            // For "hi,news,,7" this parses 7, and NewsActivity gets N_ID 7 instead
                            // of the 0 that the menu sends.
                            int nid = Integer.parseInt(mess[3]);
                            bundle.putInt("N_ID", nid);
                            bundle.putString("mess", "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Finishing after startActivity takes this screen off the back stack,
                            // so back from the target skips it.
                            finish();
                        } else {
                            try {
                                OtherActivity.instance.finish();
                            } catch (Exception e) {
                            }
                            Intent intent = new Intent();
                            intent.setClass(OpinionActivity.this, MapActivity.class);

                            Bundle bundle = new Bundle();
                            // The coordinates come from indexes 4 and 5; text there that is not a
                            // number makes parseDouble throw inside this click handler.
                            bundle.putDouble("x", Double.parseDouble(mess[4]));
                            bundle.putDouble("y", Double.parseDouble(mess[5]));
                            bundle.putString("PNTMSG", mess[6]);
                            bundle.putString("seq", mess[2]);
                            bundle.putString("mess", "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            // The negative button only lets the dialog dismiss itself; the message
                            // was already cleared in onResume.
                            @Override
                            public void onClick(
                                    DialogInterface dialoginterface, int i) {
                            }
                        }).show();
    }

    /**
     * Waits until the drawer reports closed, then hides the overlay; otherwise checks again
     * after 100 ms.
     */
    public Runnable menuClosePoll = new Runnable() {
        @Override
        public void run() {
            // This polls until the drawer reports closed; the first check runs 100 ms after
            // image_menu opens it. Hiding the overlay then keeps mDrawIV in step with the drawer.
            // The loop stops only through this branch, the lin_m1 handler or onDestroy.
            if (mNav.isClosed()) {
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            } else {
                handler.postDelayed(menuClosePoll, 100);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // This toggles the drawer, so a tap while it is open closes it, and the poll then hides
        // the overlay. A second tap queues another poll, but removeCallbacks drops every queued
        // copy.
        if (v == image_menu) {
            mDrawIV.setVisibility(View.VISIBLE);
            mNav.toggleRightDrawer();
            handler.postDelayed(menuClosePoll, 100);
        } else if (!mNav.isClosed()) {
            // The try block swallows the exception raised when OtherActivity.instance is null, so
            // this screen still finishes.
            if (v == lin_m6) {
                try {
                    OtherActivity.instance.finish();
                } catch (Exception e) {
                }
                finish();

            } else if (v == lin_m1) {
                // This closes the drawer and hides the overlay itself, so the pending poll is
                // removed.
                mNav.toggleDrawer();
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            } else if (v == tv_m1 || v == lin_m2) {
                Intent intent = new Intent();
                intent.setClass(OpinionActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("x", 0);
                bundle.putDouble("y", 0);
                bundle.putString("seq", "");
                bundle.putString("mess", "");
                bundle.putString("PNTMSG", "");
                intent.putExtras(bundle);
                startActivity(intent);
                try {
                    OtherActivity.instance.finish();
                } catch (Exception e) {
                }
                finish();
            } else if (v == tv_m2 || v == lin_m3) {
                Intent intent = new Intent();
                intent.setClass(OpinionActivity.this, NewsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("N_ID", 0);
                bundle.putString("mess", "");
                intent.putExtras(bundle);
                startActivity(intent);
                try {
                    OtherActivity.instance.finish();
                } catch (Exception e) {
                }
                finish();
            } else if (v == tv_m3 || v == lin_m4) {
                Intent intent = new Intent();
                intent.setClass(OpinionActivity.this, FavouriteActivity.class);
                startActivity(intent);
                try {
                    OtherActivity.instance.finish();
                } catch (Exception e) {
                }
                finish();
            } else if (v == tv_m4 || v == lin_m5) {
                finish();
            }
        }
    }

}
