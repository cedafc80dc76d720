package logging;

import com.getkeepsafe.relinker.ReLinker;
import timber.log.Timber;

/**
 * ReLinker's log sink for the native libraries the app loads; the id tells which load a line
 * belongs to (7: crypto, 8: ssl, 9: celper).
 */
public final class EntryEmitter implements ReLinker.Logger {
    private final int id;

    public EntryEmitter(int id) {
        this.id = id;
    }

    @Override
    public void log(String message) {
        Timber.tag("ReLinker").d("[%d] %s", id, message);
    }
}
