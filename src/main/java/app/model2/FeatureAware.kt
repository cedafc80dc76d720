package app.model2

interface FeatureAware {

    /**
     * Must never be null.
     */
    val featureId: String
}
