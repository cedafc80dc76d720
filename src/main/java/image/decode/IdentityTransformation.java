/*
 * Glide transformation that hands back the input resource unchanged, whatever the context or
 * target size, shared through one static instance that get returns for any type parameter.
 */
package image.decode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation instance = new IdentityTransformation();
    
    @NonNull
    public static <T> IdentityTransformation get() {
        return instance;
    }
    
    @Override // com.bumptech.glide.load.Transformation
    @NonNull
    public Resource transform(@NonNull Context context, @NonNull Resource resource, int width, int height) {
        return resource;
    }
    
    /**
     * Adds nothing to the digest, so applying this transformation leaves Glide's disk cache key
     * unchanged.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
