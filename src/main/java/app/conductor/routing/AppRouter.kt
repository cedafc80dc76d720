package app.conductor.routing

/**
 * The app-level router a screen may navigate with; no host provides one yet, so screens get null.
 */
interface AppRouter
