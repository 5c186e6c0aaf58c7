/*
 * Gives typed access to the views of the activity_main2 layout, which are mostly image views plus
 * several text views. Both inflate overloads end in bind, and bind can also be called directly on
 * an inflated root. bind looks up 15 required children in a fixed order. It then either passes
 * them with the root to the private constructor or throws an exception naming the first missing
 * child, so every public field of a returned instance is set.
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

import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView imageFavourite;

  @NonNull
  public final ImageView imageHoliday;

  @NonNull
  public final ImageView imageHoliday2;

  @NonNull
  public final ImageView imageInquire;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final ImageView imageOther;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvMm1;

  @NonNull
  public final TextView tvMm2;

  @NonNull
  public final TextView tvMm3;

  @NonNull
  public final TextView tvVer;

  /**
   * Only bind calls this, and only after all 15 lookups have returned non-null views.
   */
  private ActivityMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView imageFavourite,
      @NonNull ImageView imageHoliday, @NonNull ImageView imageHoliday2,
      @NonNull ImageView imageInquire, @NonNull ImageView imageNews, @NonNull ImageView imageOther,
      @NonNull ImageView imageView2, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView tvMm1,
      @NonNull TextView tvMm2, @NonNull TextView tvMm3, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.imageFavourite = imageFavourite;
    this.imageHoliday = imageHoliday;
    this.imageHoliday2 = imageHoliday2;
    this.imageInquire = imageInquire;
    this.imageNews = imageNews;
    this.imageOther = imageOther;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.tvMm1 = tvMm1;
    this.tvMm2 = tvMm2;
    this.tvMm3 = tvMm3;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the layout's top view have no parent to
    // resolve against, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own top view, which bind needs. When
    // attachToParent is true, the view is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break out of this labelled block jumps to the
    // throw with id naming the failed view. For example, if the first five views exist but
    // image_other does not, the remaining nine lookups are skipped and image_other is reported.
    missingId: {
      // The root must be a RelativeLayout, or this cast throws ClassCastException before any
      // lookup runs.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.image_Favourite;
      ImageView imageFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imageFavourite == null) {
        break missingId;
      }

      id = R.id.image_holiday;
      ImageView imageHoliday = ViewBindings.findChildViewById(rootView, id);
      if (imageHoliday == null) {
        break missingId;
      }

      id = R.id.image_holiday2;
      ImageView imageHoliday2 = ViewBindings.findChildViewById(rootView, id);
      if (imageHoliday2 == null) {
        break missingId;
      }

      id = R.id.image_Inquire;
      ImageView imageInquire = ViewBindings.findChildViewById(rootView, id);
      if (imageInquire == null) {
        break missingId;
      }

      id = R.id.image_news;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.image_other;
      ImageView imageOther = ViewBindings.findChildViewById(rootView, id);
      if (imageOther == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_mm1;
      TextView tvMm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMm1 == null) {
        break missingId;
      }

      id = R.id.tv_mm2;
      TextView tvMm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMm2 == null) {
        break missingId;
      }

      id = R.id.tv_mm3;
      TextView tvMm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMm3 == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      // The root is cast again here; the constructor gets it both as rootView and as activityMain.
      return new ActivityMain2Binding((RelativeLayout) rootView, activityMain, imageFavourite,
          imageHoliday, imageHoliday2, imageInquire, imageNews, imageOther, imageView2, imageView5,
          imageView6, textView19, textView21, tvMm1, tvMm2, tvMm3, tvVer);
    }
    // getResourceName turns the stored numeric ID into a name ending in id/ and the entry name, so
    // the NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
