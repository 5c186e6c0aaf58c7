/*
 * Provides typed access to the activity_favourite layout, which includes a Material button, a list
 * view, two LinearLayout rows, a divider view and several image views. The inflate overloads build
 * the tree and pass its root to bind. bind casts the root, resolves ten children in a fixed order,
 * and throws on the first one it cannot find. All fields are final and non-null, so a binding is
 * either complete or never created.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

public final class ActivityFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root cast once; it is the same instance as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout activityFavourite;

  /**
   * This is a Material Components button, so the view with id btn_go_map must be a MaterialButton
   * or a subclass.
   */
  @NonNull
  public final MaterialButton btnGoMap;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn2;

  /**
   * line is typed as a plain View, so any widget carrying that id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * llEmpty and lvFavourite are both required and looked up independently; which one is visible at
   * a time is left to the caller.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final ListView lvFavourite;

  /**
   * switchMusic is an ImageView, so any on/off state has to be tracked by the caller rather than
   * read from the view.
   */
  @NonNull
  public final ImageView switchMusic;

  @NonNull
  public final TextView textView;

  private ActivityFavouriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFavourite, @NonNull MaterialButton btnGoMap,
      @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu,
      @NonNull ImageView imageReturn2, @NonNull View line, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMusic, @NonNull ListView lvFavourite,
      @NonNull ImageView switchMusic, @NonNull TextView textView) {
    this.rootView = rootView;
    this.activityFavourite = activityFavourite;
    this.btnGoMap = btnGoMap;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn2 = imageReturn2;
    this.line = line;
    this.llEmpty = llEmpty;
    this.llMusic = llMusic;
    this.lvFavourite = lvFavourite;
    this.switchMusic = switchMusic;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent; callers place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params, but attachToRoot stays false so the returned
    // view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.activity_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast rejects any root type other than RelativeLayout before the lookups begin.
      RelativeLayout activityFavourite = (RelativeLayout) rootView;

      id = R.id.btn_go_map;
      // The checks run from btn_go_map through textView. For example, if line and llMusic are both
      // missing, the error names line.
      MaterialButton btnGoMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMap == null) {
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

      id = R.id.image_return2;
      ImageView imageReturn2 = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      // The id uses a capital letter (lv_Favourite) while the field is camel-cased; the lookup
      // uses the id exactly as written.
      id = R.id.lv_Favourite;
      ListView lvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lvFavourite == null) {
        break missingId;
      }

      id = R.id.switch_music;
      ImageView switchMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityFavouriteBinding((RelativeLayout) rootView, activityFavourite, btnGoMap,
          drawIV, imageMenu, imageReturn2, line, llEmpty, llMusic, lvFavourite, switchMusic,
          textView);
    }
    // id holds the value assigned just before the failing lookup, so the message names that view
    // by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
