package app.screen

/**
 * Name and navigation args of a screen, as the view events report them.
 */
interface ScreenDescriptor : ScreenNamed, ExtrasProvider
