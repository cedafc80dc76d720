/*
 * Tests the blacklist storage that the safe-browsing test graph builds over its database. It
 * covers the version read from the packaged blacklist file, whole-list replacement on update, and
 * what remains when an update's source stream fails partway. Updates pass a Flowable of entry
 * lists to updateBlacklist and block until done. Results are read back with raw SQL through the
 * graph's rows helper.
 */
package safebrowsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.notifications.BlacklistEntrySource;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlacklistStorageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SafeBrowsingGraph graph = new SafeBrowsingGraph(app);

    @Test
    public void thePackagedFileNamesItsVersionInTheHeaderLine() {
        // Reads the version from the app's bundled resource on the graph's schedulers; 1 is what
        // the packaged file is expected to carry.
        assertEquals(1L, (long) new BlacklistFileSource(graph.schedulers.get(), app.getResources()).getVersion().blockingGet());
    }

    @Test
    public void anUpdateReplacesTheWholeBlacklist() throws Exception {
        // Two updates in turn; the second's rows are expected to replace the first's completely,
        // label links included.
        update(Arrays.asList(new BlacklistEntrySource("test.old.*", Arrays.asList(4))));
        update(Arrays.asList(new BlacklistEntrySource("test.new.*", Arrays.asList(5, 6))));

        assertEquals(Arrays.asList("test.new.*"), graph.rows("SELECT url FROM BlacklistEntity"));
        // rows joins columns with ';', so each string is url;label_id, ordered by label.
        assertEquals(Arrays.asList("test.new.*;5", "test.new.*;6"),
                graph.rows("SELECT url, label_id FROM BlacklistToLabelEntity ORDER BY label_id"));
    }

    @Test
    public void aMalformedLineFailsTheUpdateAndKeepsTheStoredList() throws Exception {
        update(Arrays.asList(new BlacklistEntrySource("test.kept.*", Arrays.asList(4))));

        // The label 'four' makes Integer.parseInt throw NumberFormatException, so the stream fails
        // after its first list has already been emitted.
        Flowable<List<BlacklistEntrySource>> broken = Flowable.just("test.next.*;4", "test.bad.*;four")
                .map(line -> Arrays.asList(new BlacklistEntrySource(line.split(";")[0],
                        Arrays.asList(Integer.parseInt(line.split(";")[1])))));
        Throwable error = null;
        try {
            // blockingAwait rethrows the stream's failure, a RuntimeException here, so it is
            // caught and the stored rows can be checked afterwards.
            graph.blacklistStore().updateBlacklist(broken).blockingAwait();
        } catch (RuntimeException e) {
            error = e;
        }

        assertTrue(error != null);
        // Neither the entry emitted before the failure nor the bad one is kept; the earlier list
        // remains.
        assertEquals(Arrays.asList("test.kept.*"), graph.rows("SELECT url FROM BlacklistEntity"));
        // the failed update leaves no transaction open: the next one goes through
        update(Arrays.asList(new BlacklistEntrySource("test.later.*", Arrays.asList(4))));
        assertEquals(Arrays.asList("test.later.*"), graph.rows("SELECT url FROM BlacklistEntity"));
    }

    private void update(List<BlacklistEntrySource> entries) {
        graph.blacklistStore().updateBlacklist(Flowable.just(entries)).blockingAwait();
    }
}
