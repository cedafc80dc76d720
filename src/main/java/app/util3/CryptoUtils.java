/*
 * AES/CBC string encryption with PKCS5 padding. encrypt turns UTF-8 text into Base64 ciphertext
 * and decrypt reverses it. Both use the shared fixed IV, so a value round-trips only with the same
 * key.
 */
package app.util3;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public abstract class CryptoUtils {
   public static final byte[] IV = new byte[]{16, 32, 48, 64, 80, 96, 112, -128, -112, -96, -80, -64, -48, -32, -16, 0};

   public static String decrypt(String encoded, SecretKey key) throws GeneralSecurityException {
      byte[] cipherText = Base64.getDecoder().decode(encoded);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // Mode 2 is Cipher.DECRYPT_MODE; a wrong key or damaged input usually fails the padding
      // check and throws.
      cipher.init(2, key, new IvParameterSpec(IV));
      return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
   }

   public static String encrypt(String plainText, SecretKey key) throws GeneralSecurityException {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // Mode 1 is Cipher.ENCRYPT_MODE.
      cipher.init(1, key, new IvParameterSpec(IV));
      return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
   }
}
