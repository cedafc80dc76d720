/*
 * Final class that declares no fields, methods or constructors of its own.
 */
package app.crypto;

public final class EncryptionUtils {
}
