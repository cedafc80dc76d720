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

import java.io.IOException;

public abstract class ImageDecoderBase implements ResourceDecoder {
    public final HardwareConfigState downsampler = HardwareConfigState.a();
    
    public abstract Resource decode(ImageDecoder.Source source, int i, int i2, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener)
            throws IOException;
    
    @Override // com.bumptech.glide.load.ResourceDecoder
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        // Casts the generic source, so input that is not an ImageDecoder.Source throws
        // ClassCastException.
        return decode((ImageDecoder.Source) source, width, height, options);
    }
    
    public final boolean handles(@NonNull ImageDecoder.Source source, @NonNull Options options) {
        // Accepts every source without inspecting it or the options.
        return true;
    }
    
    @Override // com.bumptech.glide.load.ResourceDecoder
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        return handles((ImageDecoder.Source) source, options);
    }
    
    public final Resource decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options) throws IOException {
        DecodeFormat decodeFormat = (DecodeFormat) options.get(Downsampler.f);
        DownsampleStrategy referenceSize = (DownsampleStrategy) options.get(DownsampleStrategy.f);
        // A missing flag counts as false, which avoids unboxing a null Boolean.
        boolean isRequired = options.get(Downsampler.i) != null && ((Boolean) options.get(Downsampler.i)).booleanValue();
        DownsampleStrategy downsampleStrategy = (DownsampleStrategy) options.get(Downsampler.g);
        // Options are only read here; the listener applies them once the header, and so the real
        // image size, is known.
        return decode(source, width, height, new HeaderDecodedListener(this, width, height, isRequired, decodeFormat, referenceSize, downsampleStrategy));
    }
    
}
