/*
 * Binds the favourite layout, the largest here: two ImageViews, two nested LinearLayouts and six
 * TextViews under a LinearLayout root. inflate hands the new tree to bind, which resolves the ten
 * children one by one and constructs the binding only after all ten lookups succeed. The first
 * missing id ends the search and is reported by resource name in a NullPointerException, so later
 * ids are never checked.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

/**
 * A wrapper for an inflated view that facilitates direct field references.
 */
public final class FavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final ImageView imageTrouble;

  /**
   * liZ and liZ2 are child containers found by id, separate from rootView.
   */
  @NonNull
  public final LinearLayout liZ;

  @NonNull
  public final LinearLayout liZ2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHour;

  /**
   * The field names keep the capitals of the ids tv_ROUTE_ID, tv_TASK and tv_VILLAGE, with the
   * underscores dropped.
   */
  @NonNull
  public final TextView tvROUTEID;

  @NonNull
  public final TextView tvTASK;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVILLAGE;

  /**
   * Argument order must match the field list: many parameters share the type TextView, ImageView
   * or LinearLayout, so a swapped pair would still compile and bind the wrong view.
   */
  private FavouriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageHeart,
      @NonNull ImageView imageTrouble, @NonNull LinearLayout liZ, @NonNull LinearLayout liZ2,
      @NonNull TextView tvAddress, @NonNull TextView tvHour, @NonNull TextView tvROUTEID,
      @NonNull TextView tvTASK, @NonNull TextView tvTime, @NonNull TextView tvVILLAGE) {
    this.rootView = rootView;
    this.imageHeart = imageHeart;
    this.imageTrouble = imageTrouble;
    this.liZ = liZ;
    this.liZ2 = liZ2;
    this.tvAddress = tvAddress;
    this.tvHour = tvHour;
    this.tvROUTEID = tvROUTEID;
    this.tvTASK = tvTASK;
    this.tvTime = tvTime;
    this.tvVILLAGE = tvVILLAGE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false passed to the inflater, root is the layout's own LinearLayout,
    // which bind then casts.
    View root = inflater.inflate(R.layout.favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteBinding bind(@NonNull View rootView) {
    // One id variable is shared by all ten steps, and its last value is what the error message
    // reports.
    int id;
    missingId: {
      id = R.id.image_heart;
      ImageView imageHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageHeart == null) {
        break missingId;
      }

      id = R.id.image_trouble;
      ImageView imageTrouble = ViewBindings.findChildViewById(rootView, id);
      if (imageTrouble == null) {
        break missingId;
      }

      id = R.id.li_z;
      LinearLayout liZ = ViewBindings.findChildViewById(rootView, id);
      if (liZ == null) {
        break missingId;
      }

      id = R.id.li_z2;
      LinearLayout liZ2 = ViewBindings.findChildViewById(rootView, id);
      if (liZ2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_ROUTE_ID;
      TextView tvROUTEID = ViewBindings.findChildViewById(rootView, id);
      if (tvROUTEID == null) {
        break missingId;
      }

      id = R.id.tv_TASK;
      TextView tvTASK = ViewBindings.findChildViewById(rootView, id);
      if (tvTASK == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_VILLAGE;
      TextView tvVILLAGE = ViewBindings.findChildViewById(rootView, id);
      if (tvVILLAGE == null) {
        break missingId;
      }

      // Reached only after the tenth lookup, so every argument is non-null at this point.
      return new FavouriteBinding((LinearLayout) rootView, imageHeart, imageTrouble, liZ, liZ2,
          tvAddress, tvHour, tvROUTEID, tvTASK, tvTime, tvVILLAGE);
    }
    // Example: if tv_hour is absent, image_heart through tv_address pass, id holds R.id.tv_hour,
    // and tv_ROUTE_ID onward are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
