package listeners

import android.widget.CompoundButton
import app.config.AppSettings
import com.mivatia.module_anime.ui.fragment.FragmentCallback
import com.mivatia.module_main.ui.fragment.SettingsFragment

/** Kind 1: a site's button of the site picker is checked; its site (the button's tag) is stored and set, which closes the picker. */
class CheckedChangeListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind != 1 || !isChecked) return
        val fragment = target as SettingsFragment
        val site = button.tag as String
        AppSettings.updateCopySite(site)
        FragmentCallback(fragment.siteDialog!!, 0).invoke(null, site)
    }
}
