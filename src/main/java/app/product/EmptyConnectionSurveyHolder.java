/*
 * Stateless holder that exposes ConnectionRatingSurvey.getEmpty() through an instance method,
 * returning the empty survey unchanged.
 */
package app.product;

import com.anchorfree.architecture.data.ConnectionRatingSurvey;

import org.jetbrains.annotations.NotNull;

public final class EmptyConnectionSurveyHolder {
    public EmptyConnectionSurveyHolder() {
    }

    @NotNull
    public final ConnectionRatingSurvey getEMPTY() {
        return ConnectionRatingSurvey.getEmpty();
    }
}
