/*
 * Wraps the view tree of the menu layout so callers can reach its 23 child views through typed
 * final fields instead of repeated lookups. The inflate overloads build the tree and pass it to
 * bind, which finds every child beneath the root and then calls the private constructor. bind is
 * also the entry point when the view already exists. A layout that lacks any of the listed ids
 * makes bind throw before any instance exists. As a result, a MenuBinding that exists always has
 * every field filled.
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
 * Holds the root view and its children as fixed references, so a view swapped in the tree after
 * binding is not reflected here.
 */
public final class MenuBinding implements ViewBinding {
  /**
   * The same object that bind received, kept as a LinearLayout because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eleven ImageView fields, six LinearLayout fields and six TextView fields each hold the
   * view bind found under the matching id.
   */
  @NonNull
  public final ImageView imageVi1ew10;

  @NonNull
  public final ImageView imageVie1w10;

  @NonNull
  public final ImageView imageViecw610;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView110;

  @NonNull
  public final ImageView imageView115;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView1815;

  @NonNull
  public final ImageView imageView1816;

  @NonNull
  public final ImageView imageView610;

  @NonNull
  public final LinearLayout linM1;

  @NonNull
  public final LinearLayout linM2;

  @NonNull
  public final LinearLayout linM3;

  @NonNull
  public final LinearLayout linM4;

  @NonNull
  public final LinearLayout linM5;

  @NonNull
  public final LinearLayout linM6;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvM1;

  @NonNull
  public final TextView tvM2;

  @NonNull
  public final TextView tvM3;

  @NonNull
  public final TextView tvM4;

  @NonNull
  public final TextView tvMc4;

  /**
   * Private, so bind is the only path to an instance and the non-null contract on every field
   * rests on its checks.
   */
  private MenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageVi1ew10,
      @NonNull ImageView imageVie1w10, @NonNull ImageView imageViecw610,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView110, @NonNull ImageView imageView115,
      @NonNull ImageView imageView12, @NonNull ImageView imageView1815,
      @NonNull ImageView imageView1816, @NonNull ImageView imageView610,
      @NonNull LinearLayout linM1, @NonNull LinearLayout linM2, @NonNull LinearLayout linM3,
      @NonNull LinearLayout linM4, @NonNull LinearLayout linM5, @NonNull LinearLayout linM6,
      @NonNull TextView textView12, @NonNull TextView tvM1, @NonNull TextView tvM2,
      @NonNull TextView tvM3, @NonNull TextView tvM4, @NonNull TextView tvMc4) {
    this.rootView = rootView;
    this.imageVi1ew10 = imageVi1ew10;
    this.imageVie1w10 = imageVie1w10;
    this.imageViecw610 = imageViecw610;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView110 = imageView110;
    this.imageView115 = imageView115;
    this.imageView12 = imageView12;
    this.imageView1815 = imageView1815;
    this.imageView1816 = imageView1816;
    this.imageView610 = imageView610;
    this.linM1 = linM1;
    this.linM2 = linM2;
    this.linM3 = linM3;
    this.linM4 = linM4;
    this.linM5 = linM5;
    this.linM6 = linM6;
    this.textView12 = textView12;
    this.tvM1 = tvM1;
    this.tvM2 = tvM2;
    this.tvM3 = tvM3;
    this.tvM4 = tvM4;
    this.tvMc4 = tvMc4;
  }

  /**
   * Returns the root passed to bind, which callers hand to setContentView or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the inflater from adding the root itself.
    View root = inflater.inflate(R.layout.menu, parent, false);
    // A true flag with a null parent fails here, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share the same missing-view checks.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one that
   * is absent. rootView must be a LinearLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the id it searched
    // for, so only the first missing view in this order is reported. For example, if imageView10
    // and tv_m1 are both absent, the message names only imageView10's id.
    missingId: {
      id = R.id.imageVi1ew10;
      ImageView imageVi1ew10 = ViewBindings.findChildViewById(rootView, id);
      if (imageVi1ew10 == null) {
        break missingId;
      }

      id = R.id.imageVie1w10;
      ImageView imageVie1w10 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie1w10 == null) {
        break missingId;
      }

      id = R.id.imageViecw610;
      ImageView imageViecw610 = ViewBindings.findChildViewById(rootView, id);
      if (imageViecw610 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView110;
      ImageView imageView110 = ViewBindings.findChildViewById(rootView, id);
      if (imageView110 == null) {
        break missingId;
      }

      id = R.id.imageView115;
      ImageView imageView115 = ViewBindings.findChildViewById(rootView, id);
      if (imageView115 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView1815;
      ImageView imageView1815 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1815 == null) {
        break missingId;
      }

      id = R.id.imageView1816;
      ImageView imageView1816 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1816 == null) {
        break missingId;
      }

      id = R.id.imageView610;
      ImageView imageView610 = ViewBindings.findChildViewById(rootView, id);
      if (imageView610 == null) {
        break missingId;
      }

      // Resource ids here use underscores, as in lin_m1, while the fields use the camel-case form
      // linM1.
      id = R.id.lin_m1;
      LinearLayout linM1 = ViewBindings.findChildViewById(rootView, id);
      if (linM1 == null) {
        break missingId;
      }

      id = R.id.lin_m2;
      LinearLayout linM2 = ViewBindings.findChildViewById(rootView, id);
      if (linM2 == null) {
        break missingId;
      }

      id = R.id.lin_m3;
      LinearLayout linM3 = ViewBindings.findChildViewById(rootView, id);
      if (linM3 == null) {
        break missingId;
      }

      id = R.id.lin_m4;
      LinearLayout linM4 = ViewBindings.findChildViewById(rootView, id);
      if (linM4 == null) {
        break missingId;
      }

      id = R.id.lin_m5;
      LinearLayout linM5 = ViewBindings.findChildViewById(rootView, id);
      if (linM5 == null) {
        break missingId;
      }

      id = R.id.lin_m6;
      LinearLayout linM6 = ViewBindings.findChildViewById(rootView, id);
      if (linM6 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_m1;
      TextView tvM1 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1 == null) {
        break missingId;
      }

      id = R.id.tv_m2;
      TextView tvM2 = ViewBindings.findChildViewById(rootView, id);
      if (tvM2 == null) {
        break missingId;
      }

      id = R.id.tv_m3;
      TextView tvM3 = ViewBindings.findChildViewById(rootView, id);
      if (tvM3 == null) {
        break missingId;
      }

      id = R.id.tv_m4;
      TextView tvM4 = ViewBindings.findChildViewById(rootView, id);
      if (tvM4 == null) {
        break missingId;
      }

      id = R.id.tv_mc4;
      TextView tvMc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMc4 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded, so none of the constructor arguments is null.
      return new MenuBinding((LinearLayout) rootView, imageVi1ew10, imageVie1w10, imageViecw610,
          imageView10, imageView11, imageView110, imageView115, imageView12, imageView1815,
          imageView1816, imageView610, linM1, linM2, linM3, linM4, linM5, linM6, textView12, tvM1,
          tvM2, tvM3, tvM4, tvMc4);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, such as one
    // ending in id/tv_mc4, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
