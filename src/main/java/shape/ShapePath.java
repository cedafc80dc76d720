package shape;

import animatable.ShapeValue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import content.Content;
import content.ShapeContent;

/**
 * Immutable model of one path shape; any of its fields may be read directly by the content it
 * creates.
 */
public final class ShapePath implements ContentModel {
   public final int index;
   public final boolean hidden;
   public final String name;
   public final ShapeValue shape;

   public ShapePath(String name, int index, ShapeValue shape, boolean hidden) {
      this.name = name;
      this.index = index;
      this.shape = shape;
      this.hidden = hidden;
   }

   @Override
   public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
      return new ShapeContent(drawable, layer, this);
   }

   @Override
   public String toString() {
      return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
   }
}
