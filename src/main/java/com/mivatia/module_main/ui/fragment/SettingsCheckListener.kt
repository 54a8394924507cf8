/*
 * Forwards each radio-group selection change to the settings view model, launching a
 * ThemeChoiceAction with the binding, the checked id and the fragment.
 */
package com.mivatia.module_main.ui.fragment

import android.widget.RadioGroup
import com.mivatia.base.tools.extensions.launch
import app.binding2.SettingsBinding

class SettingsCheckListener(
    private val fragment: SettingsFragment,
    private val binding: SettingsBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.viewModel.value.launch(
            ThemeChoiceAction(binding, checkedId, fragment)
        )
    }
}
