/*
 * Moshi adapter factory that answers only for exactly android.net.Uri, creating a new UriAdapter
 * each time. For any other type it returns null, so Moshi tries its other factories.
 */
package app.product;

import android.net.Uri;

import com.anchorfree.architecture.data.UriAdapter;

import java.lang.reflect.Type;
import java.util.Set;

public final class UriAdapterFactory implements com.squareup.moshi.JsonAdapter.Factory {
    @Override
    public final com.squareup.moshi.JsonAdapter create(Type type, Set annotations, com.squareup.moshi.Moshi moshi) {
        if (type == Uri.class) {
            return new UriAdapter();
        }
        return null;
    }
}
