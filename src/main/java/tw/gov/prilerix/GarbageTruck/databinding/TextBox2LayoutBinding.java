/*
 * Binds the text_box2_layout resource, a LinearLayout root holding two ImageViews and a text view.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each child by
 * id once and keeps it in a final field, so callers read views from the binding. A required child
 * that is absent makes bind throw an exception that names the missing id.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

public final class TextBox2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageT;

  @NonNull
  public final ImageView imageT2;

  @NonNull
  public final AppCompatTextView tvViewRouteMsg;

  private TextBox2LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageT,
      @NonNull ImageView imageT2, @NonNull AppCompatTextView tvViewRouteMsg) {
    this.rootView = rootView;
    this.imageT = imageT;
    this.imageT2 = imageT2;
    this.tvViewRouteMsg = tvViewRouteMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBox2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBox2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is added next only when attachToParent is set, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.text_box2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBox2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id that was not found; if
    // image_t exists but image_t2 does not, the message names image_t2.
    missingId: {
      id = R.id.image_t;
      ImageView imageT = ViewBindings.findChildViewById(rootView, id);
      if (imageT == null) {
        break missingId;
      }

      id = R.id.image_t2;
      ImageView imageT2 = ViewBindings.findChildViewById(rootView, id);
      if (imageT2 == null) {
        break missingId;
      }

      id = R.id.tv_ViewRouteMsg;
      AppCompatTextView tvViewRouteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRouteMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new TextBox2LayoutBinding((LinearLayout) rootView, imageT, imageT2, tvViewRouteMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
