/*
 * Wraps the layout_validation_rule layout, whose root view is itself a CheckBox, and exposes that
 * view both through getRoot and as validationRuleCheckBox. The inflate overloads build the view
 * and pass it to bind, which does no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.anchorfree.ultraav.R;

public final class ValidationRuleBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox validationRuleCheckBox;

  @NonNull
  public static ValidationRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidationRuleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_validation_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidationRuleBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException with the message rootView
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up, so any root that is not a CheckBox throws
    // ClassCastException; both fields then point to the same object.
    CheckBox validationRuleCheckBox = (CheckBox) rootView;

    return new ValidationRuleBinding((CheckBox) rootView, validationRuleCheckBox);
  }

  private ValidationRuleBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox validationRuleCheckBox) {
    this.rootView = rootView;
    this.validationRuleCheckBox = validationRuleCheckBox;
  }
}
