/*
 * Wraps the activity_opinion_content layout in one object whose typed fields hold its views:
 * eighteen TextViews, five EditTexts, a Spinner, two Buttons, three ImageViews and a
 * DrawImageView. Both inflate overloads create the view tree and pass its root to bind. bind looks
 * up every required child by id, and the private constructor stores the results. The root must be
 * a RelativeLayout and also fills activityOpinionContent. Any missing child stops binding with a
 * NullPointerException naming that child's resource, so a binding that is returned has every field
 * set.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityOpinionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a1;

  @NonNull
  public final TextView a10;

  @NonNull
  public final TextView a2;

  @NonNull
  public final TextView a3;

  @NonNull
  public final TextView a31;

  @NonNull
  public final TextView a3X1;

  @NonNull
  public final TextView a4;

  @NonNull
  public final TextView a41;

  @NonNull
  public final TextView a41x;

  @NonNull
  public final TextView a5;

  @NonNull
  public final TextView a6;

  @NonNull
  public final TextView a7;

  @NonNull
  public final TextView a8;

  @NonNull
  public final TextView a9;

  /**
   * Holds the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout activityOpinionContent;

  @NonNull
  public final Button btnO1;

  @NonNull
  public final Button btnO2;

  @NonNull
  public final DrawImageView drawIV;

  /**
   * edO1 through edO5 are all required, so a layout without any one of them cannot be bound.
   */
  @NonNull
  public final EditText edO1;

  @NonNull
  public final EditText edO2;

  @NonNull
  public final EditText edO3;

  @NonNull
  public final EditText edO4;

  @NonNull
  public final EditText edO5;

  /**
   * Typed as TextView, not EditText, so the view with id ed_photo only needs to be some TextView
   * subclass.
   */
  @NonNull
  public final TextView edPhoto;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView imageView9;

  /**
   * bind checks only that the Spinner exists. Its adapter and selection are left to the caller.
   */
  @NonNull
  public final Spinner spO1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvO1;

  /**
   * Only stores references. Every argument is non-null because bind calls this only after all
   * lookups succeed.
   */
  private ActivityOpinionContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView a1,
      @NonNull TextView a10, @NonNull TextView a2, @NonNull TextView a3, @NonNull TextView a31,
      @NonNull TextView a3X1, @NonNull TextView a4, @NonNull TextView a41, @NonNull TextView a41x,
      @NonNull TextView a5, @NonNull TextView a6, @NonNull TextView a7, @NonNull TextView a8,
      @NonNull TextView a9, @NonNull RelativeLayout activityOpinionContent, @NonNull Button btnO1,
      @NonNull Button btnO2, @NonNull DrawImageView drawIV, @NonNull EditText edO1,
      @NonNull EditText edO2, @NonNull EditText edO3, @NonNull EditText edO4, @NonNull EditText edO5,
      @NonNull TextView edPhoto, @NonNull ImageView imageMenu, @NonNull ImageView imageReturn,
      @NonNull ImageView imageView9, @NonNull Spinner spO1, @NonNull TextView textView,
      @NonNull TextView textView11, @NonNull TextView tvO1) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a10 = a10;
    this.a2 = a2;
    this.a3 = a3;
    this.a31 = a31;
    this.a3X1 = a3X1;
    this.a4 = a4;
    this.a41 = a41;
    this.a41x = a41x;
    this.a5 = a5;
    this.a6 = a6;
    this.a7 = a7;
    this.a8 = a8;
    this.a9 = a9;
    this.activityOpinionContent = activityOpinionContent;
    this.btnO1 = btnO1;
    this.btnO2 = btnO2;
    this.drawIV = drawIV;
    this.edO1 = edO1;
    this.edO2 = edO2;
    this.edO3 = edO3;
    this.edO4 = edO4;
    this.edO5 = edO5;
    this.edPhoto = edPhoto;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.imageView9 = imageView9;
    this.spO1 = spO1;
    this.textView = textView;
    this.textView11 = textView11;
    this.tvO1 = tvO1;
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
  public static ActivityOpinionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's root instead of the
    // parent, which bind needs. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_opinion_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionContentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id keeps the last id tried, so after a break the message names the first missing child in
    // this check order. Reordering the checks changes which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.a1;
      // The generic result is cast to the declared type. A view that has the id but the wrong
      // class throws ClassCastException here instead of taking the missing-id path.
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a10;
      TextView a10 = ViewBindings.findChildViewById(rootView, id);
      if (a10 == null) {
        break missingId;
      }

      id = R.id.a2;
      TextView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      TextView a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.a3_1;
      TextView a31 = ViewBindings.findChildViewById(rootView, id);
      if (a31 == null) {
        break missingId;
      }

      id = R.id.a3_x1;
      TextView a3X1 = ViewBindings.findChildViewById(rootView, id);
      if (a3X1 == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView a4 = ViewBindings.findChildViewById(rootView, id);
      if (a4 == null) {
        break missingId;
      }

      id = R.id.a4_1;
      TextView a41 = ViewBindings.findChildViewById(rootView, id);
      if (a41 == null) {
        break missingId;
      }

      id = R.id.a4_1x;
      TextView a41x = ViewBindings.findChildViewById(rootView, id);
      if (a41x == null) {
        break missingId;
      }

      id = R.id.a5;
      TextView a5 = ViewBindings.findChildViewById(rootView, id);
      if (a5 == null) {
        break missingId;
      }

      id = R.id.a6;
      TextView a6 = ViewBindings.findChildViewById(rootView, id);
      if (a6 == null) {
        break missingId;
      }

      id = R.id.a7;
      TextView a7 = ViewBindings.findChildViewById(rootView, id);
      if (a7 == null) {
        break missingId;
      }

      id = R.id.a8;
      TextView a8 = ViewBindings.findChildViewById(rootView, id);
      if (a8 == null) {
        break missingId;
      }

      id = R.id.a9;
      TextView a9 = ViewBindings.findChildViewById(rootView, id);
      if (a9 == null) {
        break missingId;
      }

      // This cast comes after the fourteen a-view checks. A non-RelativeLayout root that also
      // lacks a1 therefore fails with a NullPointerException naming a1, and only a root holding
      // all fourteen reaches the ClassCastException here.
      RelativeLayout activityOpinionContent = (RelativeLayout) rootView;

      // Lookups resume on the same root after the cast. Like every other lookup, each one searches
      // only the root's descendants.
      id = R.id.btn_o1;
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

      id = R.id.ed_o1;
      EditText edO1 = ViewBindings.findChildViewById(rootView, id);
      if (edO1 == null) {
        break missingId;
      }

      id = R.id.ed_o2;
      EditText edO2 = ViewBindings.findChildViewById(rootView, id);
      if (edO2 == null) {
        break missingId;
      }

      id = R.id.ed_o3;
      EditText edO3 = ViewBindings.findChildViewById(rootView, id);
      if (edO3 == null) {
        break missingId;
      }

      id = R.id.ed_o4;
      EditText edO4 = ViewBindings.findChildViewById(rootView, id);
      if (edO4 == null) {
        break missingId;
      }

      id = R.id.ed_o5;
      EditText edO5 = ViewBindings.findChildViewById(rootView, id);
      if (edO5 == null) {
        break missingId;
      }

      id = R.id.ed_photo;
      TextView edPhoto = ViewBindings.findChildViewById(rootView, id);
      if (edPhoto == null) {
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

      id = R.id.sp_o1;
      Spinner spO1 = ViewBindings.findChildViewById(rootView, id);
      if (spO1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_o1;
      TextView tvO1 = ViewBindings.findChildViewById(rootView, id);
      if (tvO1 == null) {
        break missingId;
      }

      // The root was already cast at the activityOpinionContent step, so this second cast cannot
      // fail.
      return new ActivityOpinionContentBinding((RelativeLayout) rootView, a1, a10, a2, a3, a31, a3X1,
          a4, a41, a41x, a5, a6, a7, a8, a9, activityOpinionContent, btnO1, btnO2, drawIV, edO1,
          edO2, edO3, edO4, edO5, edPhoto, imageMenu, imageReturn, imageView9, spO1, textView,
          textView11, tvO1);
    }
    // Turns the numeric id into its resource name. For example, if every view through a9 is found
    // but btn_o1 is absent, the message ends with btn_o1's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
