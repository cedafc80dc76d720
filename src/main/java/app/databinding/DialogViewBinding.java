/*
 * Inflates or binds the dialog_view layout and keeps typed references to its views. inflate parses
 * the layout, adds it to the parent if asked, and hands the root to bind. bind looks up each
 * required child by id and builds the binding, or throws naming the first id it could not find.
 * The root itself serves as dialogBackground, so it must be a FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.ultraav.R;

/**
 * Binds dialog_view: the dim background (the root) around a title, a text and three CTAs.
 */
public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogBackground;

  @NonNull
  public final Button dialogCtaNegative;

  @NonNull
  public final Button dialogCtaNeutral;

  @NonNull
  public final Button dialogCtaPositive;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  private DialogViewBinding(@NonNull FrameLayout rootView, @NonNull Button dialogCtaNegative,
      @NonNull Button dialogCtaNeutral, @NonNull Button dialogCtaPositive,
      @NonNull TextView dialogText, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    // The background is the root view itself, so it needs no lookup and both fields hold the same
    // FrameLayout.
    this.dialogBackground = rootView;
    this.dialogCtaNegative = dialogCtaNegative;
    this.dialogCtaNeutral = dialogCtaNeutral;
    this.dialogCtaPositive = dialogCtaPositive;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there is no container to build layout params for, so the root's layout
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and then added by hand so that the parent's layout params
    // still apply. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path, and id keeps the id tried
    // last; if dialogText is absent, id is R.id.dialogText when the break happens.
    missingId: {
      id = R.id.dialogCtaNegative;
      Button dialogCtaNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogCtaNegative == null) {
        break missingId;
      }
      id = R.id.dialogCtaNeutral;
      Button dialogCtaNeutral = ViewBindings.findChildViewById(rootView, id);
      if (dialogCtaNeutral == null) {
        break missingId;
      }
      id = R.id.dialogCtaPositive;
      Button dialogCtaPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogCtaPositive == null) {
        break missingId;
      }
      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }
      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new DialogViewBinding((FrameLayout) rootView, dialogCtaNegative, dialogCtaNeutral,
          dialogCtaPositive, dialogText, dialogTitle);
    }
    // Turns the numeric id into its resource name so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
