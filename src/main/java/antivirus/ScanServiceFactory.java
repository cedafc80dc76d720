package antivirus;

import app.features.AppUpdateRepository;
import app.prefs.UserPreferences;
import app.product.AppInfo;
import app.update4.UpdateVersionEnforcer;
import com.google.android.play.core.appupdate.AppUpdateManager;
import javax.inject.Provider;

/**
 * Switching factory of the screen injectors over four providers: get() builds the object of its
 * case (11: the version enforcer of the in-app update screen).
 */
public final class ScanServiceFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int id;

    public ScanServiceFactory(Provider first, Provider second, Provider third, Provider fourth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 11:
                return new UpdateVersionEnforcer((UserPreferences) first.get(), (AppUpdateRepository) second.get(), (AppUpdateManager) third.get(), (AppInfo) fourth.get());
            default:
                throw new AssertionError(id);
        }
    }
}
