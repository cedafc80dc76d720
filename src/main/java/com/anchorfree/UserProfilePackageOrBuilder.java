/*
 * Declares a marker interface extending protobuf's MessageOrBuilder, adding nothing.
 */
package com.anchorfree;

import com.google.protobuf.MessageOrBuilder;

public interface UserProfilePackageOrBuilder extends MessageOrBuilder {

}
