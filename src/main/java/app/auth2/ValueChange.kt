package app.auth2

import app.ui.Value
import com.anchorfree.kraken.client.User

/** A change of the stored user, as the notEqual delegate reports it. */
internal typealias ValueChange = Value<User>
