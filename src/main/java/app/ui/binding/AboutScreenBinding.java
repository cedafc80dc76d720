/*
 * Gives typed access to the views of the screen_about layout: a RecyclerView, a Toolbar and a
 * TextView under a LinearLayout root. Both inflate methods funnel into bind, which also serves
 * callers that already hold an inflated view. bind looks the three children up by id and builds
 * the instance only when every one is found, so any binding it returns holds non-null views. A
 * missing child aborts with a NullPointerException that names the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class AboutScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aboutItems;

  @NonNull
  public final Toolbar aboutToolbar;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public static AboutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params; attaching is a
    // separate addView step, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.screen_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutScreenBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break lands below with id still set to that view; for example,
    // a missing aboutToolbar leaves id equal to R.id.aboutToolbar, and the message names it.
    missingId: {
      id = R.id.aboutItems;
      RecyclerView aboutItems = ViewBindings.findChildViewById(rootView, id);
      if (aboutItems == null) {
        break missingId;
      }
      id = R.id.aboutToolbar;
      Toolbar aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }
      id = R.id.aboutVersion;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }
      return new AboutScreenBinding((LinearLayout) rootView, aboutItems, aboutToolbar,
          aboutVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AboutScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView aboutItems,
      @NonNull Toolbar aboutToolbar, @NonNull TextView aboutVersion) {
    this.rootView = rootView;
    this.aboutItems = aboutItems;
    this.aboutToolbar = aboutToolbar;
    this.aboutVersion = aboutVersion;
  }
}
