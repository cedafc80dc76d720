/*
 * Creates SimpleExtras navigation arguments and reads them back from a Bundle stored under
 * "key_args".
 */
package navargs

import android.os.Bundle

open class SimpleExtrasFactory {

    /**
     * A missing key throws NullPointerException. The cast to T is unchecked, so a wrong T only
     * fails where the result is used.
     */
    fun <T : NavigationArgs> fromBundle(bundle: Bundle): T {
        return (bundle.getParcelable<NavigationArgs>("key_args")
            ?: throw NullPointerException("Please, if you want args, provide them")) as T
    }

    /**
     * Both fields are empty strings.
     */
    fun empty(): NavigationArgs = create("", "")

    fun create(sourcePlacement: String, sourceAction: String): NavigationArgs =
        SimpleExtras(sourcePlacement, sourceAction)
}
