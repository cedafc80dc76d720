package app;

import ui.UiStateProvider;

/**
 * Built by the graph (RepositoryFactory case 0) from its user source and UI state; nothing in the
 * project calls a member of it yet.
 */
public final class EliteUserRepository {
    public final EliteUserSource userSource;
    public final UiStateProvider uiStateProvider;

    public EliteUserRepository(EliteUserSource userSource, UiStateProvider uiStateProvider) {
        this.userSource = userSource;
        this.uiStateProvider = uiStateProvider;
    }
}
