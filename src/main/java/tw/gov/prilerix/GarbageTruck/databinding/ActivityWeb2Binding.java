/*
 * Binds a layout whose root is a ConstraintLayout to typed fields for seven child views, among
 * them a WebView and a ScrollView. Both inflate overloads end in bind. bind looks up each child in
 * a fixed order and builds the instance through the private constructor only when all seven exist;
 * otherwise it throws NullPointerException naming the first id it could not find. No public field
 * refers to the root, so it is reachable only through getRoot.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityWeb2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturnz;

  @NonNull
  public final ImageView imageW1;

  @NonNull
  public final ScrollView scrW1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webZ;

  /**
   * Private, so only bind creates instances, and only with seven views it has already found.
   */
  private ActivityWeb2Binding(@NonNull ConstraintLayout rootView, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturnz, @NonNull ImageView imageW1,
      @NonNull ScrollView scrW1, @NonNull TextView textView, @NonNull WebView webZ) {
    this.rootView = rootView;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturnz = imageReturnz;
    this.imageW1 = imageW1;
    this.scrW1 = scrW1;
    this.textView = textView;
    this.webZ = webZ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeb2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. With true, the inflater would return parent instead of
    // the layout root, and bind would then work on the wrong view.
    View root = inflater.inflate(R.layout.activity_web2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeb2Binding bind(@NonNull View rootView) {
    // The first child that cannot be found breaks out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this order. If image_w1 and web_z are both absent, id is left at
      // R.id.image_w1 and only that id is named.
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

      id = R.id.image_w1;
      ImageView imageW1 = ViewBindings.findChildViewById(rootView, id);
      if (imageW1 == null) {
        break missingId;
      }

      id = R.id.scr_w1;
      ScrollView scrW1 = ViewBindings.findChildViewById(rootView, id);
      if (scrW1 == null) {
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

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout
      // therefore passes all the lookups and then fails with ClassCastException.
      return new ActivityWeb2Binding((ConstraintLayout) rootView, drawIV, imageMenu, imageReturnz,
          imageW1, scrW1, textView, webZ);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
