/*
 * Binds a layout with a LinearLayout root to ten child views: TextViews, one ImageView and a
 * nested LinearLayout. Both inflate overloads end in bind. bind resolves each view by id in a
 * fixed order and builds the instance through the private constructor only when every view is
 * present. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * binding keeps references only, so every change made through its fields acts directly on the
 * inflated views.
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

public final class CarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAfternoon;

  @NonNull
  public final TextView btnMorning;

  @NonNull
  public final TextView btnNight;

  @NonNull
  public final ImageView imageC1;

  @NonNull
  public final LinearLayout switchBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC3;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private CarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAfternoon,
      @NonNull TextView btnMorning, @NonNull TextView btnNight, @NonNull ImageView imageC1,
      @NonNull LinearLayout switchBtn, @NonNull TextView textView2, @NonNull TextView textView6,
      @NonNull TextView tvC1, @NonNull TextView tvC2, @NonNull TextView tvC3) {
    this.rootView = rootView;
    this.btnAfternoon = btnAfternoon;
    this.btnMorning = btnMorning;
    this.btnNight = btnNight;
    this.imageC1 = imageC1;
    this.switchBtn = switchBtn;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvC3 = tvC3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, so the caller must add getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here. With true, the inflater would return parent rather than the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.car, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBinding bind(@NonNull View rootView) {
    // The first child that cannot be found breaks out with its id still in "id".
    int id;
    missingId: {
      // The lookup order decides what is reported. If image_c1 and tv_c3 are both absent, the
      // block exits at image_c1 with id equal to R.id.image_c1, so tv_c3 is not mentioned.
      id = R.id.btnAfternoon;
      TextView btnAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (btnAfternoon == null) {
        break missingId;
      }

      id = R.id.btnMorning;
      TextView btnMorning = ViewBindings.findChildViewById(rootView, id);
      if (btnMorning == null) {
        break missingId;
      }

      id = R.id.btnNight;
      TextView btnNight = ViewBindings.findChildViewById(rootView, id);
      if (btnNight == null) {
        break missingId;
      }

      id = R.id.image_c1;
      ImageView imageC1 = ViewBindings.findChildViewById(rootView, id);
      if (imageC1 == null) {
        break missingId;
      }

      // Looked up as a child like the others. It must carry this id and be a LinearLayout, or the
      // assignment throws ClassCastException.
      id = R.id.switchBtn;
      LinearLayout switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_c1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_c2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tv_c3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast only here, so a root of the
      // wrong class fails after every lookup has passed.
      return new CarBinding((LinearLayout) rootView, btnAfternoon, btnMorning, btnNight, imageC1,
          switchBtn, textView2, textView6, tvC1, tvC2, tvC3);
    }
    // getResourceName gives the full resource name of the absent id, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
