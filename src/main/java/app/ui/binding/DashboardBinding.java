/*
 * Builds a typed holder for the dashboard screen's view tree. inflate creates the layout from a
 * LayoutInflater and hands its root to bind, which looks up each child view by id and passes them
 * all to the private constructor. Callers either inflate a fresh tree or bind one that already
 * exists; both paths end in bind, so a layout lacking any required id fails the same way. The scan
 * button area is wrapped in its own nested binding rather than exposed as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

/**
 * Holds final references to every bound view, fixed once at construction; the root is kept private
 * and reached through getRoot.
 */
public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dashboardAdView;

  @NonNull
  public final Barrier dashboardBottomBarrier;

  @NonNull
  public final Button dashboardCancelScanCta;

  @NonNull
  public final ImageView dashboardLogo;

  @NonNull
  public final ImageView dashboardProfile;

  /**
   * Same object as the private root: bind casts the root to fill this field instead of searching
   * for an id, so this field and getRoot always return one instance.
   */
  @NonNull
  public final ConstraintLayout dashboardRoot;

  @NonNull
  public final TextView dashboardSafeBrowsingLabel;

  /**
   * Nested binding over the scan button sub-layout, built in bind from the view found under this
   * id.
   */
  @NonNull
  public final ScanButtonBinding dashboardScanCtaContainer;

  @NonNull
  public final TextView dashboardScanStatus;

  @NonNull
  public final FrameLayout lastScanContainer;

  @NonNull
  public final FrameLayout safeBrowsingBannerContainer;

  @NonNull
  public final FrameLayout settingsButtonContainer;

  @NonNull
  public final Toolbar toolbarDashboard;

  private DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dashboardAdView, @NonNull Barrier dashboardBottomBarrier,
      @NonNull Button dashboardCancelScanCta, @NonNull ImageView dashboardLogo,
      @NonNull ImageView dashboardProfile, @NonNull ConstraintLayout dashboardRoot,
      @NonNull TextView dashboardSafeBrowsingLabel,
      @NonNull ScanButtonBinding dashboardScanCtaContainer, @NonNull TextView dashboardScanStatus,
      @NonNull FrameLayout lastScanContainer, @NonNull FrameLayout safeBrowsingBannerContainer,
      @NonNull FrameLayout settingsButtonContainer, @NonNull Toolbar toolbarDashboard) {
    this.rootView = rootView;
    this.dashboardAdView = dashboardAdView;
    this.dashboardBottomBarrier = dashboardBottomBarrier;
    this.dashboardCancelScanCta = dashboardCancelScanCta;
    this.dashboardLogo = dashboardLogo;
    this.dashboardProfile = dashboardProfile;
    this.dashboardRoot = dashboardRoot;
    this.dashboardSafeBrowsingLabel = dashboardSafeBrowsingLabel;
    this.dashboardScanCtaContainer = dashboardScanCtaContainer;
    this.dashboardScanStatus = dashboardScanStatus;
    this.lastScanContainer = lastScanContainer;
    this.safeBrowsingBannerContainer = safeBrowsingBannerContainer;
    this.settingsButtonContainer = settingsButtonContainer;
    this.toolbarDashboard = toolbarDashboard;
  }

  /**
   * Returns the root passed into bind, typed as ConstraintLayout, which narrows the interface's
   * View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the new root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a given parent still lets the inflater build layout params for
    // it, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.screen_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing the exception is thrown while the
    // root already sits in parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout; any other type fails with ClassCastException at
   * the casts below.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves the
    // failing id for the message built after it. Checks run in alphabetical order of id name; with
    // both dashboardLogo and toolbarDashboard missing, dashboardLogo is the one reported.
    missingId: {
      id = R.id.dashboardAdView;
      FrameLayout dashboardAdView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAdView == null) {
        break missingId;
      }

      id = R.id.dashboardBottomBarrier;
      Barrier dashboardBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBottomBarrier == null) {
        break missingId;
      }

      id = R.id.dashboardCancelScanCta;
      Button dashboardCancelScanCta = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCancelScanCta == null) {
        break missingId;
      }

      id = R.id.dashboardLogo;
      ImageView dashboardLogo = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLogo == null) {
        break missingId;
      }

      id = R.id.dashboardProfile;
      ImageView dashboardProfile = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProfile == null) {
        break missingId;
      }

      // The root itself fills dashboardRoot; findChildViewById searches only descendants, so the
      // root is cast rather than looked up. This cast runs after the first five lookups, so a
      // wrong root type surfaces only if those all succeed.
      ConstraintLayout dashboardRoot = (ConstraintLayout) rootView;

      id = R.id.dashboardSafeBrowsingLabel;
      TextView dashboardSafeBrowsingLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSafeBrowsingLabel == null) {
        break missingId;
      }

      id = R.id.dashboardScanCtaContainer;
      // Fetched as a plain View because it is only handed to ScanButtonBinding.bind.
      View dashboardScanCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScanCtaContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, not through the
      // missing-id message below.
      ScanButtonBinding binding_dashboardScanCtaContainer = ScanButtonBinding.bind(dashboardScanCtaContainer);

      id = R.id.dashboardScanStatus;
      TextView dashboardScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScanStatus == null) {
        break missingId;
      }

      id = R.id.lastScanContainer;
      FrameLayout lastScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastScanContainer == null) {
        break missingId;
      }

      id = R.id.safeBrowsingBannerContainer;
      FrameLayout safeBrowsingBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (safeBrowsingBannerContainer == null) {
        break missingId;
      }

      id = R.id.settingsButtonContainer;
      FrameLayout settingsButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbarDashboard;
      Toolbar toolbarDashboard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDashboard == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new DashboardBinding((ConstraintLayout) rootView, dashboardAdView,
          dashboardBottomBarrier, dashboardCancelScanCta, dashboardLogo, dashboardProfile,
          dashboardRoot, dashboardSafeBrowsingLabel, binding_dashboardScanCtaContainer,
          dashboardScanStatus, lastScanContainer, safeBrowsingBannerContainer,
          settingsButtonContainer, toolbarDashboard);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/dashboardAdView when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so the caller receives the NullPointerException directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
