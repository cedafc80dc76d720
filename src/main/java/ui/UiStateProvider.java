package ui;

/**
 * The UI state that the graph's elite user repository (RepositoryFactory case 0) is built with.
 */
public interface UiStateProvider {
}
