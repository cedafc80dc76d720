/*
 * Helpers for clearing the files in a folder, showing a yes/no confirmation dialog, reading a file
 * size and checking for a Wi-Fi or cellular connection.
 */
package app.util3;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.anchorfree.ultraav.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import scanner.StorageUtils;

public abstract class FileUtils {
   public static void deleteFilesInFolder(File folder) {
      // Only regular files directly inside the folder are deleted; subfolders and their contents
      // stay, and failed deletes are ignored.
      if (folder.exists() && folder.isDirectory()) {
         File[] files = folder.listFiles();
         if (files != null) {
            int index = 0;

            for(int count = files.length; index < count; ++index) {
               File child = files[index];
               if (child.isFile()) {
                  child.delete();
               }
            }
         }
      }

      // Runs even when the folder is missing; 'hh' gives a 12-hour clock with no AM/PM marker, in
      // the default locale.
      String timestamp = (new SimpleDateFormat("dd MMM yyyy hh:mm:ss")).format(new Date());
      StorageUtils.writeDataToFile(folder, timestamp, " Clear log called ");
   }

   public static void displayAlertDialog(Context context, String title, String message, ClickCallback callback) {
      com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme);
      builder.setTitle(title).setMessage(message).setPositiveButton(R.string.yes, new PositiveClickListener(callback)).setNegativeButton(R.string.no, new NegativeClickListener(callback));
      Dialog dialog = builder.create();
      // Not cancelable, so the back key or a tap outside cannot dismiss it; the user must press
      // yes or no.
      dialog.setCancelable(false);
      dialog.show();
   }

   public static long getsize(String path) {
      long length;
      try {
         // File.length gives 0 for a missing file; the catch covers throws such as a null path,
         // which also return 0.
         length = (new File(path)).length();
      } catch (Exception e) {
         length = 0L;
         Log.e("FileSizeError", "Error: " + e);
      }

      return length;
   }

   public static boolean isNetworkAvailable(Context context) {
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
      NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
      boolean available;
      // transport 1 is Wi-Fi, transport 0 is cellular
      if (capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0))) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }
}
