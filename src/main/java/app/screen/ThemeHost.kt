package app.screen

/**
 * A screen of the [BaseView] stack, themed by [ScreenThemer].
 */
interface ThemeHost : ThemedController
