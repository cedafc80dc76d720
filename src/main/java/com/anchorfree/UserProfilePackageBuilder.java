/*
 * Builds a protobuf message with two optional fields: an unsigned 32-bit value as field 1 and a
 * signed 64-bit value as field 2. Values come in through mergeFrom, either from another message of
 * the same type or by parsing the wire format from a CodedInputStream. Values leave through
 * buildPartial, which copies only the fields marked present. Presence is kept in bitField0, and
 * both reading paths set it. isInitialized needs both presence bits, so a builder with only one
 * field set reports itself incomplete.
 */
package com.anchorfree;

public final class UserProfilePackageBuilder extends com.google.protobuf.GeneratedMessageV3.Builder<UserProfilePackageBuilder>
   implements UserProfilePackageOrBuilder {
    /**
     * Returns the shared accessor table after making sure it is set up for the message class and
     * this builder class; the base class's descriptor-based field access goes through it.
     */
    @Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return
              ConnectStringMessage.getPackageFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                          com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package.class,
                          UserProfilePackageBuilder.class);
    }

    public UserProfilePackageBuilder() {
    }

    public UserProfilePackageBuilder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    /**
     * Presence bits: 0x1 marks packageID as set and 0x2 marks validTo as set. A value whose bit is
     * clear is not copied by buildPartial0 and makes isInitialized return false.
     */
    public int bitField0;

    public int packageID;
    public long validTo;


    @Override
    public UserProfilePackageBuilder clear() {
        resetFields();
        return this;
    }

    public final void resetFields() {
        // The base state is cleared first; zeroing bitField0 is what makes both fields count as
        // unset, and the values are zeroed as well.
        super.clear();
        bitField0 = (0);
        packageID = 0;
        validTo = 0L;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return ConnectStringMessage.getPackageDescriptor();
    }

    @Override
    public com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package getDefaultInstanceForType() {
        return
              com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package.getDefaultInstance();
    }

    @Override
    public com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package build() {
        com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package result = buildPartial();
        // This is the message's own check; unlike buildPartial, this path throws rather than hand
        // back an incomplete message.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package buildPartial() {
        com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package result = new com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package(
              this, 0);
        // With no presence bits set nothing is copied, so the result keeps only what its
        // constructor gave it.
        if (bitField0 != 0) {
            buildPartial0(result);
        }
        onBuilt();
        return result;
    }

    private void buildPartial0(
          com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package result) {
        // Copies only the fields whose bit is set and records the same bit in the result. For
        // example, bitField0 = 0x2 copies validTo alone and gives to_bitField0_ = 0x2, which is
        // OR-ed with the result's existing bits so that bits it already had stay set.
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
            ConnectStringMessage.ConnectString.UserProfile.Package.assignPackageID(result, packageID);
            to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
            ConnectStringMessage.ConnectString.UserProfile.Package.assignValidTo(result, validTo);
            to_bitField0_ |= 0x00000002;
        }
        ConnectStringMessage.ConnectString.UserProfile.Package.assignBitField0(result,
              to_bitField0_ | ConnectStringMessage.ConnectString.UserProfile.Package.getBitField0(result));
    }

    @Override
    public UserProfilePackageBuilder clone() {
        return super.clone();
    }

    @Override
    public UserProfilePackageBuilder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
    }

    @Override
    public UserProfilePackageBuilder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
    }

    @Override
    public UserProfilePackageBuilder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
    }

    @Override
    public UserProfilePackageBuilder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
    }

    @Override
    public UserProfilePackageBuilder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
    }

    @Override
    public UserProfilePackageBuilder setUnknownFields(
          com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public UserProfilePackageBuilder mergeUnknownFields(
          com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

    public UserProfilePackageBuilder mergeFrom(com.google.protobuf.Message other) {
        // A message of the same type takes the typed path below; any other message falls back to
        // the base class's generic merge.
        if (other instanceof com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package) {
            mergeFrom((com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package)other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    public final void mergeFrom(com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package other) {
        // The comparison is by identity, so only the shared default instance returns early.
        if (other == com.anchorfree.ConnectStringMessage.ConnectString.UserProfile.Package.getDefaultInstance()) return;
        // Only fields present in other overwrite ours, and a later merge wins. A field absent in
        // other leaves our value and bit as they were.
        if (other.hasPackageID()) {
            packageID = other.getPackageID();
            bitField0 |= 0x00000001;
            onChanged();
        }
        if (other.hasValidTo()) {
            validTo = other.getValidTo();
            bitField0 |= 0x00000002;
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        // Both bits are required: bitField0 = 0x1 returns false, while 0x3 returns true.
        if (!((bitField0 & 0x00000001) != 0)) {
            return false;
        }
        if (!((bitField0 & 0x00000002) != 0)) {
            return false;
        }
        return true;
    }

    @Override
    public UserProfilePackageBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number << 3 with the wire type, so 8 is field 1 as a varint
                // and 16 is field 2 as a varint. readTag returns 0 at the end of input, which
                // stops the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        // The unsigned value is held in a Java int, so values above 2147483647
                        // read back as negative.
                        packageID = input.readUInt32();
                        bitField0 |= 0x00000001;
                        break;
                    } // case 8
                    case 16: {
                        validTo = input.readInt64();
                        bitField0 |= 0x00000002;
                        break;
                    } // case 16
                    default: {
                        // The base class keeps unrecognised fields. A false return, as for an
                        // end-group tag, ends parsing.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    } // default:
                } // switch (tag)
            } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // If the parse exception wraps an underlying IOException, that IOException is what
            // gets thrown.
            throw e.unwrapIOException();
        } finally {
            // Runs in finally, so fields already read before a failure are still reported as
            // changed.
            onChanged();
        } // finally
        return this;
    }

}
