package app.io;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Single;

/*
 Puts the resource loading logic into one class that cannot be instantiated without a cypher key.
 Reads and decrypts the raw resource once and caches the text after load.
 */
public final class RawFileReader {
   @NonNull
   private final Single<String> readingSingle;
   @NonNull
   public final Single<String> getRawFile() {
      return this.readingSingle;
   }

   /**
    * Nothing is read here; the work starts at the first subscription.
    */
   public RawFileReader(@NonNull Resources resources, int rawResource, @NonNull String secretKey) {
      AesCipher cipher = AesCipher.create(secretKey);

      Single<byte[]> resourceSingle = Single.fromCallable(() -> FileUtils.readResourceFile(resources, rawResource));
      Single<byte[]> decryptedSingle = resourceSingle.map(cipher::decrypt);
      // Decodes with the platform default charset.
      Single<String> textSingle = decryptedSingle.map(bytes -> new String(bytes));
      // cache runs read, decrypt and decode once and replays the text, or the same error, to every
      // later subscriber.
      this.readingSingle = textSingle.cache();
   }
}
