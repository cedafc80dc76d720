/*
 * Binds the item_ignored_threats_section layout, a LinearLayout root with two TextViews found by
 * ID and exposed as public final fields. inflate builds the view tree and hands it to bind. bind
 * looks up each child in order and either builds the binding or throws, naming the first absent
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anchorfree.ultraav.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IgnoredThreatsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ignoredThreatsCount;

  @NonNull
  public final TextView ignoredThreatsDate;

  private IgnoredThreatsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ignoredThreatsCount, @NonNull TextView ignoredThreatsDate) {
    this.rootView = rootView;
    this.ignoredThreatsCount = ignoredThreatsCount;
    this.ignoredThreatsDate = ignoredThreatsDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgnoredThreatsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgnoredThreatsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added explicitly,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ignored_threats_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgnoredThreatsSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ignoredThreatsCount;
      TextView ignoredThreatsCount = ViewBindings.findChildViewById(rootView, id);
      if (ignoredThreatsCount == null) {
        // Leaving the labeled block skips the return and reaches the throw with id still holding
        // the failed lookup's ID. For example, a layout lacking ignoredThreatsCount reports that
        // ID even if ignoredThreatsDate is also absent.
        break missingId;
      }

      id = R.id.ignoredThreatsDate;
      TextView ignoredThreatsDate = ViewBindings.findChildViewById(rootView, id);
      if (ignoredThreatsDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IgnoredThreatsSectionBinding((LinearLayout) rootView, ignoredThreatsCount,
          ignoredThreatsDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
