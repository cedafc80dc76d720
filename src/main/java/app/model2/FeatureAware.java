package app.model2;

import org.jetbrains.annotations.NotNull;

public interface FeatureAware {

    /**
     * Must never return null, as the annotation declares.
     */
    @NotNull
    String getFeatureId();
}
