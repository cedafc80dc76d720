package app.compat

import android.app.ActivityOptions
import androidx.annotation.RequiresApi

/**
 * Members of [ActivityOptions] that exist only from API 34 on.
 */
@RequiresApi(34)
object ActivityOptionsApi34 {

    @JvmStatic
    fun allowBackgroundActivityStart(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(
            ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
        )
}
