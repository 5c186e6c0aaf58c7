/*
 * Binds the activity_other layout to typed view references. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by ID in a fixed order. If all are present, it passes them to the private
 * constructor, which stores them in public final fields for callers. If any child is absent, bind
 * stops at the first missing one and throws a NullPointerException naming its resource. The root
 * must be a RelativeLayout, because bind casts it to that type.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

/**
 * 其他功能項目
 */
public final class ActivityOtherBinding implements ViewBinding {
  /**
   * Private; callers reach the layout root through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills both from one cast of the root view rather than
   * from an ID lookup, so changes through either field affect the same layout.
   */
  @NonNull
  public final RelativeLayout activityOther;

  /**
   * Typed as the app's own DrawImageView, so the layout's view with ID drawIV must be of that
   * class or a subclass, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DrawImageView drawIV;

  /**
   * Each ImageView field holds the child that bind found under the matching ID, and none is null
   * once construction succeeds.
   */
  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView1f4;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgNew2;

  @NonNull
  public final ImageView imgNew3;

  /**
   * LinearLayout fields for lin_new2, lin_new3 and lin_o1 to lin_o10; like the image fields, each
   * is filled by bind and is non-null.
   */
  @NonNull
  public final LinearLayout linNew2;

  @NonNull
  public final LinearLayout linNew3;

  @NonNull
  public final LinearLayout linO1;

  @NonNull
  public final LinearLayout linO10;

  @NonNull
  public final LinearLayout linO2;

  @NonNull
  public final LinearLayout linO3;

  @NonNull
  public final LinearLayout linO4;

  @NonNull
  public final LinearLayout linO5;

  @NonNull
  public final LinearLayout linO6;

  @NonNull
  public final LinearLayout linO7;

  @NonNull
  public final LinearLayout linO8;

  @NonNull
  public final LinearLayout linO9;

