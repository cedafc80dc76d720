/*
 * Rebuilds the version label text on a long press and appends a fixed value formatted as
 * yyyyMMddHHmm in the default time zone.
 */
package about

import android.view.View
import app.ui.binding.AboutScreenBinding
import app.ui.toDateTimeString
import com.anchorfree.ultraav.R
import java.util.TimeZone

// A long press adds the build time to the version label.
class AboutVersionLongClickListener(private val binding: AboutScreenBinding) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val aboutVersion = binding.root.resources.getString(R.string.about_version, "99.99.1")
        val timeStamp = 1725372774065L.toDateTimeString("yyyyMMddHHmm", TimeZone.getDefault())
        binding.aboutVersion.text = "$aboutVersion $timeStamp"
        // Returning true consumes the long press.
        return true
    }
}
