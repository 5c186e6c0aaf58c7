/*
 * Holds typed references to the root of one screen layout and to eighteen views inside it, so
 * callers read fields instead of repeating id lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each child in a fixed order and calls the private
 * constructor only when every child is present. If any child is absent, no binding is built and
 * bind throws a NullPointerException naming the first absent id. All fields are final, so an
 * instance never changes after construction.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivitySetFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityFavourite;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final GridView gvCheckitem;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageNo;

  @NonNull
  public final ImageView imageReturn2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView1x3;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView2s2;

  @NonNull
  public final TextView tv2m;

  @NonNull
  public final TextView tv3m;

  @NonNull
  public final TextView tv5m;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvS1;

  @NonNull
  public final TextView tvS2;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so bind is its only caller and has already checked that every argument is non-null.
   * The constructor only stores the references.
   */
  private ActivitySetFavouriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFavourite, @NonNull DrawImageView drawIV,
      @NonNull GridView gvCheckitem, @NonNull ImageView imageMenu, @NonNull ImageView imageNo,
      @NonNull ImageView imageReturn2, @NonNull TextView textView,
      @NonNull TextView textView13, @NonNull TextView textView1x3, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView2s2, @NonNull TextView tv2m,
      @NonNull TextView tv3m, @NonNull TextView tv5m, @NonNull TextView tvNo,
      @NonNull TextView tvS1, @NonNull TextView tvS2, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.activityFavourite = activityFavourite;
    this.drawIV = drawIV;
    this.gvCheckitem = gvCheckitem;
    this.imageMenu = imageMenu;
    this.imageNo = imageNo;
    this.imageReturn2 = imageReturn2;
    this.textView = textView;
    this.textView13 = textView13;
    this.textView1x3 = textView1x3;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView2s2 = textView2s2;
    this.tv2m = tv2m;
    this.tv3m = tv3m;
    this.tv5m = tv5m;
    this.tvNo = tvNo;
    this.tvS1 = tvS1;
    this.tvS2 = tvS2;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With true, the inflater would return parent instead of the
    // layout root, and bind would then cast and search the wrong view. Passing parent still lets
    // the root take layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_set_favourite, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetFavouriteBinding bind(@NonNull View rootView) {
    // The first child that cannot be found breaks out with its id still in "id".
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong class fails before any child is
      // checked.
      RelativeLayout activityFavourite = (RelativeLayout) rootView;

      // The order of these lookups decides the message. If image_no and tv_yes are both absent,
      // the break at image_no leaves id equal to R.id.image_no, and only that name is reported.
      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.gv_checkitem;
      GridView gvCheckitem = ViewBindings.findChildViewById(rootView, id);
      if (gvCheckitem == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_no;
      ImageView imageNo = ViewBindings.findChildViewById(rootView, id);
      if (imageNo == null) {
        break missingId;
      }

      id = R.id.image_return2;
      ImageView imageReturn2 = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView1x3;
      TextView textView1x3 = ViewBindings.findChildViewById(rootView, id);
      if (textView1x3 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView2s2;
      TextView textView2s2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2s2 == null) {
        break missingId;
      }

      id = R.id.tv_2m;
      TextView tv2m = ViewBindings.findChildViewById(rootView, id);
      if (tv2m == null) {
        break missingId;
      }

      id = R.id.tv_3m;
      TextView tv3m = ViewBindings.findChildViewById(rootView, id);
      if (tv3m == null) {
        break missingId;
      }

      id = R.id.tv_5m;
      TextView tv5m = ViewBindings.findChildViewById(rootView, id);
      if (tv5m == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_s1;
      TextView tvS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvS1 == null) {
        break missingId;
      }

      id = R.id.tv_s2;
      TextView tvS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvS2 == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. rootView is passed twice: once as the
      // private root and once as activityFavourite.
      return new ActivitySetFavouriteBinding((RelativeLayout) rootView, activityFavourite, drawIV,
          gvCheckitem, imageMenu, imageNo, imageReturn2, textView, textView13, textView1x3,
          textView22, textView23, textView2s2, tv2m, tv3m, tv5m, tvNo, tvS1, tvS2, tvYes);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
