/*
 * Click listener for the dialog's 'yes' button, created by FileUtils.displayAlertDialog with the
 * caller's ClickCallback.
 */
package app.util3;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
   public PositiveClickListener(ClickCallback callback) {
      super();
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      throw null;
   }
}
