/*
 * Wraps the single TextView that forms the item_ignored_threats_header layout, so callers get it
 * back typed as a TextView through getRoot. Both inflate overloads end in bind, which rejects null
 * and casts the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anchorfree.ultraav.R;

import androidx.viewbinding.ViewBinding;

public final class IgnoredThreatsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IgnoredThreatsHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IgnoredThreatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgnoredThreatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout parameters, and the view is
    // attached below only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ignored_threats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgnoredThreatsHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new IgnoredThreatsHeaderBinding((TextView) rootView);
  }
}
