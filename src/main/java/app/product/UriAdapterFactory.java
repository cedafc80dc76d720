package app.product;

import android.net.Uri;

import com.anchorfree.architecture.data.UriAdapter;

import java.lang.reflect.Type;
import java.util.Set;

public final class UriAdapterFactory implements com.squareup.moshi.d0_2 {
    @Override
    public final com.squareup.moshi.e0_2 create(Type type, Set annotations, com.squareup.moshi.f1_2 moshi) {
        // Only the exact Uri class matches; any other type gets null, which lets Moshi try other
        // factories.
        if (type == Uri.class) {
            return new UriAdapter();
        }
        return null;
    }
}
