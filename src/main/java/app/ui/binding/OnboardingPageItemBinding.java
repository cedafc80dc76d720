/*
 * Binds the item_onboarding_page layout, a LinearLayout root with a description TextView, an
 * ImageView and a title TextView. inflate creates the tree and passes it to bind. bind finds the
 * three children by ID and builds the binding, or throws a NullPointerException naming the first
 * one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anchorfree.ultraav.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onboardingItemDescription;

  @NonNull
  public final ImageView onboardingItemImage;

  /**
   * Refers to the same LinearLayout as rootView rather than to a child, so it is never null once
   * the binding exists.
   */
  @NonNull
  public final LinearLayout onboardingItemRoot;

  @NonNull
  public final TextView onboardingItemTitle;

  private OnboardingPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingItemDescription, @NonNull ImageView onboardingItemImage,
      @NonNull LinearLayout onboardingItemRoot, @NonNull TextView onboardingItemTitle) {
    this.rootView = rootView;
    this.onboardingItemDescription = onboardingItemDescription;
    this.onboardingItemImage = onboardingItemImage;
    this.onboardingItemRoot = onboardingItemRoot;
    this.onboardingItemTitle = onboardingItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends layout parameters. Attaching
    // happens below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.onboardingItemDescription;
      TextView onboardingItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (onboardingItemDescription == null) {
        break missingId;
      }

      id = R.id.onboardingItemImage;
      ImageView onboardingItemImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingItemImage == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root cast to LinearLayout, so it cannot leave
      // the block. A root of another type throws ClassCastException here.
      LinearLayout onboardingItemRoot = (LinearLayout) rootView;

      id = R.id.onboardingItemTitle;
      TextView onboardingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingItemTitle == null) {
        break missingId;
      }

      return new OnboardingPageItemBinding((LinearLayout) rootView, onboardingItemDescription,
          onboardingItemImage, onboardingItemRoot, onboardingItemTitle);
    }
    // id holds the ID of the lookup that failed. If both description and title are absent, the
    // description is reported because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
