/*
 * Glide ResourceDecoder for android ImageDecoder sources. The untyped decode and handles overrides
 * cast the source and forward to typed versions; handles accepts every source, and the typed
 * decode wraps width, height and options in a DefaultOnHeaderDecodedListener before calling the
 * abstract decode that subclasses implement.
 */
package image.decode;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import java.io.IOException;

public abstract class ImageDecoderBase implements ResourceDecoder {
    public final HardwareConfigState downsampler = HardwareConfigState.getInstance();
    
    /**
     * Subclasses do the actual decoding here; the listener carries the requested size and options
     * to apply once the header is read.
     */
    public abstract Resource decode(ImageDecoder.Source source, int i, int i2, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener)
            throws IOException;
    
    @Override // com.bumptech.glide.load.ResourceDecoder
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        // After the cast the arguments match the final typed overload below, so this calls that
        // one rather than itself; a non-Source object fails the cast with ClassCastException.
        return decode((ImageDecoder.Source) source, width, height, options);
    }
    
    public final boolean handles(@NonNull ImageDecoder.Source source, @NonNull Options options) {
        // Always true, so this decoder claims every ImageDecoder.Source regardless of the options.
        return true;
    }
    
    @Override // com.bumptech.glide.load.ResourceDecoder
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        // Same cast-and-forward as decode, so a non-Source object throws ClassCastException
        // instead of returning false.
        return handles((ImageDecoder.Source) source, options);
    }
    
    public final Resource decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options) throws IOException {
        // The listener reads the decode format, downsample strategy, hardware flag and colour space
        // from the options and applies them once the header, and so the real image size, is known.
        return decode(source, width, height, new DefaultOnHeaderDecodedListener(width, height, options));
    }
    
}
