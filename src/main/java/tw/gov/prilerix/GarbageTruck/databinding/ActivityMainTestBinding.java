/*
 * Wraps the main-test layout, whose root is a RelativeLayout, and keeps direct references to the
 * root and nineteen of its descendant views so callers can reach them without repeated lookups.
 * Callers either use one of the two inflate methods, which build the view tree and pass it to
 * bind, or call bind on a tree that already exists. Bind looks up each required view by resource
 * id in a fixed order. It then either returns a fully populated instance or throws, naming the
 * first id it could not find. All fields are final and set once in the private constructor, so an
 * instance does not change after bind returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityMainTestBinding implements ViewBinding {
  /**
   * Same object as activityMain; this field is what getRoot hands out through the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from the root itself by a cast rather than by a child lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView carBg;

  /**
   * A ConstraintLayout guideline is still a view here, so bind requires it to be present under the
   * root like any other child.
   */
  @NonNull
  public final Guideline guideline15;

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
   * Private so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityMainTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView carBg,
      @NonNull Guideline guideline15, @NonNull ImageView imageEpidemic,
      @NonNull ImageView imageFavourite, @NonNull ImageView imageHoliday,
      @NonNull ImageView imageHoliday2, @NonNull ImageView imageHoliday3,
      @NonNull ImageView imageInquire, @NonNull ImageView imageNews, @NonNull ImageView imageOther,
      @NonNull ImageView imageView2, @NonNull ImageView imageView5, @NonNull ImageView imageVixew5,
      @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView tvMm1,
      @NonNull TextView tvMm2, @NonNull TextView tvMm3, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.carBg = carBg;
    this.guideline15 = guideline15;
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
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent. It also makes the call return the inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main_test, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation so that bind below still receives the layout root, not
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; any other type fails at the first cast with a
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityMainTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block straight to the throw below, skipping the
    // constructor, while id still holds the id of the lookup that failed.
    missingId: {
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss, so only one missing view is
      // reported per call even when several are absent.
      id = R.id.carBg;
      ImageView carBg = ViewBindings.findChildViewById(rootView, id);
      if (carBg == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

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

      // Reached only when all nineteen lookups succeed; the root is cast again for the private
      // field, so root and activityMain point to the same view.
      return new ActivityMainTestBinding((RelativeLayout) rootView, activityMain, carBg,
          guideline15, imageEpidemic, imageFavourite, imageHoliday, imageHoliday2, imageHoliday3,
          imageInquire, imageNews, imageOther, imageView2, imageView5, imageVixew5, textView19,
          textView21, tvMm1, tvMm2, tvMm3, tvVer);
    }
    // Example: if carBg and guideline15 resolve but image_epidemic does not, id still holds
    // R.id.image_epidemic here and the message names that resource. Throwing instead of returning
    // null means callers never get a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
