/*
 * Gives typed access to the seven views of the recyclerview_dynamic_item layout, whose root is a
 * LinearLayout. inflate creates the view detached, adds it to the parent only when asked, and then
 * hands it to bind. bind looks up each ID in turn and builds the binding only when all seven are
 * present. A caller can keep one binding per inflated item view and reuse its fields instead of
 * searching the view tree again.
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

import com.google.android.material.textview.MaterialTextView;

import tw.gov.prilerix.GarbageTruck.R;

public final class RecyclerviewDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgCircle;

  /**
   * Typed as plain View, so any view class under R.id.line01 satisfies the lookup; the same holds
   * for line02.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  /**
   * Typed as MaterialTextView, so the layout must use that class or a subclass under
   * R.id.txtNumber, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView txtNumber;

  @NonNull
  public final TextView txtRouteTitle;

  @NonNull
  public final TextView txtTime;

  private RecyclerviewDynamicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCar,
      @NonNull ImageView imgCircle, @NonNull View line01, @NonNull View line02,
      @NonNull MaterialTextView txtNumber, @NonNull TextView txtRouteTitle,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.imgCircle = imgCircle;
    this.line01 = line01;
    this.line02 = line02;
    this.txtNumber = txtNumber;
    this.txtRouteTitle = txtRouteTitle;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static RecyclerviewDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewDynamicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // IDs are checked from imgCar to txtTime, and the first null stops the search. If both line02
    // and txtTime are missing, the message names line02 only.
    missingId: {
      id = R.id.imgCar;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      MaterialTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtRouteTitle;
      TextView txtRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteTitle == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new RecyclerviewDynamicItemBinding((LinearLayout) rootView, imgCar, imgCircle, line01,
          line02, txtNumber, txtRouteTitle, txtTime);
    }
    // id holds the ID of the lookup that failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
