/*
 * Binds the onboarding screen's views: inflate builds the layout and passes the root to bind,
 * which fetches nine child views by id in a fixed order and hands them with the root to the
 * private constructor. Every field here comes from an id lookup; the root is only cast to
 * ConstraintLayout when the instance is built. The pager, its indicator, the scroll views, the
 * progress bar and the button are exposed as typed final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.anchorfree.ultraav.R;

import me.relex.circleindicator.CircleIndicator;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button letMeInBtn;

  /**
   * A ConstraintLayout found by id among the root's descendants, so it is a different object from
   * the root reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout onboardingContentContainer;

  @NonNull
  public final TextView onboardingDisclaimer;

  @NonNull
  public final NestedScrollView onboardingDisclaimerContainer;

  @NonNull
  public final CircleIndicator onboardingPagerIndicator;

  @NonNull
  public final NestedScrollView onboardingScrollView;

  @NonNull
  public final ViewPager onboardingViewPager;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  private OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button letMeInBtn,
      @NonNull ConstraintLayout onboardingContentContainer,
      @NonNull TextView onboardingDisclaimer,
      @NonNull NestedScrollView onboardingDisclaimerContainer,
      @NonNull CircleIndicator onboardingPagerIndicator,
      @NonNull NestedScrollView onboardingScrollView, @NonNull ViewPager onboardingViewPager,
      @NonNull ProgressBar progressBar, @NonNull View topView) {
    this.rootView = rootView;
    this.letMeInBtn = letMeInBtn;
    this.onboardingContentContainer = onboardingContentContainer;
    this.onboardingDisclaimer = onboardingDisclaimer;
    this.onboardingDisclaimerContainer = onboardingDisclaimerContainer;
    this.onboardingPagerIndicator = onboardingPagerIndicator;
    this.onboardingScrollView = onboardingScrollView;
    this.onboardingViewPager = onboardingViewPager;
    this.progressBar = progressBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding explicitly below keeps the parent's layout params
    // without the inflater attaching the root itself.
    View root = inflater.inflate(R.layout.screen_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id set to the lookup that just failed; checks run in alphabetical id
    // order, so with letMeInBtn and topView both absent, letMeInBtn is named.
    missingId: {
      id = R.id.letMeInBtn;
      Button letMeInBtn = ViewBindings.findChildViewById(rootView, id);
      if (letMeInBtn == null) {
        break missingId;
      }

      id = R.id.onboardingContentContainer;
      ConstraintLayout onboardingContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContentContainer == null) {
        break missingId;
      }

      id = R.id.onboardingDisclaimer;
      TextView onboardingDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDisclaimer == null) {
        break missingId;
      }

      id = R.id.onboardingDisclaimerContainer;
      NestedScrollView onboardingDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.onboardingPagerIndicator;
      CircleIndicator onboardingPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPagerIndicator == null) {
        break missingId;
      }

      id = R.id.onboardingScrollView;
      NestedScrollView onboardingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingScrollView == null) {
        break missingId;
      }

      id = R.id.onboardingViewPager;
      ViewPager onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root type is checked only here, after all nine lookups, so a missing id is reported
      // before any ClassCastException for a wrong root type.
      return new OnboardingBinding((ConstraintLayout) rootView, letMeInBtn,
          onboardingContentContainer, onboardingDisclaimer, onboardingDisclaimerContainer,
          onboardingPagerIndicator, onboardingScrollView, onboardingViewPager, progressBar, topView);
    }
    // Builds the message from the failing id's full resource name, for example one ending in
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
