/*
 * Binds the activity_qa layout to typed fields for a DrawImageView, a menu image, a return image,
 * a text view and a WebView. bind looks each one up by ID in that order. It stops at the first
 * that is absent and throws a NullPointerException naming it; otherwise it builds the binding with
 * the root cast to RelativeLayout.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

/**
 * 問與答
 */
public final class ActivityQaBinding implements ViewBinding {
  /**
   * Unlike ActivityOtherBinding and ActivityPdfBinding, no public field refers to the root, so it
   * is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturnz;

  @NonNull
  public final TextView textView;

  /**
   * The WebView is only located by bind; nothing in this class loads content into it.
   */
  @NonNull
  public final WebView webZ;

  private ActivityQaBinding(@NonNull RelativeLayout rootView, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturnz, @NonNull TextView textView,
      @NonNull WebView webZ) {
    this.rootView = rootView;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturnz = imageReturnz;
    this.textView = textView;
    this.webZ = webZ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own root; attaching then happens
    // through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_returnz;
      ImageView imageReturnz = ViewBindings.findChildViewById(rootView, id);
      if (imageReturnz == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.web_z;
      WebView webZ = ViewBindings.findChildViewById(rootView, id);
      if (webZ == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails with a ClassCastException rather than the missing-view error.
      return new ActivityQaBinding((RelativeLayout) rootView, drawIV, imageMenu, imageReturnz,
          textView, webZ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
