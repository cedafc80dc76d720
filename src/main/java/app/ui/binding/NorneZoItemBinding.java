/*
 * Binds the trusted_websites_item_whitelist layout, a ConstraintLayout holding a remove
 * ImageButton, an image and two TextViews. Either inflate overload creates the tree and passes its
 * root to bind. bind resolves the four children by ID in a fixed order and stores them as public
 * final fields. The first child not found aborts with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.anchorfree.ultraav.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NorneZoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton norneZoItemBtnRemove;

  @NonNull
  public final TextView norneZoItemDate;

  @NonNull
  public final ImageView norneZoItemImage;

  @NonNull
  public final TextView norneZoItemTitle;

  private NorneZoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton norneZoItemBtnRemove, @NonNull TextView norneZoItemDate,
      @NonNull ImageView norneZoItemImage, @NonNull TextView norneZoItemTitle) {
    this.rootView = rootView;
    this.norneZoItemBtnRemove = norneZoItemBtnRemove;
    this.norneZoItemDate = norneZoItemDate;
    this.norneZoItemImage = norneZoItemImage;
    this.norneZoItemTitle = norneZoItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorneZoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorneZoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The explicit addView below runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.trusted_websites_item_whitelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorneZoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run button, date, image, title, and id is overwritten before each one, so the
      // message always names the earliest missing view. For example, a missing norneZoItemDate is
      // reported even when the title is missing too.
      id = R.id.norneZoItemBtnRemove;
      ImageButton norneZoItemBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (norneZoItemBtnRemove == null) {
        break missingId;
      }

      id = R.id.norneZoItemDate;
      TextView norneZoItemDate = ViewBindings.findChildViewById(rootView, id);
      if (norneZoItemDate == null) {
        break missingId;
      }

      id = R.id.norneZoItemImage;
      ImageView norneZoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (norneZoItemImage == null) {
        break missingId;
      }

      id = R.id.norneZoItemTitle;
      TextView norneZoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (norneZoItemTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new NorneZoItemBinding((ConstraintLayout) rootView,
          norneZoItemBtnRemove, norneZoItemDate, norneZoItemImage,
          norneZoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
