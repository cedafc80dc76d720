package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Nothing to release; the buffer is only referenced.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Resets the position to zero but leaves the limit and contents unchanged.
     */
    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        // Called through Buffer so the call resolves on runtimes without the covariant ByteBuffer.position(int)
        ((Buffer) buffer).position(0);
        return buffer;
    }
}
