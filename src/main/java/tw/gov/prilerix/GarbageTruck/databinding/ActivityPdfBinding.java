/*
 * Binds the activity_pdf layout, whose root must be a RelativeLayout, to typed fields. inflate
 * creates the view tree and passes its root to bind. bind finds the return image, imageView3, the
 * PDFView and textView in that order and stores them through the private constructor. The first
 * absent view stops the lookup and causes a NullPointerException naming its ID.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import tw.gov.prilerix.GarbageTruck.R;

/**
 * PDF顯示
 */
public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout activityPdf;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView imageView3;

  /**
   * Typed as PDFView from the barteksc PDF viewer library, so the view with ID pdfView must be of
   * that class.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView textView;

  private ActivityPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPdf, @NonNull ImageView imageReturn,
      @NonNull ImageView imageView3, @NonNull PDFView pdfView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.activityPdf = activityPdf;
    this.imageReturn = imageReturn;
    this.imageView3 = imageView3;
    this.pdfView = pdfView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root, not parent, is what bind receives; a
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.image_return;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      RelativeLayout activityPdf = (RelativeLayout) rootView;

      return new ActivityPdfBinding((RelativeLayout) rootView, activityPdf, imageReturn, imageView3,
          pdfView, textView);
    }
    // Reached only by a break, so id is the first ID that was not found, for example R.id.pdfView
    // when both images exist but the PDF view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
