package update

import android.content.Context
import android.content.Intent
import com.mivatia.module_main.ui.view.UpdateForegroundService

/** Starts the download of the update address chosen. */
class UrlClickHandler(private val context: Context) {
    fun onUrlClick(url: String) {
        context.startService(Intent(context, UpdateForegroundService::class.java).putExtra(UpdateForegroundService.EXTRA_URL, url))
    }
}
