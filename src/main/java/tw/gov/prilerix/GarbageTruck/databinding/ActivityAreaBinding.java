/*
 * Wraps the activity_area layout so callers get typed references to its button, spinner, image
 * views, drawing view and two text views instead of looking each up by id. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves every child once and either returns
 * a fully filled binding or throws. The fields are final, so a binding stays tied to the one tree
 * it was bound from.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself: bind passes the same object for rootView and activityArea, so it
   * equals getRoot().
   */
  @NonNull
  public final RelativeLayout activityArea;

  @NonNull
  public final Button btnA1;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final Spinner spA1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView9;

  private ActivityAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityArea, @NonNull Button btnA1, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturn, @NonNull Spinner spA1,
      @NonNull TextView textView, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.activityArea = activityArea;
    this.btnA1 = btnA1;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.spA1 = spA1;
    this.textView = textView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created with no parent, so it gets no parent layout params and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the layout
    // root, when attaching, and bind must receive the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root must be a RelativeLayout; any other root fails here with a ClassCastException
      // before any child is looked up.
      RelativeLayout activityArea = (RelativeLayout) rootView;

      id = R.id.btn_a1;
      // Lookups run in the order below, so if both btn_a1 and textView9 are absent the error names
      // btn_a1. A view with the right id but another type fails on assignment with a
      // ClassCastException.
      Button btnA1 = ViewBindings.findChildViewById(rootView, id);
      if (btnA1 == null) {
        break missingId;
      }

      id = R.id.drawIV;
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

      id = R.id.sp_a1;
      Spinner spA1 = ViewBindings.findChildViewById(rootView, id);
      if (spA1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new ActivityAreaBinding((RelativeLayout) rootView, activityArea, btnA1, drawIV,
          imageMenu, imageReturn, spA1, textView, textView9);
    }
    // This line is reached only by a break, so id still holds the lookup that returned null;
    // getResourceName turns that int back into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
