package app.events.fallback

/**
 * The sign-up screen's "status consumed" event: pushed back once an error or success has been
 * shown, so that the sign-up status returns to idle. Kotlin form of FallbackEvent.java (a
 * decompiled object): the screen passes the object itself, which only a Kotlin object allows.
 */
object FallbackEvent : FallbackEventBase()
