/*
 * Maps the eight Protocol constants to wire numbers 0 through 7 and binds them to the enum type at
 * index 1 nested in ConnectString. Numeric lookup runs through forNumber, which ProtocolLiteMap
 * also uses. Descriptor lookups rely on the constants being declared in the descriptor's value
 * order.
 */
package com.anchorfree;

public enum Protocol
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>OVPN_UDP = 0;</code>
   */
  OVPN_UDP(0),
  /**
   * <code>OVPN_TCP = 1;</code>
   */
  OVPN_TCP(1),
  /**
   * <code>PROXY = 2;</code>
   */
  PROXY(2),
  /**
   * <code>IPSEC = 3;</code>
   */
  IPSEC(3),
  /**
   * <code>HYDRA = 4;</code>
   */
  HYDRA(4),
  /**
   * <code>BIXI = 5;</code>
   */
  BIXI(5),
  /**
   * <code>WEB_PROXY = 6;</code>
   */
  WEB_PROXY(6),
  /**
   * <code>WIREGUARD = 7;</code>
   */
  WIREGUARD(7),
  /**
   * Reordering these constants would desynchronize the ordinal-based descriptor lookups.
   */
  ;

  /**
   * <code>OVPN_UDP = 0;</code>
   */
  public static final int OVPN_UDP_VALUE = 0;
  /**
   * <code>OVPN_TCP = 1;</code>
   */
  public static final int OVPN_TCP_VALUE = 1;
  /**
   * <code>PROXY = 2;</code>
   */
  public static final int PROXY_VALUE = 2;
  /**
   * <code>IPSEC = 3;</code>
   */
  public static final int IPSEC_VALUE = 3;
  /**
   * <code>HYDRA = 4;</code>
   */
  public static final int HYDRA_VALUE = 4;
  /**
   * <code>BIXI = 5;</code>
   */
  public static final int BIXI_VALUE = 5;
  /**
   * <code>WEB_PROXY = 6;</code>
   */
  public static final int WEB_PROXY_VALUE = 6;
  /**
   * <code>WIREGUARD = 7;</code>
   */
  public static final int WIREGUARD_VALUE = 7;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static Protocol valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Unknown numbers, e.g. 8, map to null rather than an exception, so the caller decides how to
   * treat them.
   */
  public static Protocol forNumber(int value) {
    switch (value) {
      case 0: return OVPN_UDP;
      case 1: return OVPN_TCP;
      case 2: return PROXY;
      case 3: return IPSEC;
      case 4: return HYDRA;
      case 5: return BIXI;
      case 6: return WEB_PROXY;
      case 7: return WIREGUARD;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Protocol>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Protocol> internalValueMap = new ProtocolLiteMap();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Looks up by ordinal; for this enum the ordinal and the wire number are equal, 0 through 7.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Index 1 must track this enum's position among ConnectString's nested enum types; if that
    // order shifts, this returns the wrong descriptor.
    return ConnectStringMessage.ConnectString.getDescriptor().getEnumTypes().get(1);
  }

  /**
   * Cached copy of values(), reused by every valueOf(descriptor) call.
   */
  private static final Protocol[] VALUES = values();

  public static Protocol valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Only descriptors belonging to this exact enum type pass; any other raises
    // IllegalArgumentException before the array is indexed.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private Protocol(int value) {
    this.value = value;
  }
}
