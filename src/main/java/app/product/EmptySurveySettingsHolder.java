/*
 * Stateless holder whose one getter forwards to ConnectionRatingSurveySettings.getEmpty() and
 * returns that empty settings value unchanged.
 */
package app.product;

import com.anchorfree.architecture.data.ConnectionRatingSurveySettings;

import org.jetbrains.annotations.NotNull;

public final class EmptySurveySettingsHolder {
    public EmptySurveySettingsHolder() {
    }

    @NotNull
    public final ConnectionRatingSurveySettings getEMPTY() {
        return ConnectionRatingSurveySettings.getEmpty();
    }
}
