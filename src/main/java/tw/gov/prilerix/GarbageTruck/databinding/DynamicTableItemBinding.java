/*
 * Binds the dynamic_table_item layout, whose root is a LinearLayoutCompat holding an
 * AppCompatImageView and an AppCompatTextView. inflate creates the views and bind resolves imgCar,
 * then txtCar, returning a binding only if both are present and otherwise throwing with the
 * missing id's name.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

/**
 * Unlike the LinearLayout-rooted bindings, getRoot returns LinearLayoutCompat, matching the cast
 * done in bind.
 */
public final class DynamicTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCar;

  @NonNull
  public final AppCompatTextView txtCar;

  private DynamicTableItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCar, @NonNull AppCompatTextView txtCar) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.txtCar = txtCar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps root as the inflated layout itself, which bind requires to
    // be a LinearLayoutCompat.
    View root = inflater.inflate(R.layout.dynamic_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If imgCar is missing, txtCar is never looked up and the message names imgCar.
      id = R.id.imgCar;
      AppCompatImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.txtCar;
      AppCompatTextView txtCar = ViewBindings.findChildViewById(rootView, id);
      if (txtCar == null) {
        break missingId;
      }

      return new DynamicTableItemBinding((LinearLayoutCompat) rootView, imgCar, txtCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
