/*
 * Exposes Platform.forNumber through protobuf's number lookup interface; unknown numbers yield
 * null.
 */
package com.anchorfree;

import com.google.protobuf.Internal;

public final class PlatformLiteMap implements Internal.EnumLiteMap {
  @java.lang.Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return Platform.forNumber(number);
  }
}
