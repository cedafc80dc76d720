package app.referrer2

import app.prefs.UserPreferences
import java.lang.reflect.Proxy

/** Test preferences in memory: getValue and setValue, the members the referrer cache uses. */
class MemoryPreferences {
    val values = mutableMapOf<String, Any>()

    val storage: UserPreferences = Proxy.newProxyInstance(
        UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getValue" -> values[args[0] as String] ?: args[1]
            "setValue" -> { values[args[0] as String] = args[1]; null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserPreferences
}
