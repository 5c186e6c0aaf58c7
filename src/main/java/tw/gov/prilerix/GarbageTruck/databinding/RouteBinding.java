/*
 * Binds the route layout: a LinearLayout root holding a CheckBox, an ImageView and a TextView.
 * Both inflate methods create the view detached, attach it only on request and pass it to bind.
 * bind looks up ch_route, image_color and tv_tat in that order and builds the binding only when
 * all three exist. Otherwise it throws, naming the first one missing.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

public final class RouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chRoute;

  @NonNull
  public final ImageView imageColor;

  @NonNull
  public final TextView tvTat;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private RouteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chRoute,
      @NonNull ImageView imageColor, @NonNull TextView tvTat) {
    this.rootView = rootView;
    this.chRoute = chRoute;
    this.imageColor = imageColor;
    this.tvTat = tvTat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached so that the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The order ch_route, image_color, tv_tat decides which ID is reported; if image_color and
    // tv_tat are both missing, only image_color is named.
    missingId: {
      id = R.id.ch_route;
      CheckBox chRoute = ViewBindings.findChildViewById(rootView, id);
      if (chRoute == null) {
        break missingId;
      }

      id = R.id.image_color;
      ImageView imageColor = ViewBindings.findChildViewById(rootView, id);
      if (imageColor == null) {
        break missingId;
      }

      id = R.id.tv_tat;
      TextView tvTat = ViewBindings.findChildViewById(rootView, id);
      if (tvTat == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new RouteBinding((LinearLayout) rootView, chRoute, imageColor, tvTat);
    }
    // id holds the ID that was not found, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
