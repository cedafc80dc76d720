/*
 * Binds the ignored-threats screen: inflate creates the layout and passes the root to bind, which
 * finds the empty-state text, list and toolbar by id and stores them with the root in a new
 * instance. The root must be a ConstraintLayout and also serves as rootIgnoredThreats.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

/**
 * Each public field is final and set once by the private constructor.
 */
public final class IgnoredThreatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyStateIgnoredThreats;

  /**
   * Same object as the private root, filled by casting rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout rootIgnoredThreats;

  @NonNull
  public final RecyclerView rvIgnoredThreats;

  @NonNull
  public final Toolbar toolbarIgnoredThreats;

  private IgnoredThreatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyStateIgnoredThreats, @NonNull ConstraintLayout rootIgnoredThreats,
      @NonNull RecyclerView rvIgnoredThreats, @NonNull Toolbar toolbarIgnoredThreats) {
    this.rootView = rootView;
    this.emptyStateIgnoredThreats = emptyStateIgnoredThreats;
    this.rootIgnoredThreats = rootIgnoredThreats;
    this.rvIgnoredThreats = rvIgnoredThreats;
    this.toolbarIgnoredThreats = toolbarIgnoredThreats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgnoredThreatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static IgnoredThreatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a given parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.screen_ignored_threats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgnoredThreatsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptyStateIgnoredThreats;
      TextView emptyStateIgnoredThreats = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIgnoredThreats == null) {
        break missingId;
      }

      // The cast runs after the first lookup but before the rest, so a root of another type throws
      // ClassCastException before the list and toolbar ids are checked.
      ConstraintLayout rootIgnoredThreats = (ConstraintLayout) rootView;

      id = R.id.rvIgnoredThreats;
      RecyclerView rvIgnoredThreats = ViewBindings.findChildViewById(rootView, id);
      if (rvIgnoredThreats == null) {
        break missingId;
      }

      id = R.id.toolbarIgnoredThreats;
      Toolbar toolbarIgnoredThreats = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIgnoredThreats == null) {
        break missingId;
      }

      return new IgnoredThreatsBinding((ConstraintLayout) rootView, emptyStateIgnoredThreats,
          rootIgnoredThreats, rvIgnoredThreats, toolbarIgnoredThreats);
    }
    // id still holds the lookup that failed, so the message names that view, for instance ending
    // in id/rvIgnoredThreats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
