/*
 * Declares an empty extension of protobuf's MessageOrBuilder interface with no members of its own.
 */
package com.anchorfree;

import com.google.protobuf.MessageOrBuilder;

public interface ConnectStringOrBuilder extends MessageOrBuilder {
}
