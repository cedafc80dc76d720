/*
 * Holds lookup state for Lottie font assets. The constructor takes the AssetManager from the
 * drawable callback's View context, or logs a warning and leaves it null when the callback is not
 * a View; the maps, the pair cache and the ".ttf" extension start out fixed at construction.
 */
package lottie.fonts;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

public final class FontAssets {
    public final AssetManager assets;
    
    private com.airbnb.lottie.FontAssetDelegate delegate;
    public String fontExtension = ".ttf";
    public final HashMap fontFamilyMap = new HashMap();
    public final MutablePair fontCache = new MutablePair();
    public final HashMap typefaceMap = new HashMap();
    
    public FontAssets(Drawable.Callback drawableCallback, com.airbnb.lottie.FontAssetDelegate delegate) {
        AssetManager assetManager = null;
        
        if (!(drawableCallback instanceof View)) {
            com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.");
        } else {
            assetManager = ((View) drawableCallback).getContext().getAssets();
        }
        // Stays null for a non-View callback, so any code reading assets has to allow for null.
        this.assets = assetManager;
    }
    
    public void setDelegate(com.airbnb.lottie.FontAssetDelegate delegate) {
    }
}
