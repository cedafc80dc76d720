/*
 * Gives typed access to the layout_scan_button layout: a CircleProgressView, an ImageView and
 * three TextViews under a ConstraintLayout root. The inflate overloads build the tree and pass it
 * to bind, which resolves the five children by id in a fixed order and returns a binding only when
 * each is found. Otherwise it throws a NullPointerException naming the first absent view, so a
 * returned binding holds no null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.anchorfree.ultraav.R;

public final class ScanButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dashboardScanButtonText;

  @NonNull
  public final CircleProgressView dashboardScanCta;

  @NonNull
  public final ImageView dashboardSearchIcon;

  @NonNull
  public final TextView progressUnitLabel;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public static ScanButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred to addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_scan_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanButtonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being tried; for example, if progressUnitLabel is missing, the
    // three views before it have been found and the exception names progressUnitLabel.
    missingId: {
      id = R.id.dashboardScanButtonText;
      TextView dashboardScanButtonText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScanButtonText == null) {
        break missingId;
      }
      id = R.id.dashboardScanCta;
      CircleProgressView dashboardScanCta = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScanCta == null) {
        break missingId;
      }
      id = R.id.dashboardSearchIcon;
      ImageView dashboardSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSearchIcon == null) {
        break missingId;
      }
      id = R.id.progressUnitLabel;
      TextView progressUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressUnitLabel == null) {
        break missingId;
      }
      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }
      // The root is cast, not looked up, so a root other than ConstraintLayout throws
      // ClassCastException after all five lookups succeed.
      return new ScanButtonBinding((ConstraintLayout) rootView, dashboardScanButtonText,
          dashboardScanCta, dashboardSearchIcon, progressUnitLabel, progressValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ScanButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dashboardScanButtonText, @NonNull CircleProgressView dashboardScanCta,
      @NonNull ImageView dashboardSearchIcon, @NonNull TextView progressUnitLabel,
      @NonNull TextView progressValue) {
    this.rootView = rootView;
    this.dashboardScanButtonText = dashboardScanButtonText;
    this.dashboardScanCta = dashboardScanCta;
    this.dashboardSearchIcon = dashboardSearchIcon;
    this.progressUnitLabel = progressUnitLabel;
    this.progressValue = progressValue;
  }
}
