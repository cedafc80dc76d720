/*
 * Reads whole streams into byte arrays, and reads or writes files in app-private storage and raw
 * resources. Each of the two readers opens a stream, hands it to readBytes, and closes it in
 * finally even if reading throws.
 */
package app.io;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileUtils {
  @NonNull
  public static byte[] readBytes(@NonNull InputStream input) throws IOException {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    int length;

    byte[] buffer = new byte[1024];
    // read may return fewer than 1024 bytes, so only length bytes are copied, and an empty stream
    // yields an empty array. The caller owns input and must close it.
    while ((length = input.read(buffer)) != -1) {
      output.write(buffer, 0, length);
    }

    return output.toByteArray();
  }

  @NonNull
  public static byte[] readInternalFile(
      @NonNull Context context, @NonNull String filename
  ) throws IOException {
    InputStream input = context.openFileInput(filename);

    try {
      return readBytes(input);
    } finally {
      input.close();
    }
  }

  @NonNull
  public static byte[] readResourceFile(
      @NonNull Resources resources, int resourceId
  ) throws IOException {
    InputStream input = resources.openRawResource(resourceId);

    try {
      return readBytes(input);
    } finally {
      input.close();
    }
  }

  public static void writeToInternalFile(
      @NonNull Context context, @NonNull String filename, @NonNull byte[] bytes
  ) {
    try {
      // MODE_PRIVATE replaces any existing file. Every exception from opening, writing or closing
      // is caught and dropped, so the method returns normally either way.
      FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
      try {
        fos.write(bytes);
      } finally {
        fos.close();
      }
    } catch (Exception ignore) {
    }
  }
}
