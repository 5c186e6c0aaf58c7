/*
 * Gives typed access to the activity_district layout: two buttons, a drawing view, two image
 * views, a list view and three text views under a RelativeLayout root. Inflation and binding are
 * split: the inflate overloads only create the tree and optionally attach it, while bind does
 * every lookup and validation. A binding exists only when each required child was found, so
 * callers never null-check its fields. One binding stays tied to the single tree it was bound
 * from.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityDistrictBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the root view, not a nested layout, and is identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout activityDistrict;

  /**
   * btnD1 and btnD2 are looked up separately by their own ids, and either one being absent aborts
   * the whole bind.
   */
  @NonNull
  public final Button btnD1;

  @NonNull
  public final Button btnD2;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ListView lvVv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  private ActivityDistrictBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDistrict, @NonNull Button btnD1, @NonNull Button btnD2,
      @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu, @NonNull ImageView imageReturn,
      @NonNull ListView lvVv, @NonNull TextView textView, @NonNull TextView textView17,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.activityDistrict = activityDistrict;
    this.btnD1 = btnD1;
    this.btnD2 = btnD2;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.lvVv = lvVv;
    this.textView = textView;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is a convenience for screens that set the returned root as their content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // that parent but still return the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_district, parent, false);
    if (attachToParent) {
      // The root is added only after inflation so that bind below receives the same root whether
      // or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrictBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A non-RelativeLayout root fails with a ClassCastException at this cast, before any id
      // lookup.
      RelativeLayout activityDistrict = (RelativeLayout) rootView;

      id = R.id.btn_d1;
      // Checks follow this order, from btn_d1 to textView18, and stop at the first miss: if btn_d2
      // and lv_vv are both absent, only btn_d2 is reported.
      Button btnD1 = ViewBindings.findChildViewById(rootView, id);
      if (btnD1 == null) {
        break missingId;
      }

      id = R.id.btn_d2;
      Button btnD2 = ViewBindings.findChildViewById(rootView, id);
      if (btnD2 == null) {
        break missingId;
      }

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

      id = R.id.image_return;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.lv_vv;
      // The list view's items are not set here; the binding only exposes the view.
      ListView lvVv = ViewBindings.findChildViewById(rootView, id);
      if (lvVv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      return new ActivityDistrictBinding((RelativeLayout) rootView, activityDistrict, btnD1, btnD2,
          drawIV, imageMenu, imageReturn, lvVv, textView, textView17, textView18);
    }
    // id still holds the last value assigned before the break, which is exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
