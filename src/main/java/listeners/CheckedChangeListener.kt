package listeners

import android.widget.CompoundButton
import app.config.AppSettings
import com.mivatia.module_main.ui.fragment.SettingsFragment
import com.mivatia.pastemanga.R

/** Kind 1: a site's button of the settings is checked; its site (the button's tag) is stored and shown. */
class CheckedChangeListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind != 1 || !isChecked) return
        val fragment = target as SettingsFragment
        val site = button.tag as String
        AppSettings.updateCopySite(site)
        fragment.binding?.footerView?.text = fragment.getString(R.string.main_site_current, site)
    }
}
