/*
 * Model for a Lottie trim-path effect, holding animated start, end and offset values, a trim mode
 * and a hidden flag. toContent converts it to Lottie's ShapeTrimPath and wraps that in a
 * TrimPathContent for the layer.
 */
package shape;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.TrimPathContent;

public final class TrimPath implements ContentModel {
   public final AnimatableFloatValue offset;
   /**
    * Kept as this package's TrimPathType and converted to Lottie's type only in toContent.
    */
   public final TrimPathType type;
   public final AnimatableFloatValue start;
   public final AnimatableFloatValue end;
   public final boolean hidden;

   public TrimPath(String name, TrimPathType type, AnimatableFloatValue start, AnimatableFloatValue end, AnimatableFloatValue offset, boolean hidden) {
      this.type = type;
      this.start = start;
      this.end = end;
      this.offset = offset;
      this.hidden = hidden;
   }

   @Override
   public Content toContent(LottieDrawable drawable, BaseLayer layer) {
      // type is matched by constant name, so SIMULTANEOUSLY and INDIVIDUALLY must exist under the
      // same names in ShapeTrimPath.Type; valueOf throws IllegalArgumentException for any other
      // name.
      return new TrimPathContent(layer, new ShapeTrimPath(null, ShapeTrimPath.Type.valueOf(type.name()), start, end, offset, hidden));
   }

   @Override
   public String toString() {
      // start, end and offset are printed through the animatable values' own toString.
      return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
   }
}
