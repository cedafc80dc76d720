/*
 * Gives typed access to the layout_app_appearance layout: a Toolbar, four TextViews and three
 * AppCompatRadioButtons under a ConstraintLayout root. That root is exposed twice, through getRoot
 * and publicly as appAppearanceRoot. The inflate overloads build the tree and pass it to bind,
 * which resolves the eight children by id in a fixed order. bind returns a binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first absent view, so a
 * returned instance never holds null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

public final class AppAppearanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appAppearanceRoot;

  @NonNull
  public final Toolbar appAppearanceToolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView labelAuto;

  @NonNull
  public final TextView labelDark;

  @NonNull
  public final TextView labelLight;

  @NonNull
  public final AppCompatRadioButton toggleAutoSelected;

  @NonNull
  public final AppCompatRadioButton toggleDarkSelected;

  @NonNull
  public final AppCompatRadioButton toggleLightSelected;

  @NonNull
  public static AppAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent: no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here, since attachment is always deferred to
    // the addView call; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_app_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAppearanceBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout fails
    // with ClassCastException before any missing child is checked.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;
    int id;
    // Each failed lookup breaks out with id left at the view just tried; for example, if labelDark
    // is missing, the toolbar, description and labelAuto have already been found and the message
    // names labelDark.
    missingId: {
      id = R.id.appAppearanceToolbar;
      Toolbar appAppearanceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appAppearanceToolbar == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.labelAuto;
      TextView labelAuto = ViewBindings.findChildViewById(rootView, id);
      if (labelAuto == null) {
        break missingId;
      }
      id = R.id.labelDark;
      TextView labelDark = ViewBindings.findChildViewById(rootView, id);
      if (labelDark == null) {
        break missingId;
      }
      id = R.id.labelLight;
      TextView labelLight = ViewBindings.findChildViewById(rootView, id);
      if (labelLight == null) {
        break missingId;
      }
      id = R.id.toggleAutoSelected;
      AppCompatRadioButton toggleAutoSelected = ViewBindings.findChildViewById(rootView, id);
      if (toggleAutoSelected == null) {
        break missingId;
      }
      id = R.id.toggleDarkSelected;
      AppCompatRadioButton toggleDarkSelected = ViewBindings.findChildViewById(rootView, id);
      if (toggleDarkSelected == null) {
        break missingId;
      }
      id = R.id.toggleLightSelected;
      AppCompatRadioButton toggleLightSelected = ViewBindings.findChildViewById(rootView, id);
      if (toggleLightSelected == null) {
        break missingId;
      }
      // rootView and rootView_ are one object, so getRoot() and appAppearanceRoot return the same
      // ConstraintLayout.
      return new AppAppearanceBinding((ConstraintLayout) rootView, rootView_, appAppearanceToolbar,
          description, labelAuto, labelDark, labelLight, toggleAutoSelected, toggleDarkSelected,
          toggleLightSelected);
    }
    // getResourceName yields the full package:id/name form of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AppAppearanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appAppearanceRoot, @NonNull Toolbar appAppearanceToolbar,
      @NonNull TextView description, @NonNull TextView labelAuto, @NonNull TextView labelDark,
      @NonNull TextView labelLight, @NonNull AppCompatRadioButton toggleAutoSelected,
      @NonNull AppCompatRadioButton toggleDarkSelected,
      @NonNull AppCompatRadioButton toggleLightSelected) {
    this.rootView = rootView;
    this.appAppearanceRoot = appAppearanceRoot;
    this.appAppearanceToolbar = appAppearanceToolbar;
    this.description = description;
    this.labelAuto = labelAuto;
    this.labelDark = labelDark;
    this.labelLight = labelLight;
    this.toggleAutoSelected = toggleAutoSelected;
    this.toggleDarkSelected = toggleDarkSelected;
    this.toggleLightSelected = toggleLightSelected;
  }
}
