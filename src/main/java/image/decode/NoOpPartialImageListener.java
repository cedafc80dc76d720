/*
 * ImageDecoder listener that returns false for every partial-image decode error, so such a decode
 * fails instead of yielding a partially decoded image.
 */
package image.decode;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;

public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public boolean onPartialImage(@NonNull ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
