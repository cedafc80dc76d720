/*
 * Lets the user pick a Google account whose name fills an email field. startEmailAutoComplete
 * opens the platform account chooser, and the host later passes the activity result to
 * handleEmailAutoCompleteActivityResult, which returns the chosen name.
 */
package app.email

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.android.platform.RequestCode

class EmailAccountPicker(private val accountManager: AccountManager) {
  fun startEmailAutoComplete(
    startActivityForResult: (intent: Intent, requestCode: Int) -> Unit,
    emailView: TextView
  ) {
    val text = emailView.text
    // A field that already has text is left alone and no chooser is launched.
    if (text == null || text.isBlank()) {
      val intent = AccountManager.newChooseAccountIntent(
        /* selectedAccount = */ null,
        /* allowableAccounts = */ null,
        /* allowableAccountTypes = */ arrayOf("com.google", "com.google.android.legacyimap"),
        /* descriptionOverrideText = */ null,
        /* addAccountAuthTokenType = */ null,
        /* addAccountRequiredFeatures = */ null,
        /* addAccountOptions = */ null
      )
      startActivityForResult(intent, RequestCode.CHOOSE_ACCOUNT.code)
    }
  }

  fun handleEmailAutoCompleteActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ): String? = when {
    // Other request codes, a non-OK result or absent data all yield null.
    requestCode == RequestCode.CHOOSE_ACCOUNT.code && resultCode == Activity.RESULT_OK ->
      data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
    else -> null
  }
}
