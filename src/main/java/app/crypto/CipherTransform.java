package app.crypto;

import com.anchorfree.eliteapi.encryption.EncryptionException;

import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps streams with encryption or decryption for a given spec and creates new IV specs.
 */
public interface CipherTransform {
    /**
     * May throw EncryptionException instead of returning a wrapped stream.
     */
    @NotNull
    OutputStream applyEncryption(@NotNull OutputStream outputStream, @NotNull app.crypto.EncryptionSpec encryptionSpec) throws EncryptionException;

    @NotNull
    EncryptionSpec newIV();

    /**
     * Reading side of applyEncryption, with the same exception contract.
     */
    @NotNull
    InputStream applyDecryption(@NotNull InputStream inputStream, @NotNull app.crypto.EncryptionSpec encryptionSpec) throws EncryptionException;
}
