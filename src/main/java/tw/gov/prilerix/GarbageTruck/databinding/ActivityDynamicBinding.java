/*
 * Binds the activity_dynamic layout: a back image, a location button, a drawing view, a refresh
 * row, a title row, a RecyclerView, a TabLayout and several text views. The inflate overloads
 * create the tree and then call bind. bind finds all thirteen children in sequence and constructs
 * the binding only if every one exists. Unlike the other bindings here, this one exposes no field
 * for the root other than getRoot().
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is declared as an ImageView, so the view with id btnBack must be an ImageView, not a
   * Button, or the assignment in bind fails.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imgRefresh;

  /**
   * llRefresh, imgRefresh and txtRefreshText are separate fields that are each looked up on their
   * own; grouping them for refresh handling is up to the caller.
   */
  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The RecyclerView arrives without an adapter or layout manager; the caller must set both before
   * items appear.
   */
  @NonNull
  public final RecyclerView rvDynamic;

  /**
   * This is a Material Components TabLayout, so the layout must use that class for
   * tabLayoutDynamic.
   */
  @NonNull
  public final TabLayout tabLayoutDynamic;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtCarLicence;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtRefreshText;

  private ActivityDynamicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnLocation, @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu,
      @NonNull ImageView imgRefresh, @NonNull LinearLayout llRefresh, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvDynamic, @NonNull TabLayout tabLayoutDynamic,
      @NonNull TextView textView, @NonNull TextView txtCarLicence, @NonNull TextView txtLoading,
      @NonNull TextView txtRefreshText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLocation = btnLocation;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imgRefresh = imgRefresh;
    this.llRefresh = llRefresh;
    this.llTitle = llTitle;
    this.rvDynamic = rvDynamic;
    this.tabLayoutDynamic = tabLayoutDynamic;
    this.textView = textView;
    this.txtCarLicence = txtCarLicence;
    this.txtLoading = txtLoading;
    this.txtRefreshText = txtRefreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is detached and has no parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; if it were true,
    // the parent would be returned and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // There is no early root cast in this bind. A root that is not a RelativeLayout still passes
      // all thirteen lookups and fails only at the cast inside the constructor call.
      id = R.id.btnBack;
      // Lookups stop at the first miss in this order; if btnBack and txtLoading are both absent,
      // the message names btnBack.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_location;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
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

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvDynamic;
      // RecyclerView and TabLayout come from library packages, yet they are found by id like any
      // other child.
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.tabLayoutDynamic;
      TabLayout tabLayoutDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDynamic == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtCarLicence;
      TextView txtCarLicence = ViewBindings.findChildViewById(rootView, id);
      if (txtCarLicence == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtRefreshText;
      TextView txtRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshText == null) {
        break missingId;
      }

      // This cast is the only root-type check in the method, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-view message.
      return new ActivityDynamicBinding((RelativeLayout) rootView, btnBack, btnLocation, drawIV,
          imageMenu, imgRefresh, llRefresh, llTitle, rvDynamic, tabLayoutDynamic, textView,
          txtCarLicence, txtLoading, txtRefreshText);
    }
    // Reached only after a break, so id names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
