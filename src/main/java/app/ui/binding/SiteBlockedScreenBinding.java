/*
 * Binds the screen_site_blocked layout, a ConstraintLayout root with an ImageView, two Buttons and
 * three TextViews, all found by ID. Each inflate overload builds the tree and passes its root to
 * bind. bind searches for the six children in a fixed order and returns a binding holding them as
 * public final fields, or throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.anchorfree.ultraav.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SiteBlockedScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the root ConstraintLayout itself, the same object as rootView; no ID lookup backs it.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final Button siteBlockedBtnLeave;

  @NonNull
  public final Button siteBlockedBtnWhitelist;

  @NonNull
  public final TextView siteBlockedHeader;

  @NonNull
  public final TextView siteBlockedText;

  @NonNull
  public final TextView siteBlockedTitle;

  private SiteBlockedScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout linearLayout, @NonNull Button siteBlockedBtnLeave,
      @NonNull Button siteBlockedBtnWhitelist, @NonNull TextView siteBlockedHeader,
      @NonNull TextView siteBlockedText, @NonNull TextView siteBlockedTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.siteBlockedBtnLeave = siteBlockedBtnLeave;
    this.siteBlockedBtnWhitelist = siteBlockedBtnWhitelist;
    this.siteBlockedHeader = siteBlockedHeader;
    this.siteBlockedText = siteBlockedText;
    this.siteBlockedTitle = siteBlockedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteBlockedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteBlockedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below runs only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.screen_site_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteBlockedScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go image, the two buttons, header, text, then title. Each assigns id first, so on
      // failure the message names that view, for example siteBlockedBtnLeave when it is the first
      // one absent.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast sits between the first and second lookups. It throws ClassCastException for
      // a root that is not a ConstraintLayout, before the buttons or text views are checked.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.siteBlockedBtnLeave;
      Button siteBlockedBtnLeave = ViewBindings.findChildViewById(rootView, id);
      if (siteBlockedBtnLeave == null) {
        break missingId;
      }

      id = R.id.siteBlockedBtnWhitelist;
      Button siteBlockedBtnWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (siteBlockedBtnWhitelist == null) {
        break missingId;
      }

      id = R.id.siteBlockedHeader;
      TextView siteBlockedHeader = ViewBindings.findChildViewById(rootView, id);
      if (siteBlockedHeader == null) {
        break missingId;
      }

      id = R.id.siteBlockedText;
      TextView siteBlockedText = ViewBindings.findChildViewById(rootView, id);
      if (siteBlockedText == null) {
        break missingId;
      }

      id = R.id.siteBlockedTitle;
      TextView siteBlockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteBlockedTitle == null) {
        break missingId;
      }

      // Reached only once all six children are found. The root is passed twice, as rootView and as
      // linearLayout.
      return new SiteBlockedScreenBinding((ConstraintLayout) rootView, imageView, linearLayout,
          siteBlockedBtnLeave, siteBlockedBtnWhitelist, siteBlockedHeader, siteBlockedText,
          siteBlockedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
