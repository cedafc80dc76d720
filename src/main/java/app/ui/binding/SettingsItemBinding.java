/*
 * Binds the settings_item layout, a ConstraintLayout root holding an icon, a badge image, a
 * new-badge label, a SwitchCompat, and title and detail TextViews. inflate builds the tree and
 * passes the root to bind. bind finds the six children by ID in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.anchorfree.ultraav.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * An alias of the root ConstraintLayout, not a child view; it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout menuItemContainer;

  @NonNull
  public final ImageView settingsItemBadge;

  @NonNull
  public final TextView settingsSwitchNewBadge;

  /**
   * Typed as SwitchCompat, so a view of another class under this ID causes a ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private SettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout menuItemContainer, @NonNull ImageView settingsItemBadge,
      @NonNull TextView settingsSwitchNewBadge, @NonNull SwitchCompat switchSetting,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.menuItemContainer = menuItemContainer;
    this.settingsItemBadge = settingsItemBadge;
    this.settingsSwitchNewBadge = settingsSwitchNewBadge;
    this.switchSetting = switchSetting;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so parent just supplies layout parameters.
    // addView below attaches it only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast between the first and second lookups. It cannot take the missing-view path, but a
      // root that is not a ConstraintLayout throws ClassCastException here, before any later ID is
      // checked.
      ConstraintLayout menuItemContainer = (ConstraintLayout) rootView;

      id = R.id.settingsItemBadge;
      ImageView settingsItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemBadge == null) {
        break missingId;
      }

      id = R.id.settingsSwitchNewBadge;
      TextView settingsSwitchNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchNewBadge == null) {
        break missingId;
      }

      id = R.id.switchSetting;
      SwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The last lookup. A missing tvTitle is reported only when the five earlier views are all
      // found, since the first failure ends the block.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingsItemBinding((ConstraintLayout) rootView, ivIcon, menuItemContainer,
          settingsItemBadge, settingsSwitchNewBadge, switchSetting, tvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
