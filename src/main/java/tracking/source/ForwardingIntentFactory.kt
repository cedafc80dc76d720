/*
 * Builds an explicit Intent that targets TrackerForwardingService from the given context.
 */
package tracking.source

import android.content.Context
import android.content.Intent
import com.anchorfree.ucrtracking.TrackerForwardingService

public class ForwardingIntentFactory {
    public fun getIntent(context: Context): Intent = Intent(context, TrackerForwardingService::class.java)
}
