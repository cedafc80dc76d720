package api2

import ap.Logger2
import app.model.User2
import io.reactivex.rxjava3.functions.Consumer

object SignOutLogger : Consumer<User2> {
    override fun accept(it: User2) {
        // Logs the whole user through its toString at debug level.
        Logger2.d("fullSignOut, user = $it")
    }
}
