/*
 * Wraps the activity_opinion layout in one object whose typed fields hold its views, so callers
 * need no id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id, and the private constructor only stores what bind found. The
 * root must be a RelativeLayout and also fills the activityOpinion field, so the two refer to the
 * same object. A missing child stops binding with a NullPointerException that names that child's
 * resource.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout activityOpinion;

  @NonNull
  public final Button btnO1;

  @NonNull
  public final Button btnO2;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  private ActivityOpinionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityOpinion, @NonNull Button btnO1, @NonNull Button btnO2,
      @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu, @NonNull ImageView imageReturn,
      @NonNull ImageView imageView9, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.activityOpinion = activityOpinion;
    this.btnO1 = btnO1;
    this.btnO2 = btnO2;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.imageView9 = imageView9;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so it returns the layout's own root and not
    // the parent, and that root is what bind needs. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id keeps the last id tried, so after a break it names the first child that was not found.
    // The checks run in this fixed order, which decides which id is reported when several views
    // are missing.
    missingId: {
      // Throws ClassCastException before any child lookup when the root is not a RelativeLayout.
      RelativeLayout activityOpinion = (RelativeLayout) rootView;

      id = R.id.btn_o1;
      // Searches the root's descendants, not the root itself, and returns null when no view has
      // this id.
      Button btnO1 = ViewBindings.findChildViewById(rootView, id);
      if (btnO1 == null) {
        break missingId;
      }

      id = R.id.btn_o2;
      Button btnO2 = ViewBindings.findChildViewById(rootView, id);
      if (btnO2 == null) {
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

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      return new ActivityOpinionBinding((RelativeLayout) rootView, activityOpinion, btnO1, btnO2,
          drawIV, imageMenu, imageReturn, imageView9, textView, textView10, textView11);
    }
    // Turns the numeric id into its resource name for the message. For example, if btn_o1 is found
    // but btn_o2 is absent, the exception names btn_o2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
