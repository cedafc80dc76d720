package image.decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.r0_2;

import util.Preconditions;

public class ObjectResource implements r0_2 {
    public final Object data;
    
    public ObjectResource(@NonNull Object obj) {
        // Null is rejected at construction, so get and getResourceClass never see null.
        this.data = Preconditions.checkNotNull(obj);
    }
    
    @Override // com.bumptech.glide.load.engine.r0_2
    @NonNull
    public Class<Object> getResourceClass() {
        return (Class<Object>) this.data.getClass();
    }
    
    @Override // com.bumptech.glide.load.engine.r0_2
    @NonNull
    public final Object get() {
        return this.data;
    }
    
    @Override // com.bumptech.glide.load.engine.r0_2
    public final int getSize() {
        // Reports a fixed size of 1, whatever the wrapped object is.
        return 1;
    }
    
    @Override // com.bumptech.glide.load.engine.r0_2
    public final void a() {
    }
}
