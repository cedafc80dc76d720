package shape;

import animatable.ScalarValue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import content.Content;
import content.TrimPathContent;

/**
 * Immutable trim settings; the name argument is accepted by the constructor but never stored.
 */
public final class TrimPath implements ContentModel {
   public final ScalarValue offset;
   public final TrimPathType type;
   public final ScalarValue start;
   public final ScalarValue end;
   public final boolean hidden;

   public TrimPath(String name, TrimPathType type, ScalarValue start, ScalarValue end, ScalarValue offset, boolean hidden) {
      this.type = type;
      this.start = start;
      this.end = end;
      this.offset = offset;
      this.hidden = hidden;
   }

   @Override
   public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
      return new TrimPathContent(layer, this);
   }

   @Override
   public String toString() {
      return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
   }
}
