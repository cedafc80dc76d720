package app.features

/**
 * The grace period as the user repository drives it: started (or pushed on), cleared, and asked
 * whether it still lasts.
 */
interface GracePeriod : GracePeriodProvider {
    fun extendGracePeriod()

    fun clearGracePeriod()

    fun hasActiveGracePeriod(): Boolean
}
