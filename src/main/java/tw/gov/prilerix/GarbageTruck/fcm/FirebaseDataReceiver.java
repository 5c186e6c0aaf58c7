/*
 * Receives push intents and flattens the gcm.notification.* extras into one comma-separated
 * string, stored under "mess" in the "data" preferences. It then plays a bundled sound and raises
 * a stored message count that is shown as the launcher badge. The player lives in a static field.
 * It is released on completion and by a runnable posted ten seconds after playback starts.
 */
package tw.gov.prilerix.GarbageTruck.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import tw.gov.prilerix.GarbageTruck.R;

public class FirebaseDataReceiver extends WakefulBroadcastReceiver {
	private final String TAG = "FirebaseDataReceiver";
	private static final int SOUND_COUNT = 2;
	private SoundPool soundPool;
	private int sneezeId;
	/**
	 * A no-argument Handler binds to the Looper of the thread that creates this receiver, so the
	 * delayed release runs on that thread.
	 */
	private Handler handler = new Handler();
	public static MediaPlayer mp;

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.d(TAG, "I'm in!!!");
		// Nothing is stored, played or counted unless the intent carries extras.
		SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
		if (intent.getExtras() != null) {
			for (String key : intent.getExtras().keySet()) {
				Object value = intent.getExtras().get(key);
				Log.e(TAG, "Key: " + key + " Value: " + value);
			}

			// Field order body, push_type, seq, news_id, x, y, ADSTR must match the split order used
			// when "mess" is read. A missing extra becomes the text "null", missing coordinates 0,
			// and a comma inside body a full-width one, so that it shifts no later field.
			String mess = String.valueOf(intent.getExtras().get("gcm.notification.body")).replace(",", "，") + "," + intent.getExtras().get("gcm.notification.push_type") + "," + intent.getExtras().get("gcm.notification.seq") + "," + intent.getExtras().get("gcm.notification.news_id") + "," + intent.getExtras().getString("gcm.notification.x", "0") + "," + intent.getExtras().getString("gcm.notification.y", "0") + "," + intent.getExtras().get("gcm.notification.ADSTR");
			sharedPreferences.edit().putString("mess", mess).commit();
			Log.d("推播過來的訊息", mess);


			try {
				AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				// Raises the music stream by one step, with the volume UI shown, before the sound
				// starts.
				audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				mp = new MediaPlayer();

				Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/aa");//指定mp3所在的uril路徑
				mp.setDataSource(context, uri);//指定音訊檔案路徑
				mp.prepare();//音訊檔案解析
				mp.start();// 播放開始
				handler.postDelayed(releasePlayerRunnable, 10000);

				// The stored count is read, incremented and written back before the badge call;
				// with 4 stored the badge becomes 5, and with none stored it starts at 1.
				int in = 0;
				if (sharedPreferences.getInt("in", 0) != 0) {
					in = sharedPreferences.getInt("in", 0);
				}
				in++;
				sharedPreferences.edit().putInt("in", in).commit();
				Log.d("訊息筆數", String.valueOf(in));

				BadgeUtil.setBadgeCount(context, in,R.mipmap.ic_launcher);
				Log.d("訊息筆數", String.valueOf(in));
            } catch (Exception e) {
                // Playback comes first in the same try, so if it fails, for example when the raw
                // resource cannot be prepared, the count and the badge are not updated.
                e.printStackTrace();
                Log.d("訊息筆數m", e.toString());
            }


			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {

					mp.release();//釋放音訊檔案
				}

			});
		}

	}
	Runnable releasePlayerRunnable = new Runnable() {
		@Override
		public void run() {
			if ( mp!=null) {
				mp.release();
			}

		}
	};
}
