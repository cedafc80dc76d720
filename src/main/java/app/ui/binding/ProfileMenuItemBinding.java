/*
 * Binds the item_profile_menu layout, a LinearLayout with a Button and three TextViews. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up the four children
 * by ID in a set order and returns a binding holding them as public final fields, or throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anchorfree.ultraav.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemProfileMenuCta;

  @NonNull
  public final TextView itemProfileMenuDetails;

  @NonNull
  public final TextView itemProfileMenuLabelCta;

  @NonNull
  public final TextView itemProfileMenuTitle;

  /**
   * The same object as rootView under a second name; it is taken from the root itself, not found
   * by ID.
   */
  @NonNull
  public final LinearLayout menuItemContainer;

  private ProfileMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button itemProfileMenuCta, @NonNull TextView itemProfileMenuDetails,
      @NonNull TextView itemProfileMenuLabelCta, @NonNull TextView itemProfileMenuTitle,
      @NonNull LinearLayout menuItemContainer) {
    this.rootView = rootView;
    this.itemProfileMenuCta = itemProfileMenuCta;
    this.itemProfileMenuDetails = itemProfileMenuDetails;
    this.itemProfileMenuLabelCta = itemProfileMenuLabelCta;
    this.itemProfileMenuTitle = itemProfileMenuTitle;
    this.menuItemContainer = menuItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches. The addView below does it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order is CTA button, details, CTA label, title. id is reassigned before each search,
      // so the thrown message names the first absent view, for example itemProfileMenuDetails when
      // it and the title are both missing.
      id = R.id.itemProfileMenuCta;
      Button itemProfileMenuCta = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileMenuCta == null) {
        break missingId;
      }

      id = R.id.itemProfileMenuDetails;
      TextView itemProfileMenuDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileMenuDetails == null) {
        break missingId;
      }

      id = R.id.itemProfileMenuLabelCta;
      TextView itemProfileMenuLabelCta = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileMenuLabelCta == null) {
        break missingId;
      }

      id = R.id.itemProfileMenuTitle;
      TextView itemProfileMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileMenuTitle == null) {
        break missingId;
      }

      // Taken only after all four lookups succeed, so it cannot trigger the missing-view path. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout menuItemContainer = (LinearLayout) rootView;

      return new ProfileMenuItemBinding((LinearLayout) rootView, itemProfileMenuCta,
          itemProfileMenuDetails, itemProfileMenuLabelCta, itemProfileMenuTitle, menuItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
