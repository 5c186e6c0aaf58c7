package tw.gov.prilerix.GarbageTruck.tootls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * Object that a page in the app's web views reaches as clickObj: a link the page hands over opens
 * outside the app.
 */
public class WebViewAppInterface {
    private Context context;

    public WebViewAppInterface(Context context) {
        this.context = context;
    }

    /**
     * Only methods with this annotation are visible to the page.
     */
    @JavascriptInterface
    public void openUrl(String url) {
        // Runs on the web view's JavaScript thread, not the main thread. A URL that no app handles
        // makes startActivity throw ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
