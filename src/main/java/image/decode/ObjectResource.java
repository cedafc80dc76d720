/*
 * Glide Resource that wraps one non-null object as is, reporting its runtime class, a fixed size
 * of 1 and nothing to release on recycle.
 */
package image.decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ObjectResource implements Resource {
    public final Object data;
    
    public ObjectResource(@NonNull Object obj) {
        // A null argument throws here, so get and getResourceClass never see null.
        this.data = Preconditions.checkNotNull(obj);
    }
    
    @Override // com.bumptech.glide.load.engine.Resource
    @NonNull
    public Class<Object> getResourceClass() {
        // Uses the runtime class of the wrapped object, so a subclass instance reports the
        // subclass.
        return (Class<Object>) this.data.getClass();
    }
    
    @Override // com.bumptech.glide.load.engine.Resource
    @NonNull
    public final Object get() {
        return this.data;
    }
    
    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        // A constant size of 1 makes a size-based cache count each wrapped object as one unit,
        // however large it is.
        return 1;
    }
    
    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
    }
}
