/*
 * Wraps the map screen layout, rooted at a RelativeLayout, and keeps direct references to the root
 * and thirteen descendants. These are six buttons, a DrawImageView, three image views, a
 * LinearLayout, an osmdroid MapView and a text view. The inflate methods build the tree and pass
 * it to bind, which resolves each view by resource id in a fixed order. Bind either returns a
 * fully populated, immutable instance or throws, naming the first id it could not find.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityMap2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMap;

  @NonNull
  public final Button btn100m;

  @NonNull
  public final Button btn150m;

  @NonNull
  public final Button btn200m;

  @NonNull
  public final Button btnGps;

  @NonNull
  public final Button btnLess;

  @NonNull
  public final Button btnPlus;

  /**
   * Typed as the app's own DrawImageView; the generic lookup casts on assignment, so a different
   * view class under this id fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageList;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn3;

  @NonNull
  public final LinearLayout linM3;

  /**
   * Located the same way as the plain widgets; bind only finds the MapView and does no map setup
   * of its own.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView textView;

  private ActivityMap2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMap, @NonNull Button btn100m, @NonNull Button btn150m,
      @NonNull Button btn200m, @NonNull Button btnGps, @NonNull Button btnLess,
      @NonNull Button btnPlus, @NonNull DrawImageView drawIV, @NonNull ImageView imageList,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturn3, @NonNull LinearLayout linM3,
      @NonNull MapView map, @NonNull TextView textView) {
    this.rootView = rootView;
    this.activityMap = activityMap;
    this.btn100m = btn100m;
    this.btn150m = btn150m;
    this.btn200m = btn200m;
    this.btnGps = btnGps;
    this.btnLess = btnLess;
    this.btnPlus = btnPlus;
    this.drawIV = drawIV;
    this.imageList = imageList;
    this.imageMenu = imageMenu;
    this.imageReturn3 = imageReturn3;
    this.linM3 = linM3;
    this.map = map;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMap2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the root is added afterwards if
    // requested, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_map2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast to activityMap throws before any lookup.
   */
  @NonNull
  public static ActivityMap2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any miss the code breaks out of this block and goes to the throw below, with id still set
    // to the id that failed.
    missingId: {
      RelativeLayout activityMap = (RelativeLayout) rootView;

      // Lookups stop at the first miss, so later missing views go unreported until the earlier
      // ones exist.
      id = R.id.btn_100m;
      Button btn100m = ViewBindings.findChildViewById(rootView, id);
      if (btn100m == null) {
        break missingId;
      }

      id = R.id.btn_150m;
      Button btn150m = ViewBindings.findChildViewById(rootView, id);
      if (btn150m == null) {
        break missingId;
      }

      id = R.id.btn_200m;
      Button btn200m = ViewBindings.findChildViewById(rootView, id);
      if (btn200m == null) {
        break missingId;
      }

      id = R.id.btn_gps;
      Button btnGps = ViewBindings.findChildViewById(rootView, id);
      if (btnGps == null) {
        break missingId;
      }

      id = R.id.btn_Less;
      Button btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.image_List;
      ImageView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_return3;
      ImageView imageReturn3 = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn3 == null) {
        break missingId;
      }

      id = R.id.lin_m3;
      LinearLayout linM3 = ViewBindings.findChildViewById(rootView, id);
      if (linM3 == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; rootView and activityMap are the same view
      // passed twice.
      return new ActivityMap2Binding((RelativeLayout) rootView, activityMap, btn100m, btn150m,
          btn200m, btnGps, btnLess, btnPlus, drawIV, imageList, imageMenu, imageReturn3, linM3, map,
          textView);
    }
    // Example: if btn_100m through drawIV resolve but image_List is absent, id holds
    // R.id.image_List and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
