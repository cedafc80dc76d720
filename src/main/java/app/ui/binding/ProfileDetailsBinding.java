/*
 * Binds the profile details screen, whose root is a FrameLayout holding a list, a progress view
 * and a toolbar found by id. inflate creates the layout and passes the root to bind; bind checks
 * the three ids, then casts the root, which also fills rootProfileDetails.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;
import com.anchorfree.ultraav.ui.widget.ProgressView;

public final class ProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView profileDetailsItems;

  @NonNull
  public final ProgressView profileDetailsProgressView;

  @NonNull
  public final Toolbar profileDetailsToolbar;

  /**
   * The root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootProfileDetails;

  private ProfileDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView profileDetailsItems,
      @NonNull ProgressView profileDetailsProgressView,
      @NonNull Toolbar profileDetailsToolbar, @NonNull FrameLayout rootProfileDetails) {
    this.rootView = rootView;
    this.profileDetailsItems = profileDetailsItems;
    this.profileDetailsProgressView = profileDetailsProgressView;
    this.profileDetailsToolbar = profileDetailsToolbar;
    this.rootProfileDetails = rootProfileDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent for addView.
   */
  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.screen_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null and id keeps that entry, so a missing profileDetailsToolbar
    // yields a message ending in id/profileDetailsToolbar.
    missingId: {
      id = R.id.profileDetailsItems;
      RecyclerView profileDetailsItems = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsItems == null) {
        break missingId;
      }

      id = R.id.profileDetailsProgressView;
      ProgressView profileDetailsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsProgressView == null) {
        break missingId;
      }

      id = R.id.profileDetailsToolbar;
      Toolbar profileDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsToolbar == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing id is reported before a wrong root type
      // causes ClassCastException.
      FrameLayout rootProfileDetails = (FrameLayout) rootView;

      return new ProfileDetailsBinding((FrameLayout) rootView, profileDetailsItems,
          profileDetailsProgressView, profileDetailsToolbar, rootProfileDetails);
    }
    // Reached only through a break; the successful path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
