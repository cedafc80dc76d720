/*
 * Binds the settings_screen layout, a FrameLayout root with a RecyclerView and a Toolbar found by
 * ID. inflate creates the tree and passes it to bind. bind casts the root, then looks up the two
 * children, throwing a NullPointerException that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.ultraav.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, reached under a second name.
   */
  @NonNull
  public final FrameLayout rootSettings;

  @NonNull
  public final RecyclerView rvMenuItems;

  @NonNull
  public final Toolbar toolbar;

  private SettingsScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootSettings,
      @NonNull RecyclerView rvMenuItems, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rootSettings = rootSettings;
    this.rvMenuItems = rvMenuItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, never to the inflater. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-FrameLayout root fails with
      // ClassCastException even if the children are also missing.
      FrameLayout rootSettings = (FrameLayout) rootView;

      id = R.id.rvMenuItems;
      RecyclerView rvMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If both children are missing, rvMenuItems is reported, since its lookup runs first.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingsScreenBinding((FrameLayout) rootView, rootSettings, rvMenuItems, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
