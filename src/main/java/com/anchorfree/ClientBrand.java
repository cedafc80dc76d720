/*
 * Maps the nine ClientBrand constants to and from their wire numbers 0 through 8 and ties each to
 * its descriptor, which is the enum type at index 3 among those nested in the ConnectString
 * message. Lookups by number go through forNumber, which ClientBrandLiteMap also calls. Lookups by
 * descriptor rely on the declaration order here matching the descriptor's value order.
 */
package com.anchorfree;

public enum ClientBrand
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>HSS = 0;</code>
   */
  HSS(0),
  /**
   * <code>COMSCORE = 1;</code>
   */
  COMSCORE(1),
  /**
   * <code>HEXA = 2;</code>
   */
  HEXA(2),
  /**
   * <code>BETTERNET = 3;</code>
   */
  BETTERNET(3),
  /**
   * <code>VPN360 = 4;</code>
   */
  VPN360(4),
  /**
   * <code>TOUCHVPN = 5;</code>
   */
  TOUCHVPN(5),
  /**
   * <code>ULTRAVPN = 6;</code>
   */
  ULTRAVPN(6),
  /**
   * <code>IDGBETA = 7;</code>
   */
  IDGBETA(7),
  /**
   * <code>AURAAPP = 8;</code>
   */
  AURAAPP(8),
  /**
   * Declaration order matters: getValueDescriptor and valueOf(descriptor) both use the ordinal as
   * the descriptor index, so reordering these constants breaks both.
   */
  ;

  /**
   * <code>HSS = 0;</code>
   */
  public static final int HSS_VALUE = 0;
  /**
   * <code>COMSCORE = 1;</code>
   */
  public static final int COMSCORE_VALUE = 1;
  /**
   * <code>HEXA = 2;</code>
   */
  public static final int HEXA_VALUE = 2;
  /**
   * <code>BETTERNET = 3;</code>
   */
  public static final int BETTERNET_VALUE = 3;
  /**
   * <code>VPN360 = 4;</code>
   */
  public static final int VPN360_VALUE = 4;
  /**
   * <code>TOUCHVPN = 5;</code>
   */
  public static final int TOUCHVPN_VALUE = 5;
  /**
   * <code>ULTRAVPN = 6;</code>
   */
  public static final int ULTRAVPN_VALUE = 6;
  /**
   * <code>IDGBETA = 7;</code>
   */
  public static final int IDGBETA_VALUE = 7;
  /**
   * <code>AURAAPP = 8;</code>
   */
  public static final int AURAAPP_VALUE = 8;


  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ClientBrand valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null rather than throwing for a number with no constant, e.g. forNumber(9) or
   * forNumber(-1), so callers must handle null for unrecognised wire values.
   */
  public static ClientBrand forNumber(int value) {
    switch (value) {
      case 0: return HSS;
      case 1: return COMSCORE;
      case 2: return HEXA;
      case 3: return BETTERNET;
      case 4: return VPN360;
      case 5: return TOUCHVPN;
      case 6: return ULTRAVPN;
      case 7: return IDGBETA;
      case 8: return AURAAPP;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ClientBrand>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ClientBrand> internalValueMap = new ClientBrandLiteMap();

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Uses ordinal(), not the wire number; the two coincide here because the numbers run 0 to 8 in
    // declaration order.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ConnectStringMessage.ConnectString.getDescriptor().getEnumTypes().get(3);
  }

  /**
   * Cached because values() returns a fresh array copy on each call.
   */
  private static final ClientBrand[] VALUES = values();

  public static ClientBrand valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Identity comparison: a descriptor from another enum type is rejected even if its index would
    // be in range.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private ClientBrand(int value) {
    this.value = value;
  }
}
