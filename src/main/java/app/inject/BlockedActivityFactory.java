/*
 * Creates the injector for a BlockedActivity: create casts the argument, throws
 * NullPointerException through getClass on null, and returns a new BlockedActivityComponent tied
 * to the app component.
 */
package app.inject;

import com.anchorfree.ultraav.ui.BlockedActivity;

public final class BlockedActivityFactory implements BlockedActivitySubcomponentFactory {

    public final AppComponent component;

    public BlockedActivityFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        BlockedActivity blockedActivity = (BlockedActivity) obj;
        blockedActivity.getClass();
        return new BlockedActivityComponent(this.component, blockedActivity);
    }
}
