package app.safebrowsing3

/*
 * The settings screen (app.model2) names the presenter's state and events under these names.
 */
typealias SettingsState = Settings
typealias SettingsScreenViewedEvent = SettingsScreenViewed
typealias IgnoredThreatsClickedEvent = IgnoredThreatsClicked
typealias AppAppearanceClickedEvent = OnAppAppearanceClicked
typealias SafeBrowsingItemClickedEvent = SafeBrowsingItemClickedUiEvent
typealias SettingToggledEvent = SettingToggledUiEvent
