/*
 * Gives typed access to the expendlist_group layout: two ImageViews and two TextViews under a
 * LinearLayout root. bind looks them up by id in the order image_title, image_top, tv_newstime,
 * tv_title. It either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find.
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
 * A wrapper for an inflated view that facilitates direct field references.
 */
public final class ExpendlistGroupBinding implements ViewBinding {
  /**
   * Held apart from the child fields because the root is the view bind was given, not one it
   * searched for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final TextView tvNewstime;

  @NonNull
  public final TextView tvTitle;

  private ExpendlistGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTitle,
      @NonNull ImageView imageTop, @NonNull TextView tvNewstime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.imageTop = imageTop;
    this.tvNewstime = tvNewstime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a view that has no parent yet; any attaching is left to the caller.
   */
  @NonNull
  public static ExpendlistGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpendlistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expendlist_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpendlistGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at any break id names the view that was just
      // not found.
      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.tv_newstime;
      TextView tvNewstime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewstime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the same sequence as the lookups above, and each is non-null here.
      return new ExpendlistGroupBinding((LinearLayout) rootView, imageTitle, imageTop, tvNewstime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
