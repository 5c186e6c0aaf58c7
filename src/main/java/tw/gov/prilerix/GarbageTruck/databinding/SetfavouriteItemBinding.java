/*
 * Binds the setfavourite_item layout, whose root is a RelativeLayout holding an ImageView and a
 * TextView. Either inflate method creates the view and passes it to bind, which looks up image_i1
 * and then tv_title. The binding is built only when both are found; otherwise bind throws, naming
 * the first missing ID.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

public final class SetfavouriteItemBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout, so getRoot returns that type and bind casts the root to it rather than
   * to LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageI1;

  @NonNull
  public final TextView tvTitle;

  private SetfavouriteItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageI1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageI1 = imageI1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetfavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetfavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root; passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.setfavourite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetfavouriteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_i1;
      ImageView imageI1 = ViewBindings.findChildViewById(rootView, id);
      if (imageI1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new SetfavouriteItemBinding((RelativeLayout) rootView, imageI1, tvTitle);
    }
    // id holds the ID whose lookup failed; if both views are missing, that is image_i1, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
