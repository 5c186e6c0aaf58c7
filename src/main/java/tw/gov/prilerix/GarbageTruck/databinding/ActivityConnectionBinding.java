/*
 * Binds the activity_connection layout, whose root is a RelativeLayout holding a drawing view, two
 * image views, a list view and four text views. The inflate overloads create the tree and delegate
 * to bind. bind checks every required child in a fixed order and builds the binding only when all
 * of them are found. Callers read children through the public final fields and reach the tree
 * through getRoot().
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

public final class ActivityConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout activityConnection;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  /**
   * This is the only collection view in this layout; filling it with an adapter is left to the
   * code that holds the binding.
   */
  @NonNull
  public final ListView lvC1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  private ActivityConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConnection, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturn, @NonNull ListView lvC1,
      @NonNull TextView textView, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.activityConnection = activityConnection;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.lvC1 = lvC1;
    this.textView = textView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result has no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root; with
    // attachToParent set, the root is then added to the parent explicitly.
    View root = inflater.inflate(R.layout.activity_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Every path through this block needs a RelativeLayout root; a different root type throws
      // ClassCastException here.
      RelativeLayout activityConnection = (RelativeLayout) rootView;

      id = R.id.drawIV;
      // findChildViewById only searches beneath rootView. For example, if image_menu and
      // textView16 are both absent, the second lookup breaks first and the message names
      // image_menu.
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_return;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.lv_c1;
      ListView lvC1 = ViewBindings.findChildViewById(rootView, id);
      if (lvC1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      return new ActivityConnectionBinding((RelativeLayout) rootView, activityConnection, drawIV,
          imageMenu, imageReturn, lvC1, textView, textView14, textView15, textView16);
    }
    // The message carries the full resource name of the first missing id rather than its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
