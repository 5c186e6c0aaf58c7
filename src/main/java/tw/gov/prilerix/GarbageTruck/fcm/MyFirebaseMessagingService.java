/*
 * Handles push messages delivered through Firebase Cloud Messaging. onMessageReceived reads the
 * data payload, may play a bundled sound, raises a stored message count for the launcher badge,
 * and joins the payload fields into a comma-separated "mess" string kept in the "data"
 * preferences. It then posts a notification through sendNotification. When the app's activity
 * status allows, the same string is split again and handed to getAlertDialog. That method posts a
 * dialog to threadHandler that leads to NewsActivity or MapActivity, after finishing activities
 * chosen by a letter code from Config. Static fields carry the player and the next notification id
 * across messages.
 */
package tw.gov.prilerix.GarbageTruck.fcm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.AreaActivity;
import tw.gov.prilerix.GarbageTruck.activity.ConnectionActivity;
import tw.gov.prilerix.GarbageTruck.activity.DistrictActivity;
import tw.gov.prilerix.GarbageTruck.activity.FavouriteActivity;
import tw.gov.prilerix.GarbageTruck.activity.HolidayActivity;
import tw.gov.prilerix.GarbageTruck.activity.ListActivity;
import tw.gov.prilerix.GarbageTruck.activity.MainActivity;
import tw.gov.prilerix.GarbageTruck.activity.Map2Activity;
import tw.gov.prilerix.GarbageTruck.activity.MapActivity;
import tw.gov.prilerix.GarbageTruck.activity.NewsActivity;
import tw.gov.prilerix.GarbageTruck.activity.OpinionActivity;
import tw.gov.prilerix.GarbageTruck.activity.Opinion_contentActivity;
import tw.gov.prilerix.GarbageTruck.activity.OtherActivity;
import tw.gov.prilerix.GarbageTruck.activity.QaActivity;
import tw.gov.prilerix.GarbageTruck.activity.SetFavouriteActivity;
import tw.gov.prilerix.GarbageTruck.activity.Web2Activity;
import tw.gov.prilerix.GarbageTruck.activity.WebActivity;
import tw.gov.prilerix.GarbageTruck.data.Config;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String TAG = "FirebaseDataReceiver";
    /**
     * Schedules releasePlayerRunnable ten seconds after playback starts.
     */
    private Handler handler = new Handler();
    /**
     * Holds the most recently started player; each message that plays the sound replaces it.
     */
    public static MediaPlayer mp;
    /**
     * Assigned at the start of every onMessageReceived call, before any other use.
     */
    SharedPreferences sharedPreferences;
    /**
     * Passed to setWhen; no shown code assigns it, so it stays 0.
     */
    private long long_time = 0;
    /**
     * Static, so ids keep rising across messages and each notification stays separate;
     * sendNotification advances it after a successful notify.
     */
    private static int notificationId = 1;
    private static String mmtime = "";
    /**
     * Created in the constructor; getAlertDialog posts the dialog through it, so the dialog is
     * built on that handler's thread.
     */
    protected Handler threadHandler;

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        try {
            sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);


            Map<String, String> data = remoteMessage.getData();
            // Read before the checks, this body becomes the notification text and is logged at the
            // end.
            String System_message = data.get("body");

            // A push_type equal to the text "null" skips sound, count, storage and notification,
            // and the message is only logged.
            if (data != null && !data.get("push_type").equals("null")) {
                // Sound is on unless the "fcm_music" preference holds something other than "1"; an
                // unset preference counts as on.
                Boolean fcm_music = sharedPreferences.getString("fcm_music", "1").equals("1");


                // News pushes never play the sound; every other type does when sound is on.
                if (!data.get("push_type").equals("news")) {

                    if (fcm_music) {
                        mp = new MediaPlayer();
                        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/aa");//指定mp3所在的uril路徑
                        mp.setDataSource(this, uri);//指定音訊檔案路徑
                        mp.prepare();//音訊檔案解析
                        mp.start();
                        // Release is scheduled ten seconds after start and also set up on
                        // completion, so both paths can call release on mp.
                        handler.postDelayed(releasePlayerRunnable, 10000);
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp1) {

                                mp.release();//釋放音訊檔案
                            }

                        });
                    }
                }
                Log.d("訊息值", "Xxxx");
                // Read, increment and write back: with 7 stored the new count is 8, and with none
                // stored it is 1. The count is written before the badge call, so a badge failure
                // does not lose it.
                int in = 0;
                if (sharedPreferences.getInt("in", 0) != 0) {
                    in = sharedPreferences.getInt("in", 0);
                }
                in++;
                sharedPreferences.edit().putInt("in", in).commit();
                try {
                    // Badge errors are ignored so that storage and the notification still follow.
                    BadgeUtil.setBadgeCount(this, in, R.mipmap.ic_launcher);
                    Log.d("訊息筆數", String.valueOf(in));
                } catch (Exception e) {
                }
                Log.d("訊息值", data.get("body"));
                // Field order body, push_type, seq, news_id, x, y, ADSTR, indexes 0 to 6, is what
                // getAlertDialog reads. A comma in the body becomes a full-width one so that it
                // shifts no later index, and absent coordinates are stored as 0.
                String mess = data.get("body").replace(",", "，") + "," + data.get("push_type") + "," + data.get("seq") + "," + data.get("news_id") + "," + (data.get("x") == null ? "0" : data.get("x")) + "," + (data.get("y") == null ? "0" : data.get("y")) + "," + data.get("ADSTR");
                Log.d("訊息值2", mess);
                // commit writes synchronously, so the split below reads this exact string.
                sharedPreferences.edit().putString("mess", mess).commit();

                // The body goes in as the visible text and the joined string as the extra for
                // MainActivity.
                sendNotification(System_message, notificationId, mess);
                //----------------------------------推播
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (!sharedPreferences.getString("mess", "").equals("")) {
                    // The limit -1 keeps trailing empty fields, so an empty ADSTR still gives
                    // seven entries. "Truck late,map,12,null,120.2,23.0," splits into seven items
                    // with the last one empty, so index 6 stays valid.
                    String[] arrlist_s = sharedPreferences.getString("mess", "").split(",", -1);
                    // The dialog is offered only when Config's activity status is not "暫停中";
                    // otherwise the stored string and the notification are left in place.
                    if (!Config.getStr_Activitystatus().equals("暫停中")) {
                        Config.getInstance();
                        // The context comes from Config and must be an Activity, because
                        // AlertDialog needs a window and the map branch casts it to Activity.
                        getAlertDialog(Config.getContext_Activityname(), "推播訊息", arrlist_s);

                        // Once the dialog is posted, the stored string is cleared and every
                        // notification of this app is cancelled, including the one just sent.
                        sharedPreferences.edit().putString("mess", "").commit();
                        manager.cancelAll();
                        Log.d("推播", "清除資料");
                    }
                }
            }
            Log.d("訊息值2", System_message);
        } catch (Exception e) {
            Log.d("訊息值錯誤", e.toString());
        }
    }

    /**
     * Posts a notification with the given id that opens MainActivity with extras "mess" (body
     * text) and "mkey" (the comma-joined fields).
     */
    public void sendNotification(String System_message, int id, String mess) {
        // Builds a fresh intent, channel and notification on each call. Any failure is logged and
        // nothing is posted, and notificationId is then not advanced.
        try {

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Intent resultIntent = new Intent();
            resultIntent.setClass(this, MainActivity.class);
            // NEW_TASK allows the start from a non-activity context, and CLEAR_TASK makes the tap
            // replace the existing task with a new MainActivity.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("mess", System_message);
            bundle.putString("mkey", mess);
            Log.d("推播", "內容2" + System_message + "KEY2" + mess + "i" + id + "MMI" + notificationId);
            // The PendingIntent below takes the current time cast to int as its request code. Each
            // notification then gets its own PendingIntent with these extras instead of matching
            // and reusing an earlier one.
            resultIntent.putExtras(bundle);
//建立PendingIntent
            PendingIntent resultPendingIntent = PendingIntent.getActivity(
                    this, (int) System.currentTimeMillis(), resultIntent, PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            // Big text style shows the whole body when the notification is expanded, where the
            // plain content text would be cut to one line.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(System_message);

            // Auto-cancel is off, so tapping the notification leaves it in the shade.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setWhen(long_time)
                            .setAutoCancel(false)

                            .setContentTitle("臺南清潔車 ")
                            .setContentText(System_message)
                            .setStyle(bigTextStyle);
            mBuilder.setColor(Color.parseColor("#3eb134"))
                    .setSmallIcon(R.drawable.whitecar_72);
            ((BitmapDrawable) getResources().getDrawable(R.drawable.whitecar_72)).getBitmap();

            // getBitmap casts the drawable to BitmapDrawable, so a launcher icon of another
            // drawable type throws here and the catch drops the notification.
            mBuilder.setLargeIcon(getBitmap(getDrawableByVERSION(R.mipmap.ic_launcher)));
            mBuilder.setContentIntent(resultPendingIntent);

            // The channel is created on every call; Android treats creating an existing channel id
            // as an update and keeps settings the user has changed, such as importance.
            NotificationChannel channel = new NotificationChannel("臺南清潔車", "臺南清潔車", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("最重要的人");
            channel.enableLights(true);
            channel.enableVibration(true);
            // Must equal the id of the channel created below, since Android 8 and later drop
            // notifications whose channel does not exist.
            mBuilder.setChannelId("臺南清潔車");
            manager.createNotificationChannel(channel);


            // The caller passes the current notificationId, so a new id each time keeps earlier
            // notifications instead of replacing them.
            manager.notify(id, mBuilder.build());


            // Advanced only after notify succeeds; after an exception the same id is used again
            // next time.
            notificationId++;

        } catch (Exception e) {
            Log.d("產生錯誤", e.toString());
        }
    }

    /**
     * Posts a dialog to threadHandler that shows index 0 of arrlist_s and uses index 1 to choose
     * between a news jump and a map jump. The news jump reads index 3, and the map jump reads
     * indexes 2 to 6. arrlist_s therefore needs the seven-field layout built in onMessageReceived.
     */
    public void getAlertDialog(final Context context, final String title, final String[] arrlist_s) {
        Runnable showDialogRunnable = new Runnable() {
            @Override
            public void run() {
                String message = arrlist_s[0], buttonName = "";
                // Only the exact text "news" chooses the news label and branch; any other type,
                // including an empty one, goes to the map.
                if (arrlist_s[1].equals("news")) {
                    buttonName = "前往最新消息";
                } else {
                    buttonName = "前往地圖";
                }

                // Built on the handler's thread when the runnable runs, not at the moment
                // getAlertDialog is called.
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(buttonName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (arrlist_s[1].equals("news")) {
                                    Intent mainIntent = new Intent();
                                    mainIntent.setClass(context, NewsActivity.class);
                                    Bundle bundle = new Bundle();
                                    // news_id must be integer text; a missing one was stored as
                                    // "null", which parseInt rejects with NumberFormatException.
                                    bundle.putInt("N_ID", Integer.parseInt(arrlist_s[3]));
                                    bundle.putString("mess", "");
                                    mainIntent.putExtras(bundle);
                                    // The news screen is started before the finishes below, so it
                                    // opens even if one of the unwrapped finishes then throws.
                                    context.startActivity(mainIntent);
                                    // Config's letter code picks which activities, held in static
                                    // instance fields, are finished: "A" finishes none, and each
                                    // other letter has its own fixed set. Each check compares the
                                    // code with a different letter, so a single value matches at
                                    // most one of them.
                                    if (!Config.getStr_whether_off().equals("A")) {
                                        if (Config.getStr_whether_off().equals("B")) {
                                            // A finish wrapped in try ignores an instance that is
                                            // null or fails; the unwrapped ones expect their
                                            // instance to be set while that letter is active.
                                            try {
                                                ListActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            try {
                                                MapActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            try {
                                                Map2Activity.instance.finish();
                                            } catch (Exception e) {

                                            }
                                            try {

                                                HolidayActivity.instance.finish();
                                            } catch (Exception e) {
                                            }

                                        }
                                        if (Config.getStr_whether_off().equals("C")) {
                                            AreaActivity.instance.finish();
                                            OtherActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("D")) {
                                            ConnectionActivity.instance.finish();
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {
                                            }

                                        }
                                        if (Config.getStr_whether_off().equals("E")) {
                                            DistrictActivity.instance.finish();
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            try {
                                                NewsActivity.instance.finish();
                                            } catch (Exception e) {

                                            }

                                        }
                                        if (Config.getStr_whether_off().equals("F")) {
                                            FavouriteActivity.instance.finish();

                                        }

                                        if (Config.getStr_whether_off().equals("G")) {
                                            HolidayActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("H")) {
                                            HolidayActivity.instance.finish();
                                            Map2Activity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("I")) {
                                            MapActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("J")) {
                                            NewsActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("K")) {
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            OpinionActivity.instance.finish();
                                            Opinion_contentActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("L")) {
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            OpinionActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("M")) {
                                            OtherActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("N")) {
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {

                                            }
                                            WebActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("O")) {
                                            OtherActivity.instance.finish();
                                            QaActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("P")) {
                                            OtherActivity.instance.finish();
                                            Web2Activity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("R")) {
                                            FavouriteActivity.instance.finish();
                                            SetFavouriteActivity.instance.finish();

                                        }
                                    }
                                } else {
                                    // This branch finishes the dialog's own Activity first, then
                                    // the same letter-selected activities as the news branch, and
                                    // only then starts MapActivity from that context.
                                    if (!Config.getStr_whether_off().equals("A")) {
                                        ((Activity) context).finish();
                                        if (Config.getStr_whether_off().equals("B")) {
                                            try {
                                                ListActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            try {
                                                MapActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            try {
                                                Map2Activity.instance.finish();
                                            } catch (Exception e) {

                                            }
                                            try {

                                                HolidayActivity.instance.finish();
                                            } catch (Exception e) {
                                            }

                                        }
                                        if (Config.getStr_whether_off().equals("C")) {
                                            AreaActivity.instance.finish();
                                            OtherActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("D")) {
                                            ConnectionActivity.instance.finish();
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {
                                            }

                                        }
                                        if (Config.getStr_whether_off().equals("E")) {
                                            DistrictActivity.instance.finish();
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            try {
                                                NewsActivity.instance.finish();
                                            } catch (Exception e) {

                                            }

                                        }
                                        if (Config.getStr_whether_off().equals("F")) {
                                            FavouriteActivity.instance.finish();

                                        }

                                        if (Config.getStr_whether_off().equals("G")) {
                                            HolidayActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("H")) {
                                            HolidayActivity.instance.finish();
                                            Map2Activity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("I")) {
                                            MapActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("J")) {
                                            NewsActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("K")) {
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            OpinionActivity.instance.finish();
                                            Opinion_contentActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("L")) {
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {
                                            }
                                            OpinionActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("M")) {
                                            OtherActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("N")) {
                                            try {
                                                OtherActivity.instance.finish();
                                            } catch (Exception e) {

                                            }
                                            WebActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("O")) {
                                            OtherActivity.instance.finish();
                                            QaActivity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("P")) {
                                            OtherActivity.instance.finish();
                                            Web2Activity.instance.finish();

                                        }
                                        if (Config.getStr_whether_off().equals("R")) {
                                            FavouriteActivity.instance.finish();
                                            SetFavouriteActivity.instance.finish();

                                        }
                                    }


                                    Intent mainIntent = new Intent();

                                    mainIntent.setClass(context, MapActivity.class);
                                    Bundle bundle = new Bundle();
                                    // x and y were stored as 0 when missing from the push.
                                    bundle.putDouble("x", Double.parseDouble(arrlist_s[4]));
                                    bundle.putDouble("y", Double.parseDouble(arrlist_s[5]));
                                    // Index 6 is ADSTR.
                                    bundle.putString("PNTMSG", arrlist_s[6]);
                                    // Index 2 is seq, passed on as text without parsing.
                                    bundle.putString("seq", arrlist_s[2]);
                                    bundle.putString("mess", "");
                                    mainIntent.putExtras(bundle);
                                    context.startActivity(mainIntent);

                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancel only dismisses; the stored string was already cleared when
                            // the dialog was posted.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();

            }
        };
        // onMessageReceived is not called on the main thread, so the dialog is posted to
        // threadHandler's Looper instead of being built directly.
        threadHandler.post(showDialogRunnable);
    }

    /**
     * Releases whichever player mp refers to when it runs, which is the latest one if another
     * message started a newer player in the meantime.
     */
    Runnable releasePlayerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mp != null) {
                mp.release();
            }

        }
    };


    /**
     * Copies the drawable's bitmap with an identity matrix, so a w by h source yields a w by h
     * bitmap; the drawable must be a BitmapDrawable or the cast throws.
     */
    private Bitmap getBitmap(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        Matrix matrix = new Matrix();
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Resolves the resource against this service's theme, so theme attributes inside the drawable
     * are applied.
     */
    private Drawable getDrawableByVERSION(int id) {
        return getResources().getDrawable(id, getTheme());
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing the service and
     * throws if that thread has none. Runnables posted to it run directly and skip handleMessage,
     * so the override below only sees plain messages.
     */
    public MyFirebaseMessagingService() {
        // Default constructor
        threadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 進入點

                Thread.currentThread().isInterrupted();

                super.handleMessage(msg);
            }
        };
    }
}
