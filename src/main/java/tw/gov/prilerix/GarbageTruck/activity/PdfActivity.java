/*
 * Shows a PDF file bundled as an app asset in a full-screen viewer, with a return icon that closes
 * the screen.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;

import tw.gov.prilerix.GarbageTruck.R;

public class PdfActivity extends Activity {

    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        ImageView image_return = findViewById(R.id.image_return);
        image_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pdfView = findViewById(R.id.pdfView);
        // The file is read from the app's assets by name, and load() starts rendering it into the
        // view.
        pdfView.fromAsset("aaa.pdf").load();
    }
}
