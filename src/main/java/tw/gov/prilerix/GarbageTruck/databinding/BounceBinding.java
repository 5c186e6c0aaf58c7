/*
 * Binds a layout with a LinearLayout root to eight TextView fields. Each inflate overload produces
 * the view tree and passes its root to bind. bind looks up the eight views in a fixed order and
 * hands them to the private constructor only when all are present. If one is absent, the method
 * throws a NullPointerException naming the first id that failed, and no binding is returned.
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

public final class BounceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tv10m;

  @NonNull
  public final TextView tv15m;

  @NonNull
  public final TextView tv4m;

  @NonNull
  public final TextView tv5m;

  @NonNull
  public final TextView tvMm;

  @NonNull
  public final TextView tvRm;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private BounceBinding(@NonNull LinearLayout rootView, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView tv10m, @NonNull TextView tv15m,
      @NonNull TextView tv4m, @NonNull TextView tv5m, @NonNull TextView tvMm,
      @NonNull TextView tvRm) {
    this.rootView = rootView;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tv10m = tv10m;
    this.tv15m = tv15m;
    this.tv4m = tv4m;
    this.tv5m = tv5m;
    this.tvMm = tvMm;
    this.tvRm = tvRm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BounceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false. With attach true, the inflater would return parent
    // instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.bounce, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BounceBinding bind(@NonNull View rootView) {
    // The first child that cannot be found breaks out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this order. If tv_15m and tv_rm are both absent, id still holds R.id.tv_15m
      // when the block exits, and only tv_15m is reported.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_10m;
      TextView tv10m = ViewBindings.findChildViewById(rootView, id);
      if (tv10m == null) {
        break missingId;
      }

      id = R.id.tv_15m;
      TextView tv15m = ViewBindings.findChildViewById(rootView, id);
      if (tv15m == null) {
        break missingId;
      }

      id = R.id.tv_4m;
      TextView tv4m = ViewBindings.findChildViewById(rootView, id);
      if (tv4m == null) {
        break missingId;
      }

      id = R.id.tv_5m;
      TextView tv5m = ViewBindings.findChildViewById(rootView, id);
      if (tv5m == null) {
        break missingId;
      }

      id = R.id.tv_mm;
      TextView tvMm = ViewBindings.findChildViewById(rootView, id);
      if (tvMm == null) {
        break missingId;
      }

      id = R.id.tv_rm;
      TextView tvRm = ViewBindings.findChildViewById(rootView, id);
      if (tvRm == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root that is not a LinearLayout therefore
      // fails with ClassCastException only at this point.
      return new BounceBinding((LinearLayout) rootView, textView7, textView8, tv10m, tv15m, tv4m,
          tv5m, tvMm, tvRm);
    }
    // Turns the int id into its full resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
