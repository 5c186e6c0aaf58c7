/*
 * Sends each request as a POST on one shared client, parses a successful body with Gson into the
 * caller's class, and posts either the object or an error text through the main thread's handler,
 * so listeners may touch views. Network errors, non-success codes and parse failures all end in
 * onFail, and each call gets exactly one of the two callbacks.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a form to the web service and hands the JSON answer, parsed into the given class, to the
 * listener on the main thread.
 */
public class okhttpMethod {
    /**
     * Shared by all calls so that connections and threads are reused; a connect gives up after 15
     * seconds and a read after 30.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface IResponseListener<T> {
        void onSuccess(T object);

        void onFail(String message);
    }

    public static <T> void request(String url, RequestBody body, final Class<T> cls, final IResponseListener<T> listener) {
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check so the error text can include it;
                    // string() consumes the body, so it can be read only once.
                    String json = response.body().string();
                    if (!response.isSuccessful()) {
                        fail(listener, response.code() + " " + json);
                        return;
                    }
                    // An empty body makes Gson return null, which reaches onSuccess as null.
                    final T object = new Gson().fromJson(json, cls);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(object);
                        }
                    });
                } catch (Exception e) {
                    fail(listener, e.toString());
                } finally {
                    // Closes the response on every path, including the early return and
                    // exceptions.
                    response.close();
                }
            }
        });
    }

    private static <T> void fail(final IResponseListener<T> listener, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(message);
            }
        });
    }
}
