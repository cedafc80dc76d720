/*
 * Finds the thumbnail file path for a MediaStore video through the given ContentResolver. The
 * result has only the DATA column.
 */
package app.media.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailQuery implements ThumbnailQuery {

    public static final String[] PROJECTION = {MediaStore.Video.Thumbnails.DATA};

    public final ContentResolver resolver;

    public VideoThumbnailQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor queryThumbnail(Uri videoUri) {
        // The video ID is taken from the URI's last path segment, so a URI ending in "/42" binds
        // "42" to the VIDEO_ID placeholder.
        String[] args = new String[] { videoUri.getLastPathSegment() };
        // The ID goes in as a bound argument, not spliced into the selection. The cursor may be
        // null and is the caller's to close.
        return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Video.Thumbnails.KIND + " = 1 AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?", args, null);
    }
}
