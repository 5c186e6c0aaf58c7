/*
 * Binds a layout whose root is a RelativeLayout to typed fields for eight child views, and also
 * exposes the root itself as activityWeb. The inflate overloads both lead to bind. bind casts the
 * root, then finds each child in a fixed order, passing them to the private constructor only when
 * all eight are present. If any child is absent, bind throws a NullPointerException whose message
 * names the first id it could not find.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityWeb;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturnz;

  @NonNull
  public final ImageView imageW1;

  @NonNull
  public final ImageView imageW2;

  @NonNull
  public final ScrollView scrW1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webZ;

  /**
   * Private, so only bind constructs instances, and only after all eight lookups succeed.
   */
  private ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWeb, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturnz, @NonNull ImageView imageW1,
      @NonNull ImageView imageW2, @NonNull ScrollView scrW1, @NonNull TextView textView,
      @NonNull WebView webZ) {
    this.rootView = rootView;
    this.activityWeb = activityWeb;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturnz = imageReturnz;
    this.imageW1 = imageW1;
    this.imageW2 = imageW2;
    this.scrW1 = scrW1;
    this.textView = textView;
    this.webZ = webZ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when the caller asks to attach. With true, the inflater would return
    // parent rather than the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The first child that cannot be found breaks out with its id still in "id".
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException before
      // any missing child can be reported.
      RelativeLayout activityWeb = (RelativeLayout) rootView;

      // Order matters for the error message. If image_w2 and web_z are both absent, the break at
      // image_w2 leaves id at R.id.image_w2.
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

      id = R.id.image_w2;
      ImageView imageW2 = ViewBindings.findChildViewById(rootView, id);
      if (imageW2 == null) {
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

      // rootView fills both the private root and activityWeb, so the two always refer to one view.
      return new ActivityWebBinding((RelativeLayout) rootView, activityWeb, drawIV, imageMenu,
          imageReturnz, imageW1, imageW2, scrW1, textView, webZ);
    }
    // Resolves the int id to its full resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
