package com.bluelinelabs.conductor.changehandler.androidxtransition;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OneShotPreDrawListener;
import androidx.transition.PendingTransitions;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bluelinelabs.conductor.ControllerChangeHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SharedElementTransitionChangeHandler of Conductor's androidx-transition module
 * (com.bluelinelabs:conductor-androidx-transition is not served by Maven Central). Only the members
 * the app's handlers use: the subclass names its shared elements and gives its enter, exit and
 * shared-element transitions; the change runs them together with androidx's TransitionManager over
 * the container while the outgoing view is swapped for the incoming one (once the incoming view is
 * laid out, where the subclass waits on named elements), and completes when they end.
 */
public abstract class SharedElementTransitionChangeHandler extends ControllerChangeHandler {
    private final List<String> sharedElementNames = new ArrayList<>();
    private final List<String> waitForTransitionNames = new ArrayList<>();

    /** Called before the change: the subclass names the shared elements here. */
    public abstract void configureSharedElements(@NonNull ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush);

    @Nullable
    public abstract Transition getExitTransition(@NonNull ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush);

    @Nullable
    public abstract Transition getEnterTransition(@NonNull ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush);

    @Nullable
    public abstract Transition getSharedElementTransition(@NonNull ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush);

    /** A view of this transition name in the outgoing and in the incoming view is one shared element. */
    protected final void addSharedElement(@NonNull String transitionName) {
        sharedElementNames.add(transitionName);
    }

    /** The change waits for the incoming view's element of this name to be laid out. */
    protected final void waitOnSharedElementNamed(@NonNull String transitionName) {
        waitForTransitionNames.add(transitionName);
    }

    @Override
    public void performChange(@NonNull ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush,
                              @NonNull ControllerChangeCompletedListener changeListener) {
        sharedElementNames.clear();
        waitForTransitionNames.clear();
        configureSharedElements(container, from, to, isPush);
        TransitionSet transition = new TransitionSet();
        for (Transition part : new Transition[]{
                getExitTransition(container, from, to, isPush),
                getEnterTransition(container, from, to, isPush),
                getSharedElementTransition(container, from, to, isPush)}) {
            if (part != null) {
                transition.addTransition(part);
            }
        }
        if (to != null && to.getParent() == null && !waitForTransitionNames.isEmpty()) {
            // The incoming view is laid out unseen first, so that the elements named to wait on
            // have their places; the outgoing view stays until then.
            to.setVisibility(View.INVISIBLE);
            container.addView(to);
            OneShotPreDrawListener.add(to, () -> change(container, from, to, isPush, transition, changeListener));
        } else {
            change(container, from, to, isPush, transition, changeListener);
        }
    }

    private void change(ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush,
                        TransitionSet transition, ControllerChangeCompletedListener changeListener) {
        // TransitionManager begins a transition only on a laid-out group without one pending; the
        // change completes when the transition it begins has ended, else at once.
        boolean runs = container.isLaidOut() && !PendingTransitions.hasPendingTransitions(container);
        if (runs) {
            transition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@NonNull Transition ended) {
                    ended.removeListener(this);
                    changeListener.onChangeCompleted();
                }

                @Override
                public void onTransitionCancel(@NonNull Transition cancelled) {
                    onTransitionEnd(cancelled);
                }
            });
        }
        TransitionManager.beginDelayedTransition(container, transition);
        if (from != null && (!isPush || removesFromViewOnPush())) {
            container.removeView(from);
        }
        if (to != null) {
            to.setVisibility(View.VISIBLE);
            if (to.getParent() == null) {
                container.addView(to);
            }
        }
        if (!runs) {
            changeListener.onChangeCompleted();
        }
    }

    @Override
    public boolean removesFromViewOnPush() {
        return true;
    }
}
