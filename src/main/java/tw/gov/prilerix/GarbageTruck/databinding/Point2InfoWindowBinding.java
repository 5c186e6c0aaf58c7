/*
 * Wraps the point2 info-window layout and exposes five TextViews under a LinearLayout root as
 * typed fields. inflate creates the tree and bind checks that every child is present before
 * building the binding. The only public route to an instance is through bind, so all fields are
 * non-null.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

public final class Point2InfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP4;

  @NonNull
  public final TextView tvP5;

  @NonNull
  public final TextView z3;

  /**
   * Receives tvP1, tvP3, tvP4, tvP5 and z3 exactly as bind found them, in that order, with no
   * tv_p2 among them.
   */
  private Point2InfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvP1,
      @NonNull TextView tvP3, @NonNull TextView tvP4, @NonNull TextView tvP5,
      @NonNull TextView z3) {
    this.rootView = rootView;
    this.tvP1 = tvP1;
    this.tvP3 = tvP3;
    this.tvP4 = tvP4;
    this.tvP5 = tvP5;
    this.z3 = z3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Point2InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Point2InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attachment happens only through the
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.point2_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Point2InfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_p1, tv_p3, tv_p4, tv_p5, z3, and the first null ends the block
    // with id naming that view.
    missingId: {
      id = R.id.tv_p1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_p3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tv_p4;
      TextView tvP4 = ViewBindings.findChildViewById(rootView, id);
      if (tvP4 == null) {
        break missingId;
      }

      id = R.id.tv_p5;
      TextView tvP5 = ViewBindings.findChildViewById(rootView, id);
      if (tvP5 == null) {
        break missingId;
      }

      // z3 is checked last, so its absence is reported only when the four tv_p views were all
      // found.
      id = R.id.z3;
      TextView z3 = ViewBindings.findChildViewById(rootView, id);
      if (z3 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, and a different root type throws
      // ClassCastException only after all five lookups pass.
      return new Point2InfoWindowBinding((LinearLayout) rootView, tvP1, tvP3, tvP4, tvP5, z3);
    }
    // getResourceName converts the numeric id into its full resource name, so the exception
    // message shows the id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
