/*
 * Binds the item_scan_result_header layout. It has a ConstraintLayout root with title and subtitle
 * TextViews, an animation view, and a delete-all Button, ProgressBar and FrameLayout. Both inflate
 * overloads end in bind, which resolves six children by ID and throws at the first absent one.
 * scanResultHeaderRoot is not looked up; it is the root itself, cast a second time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anchorfree.lottie.LottieAnimationView;
import com.anchorfree.ultraav.R;

public final class ScanResultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteAllThreatsCta;

  /**
   * This FrameLayout is found by ID like the button and the progress bar. Each is looked up from
   * the root on its own, so bind does not check how the three are nested.
   */
  @NonNull
  public final FrameLayout deleteAllThreatsCtaRoot;

  @NonNull
  public final ProgressBar deleteAllThreatsProgress;

  @NonNull
  public final LottieAnimationView ivScanResultsIcon;

  /**
   * Holds the same object as rootView, exposed under a second name alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout scanResultHeaderRoot;

  @NonNull
  public final TextView subTitleScanResults;

  @NonNull
  public final TextView titleScanResults;

  private ScanResultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteAllThreatsCta, @NonNull FrameLayout deleteAllThreatsCtaRoot,
      @NonNull ProgressBar deleteAllThreatsProgress,
      @NonNull LottieAnimationView ivScanResultsIcon,
      @NonNull ConstraintLayout scanResultHeaderRoot, @NonNull TextView subTitleScanResults,
      @NonNull TextView titleScanResults) {
    this.rootView = rootView;
    this.deleteAllThreatsCta = deleteAllThreatsCta;
    this.deleteAllThreatsCtaRoot = deleteAllThreatsCtaRoot;
    this.deleteAllThreatsProgress = deleteAllThreatsProgress;
    this.ivScanResultsIcon = ivScanResultsIcon;
    this.scanResultHeaderRoot = scanResultHeaderRoot;
    this.subTitleScanResults = subTitleScanResults;
    this.titleScanResults = titleScanResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout parameters nor attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent supplies only layout parameters and attaching
    // happens by hand below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_scan_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResultHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.deleteAllThreatsCta;
      Button deleteAllThreatsCta = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllThreatsCta == null) {
        break missingId;
      }

      id = R.id.deleteAllThreatsCtaRoot;
      FrameLayout deleteAllThreatsCtaRoot = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllThreatsCtaRoot == null) {
        break missingId;
      }

      id = R.id.deleteAllThreatsProgress;
      ProgressBar deleteAllThreatsProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllThreatsProgress == null) {
        break missingId;
      }

      id = R.id.ivScanResultsIcon;
      // The layout must declare this animation view class at this ID. A plain ImageView there
      // would pass the null check and then fail the typed assignment with ClassCastException.
      LottieAnimationView ivScanResultsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanResultsIcon == null) {
        break missingId;
      }

      // This sits between the lookups but has no null check. id still holds R.id.ivScanResultsIcon
      // here, yet no break can follow, so that value is never reported for this step; a root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout scanResultHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.subTitleScanResults;
      TextView subTitleScanResults = ViewBindings.findChildViewById(rootView, id);
      if (subTitleScanResults == null) {
        break missingId;
      }

      id = R.id.titleScanResults;
      TextView titleScanResults = ViewBindings.findChildViewById(rootView, id);
      if (titleScanResults == null) {
        break missingId;
      }

      return new ScanResultHeaderBinding((ConstraintLayout) rootView, deleteAllThreatsCta,
          deleteAllThreatsCtaRoot, deleteAllThreatsProgress, ivScanResultsIcon,
          scanResultHeaderRoot, subTitleScanResults, titleScanResults);
    }
    // For example, a layout that has everything except titleScanResults reaches this line with id
    // set to R.id.titleScanResults, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
