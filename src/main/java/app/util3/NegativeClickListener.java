/*
 * Click listener for the dialog's 'no' button, created by FileUtils.displayAlertDialog with the
 * caller's ClickCallback.
 */
package app.util3;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
   public NegativeClickListener(ClickCallback callback) {
      super();
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      throw null;
   }
}
