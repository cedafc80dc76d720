package app.model2

/**
 * What the settings rows run once the authorization gate lets them through: nothing more, since
 * the presenter takes the row's event from the item relay itself; the gate only asks for sign-in
 * first when the user's account requires it.
 */
internal object AuthorizedNoAction : () -> Unit {
    override fun invoke() {
    }
}
