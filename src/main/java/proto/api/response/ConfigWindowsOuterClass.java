package proto.api.response;


import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proto.api.KeyValueOuterClass;
import proto.api.KeyValueOuterClass.KeyValue;
import proto.api.KeyValueOuterClass.KeyValueOrBuilder;

public final class ConfigWindowsOuterClass {
    private static Descriptors.FileDescriptor descriptor =
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[]{
                "\n&proto/api/response/ConfigWindows.proto\u0012\u0012proto.api"
                    + ".response\u001a\u0018proto/api/KeyValue.proto\"_\n\rConfigWindow"
                    + "s\u0012$\n\u001cis_trialware_feature_enabled\u0018\u0001 \u0001(\b"
                    + "\u0012(\n\u000bexperiments\u0018\u0002 \u0003(\u000b2\u0013.proto.api."
                    + "KeyValue"
            },
            new Descriptors.FileDescriptor[]{
                KeyValueOuterClass.getDescriptor(),
            });
    private static final Descriptors.Descriptor
        internal_static_proto_api_response_ConfigWindows_descriptor =
        getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable
        internal_static_proto_api_response_ConfigWindows_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_proto_api_response_ConfigWindows_descriptor,
            new String[]{
                "IsTrialwareFeatureEnabled",
                "Experiments",
            });

    static {
        KeyValueOuterClass.getDescriptor();
    }

    private ConfigWindowsOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getConfigWindowsDescriptor() {
        return internal_static_proto_api_response_ConfigWindows_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getConfigWindowsFieldAccessorTable() {
        return internal_static_proto_api_response_ConfigWindows_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class ConfigWindows extends GeneratedMessageV3 implements
        ConfigWindowsOrBuilder {
        public static final int EXPERIMENTS_FIELD_NUMBER = 2;
        public static final int IS_TRIALWARE_FEATURE_ENABLED_FIELD_NUMBER = 1;
        private static final ConfigWindows DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<ConfigWindows> PARSER;
        private static final long serialVersionUID = 0L;
        private int bitField0_;

        static {
            DEFAULT_INSTANCE = new ConfigWindows();
            PARSER = new AbstractParser<ConfigWindows>() {

                @Override
                public ConfigWindows parsePartialFrom(CodedInputStream input,
                                                      ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                    Builder builder = ConfigWindows.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e))
                            .setUnfinishedMessage(builder.buildPartial());
                    }

                    return builder.buildPartial();
                }
            };
        }

        private boolean isTrialwareFeatureEnabled_;
        private byte memoizedIsInitialized;
        private List<KeyValue> experiments_;

        private ConfigWindows(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.isTrialwareFeatureEnabled_ = false;
            this.memoizedIsInitialized = (byte) -1;
        }

        private ConfigWindows() {
            this.isTrialwareFeatureEnabled_ = false;
            this.memoizedIsInitialized = (byte) -1;
            this.experiments_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ConfigWindows parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ConfigWindows parseFrom(ByteBuffer byteBuf)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuf);
        }

        public static Builder newBuilder(ConfigWindows prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ConfigWindows parseFrom(ByteBuffer byteBuf, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuf, extensionRegistry);
        }

        public static ConfigWindows parseDelimitedFrom(InputStream input,
                                                       ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConfigWindows parseFrom(ByteString byteBuf)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuf);
        }

        @Override
        public ConfigWindows getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ?
                new Builder()
                : new Builder().mergeFrom(this);
        }

        public static ConfigWindows parseFrom(ByteString byteBuf, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuf, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static ConfigWindows parseFrom(byte[] byteBuf) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuf);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ConfigWindows parseFrom(byte[] byteBuf, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuf, extensionRegistry);
        }

        public static ConfigWindows parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConfigWindows parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConfigWindows parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConfigWindows parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static int getBitField0(ConfigWindows object) {
            return object.bitField0_;
        }

        public static List getExperimentsField(ConfigWindows object) {
            return object.experiments_;
        }

        public static void setBitField0(ConfigWindows object, int i) {
            object.bitField0_ = i;
        }

        public static void setExperiments2(ConfigWindows object, List list) {
            object.experiments_ = list;
        }

        public static void setIsTrialwareFeatureEnabled2(ConfigWindows object, boolean bool) {
            object.isTrialwareFeatureEnabled_ = bool;
        }

        public static ConfigWindows getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return getConfigWindowsDescriptor();
        }

        public static Parser<ConfigWindows> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(final Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof ConfigWindows)) {
                return super.equals(object);
            }
            ConfigWindows other = (ConfigWindows) object;
            if (hasIsTrialwareFeatureEnabled() != other.hasIsTrialwareFeatureEnabled()) {
                return false;
            }
            if (hasIsTrialwareFeatureEnabled()) {
                if (getIsTrialwareFeatureEnabled() != other.getIsTrialwareFeatureEnabled()) {
                    return false;
                }
            }
            if (!getExperimentsList().equals(other.getExperimentsList())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public KeyValue getExperiments(int index) {
            return this.experiments_.get(index);
        }

        @Override
        public int getExperimentsCount() {
            return this.experiments_.size();
        }

        @Override
        public List<KeyValue> getExperimentsList() {
            return this.experiments_;
        }

        @Override
        public KeyValueOrBuilder getExperimentsOrBuilder(int index) {
            return this.experiments_.get(index);
        }

        @Override
        public List<? extends KeyValueOrBuilder> getExperimentsOrBuilderList() {
            return this.experiments_;
        }

        @Override
        public boolean getIsTrialwareFeatureEnabled() {
            return this.isTrialwareFeatureEnabled_;
        }

        @Override
        public Parser<ConfigWindows> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int bSize = this.memoizedSize;
            if (bSize != -1) {
                return bSize;
            }
            bSize = 0;
            if ((this.bitField0_ & 1) != 0) {
                bSize = CodedOutputStream.computeBoolSize(1, this.isTrialwareFeatureEnabled_);
            }
            int i;
            for (i = 0; i < this.experiments_.size(); i++) {
                bSize = CodedOutputStream.computeMessageSize(2, this.experiments_.get(i)) + bSize;
            }
            bSize += getUnknownFields().getSerializedSize();
            this.memoizedSize = bSize;
            return bSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasIsTrialwareFeatureEnabled() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int result = 779 + getDescriptor().hashCode();
            if (hasIsTrialwareFeatureEnabled()) {
                result = (53 * ((37 * result) + 1))
                    + Internal.hashBoolean(getIsTrialwareFeatureEnabled());
            }
            if (getExperimentsCount() > 0) {
                result = (53 * ((37 * result) + 2)) + getExperimentsList().hashCode();
            }
            result = (29 * result) + getUnknownFields().hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return getConfigWindowsFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ConfigWindows.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte ser = this.memoizedIsInitialized;
            if (ser == 1) {
                return true;
            }
            if (ser == 0) {
                return false;
            }
            for (int i = 0; i < getExperimentsCount(); i++) {
                if (!getExperiments(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter param) {
            return new ConfigWindows();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeBool(1, this.isTrialwareFeatureEnabled_);
            }
            for (int i = 0; i < this.experiments_.size(); i++) {
                output.writeMessage(2, this.experiments_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            ConfigWindowsOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder_;
            private boolean isTrialwareFeatureEnabled_;
            private List<KeyValue> experiments_;


            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.experiments_ = Collections.emptyList();
            }

            private Builder() {
                this.experiments_ = Collections.emptyList();
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder addExperiments(KeyValue value) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    value.getClass();
                    ensureExperimentsIsMutable();
                    this.experiments_.add(value);
                    onChanged();
                } else {
                    experimentsBuilder.addMessage(value);
                }
                return this;
            }

            public Builder addExperiments(int index, KeyValue value) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    value.getClass();
                    ensureExperimentsIsMutable();
                    this.experiments_.add(index, value);
                    onChanged();
                } else {
                    experimentsBuilder.addMessage(index, value);
                }
                return this;
            }

            public Builder addExperiments(KeyValue.Builder builderForValue) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    ensureExperimentsIsMutable();
                    this.experiments_.add(builderForValue.build());
                    onChanged();
                } else {
                    experimentsBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addExperiments(int index, KeyValue.Builder builderForValue) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    ensureExperimentsIsMutable();
                    this.experiments_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    experimentsBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public KeyValue.Builder addExperimentsBuilder() {
                return getExperimentsFieldBuilder().addBuilder(KeyValue.getDefaultInstance());
            }

            public KeyValue.Builder addExperimentsBuilder(int index) {
                return getExperimentsFieldBuilder().addBuilder(index, KeyValue.getDefaultInstance());
            }

            @Override
            public ConfigWindows build() {
                ConfigWindows result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ConfigWindows buildPartial() {
                ConfigWindows result = new ConfigWindows(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            @Override
            public ConfigWindows getDefaultInstanceForType() {
                return ConfigWindows.getDefaultInstance();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.isTrialwareFeatureEnabled_ = false;
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    this.experiments_ = Collections.emptyList();
                } else {
                    this.experiments_ = null;
                    experimentsBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return getConfigWindowsDescriptor();
            }

            @Override
            public KeyValue getExperiments(int index) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder;
                experimentsBuilder = this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    return this.experiments_.get(index);
                } else {
                    return experimentsBuilder.getMessage(index);
                }
            }

            public KeyValue.Builder getExperimentsBuilder(int index) {
                return getExperimentsFieldBuilder().getBuilder(index);
            }

            public List<KeyValue.Builder> getExperimentsBuilderList() {
                return getExperimentsFieldBuilder().getBuilderList();
            }

            @Override
            public int getExperimentsCount() {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder;
                experimentsBuilder = this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    return this.experiments_.size();
                } else {
                    return experimentsBuilder.getCount();
                }
            }

            @Override
            public List<KeyValue> getExperimentsList() {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder;
                experimentsBuilder = this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    return Collections.unmodifiableList(this.experiments_);
                } else {
                    return experimentsBuilder.getMessageList();
                }
            }

            @Override
            public KeyValueOrBuilder getExperimentsOrBuilder(int index) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder;
                experimentsBuilder = this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    return this.experiments_.get(index);
                } else {
                    return experimentsBuilder.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends KeyValueOrBuilder> getExperimentsOrBuilderList() {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder;
                experimentsBuilder = this.experimentsBuilder_;
                if (experimentsBuilder != null) {
                    return experimentsBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.experiments_);
            }

            @Override
            public boolean getIsTrialwareFeatureEnabled() {
                return this.isTrialwareFeatureEnabled_;
            }

            @Override
            public boolean hasIsTrialwareFeatureEnabled() {
                int i = this.bitField0_;
                return (i & 1) != 0;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getConfigWindowsFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                        ConfigWindows.class, ConfigWindows.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getExperimentsCount(); i++) {
                    if (!getExperiments(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public ConfigWindows.Builder mergeFrom(Message other) {
                if (other instanceof ConfigWindows) {
                    return mergeFrom((ConfigWindows) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public ConfigWindows.Builder mergeFrom(ConfigWindows other) {
                if (other == ConfigWindows.getDefaultInstance()) {
                    return this;
                }
                if (other.hasIsTrialwareFeatureEnabled()) {
                    setIsTrialwareFeatureEnabled(other.getIsTrialwareFeatureEnabled());
                }
                if (this.experimentsBuilder_ == null) {
                    if (!ConfigWindows.getExperimentsField(other).isEmpty()) {
                        if (this.experiments_.isEmpty()) {
                            this.experiments_ = ConfigWindows.getExperimentsField(other);
                            this.bitField0_ &= -3;
                        } else {
                            ensureExperimentsIsMutable();
                            this.experiments_.addAll(ConfigWindows.getExperimentsField(other));
                        }
                        onChanged();
                    }
                } else {
                    if (!ConfigWindows.getExperimentsField(other).isEmpty()) {
                        if (this.experimentsBuilder_.isEmpty()) {
                            this.experimentsBuilder_.dispose();
                            this.experimentsBuilder_ = null;
                            this.experiments_ = ConfigWindows.getExperimentsField(other);
                            this.bitField0_ &= -3;
                            this.experimentsBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                    getExperimentsFieldBuilder() :
                                    null;
                        } else {
                            this.experimentsBuilder_.addAllMessages(ConfigWindows.getExperimentsField(other));
                        }
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream in, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = in.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.isTrialwareFeatureEnabled_ = in.readBool();
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            KeyValue message = in.readMessage(KeyValue.PARSER, extensionRegistry);
                            RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> builder =
                                this.experimentsBuilder_;
                            if (builder == null) {
                                ensureExperimentsIsMutable();
                                this.experiments_.add(message);
                            } else {
                                builder.addMessage(message);
                            }
                        } else if (!super.parseUnknownField(in, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            private void buildPartial0(ConfigWindows result) {
                int i = this.bitField0_;
                int finalL = 0;
                if ((i & 1) != 0) {
                    ConfigWindows.setIsTrialwareFeatureEnabled2(result, this.isTrialwareFeatureEnabled_);
                    finalL = 1;
                }
                ConfigWindows.setBitField0(result, ConfigWindows.getBitField0(result) | finalL);
            }

            private void buildPartialRepeatedFields(ConfigWindows result) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    if ((this.bitField0_ & 2) != 0) {
                        this.experiments_ = Collections.unmodifiableList(this.experiments_);
                        this.bitField0_ &= -3;
                    }
                    ConfigWindows.setExperiments2(result, this.experiments_);
                } else {
                    ConfigWindows.setExperiments2(result, experimentsBuilder.build());
                }
            }

            // Bit 2 marks experiments_ as this builder's own mutable copy.
            private void ensureExperimentsIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.experiments_ = new ArrayList<KeyValue>(this.experiments_);
                    this.bitField0_ |= 2;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return getConfigWindowsDescriptor();
            }

            private RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> getExperimentsFieldBuilder() {
                if ((this.experimentsBuilder_ == null)) {
                    this.experimentsBuilder_ =
                        new RepeatedFieldBuilderV3<>(this.experiments_,
                            ((this.bitField0_ & 2) != 0),
                            getParentForChildren(), isClean());

                    this.experiments_ = null;
                }
                return this.experimentsBuilder_;
            }

            public Builder addAllExperiments(Iterable<? extends KeyValue> values) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    ensureExperimentsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.experiments_);
                    onChanged();
                } else {
                    experimentsBuilder.addAllMessages(values);
                }
                return this;
            }

            public Builder clearExperiments() {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    this.experiments_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    experimentsBuilder.clear();
                }
                return this;
            }

            public Builder clearIsTrialwareFeatureEnabled() {
                this.bitField0_ &= -2;
                this.isTrialwareFeatureEnabled_ = false;
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknowns) {
                return super.mergeUnknownFields(unknowns);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknowns) {
                return super.setUnknownFields(unknowns);
            }

            public Builder removeExperiments(int index) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    ensureExperimentsIsMutable();
                    this.experiments_.remove(index);
                    onChanged();
                } else {
                    experimentsBuilder.remove(index);
                }
                return this;
            }

            public Builder setExperiments(int index, KeyValue value) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    value.getClass();
                    ensureExperimentsIsMutable();
                    this.experiments_.set(index, value);
                    onChanged();
                } else {
                    experimentsBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder setExperiments(int index, KeyValue.Builder builderForValue) {
                RepeatedFieldBuilderV3<KeyValue, KeyValue.Builder, KeyValueOrBuilder> experimentsBuilder =
                    this.experimentsBuilder_;
                if (experimentsBuilder == null) {
                    ensureExperimentsIsMutable();
                    this.experiments_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    experimentsBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                            int index,
                                            Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder setIsTrialwareFeatureEnabled(boolean value) {
                this.isTrialwareFeatureEnabled_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }
        }
    }

    public interface ConfigWindowsOrBuilder extends MessageOrBuilder {
        // repeated .proto.api.KeyValue experiments = 2;
        KeyValue getExperiments(int index);

        // repeated .proto.api.KeyValue experiments = 2;
        int getExperimentsCount();

        // repeated .proto.api.KeyValue experiments = 2;
        List<KeyValue> getExperimentsList();

        // repeated .proto.api.KeyValue experiments = 2;
        KeyValueOrBuilder getExperimentsOrBuilder(int index);

        // repeated .proto.api.KeyValue experiments = 2;
        List<? extends KeyValueOrBuilder> getExperimentsOrBuilderList();

        // optional bool is_trialware_feature_enabled = 1;
        boolean getIsTrialwareFeatureEnabled();

        // optional bool is_trialware_feature_enabled = 1;
        boolean hasIsTrialwareFeatureEnabled();
    }
}
