/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using a key and IV
 * fixed when create runs. create derives a 16-byte key from the MD5 digest of the secret string
 * and builds the IV from a digit sequence, so two instances made from the same secret produce
 * matching output. encrypt and decrypt build a fresh Cipher from those two fields on each call.
 */
package app.io;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.jetbrains.annotations.NotNull;

public final class AesCipher {
    @NotNull
    private final SecretKey secretKey;
    @NotNull
    private final IvParameterSpec ivParameterSpec;
    /**
     * PKCS5 padding always adds 1 to 16 bytes, so a 20-byte plaintext encrypts to 32 bytes, and a
     * 16-byte one also encrypts to 32.
     */
    @NotNull
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    @NotNull
    public static AesCipher create(@NotNull String secret) {
        IvParameterSpec ivParameterSpec = new IvParameterSpec(getIVSalt());
        SecretKey secretKey = new SecretKeySpec(generateKeyWithSecret(secret), "AES");
        return new AesCipher(secretKey, ivParameterSpec);
    }

    @NotNull
    public final byte[] decrypt(@NotNull byte[] bytes) {
        try {
            // Because a Cipher is created and initialised on every call, calls share no Cipher
            // object. Any failure is rethrown wrapped in RuntimeException; this includes
            // ciphertext whose length is not a multiple of 16 and bad padding.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, this.secretKey, this.ivParameterSpec);
            return cipher.doFinal(bytes);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    @NotNull
    public final byte[] encrypt(@NotNull byte[] bytes) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, this.secretKey, this.ivParameterSpec);
            return cipher.doFinal(bytes);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    private AesCipher(@NotNull SecretKey secretKey, @NotNull IvParameterSpec ivParameterSpec) {
        this.secretKey = secretKey;
        this.ivParameterSpec = ivParameterSpec;
    }

    @NotNull
    private static byte[] generateKeyWithSecret(@NotNull String secret) {
        byte[] keyBytes = new byte[16];
        try {
            byte[] secretBytes = md5(secret);
            int i = 0;
            for (int size = secretBytes.length; i < size; i++) {
                // MD5 yields 16 bytes, so XOR into the zeroed 16-byte array just copies digest
                // byte i into key byte i.
                keyBytes[i % 16] ^= secretBytes[i];
            }
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        return keyBytes;
    }

    @NotNull
    private static byte[] getIVSalt() {
        StringBuilder salt = new StringBuilder();
        // Appends 1 to 9, then 0 at i = 10, then 1 to 6 for i = 11 to 16. This gives 16 ASCII
        // digits, one byte each, which is the 16 bytes an AES IV must have.
        for (int i = 1; i <= 16; i++) {
            if (i > 10) {
                salt.append(String.valueOf(i - 10));
            } else if (i < 10) {
                salt.append(String.valueOf(i));
            } else if (i == 10) {
                salt.append('0');
            }
        }
        String saltStr = salt.toString();

        return saltStr.getBytes();
    }


    @NotNull
    private static byte[] md5(@NotNull String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());

        return md.digest();
    }
}
