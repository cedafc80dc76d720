package image.decode;

import android.content.Context;

import androidx.annotation.NonNull;

import load.ResourceTransformation;

import com.bumptech.glide.load.engine.r0_2;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation instance = new IdentityTransformation();
    
    @NonNull
    public static <T> IdentityTransformation get() {
        return instance;
    }
    
    @Override // load.ResourceTransformation
    @NonNull
    public r0_2 transform(@NonNull Context context, @NonNull r0_2 resource, int width, int height) {
        // Returns the input unchanged for any width and height.
        return resource;
    }
    
    /**
     * Writes nothing to the digest, so this transformation adds nothing to disk cache keys.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
