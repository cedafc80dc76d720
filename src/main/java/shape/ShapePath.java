/*
 * Model for one animated path in a Lottie composition: toContent copies its name, index, shape and
 * hidden flag into Lottie's own ShapePath and wraps that in a new ShapeContent for the layer.
 * toString reports only name and index.
 */
package shape;

import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeContent;

public final class ShapePath implements ContentModel {
   public final int index;
   public final boolean hidden;
   public final String name;
   public final AnimatableShapeValue shape;

   public ShapePath(String name, int index, AnimatableShapeValue shape, boolean hidden) {
      this.name = name;
      this.index = index;
      this.shape = shape;
      this.hidden = hidden;
   }

   @Override
   public Content toContent(LottieDrawable drawable, BaseLayer layer) {
      // The fully qualified name is needed because this class shares the simple name ShapePath
      // with the Lottie model it builds.
      return new ShapeContent(drawable, layer, new com.airbnb.lottie.model.content.ShapePath(name, index, shape, hidden));
   }

   @Override
   public String toString() {
      return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
   }
}
