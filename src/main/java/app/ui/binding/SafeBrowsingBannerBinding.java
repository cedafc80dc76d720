/*
 * Gives typed access to the safe_browsing_banner layout: an ImageButton, an ImageView and two
 * TextViews under a ConstraintLayout root. That root is exposed both through getRoot and as
 * safeBrowsingBannerRoot. The inflate overloads build the tree and pass it to bind, which resolves
 * the children by id and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class SafeBrowsingBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton safeBrowsingBannerCloseBtn;

  @NonNull
  public final TextView safeBrowsingBannerCta;

  @NonNull
  public final ImageView safeBrowsingBannerImage;

  @NonNull
  public final ConstraintLayout safeBrowsingBannerRoot;

  @NonNull
  public final TextView safeBrowsingBannerTitle;

  @NonNull
  public static SafeBrowsingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeBrowsingBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.safe_browsing_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeBrowsingBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close button, CTA, image, then title, and id holds the one being tried; a
    // missing safeBrowsingBannerCta is reported even if the title is also missing.
    missingId: {
      id = R.id.safeBrowsingBannerCloseBtn;
      ImageButton safeBrowsingBannerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (safeBrowsingBannerCloseBtn == null) {
        break missingId;
      }
      id = R.id.safeBrowsingBannerCta;
      TextView safeBrowsingBannerCta = ViewBindings.findChildViewById(rootView, id);
      if (safeBrowsingBannerCta == null) {
        break missingId;
      }
      id = R.id.safeBrowsingBannerImage;
      ImageView safeBrowsingBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (safeBrowsingBannerImage == null) {
        break missingId;
      }
      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException only after the close button, CTA and image are found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.safeBrowsingBannerTitle;
      TextView safeBrowsingBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (safeBrowsingBannerTitle == null) {
        break missingId;
      }
      // rootView and rootView_ are the same object, so safeBrowsingBannerRoot and getRoot() agree.
      return new SafeBrowsingBannerBinding((ConstraintLayout) rootView, safeBrowsingBannerCloseBtn,
          safeBrowsingBannerCta, safeBrowsingBannerImage, rootView_, safeBrowsingBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SafeBrowsingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton safeBrowsingBannerCloseBtn, @NonNull TextView safeBrowsingBannerCta,
      @NonNull ImageView safeBrowsingBannerImage,
      @NonNull ConstraintLayout safeBrowsingBannerRoot,
      @NonNull TextView safeBrowsingBannerTitle) {
    this.rootView = rootView;
    this.safeBrowsingBannerCloseBtn = safeBrowsingBannerCloseBtn;
    this.safeBrowsingBannerCta = safeBrowsingBannerCta;
    this.safeBrowsingBannerImage = safeBrowsingBannerImage;
    this.safeBrowsingBannerRoot = safeBrowsingBannerRoot;
    this.safeBrowsingBannerTitle = safeBrowsingBannerTitle;
  }
}
