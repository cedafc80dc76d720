package app.features

/**
 * The graph's source of user storages (api.converter.DependencyProvider case 16 takes the user's
 * storage from it through UserStorageAccess).
 */
interface UserDataSource : UserPreferencesProvider
