/*
 * Finds the thumbnail file path for a MediaStore image through the given ContentResolver. The
 * result has only the DATA column.
 */
package app.media.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageThumbnailQuery implements ThumbnailQuery {

    public static final String[] PROJECTION = {MediaStore.Images.Thumbnails.DATA};

    public final ContentResolver resolver;

    public ImageThumbnailQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor queryThumbnail(Uri imageUri) {
        // The image ID is taken from the URI's last path segment, so a URI ending in "/42" binds
        // "42" to the IMAGE_ID placeholder.
        String[] args = new String[] { imageUri.getLastPathSegment() };
        // The ID goes in as a bound argument, not spliced into the selection. The cursor may be
        // null and is the caller's to close.
        return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Images.Thumbnails.KIND + " = 1 AND " + MediaStore.Images.Thumbnails.IMAGE_ID + " = ?", args, null);
    }
}
