package app;

/**
 * Where the graph's elite user repository (RepositoryFactory case 0) takes its user from.
 */
public interface EliteUserSource {
}
