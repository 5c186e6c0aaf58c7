/*
 * Gives typed access to the views of the activity_main layout, which are mostly image views plus
 * several text views. It requires image_epidemic, image_holiday3 and imageVixew5, which
 * ActivityMain2Binding does not, and it does not look for imageView6. Both inflate overloads end
 * in bind, which checks 17 required children in order. bind then either builds the instance or
 * throws an exception naming the first missing child, so a returned instance has every public
 * field set.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView imageEpidemic;

  @NonNull
  public final ImageView imageFavourite;

  @NonNull
  public final ImageView imageHoliday;

  @NonNull
  public final ImageView imageHoliday2;

  @NonNull
  public final ImageView imageHoliday3;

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
  public final ImageView imageVixew5;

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
   * Private, so an instance exists only after bind has found all 17 children.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView imageEpidemic,
      @NonNull ImageView imageFavourite, @NonNull ImageView imageHoliday,
      @NonNull ImageView imageHoliday2, @NonNull ImageView imageHoliday3,
      @NonNull ImageView imageInquire, @NonNull ImageView imageNews, @NonNull ImageView imageOther,
      @NonNull ImageView imageView2, @NonNull ImageView imageView5,
      @NonNull ImageView imageVixew5, @NonNull TextView textView19, @NonNull TextView textView21,
      @NonNull TextView tvMm1, @NonNull TextView tvMm2, @NonNull TextView tvMm3,
      @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.imageEpidemic = imageEpidemic;
    this.imageFavourite = imageFavourite;
    this.imageHoliday = imageHoliday;
    this.imageHoliday2 = imageHoliday2;
    this.imageHoliday3 = imageHoliday3;
    this.imageInquire = imageInquire;
    this.imageNews = imageNews;
    this.imageOther = imageOther;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageVixew5 = imageVixew5;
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the top view are not resolved and nothing is
    // attached; the caller has to place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's top view rather than parent, which is the
    // view bind expects. Attaching, if requested, is done afterwards by addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it on the first
    // child not found. For example, if image_epidemic is missing, the other 16 lookups never run
    // and the exception names image_epidemic.
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout, before any child is
      // checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.image_epidemic;
      ImageView imageEpidemic = ViewBindings.findChildViewById(rootView, id);
      if (imageEpidemic == null) {
        break missingId;
      }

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

      id = R.id.image_holiday3;
      ImageView imageHoliday3 = ViewBindings.findChildViewById(rootView, id);
      if (imageHoliday3 == null) {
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

      id = R.id.imageVixew5;
      ImageView imageVixew5 = ViewBindings.findChildViewById(rootView, id);
      if (imageVixew5 == null) {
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

      // Reached only when all 17 lookups return non-null; the root is passed both as rootView and
      // as activityMain.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMain, imageEpidemic,
          imageFavourite, imageHoliday, imageHoliday2, imageHoliday3, imageInquire, imageNews,
          imageOther, imageView2, imageView5, imageVixew5, textView19, textView21, tvMm1, tvMm2,
          tvMm3, tvVer);
    }
    // Only a break reaches this point, so id holds a real resource ID and getResourceName can turn
    // it into the full name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
