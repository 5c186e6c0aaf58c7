/*
 * Holds typed references to the views of the point_info_window layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind
 * searches the root for 35 required IDs in a fixed order and calls the private constructor only
 * when every one is found. The first ID not found ends the search with an exception naming it. The
 * root itself stays private and is reached through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import pl.droidsonroids.gif.GifImageButton;

import tw.gov.prilerix.GarbageTruck.R;

public final class PointInfoWindowBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to LinearLayout; getRoot hands it out so callers
   * can place the whole window in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.LinearLayout_delay, so the field name and the resource ID are spelled
   * differently; renaming one does not rename the other.
   */
  @NonNull
  public final LinearLayout LinearLayoutDelay;

  @NonNull
  public final GifImageButton btnDynamic;

  @NonNull
  public final ConstraintLayout clArrivalTime;

  @NonNull
  public final ConstraintLayout clCarAddress;

  @NonNull
  public final ImageView imageP1;

  @NonNull
  public final ImageView imageP2;

  @NonNull
  public final ImageView imageP3;

  @NonNull
  public final ImageView imageP4;

  @NonNull
  public final ImageView imageP5;

  @NonNull
  public final ImageView imageReload;

  @NonNull
  public final ImageView imageVie2w;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final ImageView navigationImg;

  @NonNull
  public final TabItem tab01;

  @NonNull
  public final TabItem tab02;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvCarAddress;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP5;

  @NonNull
  public final TextView tvP6;

  @NonNull
  public final TextView tvP7;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvTitleCarAddress;

  @NonNull
  public final TextView txt01;

  @NonNull
  public final TextView txt02;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtReciprocal;

  @NonNull
  public final TextView txtReciprocal3;

  @NonNull
  public final TextView z3;

  @NonNull
  public final TextView z4;

  /**
   * Private so that bind is the only way in: it calls this only after checking each argument for
   * null, so every public field is non-null for the binding's whole life.
   */
  private PointInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutDelay, @NonNull GifImageButton btnDynamic,
      @NonNull ConstraintLayout clArrivalTime, @NonNull ConstraintLayout clCarAddress,
      @NonNull ImageView imageP1, @NonNull ImageView imageP2, @NonNull ImageView imageP3,
      @NonNull ImageView imageP4, @NonNull ImageView imageP5, @NonNull ImageView imageReload,
      @NonNull ImageView imageVie2w, @NonNull ImageView imageView, @NonNull LinearLayout ll01,
      @NonNull LinearLayout ll02, @NonNull ImageView navigationImg, @NonNull TabItem tab01,
      @NonNull TabItem tab02, @NonNull TabLayout tabLayout, @NonNull TextView textView20,
      @NonNull TextView tvCarAddress, @NonNull TextView tvDelay, @NonNull TextView tvP2,
      @NonNull TextView tvP3, @NonNull TextView tvP5, @NonNull TextView tvP6,
      @NonNull TextView tvP7, @NonNull TextView tvT1, @NonNull TextView tvTitleCarAddress,
      @NonNull TextView txt01, @NonNull TextView txt02, @NonNull TextView txtArea,
      @NonNull TextView txtReciprocal, @NonNull TextView txtReciprocal3, @NonNull TextView z3,
      @NonNull TextView z4) {
    this.rootView = rootView;
    this.LinearLayoutDelay = LinearLayoutDelay;
    this.btnDynamic = btnDynamic;
    this.clArrivalTime = clArrivalTime;
    this.clCarAddress = clCarAddress;
    this.imageP1 = imageP1;
    this.imageP2 = imageP2;
    this.imageP3 = imageP3;
    this.imageP4 = imageP4;
    this.imageP5 = imageP5;
    this.imageReload = imageReload;
    this.imageVie2w = imageVie2w;
    this.imageView = imageView;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.navigationImg = navigationImg;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tabLayout = tabLayout;
    this.textView20 = textView20;
    this.tvCarAddress = tvCarAddress;
    this.tvDelay = tvDelay;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.tvP5 = tvP5;
    this.tvP6 = tvP6;
    this.tvP7 = tvP7;
    this.tvT1 = tvT1;
    this.tvTitleCarAddress = tvTitleCarAddress;
    this.txt01 = txt01;
    this.txt02 = txt02;
    this.txtArea = txtArea;
    this.txtReciprocal = txtReciprocal;
    this.txtReciprocal3 = txtReciprocal3;
    this.z3 = z3;
    this.z4 = z4;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout parameters from, so the
   * root's XML layout attributes take effect only once someone adds the view to a parent.
   */
  @NonNull
  public static PointInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView, even
   * though parent is marked nullable.
   */
  @NonNull
  public static PointInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because LayoutInflater returns the parent, not the layout
    // root, when it attaches; bind must receive the root itself.
    View root = inflater.inflate(R.layout.point_info_window, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required ID is missing the exception is thrown
      // with the view already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; no partially filled binding ever exists. Lookups
   * run in declaration order, and only the first missing ID is reported. For example, if both
   * clCarAddress and z4 are absent, the message names clCarAddress alone.
   */
  @NonNull
  public static PointInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and lands on the throw below, so the throw
    // is reached only through a missing view. The local String later named missingId does not
    // clash with the label, because labels have their own namespace in Java.
    missingId: {
      id = R.id.LinearLayout_delay;
      // The lookup's generic result is assigned straight to LinearLayout, so a view of another
      // type under this ID fails with ClassCastException rather than a null.
      LinearLayout LinearLayoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutDelay == null) {
        break missingId;
      }

      id = R.id.btnDynamic;
      GifImageButton btnDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamic == null) {
        break missingId;
      }

      id = R.id.clArrivalTime;
      ConstraintLayout clArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (clArrivalTime == null) {
        break missingId;
      }

      id = R.id.clCarAddress;
      ConstraintLayout clCarAddress = ViewBindings.findChildViewById(rootView, id);
      if (clCarAddress == null) {
        break missingId;
      }

      id = R.id.image_p1;
      ImageView imageP1 = ViewBindings.findChildViewById(rootView, id);
      if (imageP1 == null) {
        break missingId;
      }

      id = R.id.image_p2;
      ImageView imageP2 = ViewBindings.findChildViewById(rootView, id);
      if (imageP2 == null) {
        break missingId;
      }

      id = R.id.image_p3;
      ImageView imageP3 = ViewBindings.findChildViewById(rootView, id);
      if (imageP3 == null) {
        break missingId;
      }

      id = R.id.image_p4;
      ImageView imageP4 = ViewBindings.findChildViewById(rootView, id);
      if (imageP4 == null) {
        break missingId;
      }

      id = R.id.image_p5;
      ImageView imageP5 = ViewBindings.findChildViewById(rootView, id);
      if (imageP5 == null) {
        break missingId;
      }

      id = R.id.image_reload;
      ImageView imageReload = ViewBindings.findChildViewById(rootView, id);
      if (imageReload == null) {
        break missingId;
      }

      id = R.id.imageVie2w;
      ImageView imageVie2w = ViewBindings.findChildViewById(rootView, id);
      if (imageVie2w == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll02;
      LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = R.id.navigation_img;
      ImageView navigationImg = ViewBindings.findChildViewById(rootView, id);
      if (navigationImg == null) {
        break missingId;
      }

      id = R.id.tab01;
      TabItem tab01 = ViewBindings.findChildViewById(rootView, id);
      if (tab01 == null) {
        break missingId;
      }

      id = R.id.tab02;
      TabItem tab02 = ViewBindings.findChildViewById(rootView, id);
      if (tab02 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_car_address;
      TextView tvCarAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCarAddress == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_p2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tv_p3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tv_p5;
      TextView tvP5 = ViewBindings.findChildViewById(rootView, id);
      if (tvP5 == null) {
        break missingId;
      }

      id = R.id.tv_p6;
      TextView tvP6 = ViewBindings.findChildViewById(rootView, id);
      if (tvP6 == null) {
        break missingId;
      }

      id = R.id.tv_p7;
      TextView tvP7 = ViewBindings.findChildViewById(rootView, id);
      if (tvP7 == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_title_car_address;
      TextView tvTitleCarAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCarAddress == null) {
        break missingId;
      }

      id = R.id.txt01;
      TextView txt01 = ViewBindings.findChildViewById(rootView, id);
      if (txt01 == null) {
        break missingId;
      }

      id = R.id.txt02;
      TextView txt02 = ViewBindings.findChildViewById(rootView, id);
      if (txt02 == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtReciprocal;
      TextView txtReciprocal = ViewBindings.findChildViewById(rootView, id);
      if (txtReciprocal == null) {
        break missingId;
      }

      id = R.id.txtReciprocal3;
      TextView txtReciprocal3 = ViewBindings.findChildViewById(rootView, id);
      if (txtReciprocal3 == null) {
        break missingId;
      }

      id = R.id.z3;
      TextView z3 = ViewBindings.findChildViewById(rootView, id);
      if (z3 == null) {
        break missingId;
      }

      id = R.id.z4;
      TextView z4 = ViewBindings.findChildViewById(rootView, id);
      if (z4 == null) {
        break missingId;
      }

      // Runs only after all 35 lookups succeed; rootView must itself be a LinearLayout, or this
      // cast throws ClassCastException even though every child was found.
      return new PointInfoWindowBinding((LinearLayout) rootView, LinearLayoutDelay, btnDynamic,
          clArrivalTime, clCarAddress, imageP1, imageP2, imageP3, imageP4, imageP5, imageReload,
          imageVie2w, imageView, ll01, ll02, navigationImg, tab01, tab02, tabLayout, textView20,
          tvCarAddress, tvDelay, tvP2, tvP3, tvP5, tvP6, tvP7, tvT1, tvTitleCarAddress, txt01,
          txt02, txtArea, txtReciprocal, txtReciprocal3, z3, z4);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into the full
    // resource name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports an absent view; no other failure in bind uses this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
