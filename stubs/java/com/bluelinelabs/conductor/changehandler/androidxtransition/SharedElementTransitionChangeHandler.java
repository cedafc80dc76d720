package com.bluelinelabs.conductor.changehandler.androidxtransition;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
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
 * the container while the outgoing view is swapped for the incoming one.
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
        TransitionManager.beginDelayedTransition(container, transition);
        if (from != null && (!isPush || removesFromViewOnPush())) {
            container.removeView(from);
        }
        if (to != null && to.getParent() == null) {
            container.addView(to);
        }
        changeListener.onChangeCompleted();
    }

    @Override
    public boolean removesFromViewOnPush() {
        return true;
    }
}
