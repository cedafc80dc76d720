/*
 * Gives typed access to the screen_check_inbox layout: a ConstraintLayout container, four
 * TextViews, an ImageView, a ButtonWithProgress and a Toolbar inside a NestedScrollView root. That
 * root is exposed both through getRoot and as checkInboxRoot. The inflate overloads build the tree
 * and pass it to bind, which resolves the children by id in a fixed order and returns a binding
 * only if each is found. The first absent child ends the attempt with a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;
import com.anchorfree.ultraav.ui.widget.ButtonWithProgress;

public final class CheckInboxBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout checkInboxContainer;

  @NonNull
  public final TextView checkInboxHeader;

  @NonNull
  public final TextView checkInboxHelpCta;

  @NonNull
  public final ImageView checkInboxIconMail;

  @NonNull
  public final TextView checkInboxNoEmail;

  @NonNull
  public final ButtonWithProgress checkInboxOpenEmailCta;

  @NonNull
  public final NestedScrollView checkInboxRoot;

  @NonNull
  public final TextView checkInboxSubHeader;

  @NonNull
  public final Toolbar checkInboxToolbar;

  @NonNull
  public static CheckInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params a container would supply are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInboxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added to parent afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_check_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInboxBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so after a break it names the first missing one; for
    // example, with checkInboxHeader absent, only checkInboxContainer has been found and the
    // message names checkInboxHeader.
    missingId: {
      id = R.id.checkInboxContainer;
      ConstraintLayout checkInboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInboxContainer == null) {
        break missingId;
      }
      id = R.id.checkInboxHeader;
      TextView checkInboxHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkInboxHeader == null) {
        break missingId;
      }
      id = R.id.checkInboxHelpCta;
      TextView checkInboxHelpCta = ViewBindings.findChildViewById(rootView, id);
      if (checkInboxHelpCta == null) {
        break missingId;
      }
      id = R.id.checkInboxIconMail;
      ImageView checkInboxIconMail = ViewBindings.findChildViewById(rootView, id);
      if (checkInboxIconMail == null) {
        break missingId;
      }
      id = R.id.checkInboxNoEmail;
      TextView checkInboxNoEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkInboxNoEmail == null) {
        break missingId;
      }
      id = R.id.checkInboxOpenEmailCta;
      ButtonWithProgress checkInboxOpenEmailCta = ViewBindings.findChildViewById(rootView, id);
      if (checkInboxOpenEmailCta == null) {
        break missingId;
      }
      // The root is cast rather than looked up, in the middle of the other lookups; a root that is
      // not a NestedScrollView throws ClassCastException only after the first six children are
      // found.
      NestedScrollView checkInboxRoot = (NestedScrollView) rootView;

      id = R.id.checkInboxSubHeader;
      TextView checkInboxSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkInboxSubHeader == null) {
        break missingId;
      }
      id = R.id.checkInboxToolbar;
      Toolbar checkInboxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkInboxToolbar == null) {
        break missingId;
      }
      // checkInboxRoot and rootView refer to the same NestedScrollView.
      return new CheckInboxBinding((NestedScrollView) rootView, checkInboxContainer,
          checkInboxHeader, checkInboxHelpCta, checkInboxIconMail, checkInboxNoEmail,
          checkInboxOpenEmailCta, checkInboxRoot, checkInboxSubHeader, checkInboxToolbar);
    }
    // Builds the message from the full resource name of the absent id, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private CheckInboxBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout checkInboxContainer, @NonNull TextView checkInboxHeader,
      @NonNull TextView checkInboxHelpCta, @NonNull ImageView checkInboxIconMail,
      @NonNull TextView checkInboxNoEmail, @NonNull ButtonWithProgress checkInboxOpenEmailCta,
      @NonNull NestedScrollView checkInboxRoot, @NonNull TextView checkInboxSubHeader,
      @NonNull Toolbar checkInboxToolbar) {
    this.rootView = rootView;
    this.checkInboxContainer = checkInboxContainer;
    this.checkInboxHeader = checkInboxHeader;
    this.checkInboxHelpCta = checkInboxHelpCta;
    this.checkInboxIconMail = checkInboxIconMail;
    this.checkInboxNoEmail = checkInboxNoEmail;
    this.checkInboxOpenEmailCta = checkInboxOpenEmailCta;
    this.checkInboxRoot = checkInboxRoot;
    this.checkInboxSubHeader = checkInboxSubHeader;
    this.checkInboxToolbar = checkInboxToolbar;
  }
}
