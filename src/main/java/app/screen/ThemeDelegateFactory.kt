/*
 * Lazy initializer that builds the ScreenThemer for one BaseView.
 */
package app.screen

internal class ThemeDelegateFactory(private val view: BaseView<*, *, *>) : () -> ScreenThemer {

    override fun invoke() = ScreenThemer(view)
}
