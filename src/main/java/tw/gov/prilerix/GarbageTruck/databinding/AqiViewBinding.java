/*
 * Binds a layout with a LinearLayout root to four TextView fields. bind finds them in a fixed
 * order and builds the instance only if all four exist. Otherwise it throws NullPointerException
 * with the name of the first missing id.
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

public final class AqiViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editAqi;

  @NonNull
  public final TextView editLocation;

  @NonNull
  public final TextView editStatus;

  @NonNull
  public final TextView editTime;

  /**
   * Private, so instances come only from bind, after all four views are found.
   */
  private AqiViewBinding(@NonNull LinearLayout rootView, @NonNull TextView editAqi,
      @NonNull TextView editLocation, @NonNull TextView editStatus, @NonNull TextView editTime) {
    this.rootView = rootView;
    this.editAqi = editAqi;
    this.editLocation = editLocation;
    this.editStatus = editStatus;
    this.editTime = editTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is always the layout root that bind
    // expects. Attaching, if requested, is done on the next line.
    View root = inflater.inflate(R.layout.aqi_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiViewBinding bind(@NonNull View rootView) {
    // The first child that cannot be found breaks out with its id still in "id".
    int id;
    missingId: {
      // If edit_status and edit_time are both absent, the break at edit_status leaves id at
      // R.id.edit_status, so only that name appears in the message.
      id = R.id.edit_aqi;
      TextView editAqi = ViewBindings.findChildViewById(rootView, id);
      if (editAqi == null) {
        break missingId;
      }

      id = R.id.edit_location;
      TextView editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.edit_status;
      TextView editStatus = ViewBindings.findChildViewById(rootView, id);
      if (editStatus == null) {
        break missingId;
      }

      id = R.id.edit_time;
      TextView editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a LinearLayout passes the
      // lookups and fails here with ClassCastException.
      return new AqiViewBinding((LinearLayout) rootView, editAqi, editLocation, editStatus,
          editTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
