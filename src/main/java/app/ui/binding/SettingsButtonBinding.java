/*
 * Gives typed access to the layout_settings_button layout: two ImageViews under a FrameLayout
 * root. The inflate overloads build the tree and pass it to bind, which resolves settingsBadge and
 * then settingsCta by id. bind returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class SettingsButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView settingsBadge;

  @NonNull
  public final ImageView settingsCta;

  @NonNull
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingsBadge;
      ImageView settingsBadge = ViewBindings.findChildViewById(rootView, id);
      if (settingsBadge == null) {
        break missingId;
      }
      id = R.id.settingsCta;
      ImageView settingsCta = ViewBindings.findChildViewById(rootView, id);
      if (settingsCta == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeed.
      return new SettingsButtonBinding((FrameLayout) rootView, settingsBadge, settingsCta);
    }
    // If both views are missing, the message names settingsBadge, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SettingsButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView settingsBadge,
      @NonNull ImageView settingsCta) {
    this.rootView = rootView;
    this.settingsBadge = settingsBadge;
    this.settingsCta = settingsCta;
  }
}
