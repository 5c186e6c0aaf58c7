/*
 * Holds direct references to the views of the carssou layout: one ImageView and four TextViews
 * under a LinearLayout root. Callers go through inflate, which creates the view tree and hands it
 * to bind. bind looks up each child by id, in the order the fields are declared, and builds the
 * object only when every lookup succeeds. A missing child ends with a NullPointerException naming
 * its resource, and a root that is not a LinearLayout fails on the cast.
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
 * Instances never change: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class CarssouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClasscarssou;

  @NonNull
  public final TextView tvTtime;

  @NonNull
  public final TextView windowLicenseTextviewcarssou;

  @NonNull
  public final TextView windowTimeTextView2carssou;

  @NonNull
  public final TextView windowTimeTextViewcarssou;

  private CarssouBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClasscarssou,
      @NonNull TextView tvTtime, @NonNull TextView windowLicenseTextviewcarssou,
      @NonNull TextView windowTimeTextView2carssou, @NonNull TextView windowTimeTextViewcarssou) {
    this.rootView = rootView;
    this.imageClasscarssou = imageClasscarssou;
    this.tvTtime = tvTtime;
    this.windowLicenseTextviewcarssou = windowLicenseTextviewcarssou;
    this.windowTimeTextView2carssou = windowTimeTextView2carssou;
    this.windowTimeTextViewcarssou = windowTimeTextViewcarssou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarssouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarssouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here, even when attaching is requested, makes the returned view the layout's
    // own root rather than parent, while parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.carssou, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarssouBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.image_classcarssou;
      ImageView imageClasscarssou = ViewBindings.findChildViewById(rootView, id);
      if (imageClasscarssou == null) {
        break missingId;
      }

      id = R.id.tv_ttime;
      TextView tvTtime = ViewBindings.findChildViewById(rootView, id);
      if (tvTtime == null) {
        break missingId;
      }

      id = R.id.window_license_textviewcarssou;
      TextView windowLicenseTextviewcarssou = ViewBindings.findChildViewById(rootView, id);
      if (windowLicenseTextviewcarssou == null) {
        break missingId;
      }

      id = R.id.window_time_textView2carssou;
      TextView windowTimeTextView2carssou = ViewBindings.findChildViewById(rootView, id);
      if (windowTimeTextView2carssou == null) {
        break missingId;
      }

      id = R.id.window_time_textViewcarssou;
      TextView windowTimeTextViewcarssou = ViewBindings.findChildViewById(rootView, id);
      if (windowTimeTextViewcarssou == null) {
        break missingId;
      }

      return new CarssouBinding((LinearLayout) rootView, imageClasscarssou, tvTtime,
          windowLicenseTextviewcarssou, windowTimeTextView2carssou, windowTimeTextViewcarssou);
    }
    // Example: if image_classcarssou and tv_ttime are found but window_license_textviewcarssou is
    // not, id still holds R.id.window_license_textviewcarssou, so the message names that view and
    // the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
