/*
 * Binds the profile screen, whose root is a NestedScrollView: inflate creates the layout and
 * forwards the root to bind, which looks up nine descendants by id and uses the root itself for
 * profileContainer. A missing id stops binding with a NullPointerException naming that id;
 * otherwise the private constructor stores every view in a final field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;
import com.anchorfree.ultraav.ui.widget.ProgressView;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier headerBarrier;

  /**
   * Bound as a plain View, so its class in the layout is not checked here.
   */
  @NonNull
  public final View mainDivider;

  @NonNull
  public final ImageView profileAvatar;

  /**
   * Same instance as the private root returned by getRoot.
   */
  @NonNull
  public final NestedScrollView profileContainer;

  @NonNull
  public final RecyclerView profileItems;

  @NonNull
  public final TextView profileMembership;

  /**
   * The lookup result is assigned to this type, so a view of another class under this id fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ProgressView profileProgressView;

  @NonNull
  public final Button profileSignInCta;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final Toolbar profileToolbar;

  private ProfileBinding(@NonNull NestedScrollView rootView, @NonNull Barrier headerBarrier,
      @NonNull View mainDivider, @NonNull ImageView profileAvatar,
      @NonNull NestedScrollView profileContainer, @NonNull RecyclerView profileItems,
      @NonNull TextView profileMembership, @NonNull ProgressView profileProgressView,
      @NonNull Button profileSignInCta, @NonNull TextView profileTitle,
      @NonNull Toolbar profileToolbar) {
    this.rootView = rootView;
    this.headerBarrier = headerBarrier;
    this.mainDivider = mainDivider;
    this.profileAvatar = profileAvatar;
    this.profileContainer = profileContainer;
    this.profileItems = profileItems;
    this.profileMembership = profileMembership;
    this.profileProgressView = profileProgressView;
    this.profileSignInCta = profileSignInCta;
    this.profileTitle = profileTitle;
    this.profileToolbar = profileToolbar;
  }

  /**
   * Narrows the interface's View return type to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the parent only shapes layout params; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.screen_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Nine ids are checked in alphabetical order and id tracks the current one, so the first
    // absent view in that order is the one named.
    missingId: {
      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.mainDivider;
      View mainDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainDivider == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      // The root is cast here, after three lookups; a root that is not a NestedScrollView raises
      // ClassCastException only if headerBarrier, mainDivider and profileAvatar were all found.
      NestedScrollView profileContainer = (NestedScrollView) rootView;

      id = R.id.profileItems;
      RecyclerView profileItems = ViewBindings.findChildViewById(rootView, id);
      if (profileItems == null) {
        break missingId;
      }

      id = R.id.profileMembership;
      TextView profileMembership = ViewBindings.findChildViewById(rootView, id);
      if (profileMembership == null) {
        break missingId;
      }

      id = R.id.profileProgressView;
      ProgressView profileProgressView = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressView == null) {
        break missingId;
      }

      id = R.id.profileSignInCta;
      Button profileSignInCta = ViewBindings.findChildViewById(rootView, id);
      if (profileSignInCta == null) {
        break missingId;
      }

      id = R.id.profileTitle;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.profileToolbar;
      Toolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      return new ProfileBinding((NestedScrollView) rootView, headerBarrier, mainDivider, profileAvatar,
          profileContainer, profileItems, profileMembership, profileProgressView, profileSignInCta,
          profileTitle, profileToolbar);
    }
    // The resulting message ends in the failing entry name, for example id/profileTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
