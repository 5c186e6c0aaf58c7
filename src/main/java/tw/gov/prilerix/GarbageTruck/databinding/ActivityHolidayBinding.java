/*
 * Gives typed access to the views of the activity_holiday layout, so callers can use its buttons,
 * spinner, image and text views without looking up IDs themselves. Both inflate overloads end in
 * bind, and a caller that already has an inflated root can call bind directly. bind checks each
 * required child in a fixed order. It then either builds the instance through the private
 * constructor or throws an exception naming the first child it could not find, so a returned
 * instance never holds a null field.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityHolidayBinding implements ViewBinding {
  /**
   * Same object as activityHoliday, because bind passes the root view for both; getRoot() and
   * activityHoliday always return one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityHoliday;

  @NonNull
  public final Button btnH1;

  @NonNull
  public final Button btnH2;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final Spinner spH1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvMess;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ActivityHolidayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHoliday, @NonNull Button btnH1, @NonNull Button btnH2,
      @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu, @NonNull ImageView imageReturn,
      @NonNull ImageView imageView7, @NonNull Spinner spH1, @NonNull TextView textView,
      @NonNull TextView textView9, @NonNull TextView tvMess) {
    this.rootView = rootView;
    this.activityHoliday = activityHoliday;
    this.btnH1 = btnH1;
    this.btnH2 = btnH2;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.imageView7 = imageView7;
    this.spH1 = spH1;
    this.textView = textView;
    this.textView9 = textView9;
    this.tvMess = tvMess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view rather than parent, and
    // bind needs that top view. Passing parent still lets the top view's layout_ attributes be
    // resolved against it.
    View root = inflater.inflate(R.layout.activity_holiday, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id on
    // the first view that was not found. For example, if btn_h1 is found but btn_h2 is not, the
    // exception names btn_h2 and no later lookups run.
    missingId: {
      // The root must itself be a RelativeLayout, or this cast throws ClassCastException before
      // any child is checked.
      RelativeLayout activityHoliday = (RelativeLayout) rootView;

      id = R.id.btn_h1;
      Button btnH1 = ViewBindings.findChildViewById(rootView, id);
      if (btnH1 == null) {
        break missingId;
      }

      id = R.id.btn_h2;
      Button btnH2 = ViewBindings.findChildViewById(rootView, id);
      if (btnH2 == null) {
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

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.sp_h1;
      Spinner spH1 = ViewBindings.findChildViewById(rootView, id);
      if (spH1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_mess;
      TextView tvMess = ViewBindings.findChildViewById(rootView, id);
      if (tvMess == null) {
        break missingId;
      }

      return new ActivityHolidayBinding((RelativeLayout) rootView, activityHoliday, btnH1, btnH2,
          drawIV, imageMenu, imageReturn, imageView7, spH1, textView, textView9, tvMess);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/ and the
    // entry name, so the message names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
