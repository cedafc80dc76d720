/*
 * Maps the eleven Platform constants to wire numbers 0 through 10 and binds them to the enum type
 * at index 0 nested in ConnectString. forNumber serves numeric lookups, including those made
 * through PlatformLiteMap. Descriptor conversion in both directions depends on the constants'
 * declaration order matching the descriptor's value order.
 */
package com.anchorfree;

public enum Platform
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>ANDROID = 0;</code>
   */
  ANDROID(0),
  /**
   * <code>IPHONE = 1;</code>
   */
  IPHONE(1),
  /**
   * <code>WINDOWS = 2;</code>
   */
  WINDOWS(2),
  /**
   * <code>MAC = 3;</code>
   */
  MAC(3),
  /**
   * <code>OPENWRT = 4;</code>
   */
  OPENWRT(4),
  /**
   * <code>ROUTER = 5;</code>
   */
  ROUTER(5),
  /**
   * <code>ANDROIDTV = 6;</code>
   */
  ANDROIDTV(6),
  /**
   * <code>LINUX = 7;</code>
   */
  LINUX(7),
  /**
   * <code>BROWSER_CHROME = 8;</code>
   */
  BROWSER_CHROME(8),
  /**
   * <code>BROWSER_FIREFOX = 9;</code>
   */
  BROWSER_FIREFOX(9),
  /**
   * <code>BROWSER_EDGE = 10;</code>
   */
  BROWSER_EDGE(10),
  /**
   * Constant order carries meaning: the ordinal is used as the descriptor index, so new constants
   * must be placed in the order they appear in the descriptor.
   */
  ;

  /**
   * <code>ANDROID = 0;</code>
   */
  public static final int ANDROID_VALUE = 0;
  /**
   * <code>IPHONE = 1;</code>
   */
  public static final int IPHONE_VALUE = 1;
  /**
   * <code>WINDOWS = 2;</code>
   */
  public static final int WINDOWS_VALUE = 2;
  /**
   * <code>MAC = 3;</code>
   */
  public static final int MAC_VALUE = 3;
  /**
   * <code>OPENWRT = 4;</code>
   */
  public static final int OPENWRT_VALUE = 4;
  /**
   * <code>ROUTER = 5;</code>
   */
  public static final int ROUTER_VALUE = 5;
  /**
   * <code>ANDROIDTV = 6;</code>
   */
  public static final int ANDROIDTV_VALUE = 6;
  /**
   * <code>LINUX = 7;</code>
   */
  public static final int LINUX_VALUE = 7;
  /**
   * <code>BROWSER_CHROME = 8;</code>
   */
  public static final int BROWSER_CHROME_VALUE = 8;
  /**
   * <code>BROWSER_FIREFOX = 9;</code>
   */
  public static final int BROWSER_FIREFOX_VALUE = 9;
  /**
   * <code>BROWSER_EDGE = 10;</code>
   */
  public static final int BROWSER_EDGE_VALUE = 10;


  /**
   * Returns the wire number stored at construction, not the ordinal.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static Platform valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for any number with no constant, e.g. 11 or a negative value, so callers must
   * check for null.
   */
  public static Platform forNumber(int value) {
    switch (value) {
      case 0: return ANDROID;
      case 1: return IPHONE;
      case 2: return WINDOWS;
      case 3: return MAC;
      case 4: return OPENWRT;
      case 5: return ROUTER;
      case 6: return ANDROIDTV;
      case 7: return LINUX;
      case 8: return BROWSER_CHROME;
      case 9: return BROWSER_FIREFOX;
      case 10: return BROWSER_EDGE;
      default: return null;
    }
  }

  /**
   * Hands out the shared PlatformLiteMap instance rather than creating one per call.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<Platform>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Platform> internalValueMap = new PlatformLiteMap();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Uses the ordinal, which equals the wire number only while the numbers stay contiguous from 0
    // in declaration order.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ConnectStringMessage.ConnectString.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * Cached so that valueOf(descriptor) avoids the array copy that values() makes on each call.
   */
  private static final Platform[] VALUES = values();

  public static Platform valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Identity check on the enum type; a mismatched descriptor throws IllegalArgumentException
    // instead of returning an unrelated constant.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private Platform(int value) {
    this.value = value;
  }
}
