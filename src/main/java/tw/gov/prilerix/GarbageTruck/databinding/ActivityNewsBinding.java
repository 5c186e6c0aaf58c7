/*
 * Binds the views of the activity_news layout into typed, final references: a checkbox, an edit
 * field, an expandable list, two RecyclerViews, several images and text labels, and three plain
 * views. The two inflate overloads inflate R.layout.activity_news and pass the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind checks each required id in turn and
 * throws with the resource name of the first one missing. It builds the instance only when all ids
 * are present, so no field is ever null afterwards.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

/**
 * As in the map binding, every field is final and assigned only by the private constructor, and
 * all of them point into the single tree returned by getRoot.
 */
public final class ActivityNewsBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout; a layout with a different root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root cast rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout activityNews;

  @NonNull
  public final CheckBox checkBoxD1;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final EditText edNews;

  @NonNull
  public final ExpandableListView expendlist;

  @NonNull
  public final ImageView imageD1;

  @NonNull
  public final ImageView imageD2;

  @NonNull
  public final ImageView imageKeywords;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final RecyclerView rvEnv;

  @NonNull
  public final RecyclerView rvGov;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtTop01;

  @NonNull
  public final TextView txtTop02;

  @NonNull
  public final TextView txtTop03;

  @NonNull
  public final RelativeLayout viewList01;

  /**
   * Typed as plain View, so any widget under R.id.viewTop01 passes the implicit cast; only its
   * absence can fail the bind. viewTop02 and viewTop03 behave the same way.
   */
  @NonNull
  public final View viewTop01;

  @NonNull
  public final View viewTop02;

  @NonNull
  public final View viewTop03;

  /**
   * Reachable only from bind. The argument order there must match this list, because five
   * ImageViews, four TextViews, three Views and two RecyclerViews share types, and a swap would
   * compile silently.
   */
  private ActivityNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNews, @NonNull CheckBox checkBoxD1,
      @NonNull DrawImageView drawIV, @NonNull EditText edNews,
      @NonNull ExpandableListView expendlist, @NonNull ImageView imageD1,
      @NonNull ImageView imageD2, @NonNull ImageView imageKeywords, @NonNull ImageView imageMenu,
      @NonNull ImageView imageReturn, @NonNull RecyclerView rvEnv, @NonNull RecyclerView rvGov,
      @NonNull TextView textView, @NonNull TextView txtTop01, @NonNull TextView txtTop02,
      @NonNull TextView txtTop03, @NonNull RelativeLayout viewList01, @NonNull View viewTop01,
      @NonNull View viewTop02, @NonNull View viewTop03) {
    this.rootView = rootView;
    this.activityNews = activityNews;
    this.checkBoxD1 = checkBoxD1;
    this.drawIV = drawIV;
    this.edNews = edNews;
    this.expendlist = expendlist;
    this.imageD1 = imageD1;
    this.imageD2 = imageD2;
    this.imageKeywords = imageKeywords;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.rvEnv = rvEnv;
    this.rvGov = rvGov;
    this.textView = textView;
    this.txtTop01 = txtTop01;
    this.txtTop02 = txtTop02;
    this.txtTop03 = txtTop03;
    this.viewList01 = viewList01;
    this.viewTop01 = viewTop01;
    this.viewTop02 = viewTop02;
    this.viewTop03 = viewTop03;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the manual addView in the other overload is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects,
    // not the parent. The view is then added by hand only if requested, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the map binding, the root cast comes before any lookup, so a non-RelativeLayout
      // root fails before any id is checked.
      RelativeLayout activityNews = (RelativeLayout) rootView;

      // Ids are checked in this order and only the first absent one is reported. For example, if
      // checkBox_d1 and rvGov are both missing, the message names checkBox_d1 only.
      id = R.id.checkBox_d1;
      CheckBox checkBoxD1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxD1 == null) {
        break missingId;
      }

      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.ed_news;
      EditText edNews = ViewBindings.findChildViewById(rootView, id);
      if (edNews == null) {
        break missingId;
      }

      id = R.id.expendlist;
      ExpandableListView expendlist = ViewBindings.findChildViewById(rootView, id);
      if (expendlist == null) {
        break missingId;
      }

      id = R.id.image_d1;
      ImageView imageD1 = ViewBindings.findChildViewById(rootView, id);
      if (imageD1 == null) {
        break missingId;
      }

      id = R.id.image_d2;
      ImageView imageD2 = ViewBindings.findChildViewById(rootView, id);
      if (imageD2 == null) {
        break missingId;
      }

      id = R.id.image_Keywords;
      ImageView imageKeywords = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywords == null) {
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

      id = R.id.rvEnv;
      // The androidx RecyclerView class is required here, so a different list widget under
      // R.id.rvEnv fails the implicit cast rather than the null check. The same applies to rvGov.
      RecyclerView rvEnv = ViewBindings.findChildViewById(rootView, id);
      if (rvEnv == null) {
        break missingId;
      }

      id = R.id.rvGov;
      RecyclerView rvGov = ViewBindings.findChildViewById(rootView, id);
      if (rvGov == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtTop01;
      TextView txtTop01 = ViewBindings.findChildViewById(rootView, id);
      if (txtTop01 == null) {
        break missingId;
      }

      id = R.id.txtTop02;
      TextView txtTop02 = ViewBindings.findChildViewById(rootView, id);
      if (txtTop02 == null) {
        break missingId;
      }

      id = R.id.txtTop03;
      TextView txtTop03 = ViewBindings.findChildViewById(rootView, id);
      if (txtTop03 == null) {
        break missingId;
      }

      id = R.id.viewList01;
      RelativeLayout viewList01 = ViewBindings.findChildViewById(rootView, id);
      if (viewList01 == null) {
        break missingId;
      }

      id = R.id.viewTop01;
      View viewTop01 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop01 == null) {
        break missingId;
      }

      id = R.id.viewTop02;
      View viewTop02 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop02 == null) {
        break missingId;
      }

      id = R.id.viewTop03;
      View viewTop03 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop03 == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed; the root is cast again and becomes both
      // rootView and activityNews.
      return new ActivityNewsBinding((RelativeLayout) rootView, activityNews, checkBoxD1, drawIV,
          edNews, expendlist, imageD1, imageD2, imageKeywords, imageMenu, imageReturn, rvEnv,
          rvGov, textView, txtTop01, txtTop02, txtTop03, viewList01, viewTop01, viewTop02,
          viewTop03);
    }
    // Converts the id that the failed branch left behind into its package:type/entry resource
    // name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind or inflate never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
