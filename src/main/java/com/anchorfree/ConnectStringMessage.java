/*
 * Describes a protocol buffer connect message with a nested user profile and, inside that,
 * repeated package entries, and gives the protobuf runtime the descriptors it needs to reflect
 * over all three. The top-level message has six required scalar, string and enum fields, optional
 * strings, enums and flags, two packed fixed64 lists and an optional nested profile. The profile
 * holds two packed fixed64 lists and a list of packages, each with a required uint32 id and a
 * required int64 expiry. ConnectString values are assembled in its Builder, whose buildPartial
 * copies state across and remaps presence bits to the message's own layout. Serialization calls
 * getSerializedSize before writeTo, because writeTo reuses the packed-list lengths that sizing
 * caches, and the static block at the end parses the embedded descriptor data once when the class
 * loads.
 */
package com.anchorfree;

public final class ConnectStringMessage {
  private ConnectStringMessage() {}
  /**
   * Does nothing: none of the messages here declare extensions, so the registry passed in is left
   * unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload above, so registering with a full registry also adds
    // nothing.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  // Accessors for the builder and parser classes declared outside this file.
  public static com.google.protobuf.Descriptors.Descriptor getPackageDescriptor() {
    // Holds the descriptor of the innermost package type, set in the static block by taking nested
    // type 0 of the profile descriptor.
    return internal_static_com_anchorfree_ConnectString_UserProfile_Package_descriptor;
  }

  /**
   * Returns the table without calling ensureFieldAccessorsInitialized; reflection through it needs
   * that call first, which Package.internalGetFieldAccessorTable makes.
   */
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getPackageFieldAccessorTable() {
    return internal_static_com_anchorfree_ConnectString_UserProfile_Package_fieldAccessorTable;
  }

  /**
   * Holds the profile descriptor, set in the static block as nested type 0 of the connect message
   * descriptor.
   */
  public static com.google.protobuf.Descriptors.Descriptor getUserProfileDescriptor() {
    return internal_static_com_anchorfree_ConnectString_UserProfile_descriptor;
  }

  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getUserProfileFieldAccessorTable() {
    return internal_static_com_anchorfree_ConnectString_UserProfile_fieldAccessorTable;
  }

  /**
   * Holds the top-level descriptor, set in the static block as message type 0 of the parsed file
   * descriptor.
   */
  public static com.google.protobuf.Descriptors.Descriptor getConnectStringDescriptor() {
    return internal_static_com_anchorfree_ConnectString_descriptor;
  }

  /**
   * Like the other table getters, this returns the table before its accessors are bound to the
   * message and builder classes.
   */
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getConnectStringFieldAccessorTable() {
    return internal_static_com_anchorfree_ConnectString_fieldAccessorTable;
  }

  /**
   * Protobuf type {@code com.anchorfree.ConnectString}
   */
  public static final class ConnectString extends
      com.google.protobuf.GeneratedMessageV3 implements
      com.google.protobuf.MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ConnectString.newBuilder() to construct.
    private ConnectString(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The base class takes the builder's unknown fields; field values are copied in afterwards
      // by Builder.buildPartial, and token_ and caid_ stay null until buildPartialRepeatedFields
      // assigns them.
      super(builder);
    }
    /**
     * Builds the empty message used for DEFAULT_INSTANCE and newInstance. bitField0_ stays zero,
     * so every has-method returns false, and profile_ stays null, which getProfile turns into the
     * profile default instance.
     */
    private ConnectString() {
      deviceHash_ = "";
      platform_ = 0;
      protocol_ = 0;
      requestedCountry_ = "";
      // The shared empty long list; the Builder copies a list before its first change, so this
      // empty instance is read but not modified by the code here.
      token_ = emptyLongList();
      serverDomain_ = "";
      platformInfo_ = "";
      network_ = 0;
      caid_ = emptyLongList();
      appName_ = 0;
      userLang_ = "";
      networkName_ = "";
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    public java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      // Returns a blank message with the defaults set by the no-argument constructor, with no
      // presence bits and no unknown fields.
      return new ConnectString();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Static view of the same descriptor returned by getConnectStringDescriptor on the outer
      // class.
      return com.anchorfree.ConnectStringMessage.internal_static_com_anchorfree_ConnectString_descriptor;
    }

