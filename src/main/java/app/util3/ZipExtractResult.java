/*
 * Outcome of ZipUtils.extractZipFile: fileCreated starts false, becomes true after each extracted
 * entry and becomes false on failure.
 */
package app.util3;

import java.io.File;

public final class ZipExtractResult {
   public boolean fileCreated;

   public ZipExtractResult(ZipUtils zipUtils) {
      super();
   }

   public final void setEntryFileName(File file) {
   }

   public final void setFileCreated(boolean fileCreated) {
      this.fileCreated = fileCreated;
   }
}
