/*
 * Gives typed access to the views of the activity_list layout: a list view, two image views, a
 * text view and a DrawImageView. Both inflate overloads end in bind, which looks up five required
 * children in order. bind then either builds the instance or throws an exception naming the first
 * child that is missing.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once and passes it for both
   * parameters.
   */
  @NonNull
  public final RelativeLayout activityList;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageListReturn;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView textView;

  private ActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityList, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageListReturn, @NonNull ImageView imageMenu, @NonNull ListView lvList,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.drawIV = drawIV;
    this.imageListReturn = imageListReturn;
    this.imageMenu = imageMenu;
    this.lvList = lvList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that root is the layout's top view and not parent; attaching,
    // when asked, is then done by the addView call below.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block reports the view that failed. For
    // example, if drawIV and image_List_return exist but image_menu does not, lv_List and textView
    // are never searched and the exception names image_menu.
    missingId: {
      RelativeLayout activityList = (RelativeLayout) rootView;

      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.image_List_return;
      ImageView imageListReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageListReturn == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.lv_List;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityListBinding((RelativeLayout) rootView, activityList, drawIV,
          imageListReturn, imageMenu, lvList, textView);
    }
    // Reached only through a break, so id always holds a resource ID that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
