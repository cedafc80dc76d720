/*
 * Model for a stroked shape in a Lottie animation. toContent passes the fields to Lottie's
 * ShapeStroke in constructor order, so copies becomes the stroke color, opacityDelta the opacity,
 * transform the stroke width, transforms the dash pattern with offset as its dash offset, and
 * width the miter limit. The result is wrapped in a StrokeContent for the given drawable and
 * layer.
 */
package shape;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.content.ShapeStroke.LineCapType;
import com.airbnb.lottie.model.content.ShapeStroke.LineJoinType;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.StrokeContent;

import java.util.List;

public final class Repeater implements ContentModel {
   /**
    * The only private field, read from outside through getOffset.
    */
   private final AnimatableFloatValue offset;
   public final AnimatableFloatValue transform;
   public final AnimatableColorValue copies;
   public final AnimatableIntegerValue opacityDelta;
   public final boolean hidden;
   public final String name;
   public final LineCapType cap;
   public final LineJoinType join;
   /**
    * Fed to ShapeStroke as the miter limit; the animated stroke width comes from transform.
    */
   public final float width;
   /**
    * Raw List, passed to ShapeStroke as the dash pattern of AnimatableFloatValue items.
    */
   public final List transforms;

   public Repeater(String name, AnimatableFloatValue offset, List<AnimatableFloatValue> transforms, AnimatableColorValue copies, AnimatableIntegerValue opacityDelta, AnimatableFloatValue transform, LineCapType cap, LineJoinType join, float width, boolean hidden) {
      this.name = name;
      this.offset = offset;
      this.transforms = transforms;
      this.copies = copies;
      this.opacityDelta = opacityDelta;
      this.transform = transform;
      this.cap = cap;
      this.join = join;
      this.width = width;
      this.hidden = hidden;
   }

   public AnimatableFloatValue getOffset() {
      return this.offset;
   }

   @Override
   public Content toContent(LottieDrawable drawable, BaseLayer layer) {
      // A new ShapeStroke and StrokeContent are built on every call, so each call's content is a
      // separate instance sharing these animatable values.
      return new StrokeContent(drawable, layer, new ShapeStroke(name, offset, transforms, copies, opacityDelta, transform, cap, join, width, hidden));
   }
}
