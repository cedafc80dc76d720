/*
 * Parses a UserProfile Package from a coded stream by merging it into a fresh builder. On any
 * failure, the thrown InvalidProtocolBufferException carries whatever was read so far as its
 * unfinished message.
 */
package com.anchorfree;

public final class PackageParser
  extends com.google.protobuf.AbstractParser<ConnectStringMessage.ConnectString.UserProfile.Package>
{

  public PackageParser() {}

  @java.lang.Override
  public ConnectStringMessage.ConnectString.UserProfile.Package parsePartialFrom (
      com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
  {
    UserProfilePackageBuilder builder = ConnectStringMessage.ConnectString.UserProfile.Package.newBuilder();
    try {
      builder.mergeFrom(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (com.google.protobuf.UninitializedMessageException e) {
      // An uninitialized-message error is converted to the parser's single declared exception
      // type, and the partial message stays attached.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    // buildPartial skips the initialization check, so an incomplete Package is still returned.
    return builder.buildPartial();
  }
}
