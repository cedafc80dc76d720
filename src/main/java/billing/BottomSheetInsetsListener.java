package billing;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.play_billing.u3_2;
import com.google.android.gms.internal.play_billing.w_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.android.material.internal.ViewUtils;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

/**
 * Holds a target object and a flag. Logs billing entries through a logger target,
 * or applies window insets to a view for a {@link BottomSheetBehavior} target.
 */
public final class BottomSheetInsetsListener implements OnApplyWindowInsetsListener {
  // The target object associated with this listener.
  public Object target;
  // Set when initialization failed; for insets, requests the bottom gesture inset.
  public boolean initializationFailed;

  /**
   * The flag means different things per target: for logging it suppresses every send, for insets
   * it enables the gesture inset and the behavior update.
   */
  public BottomSheetInsetsListener(Object object, boolean doNotPaddingOnFirstApply) {
    this.target = object;
    this.initializationFailed = doNotPaddingOnFirstApply;
  }
  /**
   * Logs the given entry using the target logger.
   *
   * @param result The entry to log
   */
  public final void logResult(u3_2 result) {
    // Skip logging if initialization failed
    if (initializationFailed) {
      w_2.g("BillingLogger", "Skipping logging since initialization failed.");
      return;
    }

    // Any failure, including a ClassCastException when the target is not a TransportFactory, is
    // caught and only logged, so callers never see it.
    try {
      // Cast target to Transport
      Transport logger = (Transport) target;

      // Create event data with the result
      Event eventData = new Event(
              null,
              result,
              Priority.DEFAULT
      );

      ((TransportFactory) logger).send(eventData, new TransportScheduleCallback(11));
    } catch (Throwable t) {
      w_2.g("BillingLogger", "logging failed.");
    }
  }
  /**
   * Adjusted padding starts from the recorded initialPadding, not the current padding, so repeated
   * inset passes do not pile insets onto each other.
   */
  @NonNull
  @Override
  public WindowInsetsCompat onApplyWindowInsets(
          @NonNull View view,
          @NonNull WindowInsetsCompat insets,
          @NonNull RelativePadding initialPadding) {
    // Get system bar insets
    androidx.core.graphics.Insets systemBarsInsets = insets.getInsets(7);
    // Get mandatory system gesture insets
    androidx.core.graphics.Insets initialInsets = insets.getInsets(32);

    // Create reference to target as BottomSheetBehavior
    BottomSheetBehavior behavior = (BottomSheetBehavior) target;
    // Store the top inset in behavior
    behavior.v = systemBarsInsets.b;

    // Get the layout direction (RTL or LTR)
    boolean isRtl = ViewUtils.a(view);
    // Get the initial paddings
    int initialPaddingBottom = view.getPaddingBottom();
    int initialPaddingStart = view.getPaddingLeft();
    int initialPaddingEnd = view.getPaddingRight();
    // Update padding bottom if behavior specifies so
    if (behavior.n) {
      behavior.u = insets.getSystemWindowInsetBottom();
      // Example: a recorded bottom padding of 16 and a system window inset of 48 give 64.
      initialPaddingBottom = initialPadding.d + behavior.u;
    }
    // Setup left padding for ltr and rtl
    if (behavior.o) {
      // In RTL the recorded right padding (c) takes the left slot; the left system bar inset (a)
      // is added either way.
      initialPaddingStart = isRtl ? initialPadding.c + systemBarsInsets.a : initialPadding.a + systemBarsInsets.a;
    }
    // Setup right padding.
    if (behavior.p) {
      initialPaddingEnd = isRtl ? initialPadding.a + systemBarsInsets.c : initialPadding.c + systemBarsInsets.c;
    }
    // Get current margin layout parameters
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // Track whether any margins were changed
    boolean marginChanged = false;
    // Update left margin if behavior specifies and value changed
    if (behavior.r_3 && marginLayoutParams.leftMargin != systemBarsInsets.a) {
      // Margins are written only when they differ, so an unchanged inset causes no relayout.
      marginLayoutParams.leftMargin = systemBarsInsets.a;
      marginChanged = true;
    }
    // Update right margin if behavior specifies and value changed
    if (behavior.s && marginLayoutParams.rightMargin != systemBarsInsets.c) {
      marginLayoutParams.rightMargin = systemBarsInsets.c;
      marginChanged = true;
    }

    // Update top margin if behavior specifies and value changed
    if (behavior.t && marginLayoutParams.topMargin != systemBarsInsets.b) {
      // setLayoutParams runs at most once per pass, covering the top and any horizontal margin
      // change together.
      marginLayoutParams.topMargin = systemBarsInsets.b;
      // Always update layout params when vertical margin changes
      view.setLayoutParams(marginLayoutParams);
    } else if (marginChanged) {
      // Only update layout params if horizontal margins changed
      view.setLayoutParams(marginLayoutParams);
    }

    // Apply calculated padding values to the view
    view.setPadding(
            initialPaddingStart,
            view.getPaddingTop(),  // Keep original top padding
            initialPaddingEnd,
            initialPaddingBottom   // Use possibly modified bottom padding
    );

    // Store the bottom gesture inset if the flag is set
    if (this.initializationFailed) {
      // Bottom of the mandatory system gesture insets, stored before q() runs below.
      behavior.l = initialInsets.d;
    }
    // Let the behavior update if needed
    if (behavior.n || this.initializationFailed) {
      // Runs after padding and stored insets are set, so q() sees the new values.
      behavior.q();
    }

    // Return unmodified insets
    return insets;
  }

  /**
   * Leaves target null; both methods need a non-null target assigned first.
   */
  public BottomSheetInsetsListener() {}
}
