/*
 * Binds the views of the activity_map layout into one object of typed, final references, so
 * callers reach the map screen's widgets without repeated id lookups. A caller gets an instance in
 * one of two ways: either inflate overload inflates R.layout.activity_map and hands the new root
 * to bind, or bind is called directly on a root that is already inflated. bind resolves each
 * required child id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Only when every lookup succeeds does it call the private constructor, so a
 * built instance never holds a null view.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;

/**
 * Every public field is set once, by the constructor, and refers to a view inside the same
 * inflated tree that getRoot returns; the object holds these references and no other state.
 */
public final class ActivityMapBinding implements ViewBinding {
  /**
   * The inflated top-level view; bind casts whatever root it is given to RelativeLayout, so a
   * layout whose root is another type fails with a ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutM1;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to it instead of
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout activityMap;

  @NonNull
  public final Button btn100m;

  @NonNull
  public final Button btn200m;

  @NonNull
  public final Button btn300m;

  @NonNull
  public final Button btnA1;

  @NonNull
  public final Button btnA2;

  @NonNull
  public final Button btnA3;

  @NonNull
  public final Button btnGps;

  @NonNull
  public final Button btnLess;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final EditText edNews3;

  @NonNull
  public final ImageView imageA4;

  @NonNull
  public final ImageView imageHelper;

  @NonNull
  public final ImageView imageKexxywo55rds3;

  @NonNull
  public final ImageView imageKexxywords3;

  @NonNull
  public final ImageView imageKeywords3;

  @NonNull
  public final ImageView imageKeywordsCcm;

  @NonNull
  public final ImageView imageKeywordsCxxcm;

  @NonNull
  public final ImageView imageKeywordsM;

  @NonNull
  public final ImageView imageList;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn3;

  @NonNull
  public final ImageView imageView129;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final RelativeLayout linM1;

  @NonNull
  public final LinearLayout linM2;

  @NonNull
  public final LinearLayout linM3;

  /**
   * The osmdroid map widget; R.id.map is a required lookup, so a layout variant without it cannot
   * be bound.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvS1;

  @NonNull
  public final TextView tvS2;

  @NonNull
  public final TextView tvS3;

  @NonNull
  public final TextView tvS4;

  @NonNull
  public final TextView tvS5;

  @NonNull
  public final TextView tvS6;

  /**
   * Private, so instances come only from bind, which has already null-checked every view. The
   * parameter order must match the argument list in bind. Many parameters share a type (fifteen
   * ImageViews, seven TextViews, nine Buttons), so swapping two would still compile but would bind
   * the wrong widget.
   */
  private ActivityMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayoutM1, @NonNull RelativeLayout activityMap,
      @NonNull Button btn100m, @NonNull Button btn200m, @NonNull Button btn300m,
      @NonNull Button btnA1, @NonNull Button btnA2, @NonNull Button btnA3, @NonNull Button btnGps,
      @NonNull Button btnLess, @NonNull Button btnPlus, @NonNull Button btnSet,
      @NonNull DrawImageView drawIV, @NonNull EditText edNews3, @NonNull ImageView imageA4,
      @NonNull ImageView imageHelper, @NonNull ImageView imageKexxywo55rds3,
      @NonNull ImageView imageKexxywords3, @NonNull ImageView imageKeywords3,
      @NonNull ImageView imageKeywordsCcm, @NonNull ImageView imageKeywordsCxxcm,
      @NonNull ImageView imageKeywordsM, @NonNull ImageView imageList, @NonNull ImageView imageMenu,
      @NonNull ImageView imageReturn3, @NonNull ImageView imageView129,
      @NonNull ImageView imageView19, @NonNull ImageView imageView4, @NonNull ImageView imgFav,
      @NonNull RelativeLayout linM1, @NonNull LinearLayout linM2, @NonNull LinearLayout linM3,
      @NonNull MapView map, @NonNull TextView textView, @NonNull TextView tvS1,
      @NonNull TextView tvS2, @NonNull TextView tvS3, @NonNull TextView tvS4,
      @NonNull TextView tvS5, @NonNull TextView tvS6) {
    this.rootView = rootView;
    this.LinearLayoutM1 = LinearLayoutM1;
    this.activityMap = activityMap;
    this.btn100m = btn100m;
    this.btn200m = btn200m;
    this.btn300m = btn300m;
    this.btnA1 = btnA1;
    this.btnA2 = btnA2;
    this.btnA3 = btnA3;
    this.btnGps = btnGps;
    this.btnLess = btnLess;
    this.btnPlus = btnPlus;
    this.btnSet = btnSet;
    this.drawIV = drawIV;
    this.edNews3 = edNews3;
    this.imageA4 = imageA4;
    this.imageHelper = imageHelper;
    this.imageKexxywo55rds3 = imageKexxywo55rds3;
    this.imageKexxywords3 = imageKexxywords3;
    this.imageKeywords3 = imageKeywords3;
    this.imageKeywordsCcm = imageKeywordsCcm;
    this.imageKeywordsCxxcm = imageKeywordsCxxcm;
    this.imageKeywordsM = imageKeywordsM;
    this.imageList = imageList;
    this.imageMenu = imageMenu;
    this.imageReturn3 = imageReturn3;
    this.imageView129 = imageView129;
    this.imageView19 = imageView19;
    this.imageView4 = imageView4;
    this.imgFav = imgFav;
    this.linM1 = linM1;
    this.linM2 = linM2;
    this.linM3 = linM3;
    this.map = map;
    this.textView = textView;
    this.tvS1 = tvS1;
    this.tvS2 = tvS2;
    this.tvS3 = tvS3;
    this.tvS4 = tvS4;
    this.tvS5 = tvS5;
    this.tvS6 = tvS6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so addView in the three-argument overload is never reached
    // and the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, so
    // LayoutInflater returns the layout's own root rather than the parent, and bind needs that
    // root as its starting point. When a parent is supplied, its layout parameters are still
    // applied to the root.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among the descendants of rootView. The labeled block lets any failed
   * check jump straight to the throw while id still holds the failing id; success returns from
   * inside the block. Each lookup result is implicitly cast to its variable's type, so a view of
   * the wrong class raises ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the root cast below, so a missing LinearLayout_m1 is reported first. If
      // that view exists but the root is not a RelativeLayout, the cast on the next step fails.
      id = R.id.LinearLayout_m1;
      LinearLayout LinearLayoutM1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutM1 == null) {
        break missingId;
      }

      // Not looked up by id, because findChildViewById searches only below the root and would
      // never return the root itself.
      RelativeLayout activityMap = (RelativeLayout) rootView;

      // Lookups run in this order and only the first absent id is reported. For example, if both
      // btn_200m and map are missing, the exception names btn_200m and the map id is never
      // searched.
      id = R.id.btn_100m;
      Button btn100m = ViewBindings.findChildViewById(rootView, id);
      if (btn100m == null) {
        break missingId;
      }

      id = R.id.btn_200m;
      Button btn200m = ViewBindings.findChildViewById(rootView, id);
      if (btn200m == null) {
        break missingId;
      }

      id = R.id.btn_300m;
      Button btn300m = ViewBindings.findChildViewById(rootView, id);
      if (btn300m == null) {
        break missingId;
      }

      id = R.id.btn_a1;
      Button btnA1 = ViewBindings.findChildViewById(rootView, id);
      if (btnA1 == null) {
        break missingId;
      }

      id = R.id.btn_a2;
      Button btnA2 = ViewBindings.findChildViewById(rootView, id);
      if (btnA2 == null) {
        break missingId;
      }

      id = R.id.btn_a3;
      Button btnA3 = ViewBindings.findChildViewById(rootView, id);
      if (btnA3 == null) {
        break missingId;
      }

      id = R.id.btn_gps;
      Button btnGps = ViewBindings.findChildViewById(rootView, id);
      if (btnGps == null) {
        break missingId;
      }

      id = R.id.btn_Less;
      Button btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.drawIV;
      // The view under R.id.drawIV must be this app's DrawImageView or a subclass of it; a plain
      // ImageView with that id fails at the implicit cast.
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.ed_news3;
      EditText edNews3 = ViewBindings.findChildViewById(rootView, id);
      if (edNews3 == null) {
        break missingId;
      }

      id = R.id.image_a4;
      ImageView imageA4 = ViewBindings.findChildViewById(rootView, id);
      if (imageA4 == null) {
        break missingId;
      }

      id = R.id.image_helper;
      ImageView imageHelper = ViewBindings.findChildViewById(rootView, id);
      if (imageHelper == null) {
        break missingId;
      }

      id = R.id.image_Kexxywo55rds3;
      ImageView imageKexxywo55rds3 = ViewBindings.findChildViewById(rootView, id);
      if (imageKexxywo55rds3 == null) {
        break missingId;
      }

      id = R.id.image_Kexxywords3;
      ImageView imageKexxywords3 = ViewBindings.findChildViewById(rootView, id);
      if (imageKexxywords3 == null) {
        break missingId;
      }

      id = R.id.image_Keywords3;
      ImageView imageKeywords3 = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywords3 == null) {
        break missingId;
      }

      id = R.id.image_Keywords_ccm;
      ImageView imageKeywordsCcm = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywordsCcm == null) {
        break missingId;
      }

      id = R.id.image_Keywords_cxxcm;
      ImageView imageKeywordsCxxcm = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywordsCxxcm == null) {
        break missingId;
      }

      id = R.id.image_Keywords_m;
      ImageView imageKeywordsM = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywordsM == null) {
        break missingId;
      }

      id = R.id.image_List;
      ImageView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_return3;
      ImageView imageReturn3 = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn3 == null) {
        break missingId;
      }

      id = R.id.imageView129;
      ImageView imageView129 = ViewBindings.findChildViewById(rootView, id);
      if (imageView129 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.lin_m1;
      // Declared as RelativeLayout here and in the field, unlike linM2 and linM3, so the layout
      // must use that class for lin_m1 or the implicit cast throws.
      RelativeLayout linM1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_s1;
      TextView tvS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvS1 == null) {
        break missingId;
      }

      id = R.id.tv_s2;
      TextView tvS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvS2 == null) {
        break missingId;
      }

      id = R.id.tv_s3;
      TextView tvS3 = ViewBindings.findChildViewById(rootView, id);
      if (tvS3 == null) {
        break missingId;
      }

      id = R.id.tv_s4;
      TextView tvS4 = ViewBindings.findChildViewById(rootView, id);
      if (tvS4 == null) {
        break missingId;
      }

      id = R.id.tv_s5;
      TextView tvS5 = ViewBindings.findChildViewById(rootView, id);
      if (tvS5 == null) {
        break missingId;
      }

      id = R.id.tv_s6;
      TextView tvS6 = ViewBindings.findChildViewById(rootView, id);
      if (tvS6 == null) {
        break missingId;
      }

      // Reached only after all forty lookups succeed. The root is cast again for the rootView
      // parameter, giving the same object already passed as activityMap.
      return new ActivityMapBinding((RelativeLayout) rootView, LinearLayoutM1, activityMap, btn100m,
          btn200m, btn300m, btnA1, btnA2, btnA3, btnGps, btnLess, btnPlus, btnSet, drawIV, edNews3,
          imageA4, imageHelper, imageKexxywo55rds3, imageKexxywords3, imageKeywords3,
          imageKeywordsCcm, imageKeywordsCxxcm, imageKeywordsM, imageList, imageMenu, imageReturn3,
          imageView129, imageView19, imageView4, imgFav, linM1, linM2, linM3, map, textView, tvS1,
          tvS2, tvS3, tvS4, tvS5, tvS6);
    }
    // getResourceName converts the numeric id that the failed branch left in id into its
    // package:type/entry name, so the message points to the entry in the layout rather than to a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract on bind; the same
    // failure occurs whether the binding was reached through inflate or called directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
