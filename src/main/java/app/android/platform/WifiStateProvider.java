package app.android.platform;

import antivirus.ScanProgressInteractor;
import app.debugflags.ScanManager;
import app.features2.InterstitialRepository;
import javax.inject.Provider;

/**
 * Switching factory of the dashboard screens over two providers: get() builds the object of its
 * case on each call (1: the scan progress).
 */
public final class WifiStateProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final int id;

    public WifiStateProvider(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                return new ScanProgressInteractor((ScanManager) first.get(), (InterstitialRepository) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
