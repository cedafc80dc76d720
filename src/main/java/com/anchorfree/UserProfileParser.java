/*
 * Parses a UserProfile from a coded stream through a fresh UserProfileBuilder. Failures are
 * reported as InvalidProtocolBufferException with the partial profile attached.
 */
package com.anchorfree;

public final class UserProfileParser
  extends com.google.protobuf.AbstractParser<ConnectStringMessage.ConnectString.UserProfile>
{

  public UserProfileParser() {}

  @java.lang.Override
  public ConnectStringMessage.ConnectString.UserProfile parsePartialFrom (
      com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
  {
    UserProfileBuilder builder = ConnectStringMessage.ConnectString.UserProfile.newBuilder();
    try {
      builder.mergeFrom(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaching buildPartial lets callers inspect the tokens and packages read before the error.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (com.google.protobuf.UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    // Package initialization is not checked here, unlike in UserProfileBuilder.build.
    return builder.buildPartial();
  }
}