    @java.lang.Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds reflective getters and setters to the message and
      // Builder classes on the first call and returns the same table afterwards, so reflection via
      // getField or setField works only through this method.
      return com.anchorfree.ConnectStringMessage.internal_static_com_anchorfree_ConnectString_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.anchorfree.ConnectStringMessage.ConnectString.class, com.anchorfree.ConnectStringMessage.ConnectString.Builder.class);
    }

    /**
     * Protobuf type {@code com.anchorfree.ConnectString.UserProfile}
     */
    public static final class UserProfile extends
        com.google.protobuf.GeneratedMessageV3 implements
        com.anchorfree.UserProfileOrBuilder {
    /**
     * UserProfile has no presence bits: its three fields are repeated, so emptiness alone tells
     * whether anything is set and nothing is written for an empty list.
     */
    private static final long serialVersionUID = 0L;
      // Use UserProfile.newBuilder() to construct.
      private UserProfile(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Only hands the builder to the base class; token_, packages_ and signature_ have no field
        // initializers, so they stay null until the assign methods below give them values.
        super(builder);
      }
      // Used by the builder class declared outside this file.
      public UserProfile(com.google.protobuf.GeneratedMessageV3.Builder builder, int unusedMarker) {
        // Public path into the private builder constructor; the int argument is ignored and only
        // gives the signature a distinct shape.
        this(builder);
      }
      /**
       * Sets all three lists to empty immutable defaults, so the default instance reports zero
       * counts and serializes to no bytes besides unknown fields.
       */
      private UserProfile() {
        token_ = emptyLongList();
        packages_ = java.util.Collections.emptyList();
        signature_ = emptyLongList();
      }

      @java.lang.Override
      @SuppressWarnings({"unused"})
      public java.lang.Object newInstance(
          UnusedPrivateParameter unused) {
        return new UserProfile();
      }

      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Static view of the profile descriptor taken from the outer class.
        return com.anchorfree.ConnectStringMessage.internal_static_com_anchorfree_ConnectString_UserProfile_descriptor;
      }

      @java.lang.Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds reflection to UserProfile and UserProfileBuilder on first call, the same lazy
        // binding the connect message uses for its own table.
        return com.anchorfree.ConnectStringMessage.internal_static_com_anchorfree_ConnectString_UserProfile_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.class, com.anchorfree.UserProfileBuilder.class);
      }

      /**
       * Protobuf type {@code com.anchorfree.ConnectString.UserProfile.Package}
       */
      public static final class Package extends
          com.google.protobuf.GeneratedMessageV3 implements
          com.anchorfree.PackageOrBuilder {
      /**
       * Package is the innermost message: two required scalars, tracked by bitField0_, and no
       * nested types.
       */
      private static final long serialVersionUID = 0L;
        // Use Package.newBuilder() to construct.
        private Package(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
          // The base class takes the builder's unknown fields; packageID_ and validTo_ start at
          // their zero initializers, and bitField0_ at zero, until the assign methods set them.
          super(builder);
        }
        // Used by the builder class declared outside this file.
        public Package(com.google.protobuf.GeneratedMessageV3.Builder builder, int unusedMarker) {
          // Public path into the private builder constructor; the int argument is ignored.
          this(builder);
        }
        /**
         * Blank package for DEFAULT_INSTANCE and newInstance; with no presence bits it reports
         * isInitialized false until both required fields are marked present.
         */
        private Package() {
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        public java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
          return new Package();
        }

        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.anchorfree.ConnectStringMessage.internal_static_com_anchorfree_ConnectString_UserProfile_Package_descriptor;
        }

        @java.lang.Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.anchorfree.ConnectStringMessage.internal_static_com_anchorfree_ConnectString_UserProfile_Package_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package.class, com.anchorfree.PackageBuilder.class);
        }

        /**
         * Presence bits: 0x1 marks packageID and 0x2 marks validTo. A field set to 0 still counts
         * as present when its bit is on, which is how an explicit zero differs from an absent
         * value.
         */
        private int bitField0_;
        public static final int PACKAGEID_FIELD_NUMBER = 1;
        /**
         * uint32 held in a Java int: wire values above 2147483647 read back as negative, for
         * example 4000000000 becomes -294967296, while the bits written to the wire are the same.
         */
        private int packageID_ = 0;
        /**
         * <code>required uint32 packageID = 1;</code>
         * @return Whether the packageID field is set.
         */
        @java.lang.Override
        public boolean hasPackageID() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>required uint32 packageID = 1;</code>
         * @return The packageID.
         */
        @java.lang.Override
        public int getPackageID() {
          return packageID_;
        }

        public static final int VALIDTO_FIELD_NUMBER = 2;
        /**
         * Signed int64 stored as is; the default 0 means absent only when hasValidTo is false.
         */
        private long validTo_ = 0L;
        /**
         * <code>required int64 validTo = 2;</code>
         * @return Whether the validTo field is set.
         */
        @java.lang.Override
        public boolean hasValidTo() {
          return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>required int64 validTo = 2;</code>
         * @return The validTo.
         */
        @java.lang.Override
        public long getValidTo() {
          return validTo_;
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means a required field was
         * missing, 1 means both required fields were present.
         */
        private byte memoizedIsInitialized = -1;
        @java.lang.Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          // Both required fields must have their presence bits; the first one missing stores 0 and
          // returns false without checking the second.
          if (!hasPackageID()) {
            memoizedIsInitialized = 0;
            return false;
          }
          if (!hasValidTo()) {
            memoizedIsInitialized = 0;
            return false;
          }
          memoizedIsInitialized = 1;
          return true;
        }

        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
          // Fields go out in field-number order and only when their presence bits are set, so an
          // unset field costs no bytes; unknown fields retained from parsing are appended last.
          if (((bitField0_ & 0x00000001) != 0)) {
            output.writeUInt32(1, packageID_);
          }
          if (((bitField0_ & 0x00000002) != 0)) {
            output.writeInt64(2, validTo_);
          }
          getUnknownFields().writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
          // memoizedSize is -1 until the first call. For packageID 5 and validTo 100 the sum is 2
          // bytes for field 1 (tag plus one varint byte) and 2 bytes for field 2, giving 4 plus
          // any unknown fields.
          int size = memoizedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream
              .computeUInt32Size(1, packageID_);
          }
          if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream
              .computeInt64Size(2, validTo_);
          }
          size += getUnknownFields().getSerializedSize();
          // Caching is safe only while the fields stay as they were; the assign methods below do
          // not reset this value.
          memoizedSize = size;
          return size;
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
          return unknownFields;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
          // Identity short-cut, then a type check that hands other kinds of object to the base
          // class comparison.
          if (obj == this) {
           return true;
          }
          if (!(obj instanceof com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package)) {
            return super.equals(obj);
          }
          com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package other = (com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package) obj;

          // Presence must match before values are compared, so an unset field and a field
          // explicitly set to 0 make two packages unequal.
          if (hasPackageID() != other.hasPackageID()) return false;
          if (hasPackageID()) {
            if (getPackageID()
                != other.getPackageID()) return false;
          }
          if (hasValidTo() != other.hasValidTo()) return false;
          if (hasValidTo()) {
            if (getValidTo()
                != other.getValidTo()) return false;
          }
          // Unknown fields take part, so two packages parsed from bytes that differ only in
          // unrecognised fields are not equal.
          if (!getUnknownFields().equals(other.getUnknownFields())) return false;
          return true;
        }

        @java.lang.Override
        public int hashCode() {
          // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on
          // each call but stays correct.
          if (memoizedHashCode != 0) {
            return memoizedHashCode;
          }
          int hash = 41;
          // Mixing in the descriptor hash and each present field's number keeps messages of other
          // types, or with the same values in other fields, from hashing alike by construction.
          hash = (19 * hash) + getDescriptor().hashCode();
          if (hasPackageID()) {
            hash = (37 * hash) + PACKAGEID_FIELD_NUMBER;
            hash = (53 * hash) + getPackageID();
          }
          if (hasValidTo()) {
            hash = (37 * hash) + VALIDTO_FIELD_NUMBER;
            // hashLong folds the 64-bit value into an int so both halves of validTo affect the
            // hash.
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getValidTo());
          }
          hash = (29 * hash) + getUnknownFields().hashCode();
          memoizedHashCode = hash;
          return hash;
        }

        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          // Each parseFrom overload hands its input to PARSER; the byte-based forms throw
          // InvalidProtocolBufferException on malformed or incomplete input.
          return PARSER.parseFrom(data);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(java.io.InputStream input)
            throws java.io.IOException {
          // Stream forms go through parseWithIOException, which rethrows the underlying
          // IOException of a failed read instead of wrapping it in a protocol buffer exception.
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
          // Delimited parsing reads a varint length first and then exactly that many bytes, so
          // several packages can follow one another on one stream.
          return com.google.protobuf.GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }
        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public com.anchorfree.PackageBuilder newBuilderForType() { return newBuilder(); }
        public static com.anchorfree.PackageBuilder newBuilder() {
          // DEFAULT_INSTANCE.toBuilder takes the branch that skips merging, so the result is an
          // empty builder.
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static com.anchorfree.PackageBuilder newBuilder(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package prototype) {
          // Starts empty and then copies the prototype's present fields in with mergeFrom.
          com.anchorfree.PackageBuilder builder = DEFAULT_INSTANCE.toBuilder();
          builder.mergeFrom(prototype);
          return builder;
        }
        @java.lang.Override
        public com.anchorfree.PackageBuilder toBuilder() {
          com.anchorfree.PackageBuilder builder;
          // Merging the default instance would copy nothing, so that case only creates the
          // builder; both branches create a new PackageBuilder.
          if (this == DEFAULT_INSTANCE) {
            builder = new com.anchorfree.PackageBuilder();
          } else {
            builder = new com.anchorfree.PackageBuilder();
            builder.mergeFrom(this);
          }
          return builder;
        }

        @java.lang.Override
        public com.anchorfree.PackageBuilder newBuilderForType(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
          // The parent receives change notices from the new builder when it is nested inside
          // another builder.
          return new com.anchorfree.PackageBuilder(parent);
        }

        // Field access for the builder class declared outside this file.
        public static int bitFieldOf(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package message) {
          // These static methods read and write private fields directly, with no checks. Writes do
          // not reset memoizedSize, memoizedHashCode or memoizedIsInitialized, so they must happen
          // before any of those are computed on the message.
          return message.bitField0_;
        }

        public static void assignBitField(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package message, int bitField) {
          // Replaces the whole presence word; to mark packageID and validTo present the caller
          // passes 0x3.
          message.bitField0_ = bitField;
        }

        public static void assignPackageID(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package message, int packageID) {
          message.packageID_ = packageID;
        }

        public static void assignValidTo(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package message, long validTo) {
          message.validTo_ = validTo;
        }

        private static final com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package DEFAULT_INSTANCE;
        static {
          // Created once when the class initializes; getDefaultInstance, newBuilder and toBuilder
          // compare against this exact object.
          DEFAULT_INSTANCE = new com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package();
        }

        public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        @java.lang.Deprecated
        public static final com.google.protobuf.Parser<Package>
            PARSER = new com.anchorfree.PackageParser();

        public static com.google.protobuf.Parser<Package> parser() {
          return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<Package> getParserForType() {
          return PARSER;
        }

        @java.lang.Override
        public com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

      }

      public static final int TOKEN_FIELD_NUMBER = 1;
      /**
       * Packed fixed64 list for field 1; each value always takes 8 bytes on the wire, whatever its
       * size.
       */
      @SuppressWarnings("serial")
      private com.google.protobuf.Internal.LongList token_;
      /**
       * <code>repeated fixed64 token = 1 [packed = true];</code>
       * @return A list containing the token.
       */
      @java.lang.Override
      public java.util.List<java.lang.Long>
          getTokenList() {
        // Returns the field itself, not a copy.
        return token_;
      }
      /**
       * <code>repeated fixed64 token = 1 [packed = true];</code>
       * @return The count of token.
       */
      public int getTokenCount() {
        return token_.size();
      }
      /**
       * <code>repeated fixed64 token = 1 [packed = true];</code>
       * @param index The index of the element to return.
       * @return The token at the given index.
       */
      public long getToken(int index) {
        return token_.getLong(index);
      }
      /**
       * Byte length of the packed token payload, stored by getSerializedSize and read by writeTo
       * as the length prefix; -1 until sizing has run once.
       */
      private int tokenMemoizedSerializedSize = -1;

      public static final int PACKAGES_FIELD_NUMBER = 2;
      @SuppressWarnings("serial")
      private java.util.List<com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package> packages_;
      /**
       * <code>repeated .com.anchorfree.ConnectString.UserProfile.Package packages = 2;</code>
       */
      @java.lang.Override
      public java.util.List<com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package> getPackagesList() {
        return packages_;
      }
      /**
       * <code>repeated .com.anchorfree.ConnectString.UserProfile.Package packages = 2;</code>
       */
      @java.lang.Override
      public java.util.List<? extends com.anchorfree.PackageOrBuilder> 
          getPackagesOrBuilderList() {
        // Same list object as getPackagesList, typed as the read-only interface.
        return packages_;
      }
      /**
       * <code>repeated .com.anchorfree.ConnectString.UserProfile.Package packages = 2;</code>
       */
      @java.lang.Override
      public int getPackagesCount() {
        return packages_.size();
      }
      /**
       * <code>repeated .com.anchorfree.ConnectString.UserProfile.Package packages = 2;</code>
       */
      @java.lang.Override
      public com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package getPackages(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getPackagesCount minus 1, as
        // List.get does.
        return packages_.get(index);
      }
      /**
       * <code>repeated .com.anchorfree.ConnectString.UserProfile.Package packages = 2;</code>
       */
      @java.lang.Override
      public com.anchorfree.PackageOrBuilder getPackagesOrBuilder(
          int index) {
        return packages_.get(index);
      }

      public static final int SIGNATURE_FIELD_NUMBER = 3;
      @SuppressWarnings("serial")
      private com.google.protobuf.Internal.LongList signature_;
      /**
       * <code>repeated fixed64 signature = 3 [packed = true];</code>
       * @return A list containing the signature.
       */
      @java.lang.Override
      public java.util.List<java.lang.Long>
          getSignatureList() {
        return signature_;
      }
      /**
       * <code>repeated fixed64 signature = 3 [packed = true];</code>
       * @return The count of signature.
       */
      public int getSignatureCount() {
        return signature_.size();
      }
      /**
       * <code>repeated fixed64 signature = 3 [packed = true];</code>
       * @param index The index of the element to return.
       * @return The signature at the given index.
       */
      public long getSignature(int index) {
        return signature_.getLong(index);
      }
      /**
       * Cached packed length of the signature payload, filled by getSerializedSize in the same way
       * as the token cache.
       */
      private int signatureMemoizedSerializedSize = -1;

      /**
       * Cache for isInitialized: -1 unknown, 0 false, 1 true.
       */
      private byte memoizedIsInitialized = -1;
      @java.lang.Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The profile has no required fields of its own, so the only check is that every package
        // has both of its required fields. An empty packages list passes.
        for (int i = 0; i < getPackagesCount(); i++) {
          if (!getPackages(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        memoizedIsInitialized = 1;
        return true;
      }

      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Called for its side effect: it fills tokenMemoizedSerializedSize and
        // signatureMemoizedSerializedSize, which the length prefixes below read. Without it a
        // fresh message would write -1 as the length.
        getSerializedSize();
        if (getTokenList().size() > 0) {
          // 10 is the key for field 1 with wire type 2, length-delimited, that is 1 shifted left
          // three bits plus 2. It is written only for a non-empty list, so an empty list leaves no
          // bytes.
          output.writeUInt32NoTag(10);
          output.writeUInt32NoTag(tokenMemoizedSerializedSize);
        }
        for (int i = 0; i < token_.size(); i++) {
          // The values follow the length with no per-element tag, 8 bytes each; for an empty list
          // the loop runs zero times.
          output.writeFixed64NoTag(token_.getLong(i));
        }
        for (int i = 0; i < packages_.size(); i++) {
          // Each package is written with its own tag, length and body, not packed, because
          // messages cannot be packed.
          output.writeMessage(2, packages_.get(i));
        }
        if (getSignatureList().size() > 0) {
          // 26 is 3 shifted left three bits plus 2, the key for field 3 as a length-delimited
          // packed block.
          output.writeUInt32NoTag(26);
          output.writeUInt32NoTag(signatureMemoizedSerializedSize);
        }
        for (int i = 0; i < signature_.size(); i++) {
          output.writeFixed64NoTag(signature_.getLong(i));
        }
        getUnknownFields().writeTo(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        // memoizedSize is -1 until the first call; later calls return the cached sum without
        // recomputing the list caches.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        {
          int dataSize = 0;
          // Two tokens give dataSize 16; with one tag byte and one length byte the field costs 18.
          // An empty list adds 0 and stores 0 in the cache.
          dataSize = 8 * getTokenList().size();
          size += dataSize;
          if (!getTokenList().isEmpty()) {
            // The one byte covers the tag 10, whose key fits in a single varint byte; the length
            // prefix can take more bytes once dataSize reaches 128.
            size += 1;
            size += com.google.protobuf.CodedOutputStream
                .computeInt32SizeNoTag(dataSize);
          }
          tokenMemoizedSerializedSize = dataSize;
        }
        for (int i = 0; i < packages_.size(); i++) {
          // computeMessageSize counts tag, length prefix and the package's own serialized size,
          // which that package also caches.
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(2, packages_.get(i));
        }
        {
          int dataSize = 0;
          dataSize = 8 * getSignatureList().size();
          size += dataSize;
          if (!getSignatureList().isEmpty()) {
            size += 1;
            size += com.google.protobuf.CodedOutputStream
                .computeInt32SizeNoTag(dataSize);
          }
          signatureMemoizedSerializedSize = dataSize;
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @java.lang.Override
      public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        return unknownFields;
      }

      @java.lang.Override
      public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof com.anchorfree.ConnectStringMessage.ConnectString.UserProfile)) {
          return super.equals(obj);
        }
        com.anchorfree.ConnectStringMessage.ConnectString.UserProfile other = (com.anchorfree.ConnectStringMessage.ConnectString.UserProfile) obj;

        // Lists are compared element by element in order, so the same values in another order are
        // unequal; repeated fields have no presence, so empty equals empty.
        if (!getTokenList()
            .equals(other.getTokenList())) return false;
        if (!getPackagesList()
            .equals(other.getPackagesList())) return false;
        if (!getSignatureList()
            .equals(other.getSignatureList())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      @java.lang.Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // A list contributes only when non-empty, so the default instance's hash depends on the
        // descriptor and unknown fields alone.
        if (getTokenCount() > 0) {
          hash = (37 * hash) + TOKEN_FIELD_NUMBER;
          hash = (53 * hash) + getTokenList().hashCode();
        }
        if (getPackagesCount() > 0) {
          hash = (37 * hash) + PACKAGES_FIELD_NUMBER;
          hash = (53 * hash) + getPackagesList().hashCode();
        }
        if (getSignatureCount() > 0) {
          hash = (37 * hash) + SIGNATURE_FIELD_NUMBER;
          hash = (53 * hash) + getSignatureList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Same delegation to PARSER as the package parseFrom overloads, here yielding a
        // UserProfile.
        return PARSER.parseFrom(data);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @java.lang.Override
      public com.anchorfree.UserProfileBuilder newBuilderForType() { return newBuilder(); }
      public static com.anchorfree.UserProfileBuilder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder skips merging, so the builder starts empty.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static com.anchorfree.UserProfileBuilder newBuilder(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile prototype) {
        com.anchorfree.UserProfileBuilder builder = DEFAULT_INSTANCE.toBuilder();
        builder.mergeFrom(prototype);
        return builder;
      }
      @java.lang.Override
      public com.anchorfree.UserProfileBuilder toBuilder() {
        com.anchorfree.UserProfileBuilder builder;
        // Only a non-default profile has anything to copy, so only that branch merges.
        if (this == DEFAULT_INSTANCE) {
          builder = new com.anchorfree.UserProfileBuilder();
        } else {
          builder = new com.anchorfree.UserProfileBuilder();
          builder.mergeFrom(this);
        }
        return builder;
      }

      @java.lang.Override
      public com.anchorfree.UserProfileBuilder newBuilderForType(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        return new com.anchorfree.UserProfileBuilder(parent);
      }

      // Field and helper access for the builder class declared outside this file.
      public static java.util.List packagesOf(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile profile) {
        // These static accessors hand out and replace the private lists directly, with no copy and
        // no null check; the list passed in becomes the message's own, and the memoized size, hash
        // and init values are not reset.
        return profile.packages_;
      }

      public static com.google.protobuf.Internal.LongList signatureOf(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile profile) {
        return profile.signature_;
      }

      public static com.google.protobuf.Internal.LongList tokenOf(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile profile) {
        return profile.token_;
      }

      public static void assignPackages(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile profile, java.util.List packages) {
        profile.packages_ = packages;
      }

      public static void assignSignature(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile profile, com.google.protobuf.Internal.LongList signature) {
        profile.signature_ = signature;
      }

      public static void assignToken(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile profile, com.google.protobuf.Internal.LongList token) {
        profile.token_ = token;
      }

      public static com.google.protobuf.Internal.LongList newEmptyTokenList() {
        // Public wrappers around protected static list helpers of GeneratedMessageV3, so classes
        // that do not extend it can get empty or mutable LongList instances.
        return emptyLongList();
      }

      public static com.google.protobuf.Internal.LongList newEmptySignatureList() {
        return emptyLongList();
      }

      public static boolean useFieldBuilders() {
        // Exposes the runtime's alwaysUseFieldBuilders switch, the same one ConnectString.Builder
        // checks in maybeForceBuilderInitialization.
        return alwaysUseFieldBuilders;
      }

      public static com.google.protobuf.Internal.LongList initialTokenList() {
        return emptyLongList();
      }

      public static com.google.protobuf.Internal.LongList mutableTokenCopy(com.google.protobuf.Internal.LongList list) {
        // mutableCopy returns a new mutable list holding the same values, leaving the argument as
        // it was.
        return mutableCopy(list);
      }

      public static com.google.protobuf.Internal.LongList clearedTokenList() {
        return emptyLongList();
      }

      public static com.google.protobuf.Internal.LongList initialSignatureList() {
        return emptyLongList();
      }

      public static com.google.protobuf.Internal.LongList mutableSignatureCopy(com.google.protobuf.Internal.LongList list) {
        return mutableCopy(list);
      }

      public static com.google.protobuf.Internal.LongList clearedSignatureList() {
        return emptyLongList();
      }

      private static final com.anchorfree.ConnectStringMessage.ConnectString.UserProfile DEFAULT_INSTANCE;
      static {
        // Built through the no-argument constructor, so its lists are the empty defaults.
        DEFAULT_INSTANCE = new com.anchorfree.ConnectStringMessage.ConnectString.UserProfile();
      }

      public static com.anchorfree.ConnectStringMessage.ConnectString.UserProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @java.lang.Deprecated
      public static final com.google.protobuf.Parser<UserProfile>
          PARSER = new com.anchorfree.UserProfileParser();

      public static com.google.protobuf.Parser<UserProfile> parser() {
        return PARSER;
      }

      @java.lang.Override
      public com.google.protobuf.Parser<UserProfile> getParserForType() {
        return PARSER;
      }

      @java.lang.Override
      public com.anchorfree.ConnectStringMessage.ConnectString.UserProfile getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Message presence bits in field order with no bits for the repeated lists: 0x1 deviceHash
     * through 0x40 requestedCountry, then 0x80 channel, 0x100 serverDomain, 0x200 platformInfo,
     * 0x400 network, 0x800 reason, 0x1000 appName, 0x2000 userLang, 0x4000 profile, 0x8000
     * jwtAuthentication, 0x10000 networkName. The Builder uses another layout, which buildPartial0
     * translates.
     */
    private int bitField0_;
    public static final int DEVICEHASH_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile java.lang.Object deviceHash_ = "";
    /**
     * <code>required string deviceHash = 1;</code>
     * @return Whether the deviceHash field is set.
     */
    public boolean hasDeviceHash() {
      // A required field: presence comes from the bit, not from the value, so an explicitly set
      // empty string still counts as present.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required string deviceHash = 1;</code>
     * @return The deviceHash.
     */
    public java.lang.String getDeviceHash() {
      // After parsing the field holds raw bytes; they are decoded here on first access and cached
      // as a String only when valid UTF-8, so malformed bytes stay as they were and serialize back
      // unchanged.
      java.lang.Object ref = deviceHash_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          deviceHash_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string deviceHash = 1;</code>
     * @return The bytes for deviceHash.
     */
    public com.google.protobuf.ByteString
        getDeviceHashBytes() {
      // Encodes the String once and keeps the ByteString, so later writes and byte reads skip
      // re-encoding; both forms stand for the same value.
      java.lang.Object ref = deviceHash_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        deviceHash_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SERVERIP_FIELD_NUMBER = 2;
    /**
     * uint32 held in an int: a wire value of 4000000000 reads back as -294967296, and writeUInt32
     * sends the same 32 bits back out.
     */
    private int serverIP_ = 0;
    /**
     * <code>required uint32 serverIP = 2;</code>
     * @return Whether the serverIP field is set.
     */
    public boolean hasServerIP() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required uint32 serverIP = 2;</code>
     * @return The serverIP.
     */
    public int getServerIP() {
      return serverIP_;
    }

    public static final int SERVERPORT_FIELD_NUMBER = 3;
    /**
     * Held in an int like serverIP; no range check is applied, so any 32-bit value serializes.
     */
    private int serverPort_ = 0;
    /**
     * <code>required uint32 serverPort = 3;</code>
     * @return Whether the serverPort field is set.
     */
    public boolean hasServerPort() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required uint32 serverPort = 3;</code>
     * @return The serverPort.
     */
    public int getServerPort() {
      return serverPort_;
    }

    public static final int PLATFORM_FIELD_NUMBER = 4;
    private int platform_ = 0;
    /**
     * <code>required .com.anchorfree.ConnectString.Platform platform = 4;</code>
     * @return Whether the platform field is set.
     */
    public boolean hasPlatform() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>required .com.anchorfree.ConnectString.Platform platform = 4;</code>
     * @return The platform.
     */
    public com.anchorfree.Platform getPlatform() {
      // forNumber returns null for a number with no constant, and the fixed fallback replaces it.
      // An unset field leaves platform_ at 0, so the result alone cannot show absence; hasPlatform
      // does that.
      com.anchorfree.Platform result = com.anchorfree.Platform.forNumber(platform_);
      return result == null ? com.anchorfree.Platform.ANDROID : result;
    }

    public static final int PROTOCOL_FIELD_NUMBER = 5;
    private int protocol_ = 0;
    /**
     * <code>required .com.anchorfree.ConnectString.Protocol protocol = 5;</code>
     * @return Whether the protocol field is set.
     */
    public boolean hasProtocol() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>required .com.anchorfree.ConnectString.Protocol protocol = 5;</code>
     * @return The protocol.
     */
    public com.anchorfree.Protocol getProtocol() {
      // Same fallback as getPlatform, using the Protocol enum's fixed default constant when
      // forNumber finds no match.
      com.anchorfree.Protocol result = com.anchorfree.Protocol.forNumber(protocol_);
      return result == null ? com.anchorfree.Protocol.OVPN_UDP : result;
    }

    public static final int CLIENTVERSION_FIELD_NUMBER = 6;
    private int clientVersion_ = 0;
    /**
     * <code>required uint32 clientVersion = 6;</code>
     * @return Whether the clientVersion field is set.
     */
    public boolean hasClientVersion() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>required uint32 clientVersion = 6;</code>
     * @return The clientVersion.
     */
    public int getClientVersion() {
      return clientVersion_;
    }

    public static final int REQUESTEDCOUNTRY_FIELD_NUMBER = 7;
    @SuppressWarnings("serial")
    private volatile java.lang.Object requestedCountry_ = "";
    /**
     * <code>optional string requestedCountry = 7;</code>
     * @return Whether the requestedCountry field is set.
     */
    public boolean hasRequestedCountry() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string requestedCountry = 7;</code>
     * @return The requestedCountry.
     */
    public java.lang.String getRequestedCountry() {
      java.lang.Object ref = requestedCountry_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          requestedCountry_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string requestedCountry = 7;</code>
     * @return The bytes for requestedCountry.
     */
    public com.google.protobuf.ByteString
        getRequestedCountryBytes() {
      java.lang.Object ref = requestedCountry_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        requestedCountry_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TOKEN_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.LongList token_;
    /**
     * <code>repeated fixed64 token = 8 [packed = true];</code>
     * @return A list containing the token.
     */
    public java.util.List<java.lang.Long>
        getTokenList() {
      return token_;
    }
    /**
     * <code>repeated fixed64 token = 8 [packed = true];</code>
     * @return The count of token.
     */
    public int getTokenCount() {
      return token_.size();
    }
    /**
     * <code>repeated fixed64 token = 8 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The token at the given index.
     */
    public long getToken(int index) {
      return token_.getLong(index);
    }
    /**
     * Packed token length stored by getSerializedSize for writeTo; -1 until sizing has run.
     */
    private int tokenMemoizedSerializedSize = -1;

    public static final int CHANNEL_FIELD_NUMBER = 9;
    /**
     * Optional uint32; its message bit is 0x80, while the Builder tracks it under 0x100 because
     * 0x80 there marks a mutable token list.
     */
    private int channel_ = 0;
    /**
     * <code>optional uint32 channel = 9;</code>
     * @return Whether the channel field is set.
     */
    public boolean hasChannel() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional uint32 channel = 9;</code>
     * @return The channel.
     */
    public int getChannel() {
      return channel_;
    }

    public static final int SERVERDOMAIN_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private volatile java.lang.Object serverDomain_ = "";
    /**
     * <code>optional string serverDomain = 10;</code>
     * @return Whether the serverDomain field is set.
     */
    public boolean hasServerDomain() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional string serverDomain = 10;</code>
     * @return The serverDomain.
     */
    public java.lang.String getServerDomain() {
      java.lang.Object ref = serverDomain_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          serverDomain_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string serverDomain = 10;</code>
     * @return The bytes for serverDomain.
     */
    public com.google.protobuf.ByteString
        getServerDomainBytes() {
      java.lang.Object ref = serverDomain_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        serverDomain_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PLATFORMINFO_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private volatile java.lang.Object platformInfo_ = "";
    /**
     * <code>optional string platformInfo = 11;</code>
     * @return Whether the platformInfo field is set.
     */
    public boolean hasPlatformInfo() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional string platformInfo = 11;</code>
     * @return The platformInfo.
     */
    public java.lang.String getPlatformInfo() {
      java.lang.Object ref = platformInfo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          platformInfo_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string platformInfo = 11;</code>
     * @return The bytes for platformInfo.
     */
    public com.google.protobuf.ByteString
        getPlatformInfoBytes() {
      java.lang.Object ref = platformInfo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        platformInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int NETWORK_FIELD_NUMBER = 12;
    private int network_ = 0;
    /**
     * <code>optional .com.anchorfree.ConnectString.Network network = 12;</code>
     * @return Whether the network field is set.
     */
    public boolean hasNetwork() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional .com.anchorfree.ConnectString.Network network = 12;</code>
     * @return The network.
     */
    public com.anchorfree.NetworkType getNetwork() {
      // Same null-to-fallback rule as the other enum getters, here with the NetworkType enum.
      com.anchorfree.NetworkType result = com.anchorfree.NetworkType.forNumber(network_);
      return result == null ? com.anchorfree.NetworkType.WIFI : result;
    }

    public static final int REASON_FIELD_NUMBER = 13;
    /**
     * Optional uint32 with message bit 0x800; the Builder uses 0x1000 for it.
     */
    private int reason_ = 0;
    /**
     * <code>optional uint32 reason = 13;</code>
     * @return Whether the reason field is set.
     */
    public boolean hasReason() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional uint32 reason = 13;</code>
     * @return The reason.
     */
    public int getReason() {
      return reason_;
    }

    public static final int CAID_FIELD_NUMBER = 14;
    @SuppressWarnings("serial")
    private com.google.protobuf.Internal.LongList caid_;
    /**
     * <code>repeated fixed64 caid = 14 [packed = true];</code>
     * @return A list containing the caid.
     */
    public java.util.List<java.lang.Long>
        getCaidList() {
      return caid_;
    }
    /**
     * <code>repeated fixed64 caid = 14 [packed = true];</code>
     * @return The count of caid.
     */
    public int getCaidCount() {
      return caid_.size();
    }
    /**
     * <code>repeated fixed64 caid = 14 [packed = true];</code>
     * @param index The index of the element to return.
     * @return The caid at the given index.
     */
    public long getCaid(int index) {
      return caid_.getLong(index);
    }
    /**
     * Packed caid length cached by getSerializedSize for writeTo.
     */
    private int caidMemoizedSerializedSize = -1;

    public static final int APPNAME_FIELD_NUMBER = 15;
    private int appName_ = 0;
    /**
     * <code>optional .com.anchorfree.ConnectString.AppName appName = 15;</code>
     * @return Whether the appName field is set.
     */
    public boolean hasAppName() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional .com.anchorfree.ConnectString.AppName appName = 15;</code>
     * @return The appName.
     */
    public com.anchorfree.AppName getAppName() {
      // Same null-to-fallback rule as the other enum getters, here with the AppName enum.
      com.anchorfree.AppName result = com.anchorfree.AppName.forNumber(appName_);
      return result == null ? com.anchorfree.AppName.HSS : result;
    }

    public static final int USERLANG_FIELD_NUMBER = 16;
    @SuppressWarnings("serial")
    private volatile java.lang.Object userLang_ = "";
    /**
     * <code>optional string userLang = 16;</code>
     * @return Whether the userLang field is set.
     */
    public boolean hasUserLang() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>optional string userLang = 16;</code>
     * @return The userLang.
     */
    public java.lang.String getUserLang() {
      java.lang.Object ref = userLang_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userLang_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string userLang = 16;</code>
     * @return The bytes for userLang.
     */
    public com.google.protobuf.ByteString
        getUserLangBytes() {
      java.lang.Object ref = userLang_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userLang_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PROFILE_FIELD_NUMBER = 17;
    /**
     * Stays null when no profile was set; the getters below substitute the default instance.
     */
    private com.anchorfree.ConnectStringMessage.ConnectString.UserProfile profile_;
    /**
     * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
     * @return Whether the profile field is set.
     */
    public boolean hasProfile() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
     * @return The profile.
     */
    public com.anchorfree.ConnectStringMessage.ConnectString.UserProfile getProfile() {
      // Never returns null: an absent profile reads as the empty default instance, so hasProfile
      // is the only way to tell absence apart.
      return profile_ == null ? com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.getDefaultInstance() : profile_;
    }
    /**
     * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
     */
    public com.anchorfree.UserProfileOrBuilder getProfileOrBuilder() {
      return profile_ == null ? com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.getDefaultInstance() : profile_;
    }

    public static final int JWTAUTHENTICATION_FIELD_NUMBER = 18;
    /**
     * Optional bool; an explicit false is distinguished from unset only by bit 0x8000.
     */
    private boolean jwtAuthentication_ = false;
    /**
     * <code>optional bool jwtAuthentication = 18;</code>
     * @return Whether the jwtAuthentication field is set.
     */
    public boolean hasJwtAuthentication() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <code>optional bool jwtAuthentication = 18;</code>
     * @return The jwtAuthentication.
     */
    public boolean getJwtAuthentication() {
      return jwtAuthentication_;
    }

    public static final int NETWORKNAME_FIELD_NUMBER = 19;
    @SuppressWarnings("serial")
    private volatile java.lang.Object networkName_ = "";
    /**
     * <code>optional string networkName = 19;</code>
     * @return Whether the networkName field is set.
     */
    public boolean hasNetworkName() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <code>optional string networkName = 19;</code>
     * @return The networkName.
     */
    public java.lang.String getNetworkName() {
      java.lang.Object ref = networkName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          networkName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string networkName = 19;</code>
     * @return The bytes for networkName.
     */
    public com.google.protobuf.ByteString
        getNetworkNameBytes() {
      java.lang.Object ref = networkName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        networkName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Cache for isInitialized: -1 unknown, 0 a required field was missing, 1 all checks passed.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The six required fields are checked in field order, and the first one missing stops the
      // scan. A message lacking only clientVersion reaches the sixth check, caches 0 and returns
      // false.
      if (!hasDeviceHash()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasServerIP()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasServerPort()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPlatform()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasProtocol()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasClientVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // The nested profile is checked only when present; an absent profile needs nothing.
      if (hasProfile()) {
        if (!getProfile().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills tokenMemoizedSerializedSize and caidMemoizedSerializedSize, which the length
      // prefixes for fields 8 and 14 read; skipping this call on a fresh message would write -1 as
      // those lengths.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) != 0)) {
        // writeString accepts either form of the field, so a value still held as raw bytes is
        // written without decoding.
        com.google.protobuf.GeneratedMessageV3.writeString(output, 1, deviceHash_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeUInt32(2, serverIP_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, serverPort_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        // Writes the raw enum number, which the parser only ever stores for a known constant.
        output.writeEnum(4, platform_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeEnum(5, protocol_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeUInt32(6, clientVersion_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 7, requestedCountry_);
      }
      if (getTokenList().size() > 0) {
        // 66 is 8 shifted left three bits plus 2, the key for field 8 as a packed block; the block
        // sits between fields 7 and 9 to keep field-number order.
        output.writeUInt32NoTag(66);
        output.writeUInt32NoTag(tokenMemoizedSerializedSize);
      }
      for (int i = 0; i < token_.size(); i++) {
        output.writeFixed64NoTag(token_.getLong(i));
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeUInt32(9, channel_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 10, serverDomain_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 11, platformInfo_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeEnum(12, network_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeUInt32(13, reason_);
      }
      if (getCaidList().size() > 0) {
        // 114 is 14 shifted left three bits plus 2, the packed key for caid.
        output.writeUInt32NoTag(114);
        output.writeUInt32NoTag(caidMemoizedSerializedSize);
      }
      for (int i = 0; i < caid_.size(); i++) {
        output.writeFixed64NoTag(caid_.getLong(i));
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.writeEnum(15, appName_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 16, userLang_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        // getProfile rather than profile_ so a null field still writes the default instance; the
        // presence bit decides whether the field is written at all.
        output.writeMessage(17, getProfile());
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        output.writeBool(18, jwtAuthentication_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 19, networkName_);
      }
      // Unknown fields collected during parsing go out last, after all known fields.
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed; the total is cached in memoizedSize after the first run.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // For a deviceHash of two ASCII characters this adds 4: one tag byte, one length byte and
        // two data bytes.
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, deviceHash_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, serverIP_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, serverPort_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, platform_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, protocol_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, clientVersion_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, requestedCountry_);
      }
      {
        int dataSize = 0;
        // Three tokens give dataSize 24 and a field total of 26 with one tag byte and one length
        // byte. The dataSize is stored even for an empty list, where it is 0 and no tag is
        // counted.
        dataSize = 8 * getTokenList().size();
        size += dataSize;
        if (!getTokenList().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        tokenMemoizedSerializedSize = dataSize;
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(9, channel_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, serverDomain_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(11, platformInfo_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(12, network_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(13, reason_);
      }
      {
        int dataSize = 0;
        dataSize = 8 * getCaidList().size();
        size += dataSize;
        if (!getCaidList().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        caidMemoizedSerializedSize = dataSize;
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(15, appName_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, userLang_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        // computeMessageSize adds the profile's own serialized size to its tag and length prefix;
        // that size is cached in the profile.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(17, getProfile());
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(18, jwtAuthentication_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(19, networkName_);
      }
      size += getUnknownFields().getSerializedSize();
      // Cached without a guard against later change; ConnectString has no setters, so its fields
      // change only through the Builder before construction finishes.
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.anchorfree.ConnectStringMessage.ConnectString)) {
        return super.equals(obj);
      }
      com.anchorfree.ConnectStringMessage.ConnectString other = (com.anchorfree.ConnectStringMessage.ConnectString) obj;

      // Presence is compared before values, so an unset field and one set to its default make two
      // messages unequal.
      if (hasDeviceHash() != other.hasDeviceHash()) return false;
      if (hasDeviceHash()) {
        // Strings are compared after decoding, so a value held as bytes and one held as a String
        // still match when they carry the same text.
        if (!getDeviceHash()
            .equals(other.getDeviceHash())) return false;
      }
      if (hasServerIP() != other.hasServerIP()) return false;
      if (hasServerIP()) {
        if (getServerIP()
            != other.getServerIP()) return false;
      }
      if (hasServerPort() != other.hasServerPort()) return false;
      if (hasServerPort()) {
        if (getServerPort()
            != other.getServerPort()) return false;
      }
      if (hasPlatform() != other.hasPlatform()) return false;
      if (hasPlatform()) {
        // Enums are compared by their stored numbers, not through the getters, so the fallback
        // constant plays no part.
        if (platform_ != other.platform_) return false;
      }
      if (hasProtocol() != other.hasProtocol()) return false;
      if (hasProtocol()) {
        if (protocol_ != other.protocol_) return false;
      }
      if (hasClientVersion() != other.hasClientVersion()) return false;
      if (hasClientVersion()) {
        if (getClientVersion()
            != other.getClientVersion()) return false;
      }
      if (hasRequestedCountry() != other.hasRequestedCountry()) return false;
      if (hasRequestedCountry()) {
        if (!getRequestedCountry()
            .equals(other.getRequestedCountry())) return false;
      }
      // Lists are compared in order and have no presence; two empty lists are equal.
      if (!getTokenList()
          .equals(other.getTokenList())) return false;
      if (hasChannel() != other.hasChannel()) return false;
      if (hasChannel()) {
        if (getChannel()
            != other.getChannel()) return false;
      }
      if (hasServerDomain() != other.hasServerDomain()) return false;
      if (hasServerDomain()) {
        if (!getServerDomain()
            .equals(other.getServerDomain())) return false;
      }
      if (hasPlatformInfo() != other.hasPlatformInfo()) return false;
      if (hasPlatformInfo()) {
        if (!getPlatformInfo()
            .equals(other.getPlatformInfo())) return false;
      }
      if (hasNetwork() != other.hasNetwork()) return false;
      if (hasNetwork()) {
        if (network_ != other.network_) return false;
      }
      if (hasReason() != other.hasReason()) return false;
      if (hasReason()) {
        if (getReason()
            != other.getReason()) return false;
      }
      if (!getCaidList()
          .equals(other.getCaidList())) return false;
      if (hasAppName() != other.hasAppName()) return false;
      if (hasAppName()) {
        if (appName_ != other.appName_) return false;
      }
      if (hasUserLang() != other.hasUserLang()) return false;
      if (hasUserLang()) {
        if (!getUserLang()
            .equals(other.getUserLang())) return false;
      }
      if (hasProfile() != other.hasProfile()) return false;
      if (hasProfile()) {
        if (!getProfile()
            .equals(other.getProfile())) return false;
      }
      if (hasJwtAuthentication() != other.hasJwtAuthentication()) return false;
      if (hasJwtAuthentication()) {
        if (getJwtAuthentication()
            != other.getJwtAuthentication()) return false;
      }
      if (hasNetworkName() != other.hasNetworkName()) return false;
      if (hasNetworkName()) {
        if (!getNetworkName()
            .equals(other.getNetworkName())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // Zero means not computed, so a genuine hash of 0 is recomputed each time but stays correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasDeviceHash()) {
        hash = (37 * hash) + DEVICEHASH_FIELD_NUMBER;
        hash = (53 * hash) + getDeviceHash().hashCode();
      }
      if (hasServerIP()) {
        hash = (37 * hash) + SERVERIP_FIELD_NUMBER;
        hash = (53 * hash) + getServerIP();
      }
      if (hasServerPort()) {
        hash = (37 * hash) + SERVERPORT_FIELD_NUMBER;
        hash = (53 * hash) + getServerPort();
      }
      if (hasPlatform()) {
        hash = (37 * hash) + PLATFORM_FIELD_NUMBER;
        // The raw enum number feeds the hash, matching the raw-number comparison in equals.
        hash = (53 * hash) + platform_;
      }
      if (hasProtocol()) {
        hash = (37 * hash) + PROTOCOL_FIELD_NUMBER;
        hash = (53 * hash) + protocol_;
      }
      if (hasClientVersion()) {
        hash = (37 * hash) + CLIENTVERSION_FIELD_NUMBER;
        hash = (53 * hash) + getClientVersion();
      }
      if (hasRequestedCountry()) {
        hash = (37 * hash) + REQUESTEDCOUNTRY_FIELD_NUMBER;
        hash = (53 * hash) + getRequestedCountry().hashCode();
      }
      if (getTokenCount() > 0) {
        hash = (37 * hash) + TOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getTokenList().hashCode();
      }
      if (hasChannel()) {
        hash = (37 * hash) + CHANNEL_FIELD_NUMBER;
        hash = (53 * hash) + getChannel();
      }
      if (hasServerDomain()) {
        hash = (37 * hash) + SERVERDOMAIN_FIELD_NUMBER;
        hash = (53 * hash) + getServerDomain().hashCode();
      }
      if (hasPlatformInfo()) {
        hash = (37 * hash) + PLATFORMINFO_FIELD_NUMBER;
        hash = (53 * hash) + getPlatformInfo().hashCode();
      }
      if (hasNetwork()) {
        hash = (37 * hash) + NETWORK_FIELD_NUMBER;
        hash = (53 * hash) + network_;
      }
      if (hasReason()) {
        hash = (37 * hash) + REASON_FIELD_NUMBER;
        hash = (53 * hash) + getReason();
      }
      if (getCaidCount() > 0) {
        hash = (37 * hash) + CAID_FIELD_NUMBER;
        hash = (53 * hash) + getCaidList().hashCode();
      }
      if (hasAppName()) {
        hash = (37 * hash) + APPNAME_FIELD_NUMBER;
        hash = (53 * hash) + appName_;
      }
      if (hasUserLang()) {
        hash = (37 * hash) + USERLANG_FIELD_NUMBER;
        hash = (53 * hash) + getUserLang().hashCode();
      }
      if (hasProfile()) {
        hash = (37 * hash) + PROFILE_FIELD_NUMBER;
        hash = (53 * hash) + getProfile().hashCode();
      }
      if (hasJwtAuthentication()) {
        hash = (37 * hash) + JWTAUTHENTICATION_FIELD_NUMBER;
        // hashBoolean maps the flag to one of two fixed ints before mixing.
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getJwtAuthentication());
      }
      if (hasNetworkName()) {
        hash = (37 * hash) + NETWORKNAME_FIELD_NUMBER;
        hash = (53 * hash) + getNetworkName().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Same delegation to PARSER as the nested messages; byte-based forms throw
      // InvalidProtocolBufferException on bad or truncated input.
      return PARSER.parseFrom(data);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Stream forms use parseWithIOException so a read failure surfaces as the underlying
      // IOException.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can
      // follow each other on one stream.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.anchorfree.ConnectStringMessage.ConnectString parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance takes the first branch of toBuilder, giving an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.anchorfree.ConnectStringMessage.ConnectString prototype) {
      // A fresh Builder with the prototype's present fields merged in.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // A non-default message is merged into a fresh Builder, so later builder changes do not
      // touch this message.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // Creates a Builder that reports changes to the given parent, for when it is nested in
      // another builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.anchorfree.ConnectString}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.google.protobuf.MessageOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Static view of the same descriptor the outer class exposes for this message.
        return com.anchorfree.ConnectStringMessage.internal_static_com_anchorfree_ConnectString_descriptor;
      }

      @java.lang.Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds reflection to the message and Builder classes on first use, just as the message's
        // own method does.
        return com.anchorfree.ConnectStringMessage.internal_static_com_anchorfree_ConnectString_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.anchorfree.ConnectStringMessage.ConnectString.class, com.anchorfree.ConnectStringMessage.ConnectString.Builder.class);
      }

      // Construct using com.anchorfree.ConnectStringMessage.ConnectString.newBuilder()
      private Builder() {
        // Both constructors end with this call, so eager profile builder creation applies either
        // way.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the runtime's alwaysUseFieldBuilders switch is on, the nested profile builder is
        // created right away instead of on first use.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getProfileFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        // super.clear drops unknown fields; the lines after reset every field to its default and
        // clear every presence and mutability bit at once.
        super.clear();
        bitField0_ = 0;
        deviceHash_ = "";
        serverIP_ = 0;
        serverPort_ = 0;
        platform_ = 0;
        protocol_ = 0;
        clientVersion_ = 0;
        requestedCountry_ = "";
        // The mutability bit was cleared just above, so the next add copies from this empty shared
        // list instead of writing into it.
        token_ = emptyLongList();
        channel_ = 0;
        serverDomain_ = "";
        platformInfo_ = "";
        network_ = 0;
        reason_ = 0;
        caid_ = emptyLongList();
        appName_ = 0;
        userLang_ = "";
        profile_ = null;
        // dispose detaches the nested builder before it is dropped, so it no longer notifies this
        // Builder of changes.
        if (profileBuilder_ != null) {
          profileBuilder_.dispose();
          profileBuilder_ = null;
        }
        jwtAuthentication_ = false;
        networkName_ = "";
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.anchorfree.ConnectStringMessage.internal_static_com_anchorfree_ConnectString_descriptor;
      }

      @java.lang.Override
      public com.anchorfree.ConnectStringMessage.ConnectString getDefaultInstanceForType() {
        return com.anchorfree.ConnectStringMessage.ConnectString.getDefaultInstance();
      }

      @java.lang.Override
      public com.anchorfree.ConnectStringMessage.ConnectString build() {
        // buildPartial does not check required fields; this check throws
        // UninitializedMessageException when any of the six is missing or a present profile is
        // incomplete.
        com.anchorfree.ConnectStringMessage.ConnectString result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.anchorfree.ConnectStringMessage.ConnectString buildPartial() {
        // The builder constructor leaves strings at their empty initializers and the lists null,
        // so the two copy steps below must both run.
        com.anchorfree.ConnectStringMessage.ConnectString result = new com.anchorfree.ConnectStringMessage.ConnectString(this);
        buildPartialRepeatedFields(result);
        // With no bits set there is no scalar, string or profile to copy, and the lists were
        // already handled above.
        if (bitField0_ != 0) { buildPartial0(result); }
        // Marks the Builder clean, so its next change notifies the parent again.
        onBuilt();
        return result;
      }

      /**
       * Freezes a privately owned list and hands it to the message, then clears the mutability bit
       * so the next builder change copies. After addToken(5), build and addToken(6), the built
       * message keeps [5] while the Builder holds [5, 6].
       */
      private void buildPartialRepeatedFields(com.anchorfree.ConnectStringMessage.ConnectString result) {
        if (((bitField0_ & 0x00000080) != 0)) {
          token_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        // Assigned even when the list was not privately owned, in which case it is the shared
        // empty list or one adopted from another message.
        result.token_ = token_;
        if (((bitField0_ & 0x00002000) != 0)) {
          caid_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00002000);
        }
        result.caid_ = caid_;
      }

      private void buildPartial0(com.anchorfree.ConnectStringMessage.ConnectString result) {
        // Translates Builder bits to message bits. The first seven keep their values, channel
        // through reason move down one place because 0x80 is the token mutability bit, and appName
        // through networkName move down two because 0x2000 is the caid one: channel goes from
        // 0x100 to 0x80, networkName from 0x40000 to 0x10000.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.deviceHash_ = deviceHash_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.serverIP_ = serverIP_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.serverPort_ = serverPort_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.platform_ = platform_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.protocol_ = protocol_;
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.clientVersion_ = clientVersion_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.requestedCountry_ = requestedCountry_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.channel_ = channel_;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.serverDomain_ = serverDomain_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.platformInfo_ = platformInfo_;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.network_ = network_;
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.reason_ = reason_;
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.appName_ = appName_;
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.userLang_ = userLang_;
          to_bitField0_ |= 0x00002000;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          // With a nested builder in use, the profile is built from it; otherwise the stored value
          // is taken as is.
          result.profile_ = profileBuilder_ == null
              ? profile_
              : profileBuilder_.build();
          to_bitField0_ |= 0x00004000;
        }
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.jwtAuthentication_ = jwtAuthentication_;
          to_bitField0_ |= 0x00008000;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          result.networkName_ = networkName_;
          to_bitField0_ |= 0x00010000;
        }
        // OR into the result, whose bits start at zero, so only fields present in the Builder
        // become present in the message.
        result.bitField0_ |= to_bitField0_;
      }

      @java.lang.Override
      public Builder clone() {
        // These overrides only call the base class and narrow the return type to Builder so calls
        // can be chained.
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A ConnectString takes the typed merge below; any other message goes through the base
        // class's reflective merge.
        if (other instanceof com.anchorfree.ConnectStringMessage.ConnectString) {
          return mergeFrom((com.anchorfree.ConnectStringMessage.ConnectString)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.anchorfree.ConnectStringMessage.ConnectString other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == com.anchorfree.ConnectStringMessage.ConnectString.getDefaultInstance()) return this;
        if (other.hasDeviceHash()) {
          // The stored form, String or bytes, is copied without decoding.
          deviceHash_ = other.deviceHash_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.hasServerIP()) {
          // Scalars and enums overwrite through their setters, which also set the presence bit.
          setServerIP(other.getServerIP());
        }
        if (other.hasServerPort()) {
          setServerPort(other.getServerPort());
        }
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        if (other.hasProtocol()) {
          setProtocol(other.getProtocol());
        }
        if (other.hasClientVersion()) {
          setClientVersion(other.getClientVersion());
        }
        if (other.hasRequestedCountry()) {
          requestedCountry_ = other.requestedCountry_;
          bitField0_ |= 0x00000040;
          onChanged();
        }
        if (!other.token_.isEmpty()) {
          // An empty Builder list adopts the other list directly and clears the mutability bit so
          // the next change copies it; otherwise values are appended, so [1] merged with [2, 3]
          // gives [1, 2, 3].
          if (token_.isEmpty()) {
            token_ = other.token_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureTokenIsMutable();
            token_.addAll(other.token_);
          }
          onChanged();
        }
        if (other.hasChannel()) {
          setChannel(other.getChannel());
        }
        if (other.hasServerDomain()) {
          serverDomain_ = other.serverDomain_;
          bitField0_ |= 0x00000200;
          onChanged();
        }
        if (other.hasPlatformInfo()) {
          platformInfo_ = other.platformInfo_;
          bitField0_ |= 0x00000400;
          onChanged();
        }
        if (other.hasNetwork()) {
          setNetwork(other.getNetwork());
        }
        if (other.hasReason()) {
          setReason(other.getReason());
        }
        if (!other.caid_.isEmpty()) {
          if (caid_.isEmpty()) {
            caid_ = other.caid_;
            bitField0_ = (bitField0_ & ~0x00002000);
          } else {
            ensureCaidIsMutable();
            caid_.addAll(other.caid_);
          }
          onChanged();
        }
        if (other.hasAppName()) {
          setAppName(other.getAppName());
        }
        if (other.hasUserLang()) {
          userLang_ = other.userLang_;
          bitField0_ |= 0x00008000;
          onChanged();
        }
        if (other.hasProfile()) {
          // The profile is merged field by field when one is already present, not replaced; see
          // mergeProfile.
          mergeProfile(other.getProfile());
        }
        if (other.hasJwtAuthentication()) {
          setJwtAuthentication(other.getJwtAuthentication());
        }
        if (other.hasNetworkName()) {
          networkName_ = other.networkName_;
          // 0x40000 is the Builder's networkName bit, not the message's 0x10000.
          bitField0_ |= 0x00040000;
          onChanged();
        }
        // Unknown fields are combined with this Builder's own rather than replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * Computed fresh on every call, with no cache, since the Builder can change between calls.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        if (!hasDeviceHash()) {
          return false;
        }
        if (!hasServerIP()) {
          return false;
        }
        if (!hasServerPort()) {
          return false;
        }
        if (!hasPlatform()) {
          return false;
        }
        if (!hasProtocol()) {
          return false;
        }
        if (!hasClientVersion()) {
          return false;
        }
        if (hasProfile()) {
          if (!getProfile().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag packs field number and wire type as number shifted left three bits plus
            // type; 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // 10 is field 1 with wire type 2; the raw bytes are stored and decoded only when a
                // string getter asks for them.
                deviceHash_ = input.readBytes();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 16: {
                // 16 is field 2 as a varint; a repeated occurrence overwrites the earlier value.
                serverIP_ = input.readUInt32();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              case 24: {
                serverPort_ = input.readUInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 32: {
                // 32 is field 4 as a varint. A number with no Platform constant goes to the
                // unknown fields under field 4 and does not set presence; reading 99 with no such
                // constant keeps it only as an unknown field, so it is written back out but
                // getPlatform never sees it.
                int tmpRaw = input.readEnum();
                com.anchorfree.Platform tmpValue =
                    com.anchorfree.Platform.forNumber(tmpRaw);
                if (tmpValue == null) {
                  mergeUnknownVarintField(4, tmpRaw);
                } else {
                  platform_ = tmpRaw;
                  bitField0_ |= 0x00000008;
                }
                break;
              } // case 32
              case 40: {
                int tmpRaw = input.readEnum();
                com.anchorfree.Protocol tmpValue =
                    com.anchorfree.Protocol.forNumber(tmpRaw);
                if (tmpValue == null) {
                  mergeUnknownVarintField(5, tmpRaw);
                } else {
                  protocol_ = tmpRaw;
                  bitField0_ |= 0x00000010;
                }
                break;
              } // case 40
              case 48: {
                clientVersion_ = input.readUInt32();
                bitField0_ |= 0x00000020;
                break;
              } // case 48
              case 58: {
                requestedCountry_ = input.readBytes();
                bitField0_ |= 0x00000040;
                break;
              } // case 58
              case 65: {
                // 65 is field 8 with wire type 1, a single unpacked fixed64; accepting both forms
                // lets packed and unpacked writers interoperate.
                long v = input.readFixed64();
                ensureTokenIsMutable();
                token_.addLong(v);
                break;
              } // case 65
              case 66: {
                // 66 is field 8 as a packed block: the length limits reading, the loop takes 8
                // bytes at a time until the limit, and popLimit restores the outer bound. A length
                // of 16 yields two tokens.
                int limit = input.pushLimit(input.readRawVarint32());
                ensureTokenIsMutable();
                while (input.getBytesUntilLimit() > 0) {
                  token_.addLong(input.readFixed64());
                }
                input.popLimit(limit);
                break;
              } // case 66
              case 72: {
                channel_ = input.readUInt32();
                bitField0_ |= 0x00000100;
                break;
              } // case 72
              case 82: {
                serverDomain_ = input.readBytes();
                bitField0_ |= 0x00000200;
                break;
              } // case 82
              case 90: {
                platformInfo_ = input.readBytes();
                bitField0_ |= 0x00000400;
                break;
              } // case 90
              case 96: {
                int tmpRaw = input.readEnum();
                com.anchorfree.NetworkType tmpValue =
                    com.anchorfree.NetworkType.forNumber(tmpRaw);
                if (tmpValue == null) {
                  mergeUnknownVarintField(12, tmpRaw);
                } else {
                  network_ = tmpRaw;
                  bitField0_ |= 0x00000800;
                }
                break;
              } // case 96
              case 104: {
                reason_ = input.readUInt32();
                bitField0_ |= 0x00001000;
                break;
              } // case 104
              case 113: {
                // 113 is field 14 as a single fixed64, the unpacked form of caid.
                long v = input.readFixed64();
                ensureCaidIsMutable();
                caid_.addLong(v);
                break;
              } // case 113
              case 114: {
                // 114 is field 14 as a packed block, read the same way as tokens.
                int limit = input.pushLimit(input.readRawVarint32());
                ensureCaidIsMutable();
                while (input.getBytesUntilLimit() > 0) {
                  caid_.addLong(input.readFixed64());
                }
                input.popLimit(limit);
                break;
              } // case 114
              case 120: {
                int tmpRaw = input.readEnum();
                com.anchorfree.AppName tmpValue =
                    com.anchorfree.AppName.forNumber(tmpRaw);
                if (tmpValue == null) {
                  mergeUnknownVarintField(15, tmpRaw);
                } else {
                  appName_ = tmpRaw;
                  bitField0_ |= 0x00004000;
                }
                break;
              } // case 120
              case 130: {
                // 130 is field 16 with wire type 2; at 130 the key no longer fits in one varint
                // byte and takes two.
                userLang_ = input.readBytes();
                bitField0_ |= 0x00008000;
                break;
              } // case 130
              case 138: {
                // 138 is field 17: the bytes are merged into the nested profile builder, so a
                // profile appearing twice in the input has its parts combined.
                input.readMessage(
                    getProfileFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00010000;
                break;
              } // case 138
              case 144: {
                jwtAuthentication_ = input.readBool();
                bitField0_ |= 0x00020000;
                break;
              } // case 144
              case 154: {
                networkName_ = input.readBytes();
                bitField0_ |= 0x00040000;
                break;
              } // case 154
              default: {
                // Unrecognised fields are kept for re-serialization; false comes back only for an
                // end-group tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when a read failure was wrapped in the parse
          // exception.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so listeners see the fields already read into the
          // Builder.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder bits: 0x1 through 0x40 for the first seven fields, 0x80 meaning token_ is a
       * private mutable copy, 0x100 through 0x1000 for channel to reason, 0x2000 meaning caid_ is
       * privately mutable, then 0x4000 through 0x40000 for appName to networkName.
       */
      private int bitField0_;

      private java.lang.Object deviceHash_ = "";
      /**
       * <code>required string deviceHash = 1;</code>
       * @return Whether the deviceHash field is set.
       */
      public boolean hasDeviceHash() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required string deviceHash = 1;</code>
       * @return The deviceHash.
       */
      public java.lang.String getDeviceHash() {
        // Decodes raw bytes on first read and caches the String only when the bytes are valid
        // UTF-8, just as on the message.
        java.lang.Object ref = deviceHash_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            deviceHash_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string deviceHash = 1;</code>
       * @return The bytes for deviceHash.
       */
      public com.google.protobuf.ByteString
          getDeviceHashBytes() {
        // Encodes once and caches the ByteString so later reads return the same object.
        java.lang.Object ref = deviceHash_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          deviceHash_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string deviceHash = 1;</code>
       * @param value The deviceHash to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceHash(
          java.lang.String value) {
        // Null is rejected; an empty string is accepted and counts as present for the required
        // check.
        if (value == null) { throw new NullPointerException(); }
        deviceHash_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>required string deviceHash = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceHash() {
        // The default instance's value is the empty string; clearing the bit makes isInitialized
        // false again.
        deviceHash_ = getDefaultInstance().getDeviceHash();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>required string deviceHash = 1;</code>
       * @param value The bytes for deviceHash to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceHashBytes(
          com.google.protobuf.ByteString value) {
        // The bytes are not checked for valid UTF-8 here; malformed input shows up only when
        // getDeviceHash decodes it.
        if (value == null) { throw new NullPointerException(); }
        deviceHash_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private int serverIP_ ;
      /**
       * <code>required uint32 serverIP = 2;</code>
       * @return Whether the serverIP field is set.
       */
      public boolean hasServerIP() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required uint32 serverIP = 2;</code>
       * @return The serverIP.
       */
      public int getServerIP() {
        return serverIP_;
      }
      /**
       * <code>required uint32 serverIP = 2;</code>
       * @param value The serverIP to set.
       * @return This builder for chaining.
       */
      public Builder setServerIP(int value) {

        // Any int is accepted, negative values included, as uint32 values above 2147483647 arrive
        // that way.
        serverIP_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 serverIP = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearServerIP() {
        // Clearing the required field's bit makes both isInitialized and build fail until it is
        // set again.
        bitField0_ = (bitField0_ & ~0x00000002);
        serverIP_ = 0;
        onChanged();
        return this;
      }

      private int serverPort_ ;
      /**
       * <code>required uint32 serverPort = 3;</code>
       * @return Whether the serverPort field is set.
       */
      public boolean hasServerPort() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>required uint32 serverPort = 3;</code>
       * @return The serverPort.
       */
      public int getServerPort() {
        return serverPort_;
      }
      /**
       * <code>required uint32 serverPort = 3;</code>
       * @param value The serverPort to set.
       * @return This builder for chaining.
       */
      public Builder setServerPort(int value) {

        serverPort_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 serverPort = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearServerPort() {
        bitField0_ = (bitField0_ & ~0x00000004);
        serverPort_ = 0;
        onChanged();
        return this;
      }

      private int platform_ = 0;
      /**
       * <code>required .com.anchorfree.ConnectString.Platform platform = 4;</code>
       * @return Whether the platform field is set.
       */
      public boolean hasPlatform() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>required .com.anchorfree.ConnectString.Platform platform = 4;</code>
       * @return The platform.
       */
      public com.anchorfree.Platform getPlatform() {
        com.anchorfree.Platform result = com.anchorfree.Platform.forNumber(platform_);
        return result == null ? com.anchorfree.Platform.ANDROID : result;
      }
      /**
       * <code>required .com.anchorfree.ConnectString.Platform platform = 4;</code>
       * @param value The platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatform(com.anchorfree.Platform value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        // Stores the constant's number; the null check above means forNumber later finds a match.
        platform_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.anchorfree.ConnectString.Platform platform = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlatform() {
        // Resets to number 0 and clears presence, so build fails until platform is set again.
        bitField0_ = (bitField0_ & ~0x00000008);
        platform_ = 0;
        onChanged();
        return this;
      }

      private int protocol_ = 0;
      /**
       * <code>required .com.anchorfree.ConnectString.Protocol protocol = 5;</code>
       * @return Whether the protocol field is set.
       */
      public boolean hasProtocol() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>required .com.anchorfree.ConnectString.Protocol protocol = 5;</code>
       * @return The protocol.
       */
      public com.anchorfree.Protocol getProtocol() {
        com.anchorfree.Protocol result = com.anchorfree.Protocol.forNumber(protocol_);
        return result == null ? com.anchorfree.Protocol.OVPN_UDP : result;
      }
      /**
       * <code>required .com.anchorfree.ConnectString.Protocol protocol = 5;</code>
       * @param value The protocol to set.
       * @return This builder for chaining.
       */
      public Builder setProtocol(com.anchorfree.Protocol value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        protocol_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.anchorfree.ConnectString.Protocol protocol = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearProtocol() {
        bitField0_ = (bitField0_ & ~0x00000010);
        protocol_ = 0;
        onChanged();
        return this;
      }

      private int clientVersion_ ;
      /**
       * <code>required uint32 clientVersion = 6;</code>
       * @return Whether the clientVersion field is set.
       */
      public boolean hasClientVersion() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>required uint32 clientVersion = 6;</code>
       * @return The clientVersion.
       */
      public int getClientVersion() {
        return clientVersion_;
      }
      /**
       * <code>required uint32 clientVersion = 6;</code>
       * @param value The clientVersion to set.
       * @return This builder for chaining.
       */
      public Builder setClientVersion(int value) {

        clientVersion_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 clientVersion = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearClientVersion() {
        bitField0_ = (bitField0_ & ~0x00000020);
        clientVersion_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object requestedCountry_ = "";
      /**
       * <code>optional string requestedCountry = 7;</code>
       * @return Whether the requestedCountry field is set.
       */
      public boolean hasRequestedCountry() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>optional string requestedCountry = 7;</code>
       * @return The requestedCountry.
       */
      public java.lang.String getRequestedCountry() {
        java.lang.Object ref = requestedCountry_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            requestedCountry_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string requestedCountry = 7;</code>
       * @return The bytes for requestedCountry.
       */
      public com.google.protobuf.ByteString
          getRequestedCountryBytes() {
        java.lang.Object ref = requestedCountry_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          requestedCountry_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string requestedCountry = 7;</code>
       * @param value The requestedCountry to set.
       * @return This builder for chaining.
       */
      public Builder setRequestedCountry(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        requestedCountry_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>optional string requestedCountry = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestedCountry() {
        requestedCountry_ = getDefaultInstance().getRequestedCountry();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <code>optional string requestedCountry = 7;</code>
       * @param value The bytes for requestedCountry to set.
       * @return This builder for chaining.
       */
      public Builder setRequestedCountryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        requestedCountry_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list with bit 0x80 clear; that bit says whether token_ is a
       * private copy that may be changed in place.
       */
      private com.google.protobuf.Internal.LongList token_ = emptyLongList();
      private void ensureTokenIsMutable() {
        // Copies only when the list is not privately owned, so a list shared with a built message
        // or the default is never written to.
        if (!((bitField0_ & 0x00000080) != 0)) {
          token_ = mutableCopy(token_);
          bitField0_ |= 0x00000080;
         }
      }
      /**
       * <code>repeated fixed64 token = 8 [packed = true];</code>
       * @return A list containing the token.
       */
      public java.util.List<java.lang.Long>
          getTokenList() {
        // A private list is wrapped read-only so callers cannot change the Builder behind its
        // back; otherwise the shared list itself is returned.
        return ((bitField0_ & 0x00000080) != 0) ?
                 java.util.Collections.unmodifiableList(token_) : token_;
      }
      /**
       * <code>repeated fixed64 token = 8 [packed = true];</code>
       * @return The count of token.
       */
      public int getTokenCount() {
        return token_.size();
      }
      /**
       * <code>repeated fixed64 token = 8 [packed = true];</code>
       * @param index The index of the element to return.
       * @return The token at the given index.
       */
      public long getToken(int index) {
        return token_.getLong(index);
      }
      /**
       * <code>repeated fixed64 token = 8 [packed = true];</code>
       * @param index The index to set the value at.
       * @param value The token to set.
       * @return This builder for chaining.
       */
      public Builder setToken(
          int index, long value) {

        // Copies first if needed; setLong then replaces the value at index, and the index must
        // already exist.
        ensureTokenIsMutable();
        token_.setLong(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated fixed64 token = 8 [packed = true];</code>
       * @param value The token to add.
       * @return This builder for chaining.
       */
      public Builder addToken(long value) {

        ensureTokenIsMutable();
        token_.addLong(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated fixed64 token = 8 [packed = true];</code>
       * @param values The token to add.
       * @return This builder for chaining.
       */
      public Builder addAllToken(
          java.lang.Iterable<? extends java.lang.Long> values) {
        ensureTokenIsMutable();
        // The library's addAll copies the values into the list, checking each element as it goes.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, token_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated fixed64 token = 8 [packed = true];</code>
       * @return This builder for chaining.
       */
      public Builder clearToken() {
        // Drops the list for the shared empty one and clears the mutability bit, so the next add
        // starts a fresh copy.
        token_ = emptyLongList();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }

      private int channel_ ;
      /**
       * <code>optional uint32 channel = 9;</code>
       * @return Whether the channel field is set.
       */
      public boolean hasChannel() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>optional uint32 channel = 9;</code>
       * @return The channel.
       */
      public int getChannel() {
        return channel_;
      }
      /**
       * <code>optional uint32 channel = 9;</code>
       * @param value The channel to set.
       * @return This builder for chaining.
       */
      public Builder setChannel(int value) {

        // Builder bit 0x100 here becomes 0x80 in the built message.
        channel_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 channel = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearChannel() {
        bitField0_ = (bitField0_ & ~0x00000100);
        channel_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object serverDomain_ = "";
      /**
       * <code>optional string serverDomain = 10;</code>
       * @return Whether the serverDomain field is set.
       */
      public boolean hasServerDomain() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>optional string serverDomain = 10;</code>
       * @return The serverDomain.
       */
      public java.lang.String getServerDomain() {
        java.lang.Object ref = serverDomain_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            serverDomain_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string serverDomain = 10;</code>
       * @return The bytes for serverDomain.
       */
      public com.google.protobuf.ByteString
          getServerDomainBytes() {
        java.lang.Object ref = serverDomain_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          serverDomain_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string serverDomain = 10;</code>
       * @param value The serverDomain to set.
       * @return This builder for chaining.
       */
      public Builder setServerDomain(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        serverDomain_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>optional string serverDomain = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearServerDomain() {
        // Resets to the default instance's empty value and clears bit 0x200.
        serverDomain_ = getDefaultInstance().getServerDomain();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * <code>optional string serverDomain = 10;</code>
       * @param value The bytes for serverDomain to set.
       * @return This builder for chaining.
       */
      public Builder setServerDomainBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        serverDomain_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      private java.lang.Object platformInfo_ = "";
      /**
       * <code>optional string platformInfo = 11;</code>
       * @return Whether the platformInfo field is set.
       */
      public boolean hasPlatformInfo() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <code>optional string platformInfo = 11;</code>
       * @return The platformInfo.
       */
      public java.lang.String getPlatformInfo() {
        java.lang.Object ref = platformInfo_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            platformInfo_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string platformInfo = 11;</code>
       * @return The bytes for platformInfo.
       */
      public com.google.protobuf.ByteString
          getPlatformInfoBytes() {
        java.lang.Object ref = platformInfo_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          platformInfo_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string platformInfo = 11;</code>
       * @param value The platformInfo to set.
       * @return This builder for chaining.
       */
      public Builder setPlatformInfo(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        platformInfo_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <code>optional string platformInfo = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlatformInfo() {
        platformInfo_ = getDefaultInstance().getPlatformInfo();
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }
      /**
       * <code>optional string platformInfo = 11;</code>
       * @param value The bytes for platformInfo to set.
       * @return This builder for chaining.
       */
      public Builder setPlatformInfoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        platformInfo_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      private int network_ = 0;
      /**
       * <code>optional .com.anchorfree.ConnectString.Network network = 12;</code>
       * @return Whether the network field is set.
       */
      public boolean hasNetwork() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.Network network = 12;</code>
       * @return The network.
       */
      public com.anchorfree.NetworkType getNetwork() {
        com.anchorfree.NetworkType result = com.anchorfree.NetworkType.forNumber(network_);
        return result == null ? com.anchorfree.NetworkType.WIFI : result;
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.Network network = 12;</code>
       * @param value The network to set.
       * @return This builder for chaining.
       */
      public Builder setNetwork(com.anchorfree.NetworkType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The bit is set before the value, unlike setServerIP; both finish before onChanged
        // notifies anyone.
        bitField0_ |= 0x00000800;
        network_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.Network network = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearNetwork() {
        bitField0_ = (bitField0_ & ~0x00000800);
        network_ = 0;
        onChanged();
        return this;
      }

      private int reason_ ;
      /**
       * <code>optional uint32 reason = 13;</code>
       * @return Whether the reason field is set.
       */
      public boolean hasReason() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <code>optional uint32 reason = 13;</code>
       * @return The reason.
       */
      public int getReason() {
        return reason_;
      }
      /**
       * <code>optional uint32 reason = 13;</code>
       * @param value The reason to set.
       * @return This builder for chaining.
       */
      public Builder setReason(int value) {

        reason_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 reason = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearReason() {
        bitField0_ = (bitField0_ & ~0x00001000);
        reason_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same ownership rule as token_, with bit 0x2000 marking a private mutable copy.
       */
      private com.google.protobuf.Internal.LongList caid_ = emptyLongList();
      private void ensureCaidIsMutable() {
        if (!((bitField0_ & 0x00002000) != 0)) {
          caid_ = mutableCopy(caid_);
          bitField0_ |= 0x00002000;
         }
      }
      /**
       * <code>repeated fixed64 caid = 14 [packed = true];</code>
       * @return A list containing the caid.
       */
      public java.util.List<java.lang.Long>
          getCaidList() {
        // Read-only view when privately owned, otherwise the shared list as it stands.
        return ((bitField0_ & 0x00002000) != 0) ?
                 java.util.Collections.unmodifiableList(caid_) : caid_;
      }
      /**
       * <code>repeated fixed64 caid = 14 [packed = true];</code>
       * @return The count of caid.
       */
      public int getCaidCount() {
        return caid_.size();
      }
      /**
       * <code>repeated fixed64 caid = 14 [packed = true];</code>
       * @param index The index of the element to return.
       * @return The caid at the given index.
       */
      public long getCaid(int index) {
        return caid_.getLong(index);
      }
      /**
       * <code>repeated fixed64 caid = 14 [packed = true];</code>
       * @param index The index to set the value at.
       * @param value The caid to set.
       * @return This builder for chaining.
       */
      public Builder setCaid(
          int index, long value) {

        ensureCaidIsMutable();
        caid_.setLong(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated fixed64 caid = 14 [packed = true];</code>
       * @param value The caid to add.
       * @return This builder for chaining.
       */
      public Builder addCaid(long value) {

        // First add after build or merge copies the shared list, leaving the built message's list
        // untouched.
        ensureCaidIsMutable();
        caid_.addLong(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated fixed64 caid = 14 [packed = true];</code>
       * @param values The caid to add.
       * @return This builder for chaining.
       */
      public Builder addAllCaid(
          java.lang.Iterable<? extends java.lang.Long> values) {
        ensureCaidIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, caid_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated fixed64 caid = 14 [packed = true];</code>
       * @return This builder for chaining.
       */
      public Builder clearCaid() {
        // Back to the shared empty list with the mutability bit cleared.
        caid_ = emptyLongList();
        bitField0_ = (bitField0_ & ~0x00002000);
        onChanged();
        return this;
      }

      private int appName_ = 0;
      /**
       * <code>optional .com.anchorfree.ConnectString.AppName appName = 15;</code>
       * @return Whether the appName field is set.
       */
      public boolean hasAppName() {
        return ((bitField0_ & 0x00004000) != 0);
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.AppName appName = 15;</code>
       * @return The appName.
       */
      public com.anchorfree.AppName getAppName() {
        com.anchorfree.AppName result = com.anchorfree.AppName.forNumber(appName_);
        return result == null ? com.anchorfree.AppName.HSS : result;
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.AppName appName = 15;</code>
       * @param value The appName to set.
       * @return This builder for chaining.
       */
      public Builder setAppName(com.anchorfree.AppName value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Builder bit 0x4000 becomes 0x1000 in the message, as buildPartial0 maps it.
        bitField0_ |= 0x00004000;
        appName_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.AppName appName = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppName() {
        bitField0_ = (bitField0_ & ~0x00004000);
        appName_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object userLang_ = "";
      /**
       * <code>optional string userLang = 16;</code>
       * @return Whether the userLang field is set.
       */
      public boolean hasUserLang() {
        return ((bitField0_ & 0x00008000) != 0);
      }
      /**
       * <code>optional string userLang = 16;</code>
       * @return The userLang.
       */
      public java.lang.String getUserLang() {
        java.lang.Object ref = userLang_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            userLang_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string userLang = 16;</code>
       * @return The bytes for userLang.
       */
      public com.google.protobuf.ByteString
          getUserLangBytes() {
        java.lang.Object ref = userLang_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userLang_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string userLang = 16;</code>
       * @param value The userLang to set.
       * @return This builder for chaining.
       */
      public Builder setUserLang(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        userLang_ = value;
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }
      /**
       * <code>optional string userLang = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserLang() {
        userLang_ = getDefaultInstance().getUserLang();
        bitField0_ = (bitField0_ & ~0x00008000);
        onChanged();
        return this;
      }
      /**
       * <code>optional string userLang = 16;</code>
       * @param value The bytes for userLang to set.
       * @return This builder for chaining.
       */
      public Builder setUserLangBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        userLang_ = value;
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }

      /**
       * Only one of profile_ and profileBuilder_ holds the value at a time: getProfileFieldBuilder
       * moves profile_ into a new nested builder and nulls it.
       */
      private com.anchorfree.ConnectStringMessage.ConnectString.UserProfile profile_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.anchorfree.ConnectStringMessage.ConnectString.UserProfile, com.anchorfree.UserProfileBuilder, com.anchorfree.UserProfileOrBuilder> profileBuilder_;
      /**
       * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
       * @return Whether the profile field is set.
       */
      public boolean hasProfile() {
        return ((bitField0_ & 0x00010000) != 0);
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
       * @return The profile.
       */
      public com.anchorfree.ConnectStringMessage.ConnectString.UserProfile getProfile() {
        // Reads from the nested builder once one exists; otherwise null reads as the default
        // instance.
        if (profileBuilder_ == null) {
          return profile_ == null ? com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.getDefaultInstance() : profile_;
        } else {
          return profileBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
       */
      public Builder setProfile(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile value) {
        // Null is rejected on the direct path; with a nested builder in use the value goes to its
        // setMessage instead.
        if (profileBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          profile_ = value;
        } else {
          profileBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
       */
      public Builder setProfile(
          com.anchorfree.UserProfileBuilder builderForValue) {
        if (profileBuilder_ == null) {
          // The given builder's current state is built and stored, so later changes to it do not
          // reach this field.
          profile_ = builderForValue.build();
        } else {
          profileBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
       */
      public Builder mergeProfile(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile value) {
        if (profileBuilder_ == null) {
          // Merges only into a profile that is present and not the default instance; otherwise the
          // value simply replaces it. An existing profile with tokens [1] merged with one holding
          // [2] ends with [1, 2].
          if (((bitField0_ & 0x00010000) != 0) &&
            profile_ != null &&
            profile_ != com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.getDefaultInstance()) {
            getProfileBuilder().mergeFrom(value);
          } else {
            profile_ = value;
          }
        } else {
          profileBuilder_.mergeFrom(value);
        }
        // The profile counts as present after any merge, even one with an empty profile.
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
       */
      public Builder clearProfile() {
        // Clears presence, drops the stored value and detaches any nested builder, so the next
        // access starts fresh.
        bitField0_ = (bitField0_ & ~0x00010000);
        profile_ = null;
        if (profileBuilder_ != null) {
          profileBuilder_.dispose();
          profileBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
       */
      public com.anchorfree.UserProfileBuilder getProfileBuilder() {
        // Sets the presence bit even if nothing is changed later, so after this call hasProfile is
        // true and the profile is written, empty or not.
        bitField0_ |= 0x00010000;
        onChanged();
        return getProfileFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
       */
      public com.anchorfree.UserProfileOrBuilder getProfileOrBuilder() {
        if (profileBuilder_ != null) {
          // A live view of the nested builder's current state when one exists.
          return profileBuilder_.getMessageOrBuilder();
        } else {
          return profile_ == null ?
              com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.getDefaultInstance() : profile_;
        }
      }
      /**
       * <code>optional .com.anchorfree.ConnectString.UserProfile profile = 17;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.anchorfree.ConnectStringMessage.ConnectString.UserProfile, com.anchorfree.UserProfileBuilder, com.anchorfree.UserProfileOrBuilder> 
          getProfileFieldBuilder() {
        // Created lazily with the current profile, this Builder as parent and the current clean
        // state; afterwards profile_ is nulled so the nested builder is the only holder.
        if (profileBuilder_ == null) {
          profileBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.anchorfree.ConnectStringMessage.ConnectString.UserProfile, com.anchorfree.UserProfileBuilder, com.anchorfree.UserProfileOrBuilder>(
                  getProfile(),
                  getParentForChildren(),
                  isClean());
          profile_ = null;
        }
        return profileBuilder_;
      }

      private boolean jwtAuthentication_ ;
      /**
       * <code>optional bool jwtAuthentication = 18;</code>
       * @return Whether the jwtAuthentication field is set.
       */
      public boolean hasJwtAuthentication() {
        return ((bitField0_ & 0x00020000) != 0);
      }
      /**
       * <code>optional bool jwtAuthentication = 18;</code>
       * @return The jwtAuthentication.
       */
      public boolean getJwtAuthentication() {
        return jwtAuthentication_;
      }
      /**
       * <code>optional bool jwtAuthentication = 18;</code>
       * @param value The jwtAuthentication to set.
       * @return This builder for chaining.
       */
      public Builder setJwtAuthentication(boolean value) {

        // An explicit false sets the bit, so hasJwtAuthentication is true and the field is
        // serialized.
        jwtAuthentication_ = value;
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool jwtAuthentication = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearJwtAuthentication() {
        bitField0_ = (bitField0_ & ~0x00020000);
        jwtAuthentication_ = false;
        onChanged();
        return this;
      }

      private java.lang.Object networkName_ = "";
      /**
       * <code>optional string networkName = 19;</code>
       * @return Whether the networkName field is set.
       */
      public boolean hasNetworkName() {
        return ((bitField0_ & 0x00040000) != 0);
      }
      /**
       * <code>optional string networkName = 19;</code>
       * @return The networkName.
       */
      public java.lang.String getNetworkName() {
        java.lang.Object ref = networkName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            networkName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string networkName = 19;</code>
       * @return The bytes for networkName.
       */
      public com.google.protobuf.ByteString
          getNetworkNameBytes() {
        java.lang.Object ref = networkName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          networkName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string networkName = 19;</code>
       * @param value The networkName to set.
       * @return This builder for chaining.
       */
      public Builder setNetworkName(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        networkName_ = value;
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * <code>optional string networkName = 19;</code>
       * @return This builder for chaining.
       */
      public Builder clearNetworkName() {
        networkName_ = getDefaultInstance().getNetworkName();
        bitField0_ = (bitField0_ & ~0x00040000);
        onChanged();
        return this;
      }
      /**
       * <code>optional string networkName = 19;</code>
       * @param value The bytes for networkName to set.
       * @return This builder for chaining.
       */
      public Builder setNetworkNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        networkName_ = value;
        // Builder bit 0x40000 becomes 0x10000 in the message.
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Both overrides call the base class and only narrow the return type to Builder.
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    private static final com.anchorfree.ConnectStringMessage.ConnectString DEFAULT_INSTANCE;
    static {
      // Built once through the no-argument constructor; newBuilder and mergeFrom compare against
      // this exact object.
      DEFAULT_INSTANCE = new com.anchorfree.ConnectStringMessage.ConnectString();
    }

    public static com.anchorfree.ConnectStringMessage.ConnectString getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Deprecated
    public static final com.google.protobuf.Parser<ConnectString>
        PARSER = new com.anchorfree.ConnectStringParser();

    public static com.google.protobuf.Parser<ConnectString> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<ConnectString> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.anchorfree.ConnectStringMessage.ConnectString getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptors and accessor tables for the three messages, all assigned once in the static block
   * below.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_anchorfree_ConnectString_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_anchorfree_ConnectString_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_anchorfree_ConnectString_UserProfile_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_anchorfree_ConnectString_UserProfile_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_anchorfree_ConnectString_UserProfile_Package_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_anchorfree_ConnectString_UserProfile_Package_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file descriptor parsed in the static block; the message descriptors above are
    // looked up from it.
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Encoded schema split into concatenated string pieces; its field numbers, names and types
    // must stay in step with the constants and wire tags used by the classes above.
    java.lang.String[] descriptorData = {
      "\n)com/anchorfree/ConnectStringMessage.pr" +
      "oto\022\016com.anchorfree\"\300\t\n\rConnectString\022\022" +
      "\n\ndeviceHash\030\001 \002(\t\022\020\n\010serverIP\030\002 \002(\r\022\022\n\n" +
      "serverPort\030\003 \002(\r\0228\n\010platform\030\004 \002(\0162&.com" +
      ".anchorfree.ConnectString.Platform\0228\n\010pr" +
      "otocol\030\005 \002(\0162&.com.anchorfree.ConnectStr" +
      "ing.Protocol\022\025\n\rclientVersion\030\006 \002(\r\022\030\n\020r" +
      "equestedCountry\030\007 \001(\t\022\021\n\005token\030\010 \003(\006B\002\020\001" +
      "\022\017\n\007channel\030\t \001(\r\022\024\n\014serverDomain\030\n \001(\t\022" +
      "\024\n\014platformInfo\030\013 \001(\t\0226\n\007network\030\014 \001(\0162%" +
      ".com.anchorfree.ConnectString.Network\022\016\n" +
      "\006reason\030\r \001(\r\022\020\n\004caid\030\016 \003(\006B\002\020\001\0226\n\007appNam" +
      "e\030\017 \001(\0162%.com.anchorfree.ConnectString.A" +
      "ppName\022\020\n\010userLang\030\020 \001(\t\022:\n\007profile\030\021 \001(" +
      "\0132).com.anchorfree.ConnectString.UserPro" +
      "file\022\031\n\021jwtAuthentication\030\022 \001(\010\022\023\n\013netwo" +
      "rkName\030\023 \001(\t\032\253\001\n\013UserProfile\022\021\n\005token\030\001 " +
      "\003(\006B\002\020\001\022C\n\010packages\030\002 \003(\01321.com.anchorfre" +
      "e.ConnectString.UserProfile.Package\022\025\n\ts" +
      "ignature\030\003 \003(\006B\002\020\001\032-\n\007Package\022\021\n\tpackage" +
      "ID\030\001 \002(\r\022\017\n\007validTo\030\002 \002(\003\"\247\001\n\010Platform\022\013" +
      "\n\007ANDROID\020\000\022\n\n\006IPHONE\020\001\022\013\n\007WINDOWS\020\002\022\007\n" +
      "\003MAC\020\003\022\013\n\007OPENWRT\020\004\022\n\n\006ROUTER\020\005\022\r\n\tANDRO" +
      "IDTV\020\006\022\t\n\005LINUX\020\007\022\022\n\016BROWSER_CHROME\020\010\022\023\n" +
      "\017BROWSER_FIREFOX\020\t\022\020\n\014BROWSER_EDGE\020\n\"o\n\010P" +
      "rotocol\022\014\n\010OVPN_UDP\020\000\022\014\n\010OVPN_TCP\020\001\022\t\n\005P" +
      "ROXY\020\002\022\t\n\005IPSEC\020\003\022\t\n\005HYDRA\020\004\022\010\n\004BIXI\020\005\022\r" +
      "\n\tWEB_PROXY\020\006\022\r\n\tWIREGUARD\020\007\"*\n\007Network\022" +
      "\010\n\004WIFI\020\000\022\007\n\003LAN\020\001\022\014\n\010CELLULAR\020\002\"{\n\007AppN" +
      "ame\022\007\n\003HSS\020\000\022\014\n\010COMSCORE\020\001\022\010\n\004HEXA\020\002\022\r\n\t" +
      "BETTERNET\020\003\022\n\n\006VPN360\020\004\022\014\n\010TOUCHVPN\020\005\022\014\n" +
      "\010ULTRAVPN\020\006\022\013\n\007IDGBETA\020\007\022\013\n\007AURAAPP\020\b"
    };
    // Parses the encoded schema with an empty dependency array, so the schema refers to no other
    // descriptor files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Index 0 is the connect message; the nested profile and package types are then reached by
    // position, so their order in the schema matters.
    internal_static_com_anchorfree_ConnectString_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names must follow field order; each becomes accessor names by prefixing, so DeviceHash maps
    // to getDeviceHash, hasDeviceHash and setDeviceHash for reflective access.
    internal_static_com_anchorfree_ConnectString_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_anchorfree_ConnectString_descriptor,
        new java.lang.String[] { "DeviceHash", "ServerIP", "ServerPort", "Platform", "Protocol", "ClientVersion", "RequestedCountry", "Token", "Channel", "ServerDomain", "PlatformInfo", "Network", "Reason", "Caid", "AppName", "UserLang", "Profile", "JwtAuthentication", "NetworkName", });
    internal_static_com_anchorfree_ConnectString_UserProfile_descriptor =
      internal_static_com_anchorfree_ConnectString_descriptor.getNestedTypes().get(0);
    // The profile table lists its three repeated fields in field order.
    internal_static_com_anchorfree_ConnectString_UserProfile_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_anchorfree_ConnectString_UserProfile_descriptor,
        new java.lang.String[] { "Token", "Packages", "Signature", });
    internal_static_com_anchorfree_ConnectString_UserProfile_Package_descriptor =
      internal_static_com_anchorfree_ConnectString_UserProfile_descriptor.getNestedTypes().get(0);
    // The package table covers its two required fields in field order.
    internal_static_com_anchorfree_ConnectString_UserProfile_Package_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_anchorfree_ConnectString_UserProfile_Package_descriptor,
        new java.lang.String[] { "PackageID", "ValidTo", });
  }

}
