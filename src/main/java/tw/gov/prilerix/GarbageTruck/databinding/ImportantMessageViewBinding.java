/*
 * Binds the important_message_view layout, rooted at a LinearLayoutCompat, to an ImageView, a
 * MaterialCheckBox, a WebView and two LinearLayoutCompat containers. inflate creates the tree, and
 * bind fetches each child by id in the order btnClose, checkNotShowToday, importWebView, llCheck,
 * llClose. Only a complete set yields a binding; the first gap throws a NullPointerException with
 * that id's resource name.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import tw.gov.prilerix.GarbageTruck.R;

/**
 * A wrapper for an inflated view that facilitates direct field references.
 */
public final class ImportantMessageViewBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat because bind casts the supplied root to it; a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCheckBox checkNotShowToday;

  /**
   * The WebView is bound like any other child, and bind does no setup on it, so any configuration
   * is left to the caller.
   */
  @NonNull
  public final WebView importWebView;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final LinearLayoutCompat llClose;

  /**
   * Private; its only caller is bind, after every argument has passed its null check.
   */
  private ImportantMessageViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnClose, @NonNull MaterialCheckBox checkNotShowToday,
      @NonNull WebView importWebView, @NonNull LinearLayoutCompat llCheck,
      @NonNull LinearLayoutCompat llClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.checkNotShowToday = checkNotShowToday;
    this.importWebView = importWebView;
    this.llCheck = llCheck;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportantMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.important_message_view, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is fine as long as attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantMessageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.checkNotShowToday;
      // findChildViewById is generic, so the variable's type decides the result type, and a view
      // of another class under this id fails with ClassCastException.
      MaterialCheckBox checkNotShowToday = ViewBindings.findChildViewById(rootView, id);
      if (checkNotShowToday == null) {
        break missingId;
      }

      id = R.id.importWebView;
      WebView importWebView = ViewBindings.findChildViewById(rootView, id);
      if (importWebView == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayoutCompat llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      return new ImportantMessageViewBinding((LinearLayoutCompat) rootView, btnClose,
          checkNotShowToday, importWebView, llCheck, llClose);
    }
    // Example: if llCheck is missing, the three earlier lookups pass, id holds R.id.llCheck, and
    // llClose is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
