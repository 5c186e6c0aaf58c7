/*
 * Wraps the news layout and exposes its image, containers, list and text views as typed fields.
 * inflate builds the tree and hands it to bind, which checks each required child and throws on the
 * first that is missing. The root LinearLayout is exposed both privately as rootView and publicly
 * as linNews.
 */
package tw.gov.prilerix.GarbageTruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.gov.prilerix.GarbageTruck.R;

/**
 * An instance only exists after bind has found all six child views.
 */
public final class NewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBga;

  @NonNull
  public final LinearLayout linGis;

  @NonNull
  public final LinearLayout linNews;

  @NonNull
  public final ListView lvNews;

  @NonNull
  public final TextView tvCONTENT;

  @NonNull
  public final TextView tvNewsbga;

  @NonNull
  public final TextView tvNewstitle;

  private NewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBga,
      @NonNull LinearLayout linGis, @NonNull LinearLayout linNews, @NonNull ListView lvNews,
      @NonNull TextView tvCONTENT, @NonNull TextView tvNewsbga, @NonNull TextView tvNewstitle) {
    this.rootView = rootView;
    this.imageBga = imageBga;
    this.linGis = linGis;
    this.linNews = linNews;
    this.lvNews = lvNews;
    this.tvCONTENT = tvCONTENT;
    this.tvNewsbga = tvNewsbga;
    this.tvNewstitle = tvNewstitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but the root is attached only by the explicit addView
    // below when attachToParent is true. That branch requires a non-null parent.
    View root = inflater.inflate(R.layout.news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The id variable tracks the lookup in progress, so a break leaves it pointing at the first
    // missing view in this order.
    missingId: {
      id = R.id.image_bga;
      ImageView imageBga = ViewBindings.findChildViewById(rootView, id);
      if (imageBga == null) {
        break missingId;
      }

      id = R.id.lin_gis;
      LinearLayout linGis = ViewBindings.findChildViewById(rootView, id);
      if (linGis == null) {
        break missingId;
      }

      // lin_news is the root itself, and the child search does not match the root, so it is taken
      // by cast instead of lookup. linNews and rootView are therefore the same object, and a root
      // that is not a LinearLayout throws ClassCastException here, before the later lookups run.
      LinearLayout linNews = (LinearLayout) rootView;

      id = R.id.lv_news;
      ListView lvNews = ViewBindings.findChildViewById(rootView, id);
      if (lvNews == null) {
        break missingId;
      }

      id = R.id.tv_CONTENT;
      TextView tvCONTENT = ViewBindings.findChildViewById(rootView, id);
      if (tvCONTENT == null) {
        break missingId;
      }

      id = R.id.tv_newsbga;
      TextView tvNewsbga = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsbga == null) {
        break missingId;
      }

      id = R.id.tv_newstitle;
      TextView tvNewstitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewstitle == null) {
        break missingId;
      }

      // Only reached when image_bga, lin_gis, lv_news, tv_CONTENT, tv_newsbga and tv_newstitle
      // were all found.
      return new NewsBinding((LinearLayout) rootView, imageBga, linGis, linNews, lvNews,
          tvCONTENT, tvNewsbga, tvNewstitle);
    }
    // For example, if tv_newsbga is missing, id still holds R.id.tv_newsbga, and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
