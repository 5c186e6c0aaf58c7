/*
 * Binds the text_box_layout resource, a LinearLayout root with one text view. inflate creates the
 * root and bind finds the child by id, throwing if it is absent.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

public final class TextBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvViewRouteMsg;

  private TextBoxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViewRouteMsg) {
    this.rootView = rootView;
    this.tvViewRouteMsg = tvViewRouteMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.text_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ViewRouteMsg;
      TextView tvViewRouteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRouteMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new TextBoxLayoutBinding((LinearLayout) rootView, tvViewRouteMsg);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
