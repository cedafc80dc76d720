/*
 * Stand-in for the request service of the tracking SDK that sends the app's analytics batches (the SDK
 * is not served by Maven Central): the transport a batch of newline-separated JSON events is handed to,
 * asked first whether it can send at all.
 */
package remote;

import android.content.Context;
import java.io.IOException;

public interface RequestService {
    boolean isOnline(Context context, OfflineMode offlineMode);

    HttpResponse performRequest(String endpointUrl, String body) throws IOException;
}
