/*
 * Exposes the views of the connection layout: a nested LinearLayout and four TextViews inside a
 * LinearLayout root. Construction runs inflate, then bind, then the private constructor. bind
 * checks LinearLayout_c1 first and tv_c1 to tv_c4 after it, stopping at the first id that has no
 * view and throwing with that id's resource name.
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

/**
 * A wrapper for an inflated view that facilitates direct field references.
 */
public final class ConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child layout found by R.id.LinearLayout_c1; it is separate from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout LinearLayoutC1;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvC4;

  private ConnectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayoutC1,
      @NonNull TextView tvC1, @NonNull TextView tvC2, @NonNull TextView tvC3,
      @NonNull TextView tvC4) {
    this.rootView = rootView;
    this.LinearLayoutC1 = LinearLayoutC1;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvC3 = tvC3;
    this.tvC4 = tvC4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connection, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the same bind path serves both attached and detached views.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the id of the
    // failed lookup.
    int id;
    missingId: {
      id = R.id.LinearLayout_c1;
      LinearLayout LinearLayoutC1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutC1 == null) {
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

      id = R.id.tv_c4;
      TextView tvC4 = ViewBindings.findChildViewById(rootView, id);
      if (tvC4 == null) {
        break missingId;
      }

      // All five children were found by this point, so each constructor argument is non-null as
      // its annotation states.
      return new ConnectionBinding((LinearLayout) rootView, LinearLayoutC1, tvC1, tvC2, tvC3, tvC4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
