/*
 * Wraps the often layout, a LinearLayout root holding two TextViews. bind finds both before
 * building the binding, and the inflate overloads produce the tree that bind checks.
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

public final class OftenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvO1;

  @NonNull
  public final TextView tvO2;

  private OftenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvO1,
      @NonNull TextView tvO2) {
    this.rootView = rootView;
    this.tvO1 = tvO1;
    this.tvO2 = tvO2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OftenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OftenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.often, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OftenBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order, so a missing view is always reported by the first failing lookup.
    // If tv_o1 is found but tv_o2 is not, the break leaves id at R.id.tv_o2. The exception then
    // names the resource ending in id/tv_o2.
    missingId: {
      id = R.id.tv_o1;
      TextView tvO1 = ViewBindings.findChildViewById(rootView, id);
      if (tvO1 == null) {
        break missingId;
      }

      id = R.id.tv_o2;
      TextView tvO2 = ViewBindings.findChildViewById(rootView, id);
      if (tvO2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it runs only after both
      // TextViews were found.
      return new OftenBinding((LinearLayout) rootView, tvO1, tvO2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
