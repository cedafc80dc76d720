package app.inject

/*
 * The modules AppComponent's constructor takes whose classes are lost. Their @Provides bodies are
 * the cases of ModuleFactory, ModulePairFactory and ModuleInstanceFactory (switch classes that
 * receive the module instance); the modules hold no state and no member is called on them.
 */
class ClientModule
class SettingsModule
class AppAppearanceModule
class UserModule
class FirebaseModule
class FileLoggerModule
class StorageModule
class AnalyticsModule
class SessionModule
class PreferencesModule
class NetworkModule
class ConnectionModule
class SettingsSourceModule
class SettingsDataModule
class AttributionModule
class SettingsRepositoryModule
class ConfigModule
class SettingsStorageModule
