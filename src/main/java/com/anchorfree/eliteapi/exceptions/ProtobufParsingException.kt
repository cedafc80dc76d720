package com.anchorfree.eliteapi.exceptions

/**
 * An exception thrown when a protobuf parsing error occurred.
 *
 * @param cause an original exception that happened during message parsing
 * @param rawBytes the message that app was trying to parse
 */
public class ProtobufParsingException(cause: Throwable, public val rawBytes: ByteArray) : EliteException(cause)
