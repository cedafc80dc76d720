/*
 * Runs one of two ZipFileSource operations, selected by the index fixed at construction.
 */
package safebrowsing2;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class SwitchCallable implements Callable {
   public final int index;
   public final ZipFileSource source;

   public SwitchCallable(ZipFileSource source, int index) {
      this.index = index;
      this.source = source;
   }

   @Override
   public final Object call() throws IOException {
      Object result;
      // Index 0 returns createEntryFlowable's result. Every other index, negatives included, calls
      // readVersion. An IOException from call propagates to its caller.
      switch(this.index) {
      case 0:
         result = this.source.createEntryFlowable();
         break;
      default:
         result = this.source.readVersion();
      }

      return result;
   }
}
