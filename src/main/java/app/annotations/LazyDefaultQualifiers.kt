package app.annotations

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.load.java.JavaDefaultQualifiers

class LazyDefaultQualifiers(
  val context: BindingContext,
  val method: Function1,
) : () -> JavaDefaultQualifiers? {
  /**
   * Recomputed from the method's annotations on every call; nothing is cached.
   */
  override fun invoke(): JavaDefaultQualifiers? {
    return computeNewDefaultTypeQualifiers(context, method.annotations)
  }
}