  /**
   * TextView fields, each holding the child with the matching snake_case ID, for example tvO4f
   * from R.id.tv_o4f.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tv2o8;

  @NonNull
  public final TextView tvNew2;

  @NonNull
  public final TextView tvNew3;

  @NonNull
  public final TextView tvO1;

  @NonNull
  public final TextView tvO2;

  @NonNull
  public final TextView tvO3;

  @NonNull
  public final TextView tvO4;

  @NonNull
  public final TextView tvO4f;

  @NonNull
  public final TextView tvO5;

  @NonNull
  public final TextView tvO6;

  @NonNull
  public final TextView tvO7;

  @NonNull
  public final TextView tvO8;

  /**
   * Private, so instances come only from bind, which passes every argument non-null after its
   * lookups; the constructor just stores them and runs no checks of its own.
   */
  private ActivityOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityOther, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturn, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView1f4,
      @NonNull ImageView imageView29, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ImageView imgNew2, @NonNull ImageView imgNew3, @NonNull LinearLayout linNew2,
      @NonNull LinearLayout linNew3, @NonNull LinearLayout linO1, @NonNull LinearLayout linO10,
      @NonNull LinearLayout linO2, @NonNull LinearLayout linO3, @NonNull LinearLayout linO4,
      @NonNull LinearLayout linO5, @NonNull LinearLayout linO6, @NonNull LinearLayout linO7,
      @NonNull LinearLayout linO8, @NonNull LinearLayout linO9, @NonNull TextView textView,
      @NonNull TextView tv2o8, @NonNull TextView tvNew2, @NonNull TextView tvNew3,
      @NonNull TextView tvO1, @NonNull TextView tvO2, @NonNull TextView tvO3,
      @NonNull TextView tvO4, @NonNull TextView tvO4f, @NonNull TextView tvO5,
      @NonNull TextView tvO6, @NonNull TextView tvO7, @NonNull TextView tvO8) {
    this.rootView = rootView;
    this.activityOther = activityOther;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView1f4 = imageView1f4;
    this.imageView29 = imageView29;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imgNew2 = imgNew2;
    this.imgNew3 = imgNew3;
    this.linNew2 = linNew2;
    this.linNew3 = linNew3;
    this.linO1 = linO1;
    this.linO10 = linO10;
    this.linO2 = linO2;
    this.linO3 = linO3;
    this.linO4 = linO4;
    this.linO5 = linO5;
    this.linO6 = linO6;
    this.linO7 = linO7;
    this.linO8 = linO8;
    this.linO9 = linO9;
    this.textView = textView;
    this.tv2o8 = tv2o8;
    this.tvNew2 = tvNew2;
    this.tvNew3 = tvNew3;
    this.tvO1 = tvO1;
    this.tvO2 = tvO2;
    this.tvO3 = tvO3;
    this.tvO4 = tvO4;
    this.tvO4f = tvO4f;
    this.tvO5 = tvO5;
    this.tvO6 = tvO6;
    this.tvO7 = tvO7;
    this.tvO8 = tvO8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind was given, which for this layout is also activityOther.
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * is in no view hierarchy until the caller adds it.
   */
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the call return the layout's own root rather than
    // parent, which is what bind needs; a given parent is used by the inflater only for the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_other, parent, false);
    // Attaching is done here, after inflation, so the view added to parent is the same object that
    // bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these IDs, such as a root inflated elsewhere; lookups
   * run in a fixed order, so the first absent view decides the error.
   */
  @NonNull
  public static ActivityOtherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    // Labeled block: a successful pass returns from inside it, so control reaches the throw below
    // only through a break.
    missingId: {
      // For example, if drawIV and image_menu are found but image_return is not, the third check
      // breaks with id equal to R.id.image_return, and the exception names that resource.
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

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView1f4;
      ImageView imageView1f4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1f4 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img_new2;
      ImageView imgNew2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNew2 == null) {
        break missingId;
      }

      id = R.id.img_new3;
      ImageView imgNew3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNew3 == null) {
        break missingId;
      }

      id = R.id.lin_new2;
      LinearLayout linNew2 = ViewBindings.findChildViewById(rootView, id);
      if (linNew2 == null) {
        break missingId;
      }

      id = R.id.lin_new3;
      LinearLayout linNew3 = ViewBindings.findChildViewById(rootView, id);
      if (linNew3 == null) {
        break missingId;
      }

      // lin_o10 is checked right after lin_o1 and before lin_o2, so with both lin_o2 and lin_o10
      // absent the error names lin_o10.
      id = R.id.lin_o1;
      LinearLayout linO1 = ViewBindings.findChildViewById(rootView, id);
      if (linO1 == null) {
        break missingId;
      }

      id = R.id.lin_o10;
      LinearLayout linO10 = ViewBindings.findChildViewById(rootView, id);
      if (linO10 == null) {
        break missingId;
      }

      id = R.id.lin_o2;
      LinearLayout linO2 = ViewBindings.findChildViewById(rootView, id);
      if (linO2 == null) {
        break missingId;
      }

      id = R.id.lin_o3;
      LinearLayout linO3 = ViewBindings.findChildViewById(rootView, id);
      if (linO3 == null) {
        break missingId;
      }

      id = R.id.lin_o4;
      LinearLayout linO4 = ViewBindings.findChildViewById(rootView, id);
      if (linO4 == null) {
        break missingId;
      }

      id = R.id.lin_o5;
      LinearLayout linO5 = ViewBindings.findChildViewById(rootView, id);
      if (linO5 == null) {
        break missingId;
      }

      id = R.id.lin_o6;
      LinearLayout linO6 = ViewBindings.findChildViewById(rootView, id);
      if (linO6 == null) {
        break missingId;
      }

      id = R.id.lin_o7;
      LinearLayout linO7 = ViewBindings.findChildViewById(rootView, id);
      if (linO7 == null) {
        break missingId;
      }

      id = R.id.lin_o8;
      LinearLayout linO8 = ViewBindings.findChildViewById(rootView, id);
      if (linO8 == null) {
        break missingId;
      }

      id = R.id.lin_o9;
      LinearLayout linO9 = ViewBindings.findChildViewById(rootView, id);
      if (linO9 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_2o8;
      TextView tv2o8 = ViewBindings.findChildViewById(rootView, id);
      if (tv2o8 == null) {
        break missingId;
      }

      id = R.id.tv_new2;
      TextView tvNew2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNew2 == null) {
        break missingId;
      }

      id = R.id.tv_new3;
      TextView tvNew3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNew3 == null) {
        break missingId;
      }

      id = R.id.tv_o1;
      TextView tvO1 = ViewBindings.findChildViewById(rootView, id);
      if (tvO1 == null) {
        break missingId;
      }

      id = R.id.tv_o2;
      TextView tvO2 = ViewBindings.findChildViewById(rootView, id);
      if (tvO2 == null) {
        break missingId;
      }

      id = R.id.tv_o3;
      TextView tvO3 = ViewBindings.findChildViewById(rootView, id);
      if (tvO3 == null) {
        break missingId;
      }

      id = R.id.tv_o4;
      TextView tvO4 = ViewBindings.findChildViewById(rootView, id);
      if (tvO4 == null) {
        break missingId;
      }

      // tv_o4f is checked between tv_o4 and tv_o5, so its absence is reported only if tv_o1 to
      // tv_o4 were all found.
      id = R.id.tv_o4f;
      TextView tvO4f = ViewBindings.findChildViewById(rootView, id);
      if (tvO4f == null) {
        break missingId;
      }

      id = R.id.tv_o5;
      TextView tvO5 = ViewBindings.findChildViewById(rootView, id);
      if (tvO5 == null) {
        break missingId;
      }

      id = R.id.tv_o6;
      TextView tvO6 = ViewBindings.findChildViewById(rootView, id);
      if (tvO6 == null) {
        break missingId;
      }

      id = R.id.tv_o7;
      TextView tvO7 = ViewBindings.findChildViewById(rootView, id);
      if (tvO7 == null) {
        break missingId;
      }

      id = R.id.tv_o8;
      TextView tvO8 = ViewBindings.findChildViewById(rootView, id);
      if (tvO8 == null) {
        break missingId;
      }

      // The root itself is not looked up by ID; it becomes activityOther by a cast, which throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout activityOther = (RelativeLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as activityOther.
      return new ActivityOtherBinding((RelativeLayout) rootView, activityOther, drawIV, imageMenu,
          imageReturn, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17,
          imageView1f4, imageView29, imageView8, imageView9, imgNew2, imgNew3, linNew2, linNew3,
          linO1, linO10, linO2, linO3, linO4, linO5, linO6, linO7, linO8, linO9, textView, tv2o8,
          tvNew2, tvNew3, tvO1, tvO2, tvO3, tvO4, tvO4f, tvO5, tvO6, tvO7, tvO8);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for an ID
    // with no resource entry it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
