/*
 * Instance getter that forwards to ConnectionRatingSurveyAction.getEmpty() and returns the empty
 * survey action; the holder stores no state.
 */
package app.product;

import com.anchorfree.architecture.data.ConnectionRatingSurveyAction;

import org.jetbrains.annotations.NotNull;

public final class EmptySurveyActionHolder {
    public EmptySurveyActionHolder() {
    }

    @NotNull
    public final ConnectionRatingSurveyAction getEMPTY() {
        return ConnectionRatingSurveyAction.getEmpty();
    }
}
