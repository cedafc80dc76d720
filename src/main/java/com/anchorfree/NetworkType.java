/*
 * Maps the three NetworkType constants to wire numbers 0 to 2 and binds them to the enum type at
 * index 2 nested in ConnectString. Numeric lookups go through forNumber, which NetworkTypeLiteMap
 * shares, and descriptor lookups assume that declaration order equals the descriptor's value
 * order.
 */
package com.anchorfree;

public enum NetworkType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>WIFI = 0;</code>
   */
  WIFI(0),
  /**
   * <code>LAN = 1;</code>
   */
  LAN(1),
  /**
   * <code>CELLULAR = 2;</code>
   */
  CELLULAR(2),
  ;

  /**
   * <code>WIFI = 0;</code>
   */
  public static final int WIFI_VALUE = 0;
  /**
   * <code>LAN = 1;</code>
   */
  public static final int LAN_VALUE = 1;
  /**
   * <code>CELLULAR = 2;</code>
   */
  public static final int CELLULAR_VALUE = 2;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static NetworkType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Yields null for any number outside 0 to 2, e.g. 3, instead of throwing.
   */
  public static NetworkType forNumber(int value) {
    switch (value) {
      case 0: return WIFI;
      case 1: return LAN;
      case 2: return CELLULAR;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<NetworkType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      NetworkType> internalValueMap = new NetworkTypeLiteMap();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Indexes by ordinal, so the constants must stay in the descriptor's order.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ConnectStringMessage.ConnectString.getDescriptor().getEnumTypes().get(2);
  }

  /**
   * Cached once because values() copies the array on every call.
   */
  private static final NetworkType[] VALUES = values();

  public static NetworkType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Rejects descriptors of other enum types by identity before indexing the cached VALUES array.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private NetworkType(int value) {
    this.value = value;
  }
}
