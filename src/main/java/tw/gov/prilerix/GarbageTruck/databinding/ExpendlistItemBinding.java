/*
 * Wraps the expendlist_item layout, a LinearLayout root with three TextViews, so callers read
 * tvName, tvTx and tvTz as fields. inflate delegates to bind, which finds the three views in that
 * order and throws on the first one that is absent.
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
public final class ExpendlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTx;

  @NonNull
  public final TextView tvTz;

  /**
   * Private so that every instance has first passed bind's null checks.
   */
  private ExpendlistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvTx, @NonNull TextView tvTz) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTx = tvTx;
    this.tvTz = tvTz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpendlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpendlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; attaching waits until after inflation, so bind works on the
    // layout root either way.
    View root = inflater.inflate(R.layout.expendlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpendlistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A hit on this first lookup still leaves tv_tx and tv_tz to check; control reaches the
      // constructor only when all three succeed.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tx;
      TextView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      id = R.id.tv_tz;
      TextView tvTz = ViewBindings.findChildViewById(rootView, id);
      if (tvTz == null) {
        break missingId;
      }

      return new ExpendlistItemBinding((LinearLayout) rootView, tvName, tvTx, tvTz);
    }
    // Example: a layout lacking tv_tz gets past tv_name and tv_tx, breaks with id set to
    // R.id.tv_tz, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
