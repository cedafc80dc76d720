/*
 * Binds the last_scan_screen layout: a CoordinatorLayout root holding a CardView, five ImageViews
 * and four TextViews. Both inflate overloads end in bind, which looks up those ten children by ID
 * in a fixed order and stops at the first one missing. A returned binding therefore never has a
 * null field. The transition container field is not looked up at all; it is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class LastScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView lastScanAppIcon1;

  @NonNull
  public final ImageView lastScanAppIcon2;

  @NonNull
  public final ImageView lastScanAppIcon3;

  @NonNull
  public final ImageView lastScanAppIcon4;

  @NonNull
  public final ImageView lastScanAppIcon5;

  @NonNull
  public final TextView lastScanOtherAppsCount;

  /**
   * Despite its name this is a CardView found by ID among the descendants, not the binding root;
   * getRoot returns the CoordinatorLayout.
   */
  @NonNull
  public final CardView lastScanRoot;

  @NonNull
  public final TextView lastScanThreatsInfo;

  @NonNull
  public final TextView lastScanTime;

  @NonNull
  public final TextView lastScanTitle;

  /**
   * Holds the same object as rootView, so anything done through either field acts on one view.
   */
  @NonNull
  public final CoordinatorLayout lastScanTransitionContainer;

  private LastScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView lastScanAppIcon1, @NonNull ImageView lastScanAppIcon2,
      @NonNull ImageView lastScanAppIcon3, @NonNull ImageView lastScanAppIcon4,
      @NonNull ImageView lastScanAppIcon5, @NonNull TextView lastScanOtherAppsCount,
      @NonNull CardView lastScanRoot, @NonNull TextView lastScanThreatsInfo,
      @NonNull TextView lastScanTime, @NonNull TextView lastScanTitle,
      @NonNull CoordinatorLayout lastScanTransitionContainer) {
    this.rootView = rootView;
    this.lastScanAppIcon1 = lastScanAppIcon1;
    this.lastScanAppIcon2 = lastScanAppIcon2;
    this.lastScanAppIcon3 = lastScanAppIcon3;
    this.lastScanAppIcon4 = lastScanAppIcon4;
    this.lastScanAppIcon5 = lastScanAppIcon5;
    this.lastScanOtherAppsCount = lastScanOtherAppsCount;
    this.lastScanRoot = lastScanRoot;
    this.lastScanThreatsInfo = lastScanThreatsInfo;
    this.lastScanTime = lastScanTime;
    this.lastScanTitle = lastScanTitle;
    this.lastScanTransitionContainer = lastScanTransitionContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so parent supplies only layout parameters; the
    // root is attached by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.last_scan_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything: it accepts any already inflated view whose root is a
   * CoordinatorLayout and whose descendants carry all ten IDs.
   */
  @NonNull
  public static LastScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in field order. If both icon 1 and icon 3 are missing, the error names
      // lastScanAppIcon1, because the block exits at the first null and never reaches the later
      // IDs.
      id = R.id.lastScanAppIcon1;
      // A view of another class at this ID passes the null check but fails this typed assignment
      // with ClassCastException, not the missing-view error.
      ImageView lastScanAppIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (lastScanAppIcon1 == null) {
        break missingId;
      }

      id = R.id.lastScanAppIcon2;
      ImageView lastScanAppIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (lastScanAppIcon2 == null) {
        break missingId;
      }

      id = R.id.lastScanAppIcon3;
      ImageView lastScanAppIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (lastScanAppIcon3 == null) {
        break missingId;
      }

      id = R.id.lastScanAppIcon4;
      ImageView lastScanAppIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (lastScanAppIcon4 == null) {
        break missingId;
      }

      id = R.id.lastScanAppIcon5;
      ImageView lastScanAppIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (lastScanAppIcon5 == null) {
        break missingId;
      }

      id = R.id.lastScanOtherAppsCount;
      TextView lastScanOtherAppsCount = ViewBindings.findChildViewById(rootView, id);
      if (lastScanOtherAppsCount == null) {
        break missingId;
      }

      id = R.id.lastScanRoot;
      CardView lastScanRoot = ViewBindings.findChildViewById(rootView, id);
      if (lastScanRoot == null) {
        break missingId;
      }

      id = R.id.lastScanThreatsInfo;
      TextView lastScanThreatsInfo = ViewBindings.findChildViewById(rootView, id);
      if (lastScanThreatsInfo == null) {
        break missingId;
      }

      id = R.id.lastScanTime;
      TextView lastScanTime = ViewBindings.findChildViewById(rootView, id);
      if (lastScanTime == null) {
        break missingId;
      }

      id = R.id.lastScanTitle;
      TextView lastScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastScanTitle == null) {
        break missingId;
      }

      // There is no ID lookup and no break here, because the root view is reused. This step can
      // never produce the missing-view error, only a ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout lastScanTransitionContainer = (CoordinatorLayout) rootView;

      return new LastScanBinding((CoordinatorLayout) rootView, lastScanAppIcon1, lastScanAppIcon2,
          lastScanAppIcon3, lastScanAppIcon4, lastScanAppIcon5, lastScanOtherAppsCount,
          lastScanRoot, lastScanThreatsInfo, lastScanTime, lastScanTitle,
          lastScanTransitionContainer);
    }
    // id is the last ID assigned before the break, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
