/*
 * Exposes NetworkType.forNumber through protobuf's number lookup interface; unknown numbers yield
 * null.
 */
package com.anchorfree;

import com.google.protobuf.Internal;

public final class NetworkTypeLiteMap implements Internal.EnumLiteMap {
  @java.lang.Override
  public final Internal.EnumLite findValueByNumber(int number) {
    return NetworkType.forNumber(number);
  }
}
