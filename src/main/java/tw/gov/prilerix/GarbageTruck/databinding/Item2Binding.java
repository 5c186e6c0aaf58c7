/*
 * Binds the item2 layout, a LinearLayout root containing one ListView, so callers reach the list
 * as lvItem2. inflate creates the views, and bind checks the single id before constructing the
 * binding.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

/**
 * A wrapper for an inflated view that facilitates direct field references.
 */
public final class Item2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound, and non-null once bind returns.
   */
  @NonNull
  public final ListView lvItem2;

  private Item2Binding(@NonNull LinearLayout rootView, @NonNull ListView lvItem2) {
    this.rootView = rootView;
    this.lvItem2 = lvItem2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root is the layout itself; attaching, if requested, happens
    // afterwards.
    View root = inflater.inflate(R.layout.item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a missing lv_item2 is the only way to reach the throw below, and the
      // message names it.
      id = R.id.lv_item2;
      ListView lvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (lvItem2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new Item2Binding((LinearLayout) rootView, lvItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
