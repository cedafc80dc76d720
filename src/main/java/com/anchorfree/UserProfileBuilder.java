/*
 * Accumulates a UserProfile's two repeated 64-bit number lists and its repeated Package messages,
 * either from wire bytes or by merging other profiles, then hands them to a new UserProfile in
 * buildPartial. bitField0 records which lists the builder owns and may mutate: bit 0x1 for tokens,
 * 0x2 for packages and 0x4 for otherTokens. Lists are shared copy-on-write. Merging into an empty
 * list adopts the source list with its bit cleared, and ensureTokenIsMutable,
 * ensureOtherTokensMutable or an ArrayList copy runs before any add. Packages are kept either in
 * the plain packages list or in packageBuilder, and each access picks between them by checking
 * packageBuilder for null.
 */
package com.anchorfree;

public final class UserProfileBuilder extends com.google.protobuf.GeneratedMessageV3.Builder implements
    ConnectStringOrBuilder {

  /**
   * Ownership bits: when a bit is clear, the matching list may be shared with a built message or a
   * merged source and must be copied before it is changed.
   */
  public int bitField0;
  /**
   * When non-null, this holds the packages instead of the packages list.
   */
  public com.google.protobuf.RepeatedFieldBuilderV3 packageBuilder;
  public com.google.protobuf.Internal.LongList tokens = ConnectStringMessage.ConnectString.UserProfile.getDefaultTokens();
  public java.util.List packages = java.util.Collections.emptyList();
  public com.google.protobuf.Internal.LongList otherTokens = ConnectStringMessage.ConnectString.UserProfile.getDefaultOtherTokens();

  public UserProfileBuilder() {}

  public UserProfileBuilder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.Builder clear() {
    resetFields();
    return this;
  }

  public final void resetFields() {
    super.clear();
    bitField0 = 0;
    // The bits were zeroed above, so these empty lists count as shared and are copied before the
    // first add.
    tokens = ConnectStringMessage.ConnectString.UserProfile.getEmptyTokens();
    if (packageBuilder == null) {
      packages = java.util.Collections.emptyList();
    } else {
      // The list is nulled because the field builder now holds the packages.
      packages = null;
      packageBuilder.clear();
    }
    bitField0 = (bitField0 & ~0x00000002);
    otherTokens = ConnectStringMessage.ConnectString.UserProfile.getEmptyOtherTokens();
  }

  @java.lang.Override
  public final com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
    return ConnectStringMessage.getUserProfileDescriptor();
  }

  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ConnectStringMessage.getUserProfileFieldAccessorTable()
        .ensureFieldAccessorsInitialized(ConnectStringMessage.ConnectString.UserProfile.class, UserProfileBuilder.class);
  }

  @java.lang.Override
  public final com.google.protobuf.Message getDefaultInstanceForType() {
    return ConnectStringMessage.ConnectString.UserProfile.getDefaultInstance();
  }

  @java.lang.Override
  public final ConnectStringMessage.ConnectString.UserProfile build() {
    // Fails with an uninitialized-message exception if any package is not initialized, as checked
    // by isInitialized below.
    ConnectStringMessage.ConnectString.UserProfile result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @java.lang.Override
  public final ConnectStringMessage.ConnectString.UserProfile buildPartial() {
    ConnectStringMessage.ConnectString.UserProfile result = new ConnectStringMessage.ConnectString.UserProfile(this, 0);
    // Freezing the list and clearing the ownership bit lets the message keep this list, while a
    // later edit on the builder makes a fresh copy first.
    if (((bitField0 & 0x00000001) != 0)) {
      tokens.makeImmutable();
      bitField0 = (bitField0 & ~0x00000001);
    }
    ConnectStringMessage.ConnectString.UserProfile.setTokens(result, tokens);
    // Packages come from the plain list unless a field builder is in use, in which case its
    // build() supplies them.
    if (packageBuilder == null) {
      if (((bitField0 & 0x00000002) != 0)) {
        packages = java.util.Collections.unmodifiableList(packages);
        bitField0 = (bitField0 & ~0x00000002);
      }
      ConnectStringMessage.ConnectString.UserProfile.setPackages(result, packages);
    } else {
      ConnectStringMessage.ConnectString.UserProfile.setPackages(result, packageBuilder.build());
    }
    if (((bitField0 & 0x00000004) != 0)) {
      otherTokens.makeImmutable();
      bitField0 = (bitField0 & ~0x00000004);
    }
    // otherTokens is stored through setSignature, and the same list is read back through
    // getSignatureField when merging.
    ConnectStringMessage.ConnectString.UserProfile.setSignature(result, otherTokens);
    onBuilt();
    return result;
  }

  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.Builder clone() {
    return (UserProfileBuilder) super.clone();
  }
  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.Builder setField(
      com.google.protobuf.Descriptors.FieldDescriptor field,
      Object value) {
    return (UserProfileBuilder) super.setField(field, value);
  }
  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.Builder clearField(
      com.google.protobuf.Descriptors.FieldDescriptor field) {
    return (UserProfileBuilder) super.clearField(field);
  }
  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.Builder clearOneof(
      com.google.protobuf.Descriptors.OneofDescriptor oneof) {
    return (UserProfileBuilder) super.clearOneof(oneof);
  }
  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.Builder setRepeatedField(
      com.google.protobuf.Descriptors.FieldDescriptor field,
      int index, Object value) {
    return (UserProfileBuilder) super.setRepeatedField(field, index, value);
  }
  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.Builder addRepeatedField(
      com.google.protobuf.Descriptors.FieldDescriptor field,
      Object value) {
    return (UserProfileBuilder) super.addRepeatedField(field, value);
  }
  @java.lang.Override
  public final com.google.protobuf.AbstractMessage.Builder mergeFrom(com.google.protobuf.Message other) {
    // Dispatches to the typed merge when possible; any other message type goes through the
    // reflective merge in the superclass.
    if (other instanceof ConnectStringMessage.ConnectString.UserProfile) {
      mergeFrom((ConnectStringMessage.ConnectString.UserProfile)other);
    } else {
      super.mergeFrom(other);
    }
    return this;
  }

  public final void mergeFrom(ConnectStringMessage.ConnectString.UserProfile other) {
    // Merging the default instance changes nothing, so the method returns early without marking
    // the builder changed.
    if (other == ConnectStringMessage.ConnectString.UserProfile.getDefaultInstance()) return;
    if (!ConnectStringMessage.ConnectString.UserProfile.getTokenField(other).isEmpty()) {
      // An empty local list is replaced by the source's list itself, with the bit cleared so the
      // first later add copies it. For example, merging [5, 7] into [] shares the list, while
      // merging it into [1] gives a private [1, 5, 7].
      if (tokens.isEmpty()) {
        tokens = ConnectStringMessage.ConnectString.UserProfile.getTokenField(other);
        bitField0 = (bitField0 & ~0x00000001);
      } else {
        ensureTokenIsMutable();
        tokens.addAll(ConnectStringMessage.ConnectString.UserProfile.getTokenField(other));
      }
      onChanged();
    }
    if (packageBuilder == null) {
      if (!ConnectStringMessage.ConnectString.UserProfile.getPackagesField(other).isEmpty()) {
        if (packages.isEmpty()) {
          packages = ConnectStringMessage.ConnectString.UserProfile.getPackagesField(other);
          bitField0 = (bitField0 & ~0x00000002);
        } else {
          // Copies into an ArrayList only if the current list is not already builder-owned, then
          // sets bit 0x2.
          if (!((bitField0 & 0x00000002) != 0)) {
            packages = new java.util.ArrayList<>(packages);
            bitField0 |= 0x00000002;
          }
          packages.addAll(ConnectStringMessage.ConnectString.UserProfile.getPackagesField(other));
        }
        onChanged();
      }
    } else {
      if (!ConnectStringMessage.ConnectString.UserProfile.getPackagesField(other).isEmpty()) {
        // An empty field builder is discarded and the source list is adopted directly, which
        // avoids copying element by element.
        if (packageBuilder.isEmpty()) {
          packageBuilder.dispose();
          packageBuilder = null;
          packages = ConnectStringMessage.ConnectString.UserProfile.getPackagesField(other);
          bitField0 = (bitField0 & ~0x00000002);
          // Recreate the field builder over the new list only when field builders are in use
          if (ConnectStringMessage.ConnectString.UserProfile.useFieldBuilders()) {
            // The new field builder learns whether the list is mutable from bit 0x2, which was
            // just cleared, so it treats the adopted list as shared.
            packageBuilder = new com.google.protobuf.RepeatedFieldBuilderV3(
                packages,
                ((bitField0 & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
            packages = null;
          }
        } else {
          packageBuilder.addAllMessages(ConnectStringMessage.ConnectString.UserProfile.getPackagesField(other));
        }
      }
    }
    if (!ConnectStringMessage.ConnectString.UserProfile.getSignatureField(other).isEmpty()) {
      if (otherTokens.isEmpty()) {
        otherTokens = ConnectStringMessage.ConnectString.UserProfile.getSignatureField(other);
        bitField0 = (bitField0 & ~0x00000004);
      } else {
        ensureOtherTokensMutable();
        otherTokens.addAll(ConnectStringMessage.ConnectString.UserProfile.getSignatureField(other));
      }
      onChanged();
    }
    // The source's unknown fields are carried over too, and the final onChanged runs even when no
    // list changed.
    this.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @java.lang.Override
  public final boolean isInitialized() {
    // The bound is re-evaluated on each pass from whichever store is active; with no packages the
    // loop is skipped and the result is true.
    for (int i = 0; i < (packageBuilder == null ? packages.size() : packageBuilder.getCount()); i++) {
      ConnectStringMessage.ConnectString.UserProfile.Package item = packageBuilder == null
          ? (ConnectStringMessage.ConnectString.UserProfile.Package) packages.get(i)
          : (ConnectStringMessage.ConnectString.UserProfile.Package) packageBuilder.getMessage(i);
      if (!item.isInitialized()) {
        return false;
      }
    }
    return true;
  }

  @java.lang.Override
  public UserProfileBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // A null registry is rejected up front, even though only tag 18 and unknown fields use it.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // A tag combines field number and wire type as number × 8 + type: 9 is field 1 as fixed64,
        // 10 is field 1 packed, 18 is field 2 as a nested message, and 25 and 26 are field 3
        // unpacked and packed.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the end of input.
          case 0:
            done = true;
            break;
          case 9: {
            long v = input.readFixed64();
            ensureTokenIsMutable();
            tokens.addLong(v);
            break;
          } // case 9
          case 10: {
            int length = input.readRawVarint32();
            // pushLimit confines reading to the packed block; e.g. a length of 16 yields exactly
            // two fixed64 values before getBytesUntilLimit reaches 0, and popLimit then restores
            // the outer limit.
            int limit = input.pushLimit(length);
            ensureTokenIsMutable();
            while (input.getBytesUntilLimit() > 0) {
              tokens.addLong(input.readFixed64());
            }
            input.popLimit(limit);
            break;
          } // case 10
          case 18: {
            ConnectStringMessage.ConnectString.UserProfile.Package m =
                input.readMessage(
                    ConnectStringMessage.ConnectString.UserProfile.Package.PARSER,
                    extensionRegistry);
            if (packageBuilder == null) {
              // Converts a shared or immutable package list into a private ArrayList before the
              // first add.
              if (!((bitField0 & 0x00000002) != 0)) {
                packages = new java.util.ArrayList<>(packages);
                bitField0 |= 0x00000002;
              }
              packages.add(m);
            } else {
              packageBuilder.addMessage(m);
            }
            break;
          } // case 18
          case 25: {
            long v = input.readFixed64();
            ensureOtherTokensMutable();
            otherTokens.addLong(v);
            break;
          } // case 25
          case 26: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            ensureOtherTokensMutable();
            while (input.getBytesUntilLimit() > 0) {
              otherTokens.addLong(input.readFixed64());
            }
            input.popLimit(limit);
            break;
          } // case 26
          default: {
            // parseUnknownField keeps unrecognised fields; a false result means an end-group tag,
            // which ends this message.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Throws the wrapped IOException when there is one, and otherwise this exception itself.
      throw e.unwrapIOException();
    } finally {
      // Runs on success and failure alike, so a parent is notified of whatever was added before an
      // error.
      onChanged();
    }
    return this;
  }

  /**
   * Replaces a shared tokens list with a mutable copy once, then sets bit 0x1 so later calls do
   * nothing until buildPartial freezes the list again.
   */
  public final void ensureTokenIsMutable() {
    if (!((bitField0 & 0x00000001) != 0)) {
      tokens = ConnectStringMessage.ConnectString.UserProfile.mutableCopyTokens(tokens);
      bitField0 |= 0x00000001;
     }
  }

  /**
   * Applies the same copy-on-first-write rule to otherTokens, tracked by bit 0x4.
   */
  public final void ensureOtherTokensMutable() {
    if (!((bitField0 & 0x00000004) != 0)) {
      otherTokens = ConnectStringMessage.ConnectString.UserProfile.mutableCopyOtherTokens(otherTokens);
      bitField0 |= 0x00000004;
     }
  }

  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.Builder setUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return (UserProfileBuilder) super.setUnknownFields(unknownFields);
  }

  @java.lang.Override
  public final com.google.protobuf.GeneratedMessageV3.Builder mergeUnknownFields(
      final com.google.protobuf.UnknownFieldSet unknownFields) {
    return (UserProfileBuilder) super.mergeUnknownFields(unknownFields);
  }
}
