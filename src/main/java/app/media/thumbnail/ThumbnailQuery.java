/*
 * Returns a Cursor of thumbnail rows for a media Uri; ImageThumbnailQuery and VideoThumbnailQuery
 * implement it.
 */
package app.media.thumbnail;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    Cursor queryThumbnail(Uri imageUri);
}
