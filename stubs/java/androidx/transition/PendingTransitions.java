package androidx.transition;

import android.view.ViewGroup;

/**
 * Stand-in for the library member TransitionManager.hasPendingTransitions(ViewGroup) that
 * app/ui/TransitionUtils.kt calls and androidx.transition 1.4.1 does not have: tells whether a
 * delayed transition on the group is still waiting for its next layout pass. It reads the
 * library's package-private list of pending groups, which is why it lives in this package.
 */
public final class PendingTransitions {

    private PendingTransitions() {
    }

    public static boolean hasPendingTransitions(ViewGroup sceneRoot) {
        return TransitionManager.sPendingTransitions.contains(sceneRoot);
    }
}
