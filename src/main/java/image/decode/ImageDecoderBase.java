package image.decode;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;

import load.DecodeFormat;
import load.DecodeOptions;
import load.DownsampleStrategy;
import load.ResourceDecoder;

import com.bumptech.glide.load.engine.r0_2;
import com.bumptech.glide.load.resource.bitmap.r_2;
import com.bumptech.glide.load.resource.bitmap.t_2;
import com.bumptech.glide.load.resource.bitmap.z_2;

import java.io.IOException;

public abstract class ImageDecoderBase implements ResourceDecoder {
    public final z_2 downsampler = z_2.a();
    
    public abstract r0_2 decode(ImageDecoder.Source source, int i, int i2, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener)
            throws IOException;
    
    @Override // load.ResourceDecoder
    public r0_2 decode(@NonNull Object source, int width, int height, @NonNull DecodeOptions options) throws IOException {
        // Casts the generic source, so input that is not an ImageDecoder.Source throws
        // ClassCastException.
        return decode((ImageDecoder.Source) source, width, height, options);
    }
    
    public final boolean handles(@NonNull ImageDecoder.Source source, @NonNull DecodeOptions options) {
        // Accepts every source without inspecting it or the options.
        return true;
    }
    
    @Override // load.ResourceDecoder
    public boolean handles(@NonNull Object source, @NonNull DecodeOptions options) throws IOException {
        return handles((ImageDecoder.Source) source, options);
    }
    
    public final r0_2 decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull DecodeOptions options) throws IOException {
        DecodeFormat decodeFormat = (DecodeFormat) options.get(t_2.f);
        r_2 referenceSize = (r_2) options.get(r_2.f);
        // A missing flag counts as false, which avoids unboxing a null Boolean.
        boolean isRequired = options.get(t_2.i) != null && ((Boolean) options.get(t_2.i)).booleanValue();
        DownsampleStrategy downsampleStrategy = (DownsampleStrategy) options.get(t_2.g);
        // Options are only read here; the listener applies them once the header, and so the real
        // image size, is known.
        return decode(source, width, height, new HeaderDecodedListener(this, width, height, isRequired, decodeFormat, referenceSize, downsampleStrategy));
    }
    
}
