/*
 * ZIP file helpers covering recursive deletion, FileProvider URIs, checks on path, extension and
 * size, password-protected zipping through zip4j, single-entry zipping, and extraction. Every
 * method except extractZipFile is static, and the methods share no state. Zip4j and I/O failures
 * in the zipping and extraction methods are printed rather than thrown. Callers therefore learn of
 * them only through the returned ZipExtractResult or by checking the output.
 */
package app.util3;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.model.ZipParameters;

import net.lingala.zip4j.model.enums.EncryptionMethod;

public final class ZipUtils {
   public ZipUtils() {
   }

   /**
    * Depth-first: children are deleted before their directory. The first child that cannot be
    * deleted stops the walk and returns false, leaving the directory in place. A missing file
    * counts as already deleted.
    */
   public static boolean deleteRecursive(File file) {
      boolean exists = file.exists();
      boolean deleted = true;
      if (!exists) {
         return true;
      }

      if (file.isDirectory()) {
         File[] children = file.listFiles();
         // listFiles gives null on an I/O error; the directory delete is then tried directly, and
         // it fails if the directory is not empty.
         if (children != null) {
            for (File child : children) {
               deleted = deleteRecursive(child);
               if (!deleted) {
                  break;
               }
            }
         }
      }

      return deleted ? file.delete() : deleted;
   }

   public static final Uri getZipFileUri(Context context, File file) {
      Log.v("autho=== ", context.getPackageName() + ".fileprovider");
      // The authority must match a FileProvider declared in the manifest; getUriForFile throws
      // IllegalArgumentException when the file lies outside that provider's configured paths.
      Uri uri = FileProvider.getUriForFile(context, "com.obvivik.scan.fileprovider", file);
      return uri;
   }

   /**
    * True when the absolute path starts with /system/, /vendor/ or /oem/, or the bare name starts
    * with system-, vendor- or oem-. For example, /sdcard/vendor-logs.zip matches by name, and
    * /data/system.zip matches neither check.
    */
   public static final boolean isSystemZipFile(File file) {
      String absolutePath = file.getAbsolutePath();
      String[] pathPrefixes = new String[]{"/system/", "/vendor/", "/oem/"};
      String[] namePrefixes = new String[]{"system-", "vendor-", "oem-"};
      int index = 0;
      int count = 3;

      boolean result;
      while(true) {
         if (index < count) {
            if (!absolutePath.startsWith(pathPrefixes[index])) {
               ++index;
               continue;
            }

            result = true;
            break;
         }

         index = 0;
         count = 3;

         while(true) {
            if (index < count) {
               String prefix = namePrefixes[index];
               String name = file.getName();
               if (!name.startsWith(prefix)) {
                  ++index;
                  continue;
               }

               result = true;
               break;
            }

            result = false;
            break;
         }
         break;
      }

      return result;
   }

   /**
    * Case-insensitive suffix check on the path text only; content and existence are not examined,
    * and null gives false.
    */
   public static final boolean isZipFile(String path) {
      boolean result;
      if (path != null) {
         result = path.toLowerCase().endsWith(".zip");
      } else {
         result = false;
      }

      return result;
   }

   /**
    * The limit is 50 MiB, which is 52,428,800 bytes: exactly that size gives false, one byte more
    * gives true, and a missing file with length 0 gives false.
    */
   public static final boolean isZipIsGreaterThen50Mb(File file) {
      int withinLimit = 0;
      double sizeMb = (double)file.length() / 1048576.0D;
      if (sizeMb <= 50.0D) {
         withinLimit = 1;
      }

      boolean result;
      if ((double)withinLimit == 0.0F) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Adds source to the archive at target with zip4j's ZIP_STANDARD encryption; only ZipException
    * is caught, so a null password throws.
    */
   public static final void zipFileWithPassword(File source, File target, String password) {
      String absolutePath = target.getAbsolutePath();
      ArrayList<File> files = new ArrayList<>();
      files.add(source);

      try {
         ZipFile zipFile = new ZipFile(new File(absolutePath));
         ZipParameters parameters = new ZipParameters();
         parameters.setEncryptFiles(true);
         parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
         zipFile.setPassword(password.toCharArray());
         zipFile.addFiles(files, parameters);
      } catch (ZipException e) {
         e.printStackTrace();
      }

   }

   /**
    * Writes source as the only entry of a ZIP at target, named by its base name and copied in 1 KB
    * chunks; an existing target is overwritten.
    */
   private static void zipTxtFile(File source, File target) {
      try {
         FileOutputStream fileStream = new FileOutputStream(target);
         ZipOutputStream zipStream = new ZipOutputStream(fileStream);
         zipStream.putNextEntry(new ZipEntry(source.getName()));
         FileInputStream inputStream = new FileInputStream(source);
         byte[] buffer = new byte[1024];

         while(true) {
            int read = inputStream.read(buffer);
            if (read <= 0) {
               break;
            }

            zipStream.write(buffer, 0, read);
         }

         inputStream.close();
         zipStream.closeEntry();
         zipStream.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final ZipExtractResult extractZipFile(File archive, File destination) throws IOException {
      byte[] buffer = new byte[1024];
      ZipExtractResult result = new ZipExtractResult(this);
      try {
         try (ZipInputStream zipStream = new ZipInputStream(new FileInputStream(archive))) {
            if (!destination.exists()) {
               destination.mkdirs();
            }

            String destinationPath = destination.getCanonicalPath();
            while (true) {
               ZipEntry entry = zipStream.getNextEntry();
               if (entry == null) {
                  break;
               }

               File entryFile = new File(destination, entry.getName());
               // entries must not resolve outside the destination folder
               String entryPath = entryFile.getCanonicalPath();
               // The separator stops a sibling such as /out2 from passing the prefix test for
               // /out, and a name like ../x is refused. The IOException is caught below, which
               // ends extraction with fileCreated false while earlier files stay on disk.
               if (!entryPath.equals(destinationPath) && !entryPath.startsWith(destinationPath + File.separator)) {
                  throw new IOException("Zip entry outside destination: " + entry.getName());
               }

               if (!entry.isDirectory()) {
                  File parentFile = entryFile.getParentFile();
                  // Needed because an archive need not list directory entries before the files
                  // inside them.
                  if (!parentFile.exists()) {
                     parentFile.mkdirs();
                  }

                  try (FileOutputStream outputStream = new FileOutputStream(entryFile)) {
                     while (true) {
                        int read = zipStream.read(buffer);
                        if (read <= 0) {
                           break;
                        }

                        outputStream.write(buffer, 0, read);
                     }
                  }
               } else {
                  entryFile.mkdirs();
                  result.setEntryFileName(entryFile);
               }

               zipStream.closeEntry();
               // Set after every entry, directories included, so an archive with no entries
               // returns false.
               result.setFileCreated(true);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         result.setFileCreated(false);
      }

      return result;
   }
}
