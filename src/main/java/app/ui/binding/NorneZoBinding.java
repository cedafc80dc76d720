/*
 * Binds the trusted_websites_screen layout: a ConstraintLayout root holding a RecyclerView, two
 * TextViews, a SwitchCompat and a Toolbar. Either inflate overload ends in bind, which resolves
 * the five children by ID in order. It returns a binding only when all five are found, and
 * otherwise throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class NorneZoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView norneZoList;

  @NonNull
  public final TextView norneZoListTitle;

  @NonNull
  public final TextView norneZoSafeBrowsingDescription;

  @NonNull
  public final SwitchCompat norneZoSwitch;

  @NonNull
  public final Toolbar norneZoToolbar;

  private NorneZoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView norneZoList, @NonNull TextView norneZoListTitle,
      @NonNull TextView norneZoSafeBrowsingDescription,
      @NonNull SwitchCompat norneZoSwitch, @NonNull Toolbar norneZoToolbar) {
    this.rootView = rootView;
    this.norneZoList = norneZoList;
    this.norneZoListTitle = norneZoListTitle;
    this.norneZoSafeBrowsingDescription = norneZoSafeBrowsingDescription;
    this.norneZoSwitch = norneZoSwitch;
    this.norneZoToolbar = norneZoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorneZoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorneZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always receives the inflated
    // root itself. Passing a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.trusted_websites_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorneZoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.norneZoList;
      // findChildViewById returns whatever view type the assignment asks for. A view of another
      // class at this ID passes the null check and then throws ClassCastException here, not the
      // missing-view error.
      RecyclerView norneZoList = ViewBindings.findChildViewById(rootView, id);
      if (norneZoList == null) {
        break missingId;
      }

      id = R.id.norneZoListTitle;
      TextView norneZoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (norneZoListTitle == null) {
        break missingId;
      }

      id = R.id.norneZoSafeBrowsingDescription;
      TextView norneZoSafeBrowsingDescription = ViewBindings.findChildViewById(rootView, id);
      if (norneZoSafeBrowsingDescription == null) {
        break missingId;
      }

      id = R.id.norneZoSwitch;
      // The layout must declare SwitchCompat, or a subclass of it, at this ID; a different switch
      // class fails the typed assignment.
      SwitchCompat norneZoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (norneZoSwitch == null) {
        break missingId;
      }

      id = R.id.norneZoToolbar;
      Toolbar norneZoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (norneZoToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; the root itself is never matched
      // against an ID.
      return new NorneZoBinding((ConstraintLayout) rootView, norneZoList,
          norneZoListTitle, norneZoSafeBrowsingDescription, norneZoSwitch,
          norneZoToolbar);
    }
    // The message ends with a resource name of the form package:id/norneZoToolbar, for whichever
    // ID was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
