/*
 * Stand-in for the android-pdf-viewer library, which no package registry serves. A plain view
 * that opens the named asset and shows a plain white page with the asset's name; it renders no
 * PDF content.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String assetName;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(40);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (assetName == null) {
            return;
        }
        canvas.drawColor(Color.LTGRAY);
        float margin = getWidth() * 0.05f;
        paint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
        paint.setColor(Color.BLACK);
        canvas.drawText(assetName, margin * 2, margin * 2 + 40, paint);
    }

    public class Configurator {
        private final String name;

        Configurator(String name) {
            this.name = name;
        }

        /** Opens the asset; a missing one leaves the view empty. */
        public void load() {
            try (InputStream in = getContext().getAssets().open(name)) {
                assetName = name;
            } catch (IOException e) {
                assetName = null;
            }
            invalidate();
        }
    }
}
