/*
 * Binds the item_scan_result_ad layout, whose root FrameLayout is its only bound view, exposed
 * both through getRoot and as itemScanResultAdContainer. No child lookups occur, so bind fails
 * only on a null or non-FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anchorfree.ultraav.R;

import androidx.viewbinding.ViewBinding;

public final class ScanResultAdItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout itemScanResultAdContainer;

  private ScanResultAdItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemScanResultAdContainer) {
    this.rootView = rootView;
    this.itemScanResultAdContainer = itemScanResultAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scan_result_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResultAdItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with the message rootView, despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout itemScanResultAdContainer = (FrameLayout) rootView;

    return new ScanResultAdItemBinding((FrameLayout) rootView, itemScanResultAdContainer);
  }
}
