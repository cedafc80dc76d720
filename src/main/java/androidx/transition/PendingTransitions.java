package androidx.transition;

import android.view.ViewGroup;

/**
 * Whether TransitionManager still holds a delayed transition for a group that has not started yet
 * (its pending list is package-private, hence this class in its package). Used by
 * app.ui.executeDelayedTransition, which re-posts itself until the group is free.
 */
public final class PendingTransitions {

    private PendingTransitions() {
    }

    public static boolean hasPendingTransitions(ViewGroup sceneRoot) {
        return TransitionManager.sPendingTransitions.contains(sceneRoot);
    }
}
