/*
 * Builds the settings screen: four switches read from the key-value store, a light/dark theme
 * group, and a footer naming the current base address. Switch changes go to FragmentCallback kind
 * 7 with the switch's id, and theme changes go to SettingsCheckListener. The site button opens a
 * dialog whose views replace the binding field; TaskRunnable kind 9 fills it from the start-up
 * results of MainActivity's view model. Dismissing the dialog rewrites the footer with whatever
 * AppConfig.baseUrl holds at that moment.
 */
package com.mivatia.module_main.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.binding2.SettingsBinding
import app.config.AppSettings
import app.settings.model.SettingSwitchEntity
import app.task.TaskRunnable
import com.google.android.material.materialswitch.MaterialSwitch
import com.mivatia.base.tools.extensions.KeyValueStore
import com.mivatia.module_anime.ui.fragment.FragmentCallback
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig

/** The settings screen: its switches, the theme and the site the app's requests go to. */
class SettingsFragment : Fragment() {
    /** The site picker's views while it shows (TaskRunnable kind 9 fills them). */
    var binding: SettingsBinding? = null
    /** The site picker; choosing a site closes it. */
    var siteDialog: Dialog? = null
    /**
     * This is null whenever the fragment is not attached to a context.
     */
    val mContext: Context? get() = context
    /** The screen's scope holder (a ViewModel is abstract; this screen keeps no state in it). */
    val viewModel: Lazy<ViewModel> = lazy { object : ViewModel() {} }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_settings, container, false) as ConstraintLayout
        // This local shadows the field: the screen's own views are reached only through it and
        // through the listeners and showSites that receive it, while the field holds just the
        // picker's views.
        val binding = SettingsBinding(root, root.findViewById(R.id.settings_back), root.findViewById(R.id.settings_title),
            root.findViewById(R.id.settings_content), root.findViewById(R.id.settings_loading), root.findViewById(R.id.settings_theme),
            root.findViewById(R.id.settings_light), root.findViewById(R.id.settings_dark), root.findViewById(R.id.settings_site),
            root.findViewById(R.id.settings_font), root.findViewById(R.id.settings_footer_scroll), root.findViewById(R.id.settings_footer))
        val store = KeyValueStore.getKvStore()
        val switches = root.requireViewById<LinearLayout>(R.id.settings_switches)
        // Each switch carries an id from 5 to 8, a stored key and a default. For example,
        // translation shows on when "A-CC" has never been stored.
        listOf(
            SettingSwitchEntity(5, mContent = getString(R.string.settings_translation), mEnable = store.getBoolean("A-CC", true)),
            SettingSwitchEntity(6, mContent = getString(R.string.settings_hide_ad), mEnable = store.getBoolean("A-HAD", false)),
            SettingSwitchEntity(7, mContent = getString(R.string.settings_update), mEnable = store.getBoolean("A-UP", false)),
            SettingSwitchEntity(8, mContent = getString(R.string.settings_debug), mEnable = store.getBoolean("A-CO", false)),
        ).forEach { entity ->
            switches.addView(MaterialSwitch(root.context).apply {
                text = entity.mContent
                isChecked = entity.mEnable
                // The callback gets the entity's id, not the new checked value; it reads that
                // value from the switch view it is given.
                setOnCheckedChangeListener { view, _ -> FragmentCallback(this@SettingsFragment, 7).invoke(entity.mID, view) }
            })
        }
        // Auto dark mode checks the dark radio, otherwise the light one. The listener is attached
        // only after this call, so the initial check does not reach it.
        binding.themeGroup.check(if (AppSettings.isAutoDarkMode()) R.id.settings_dark else R.id.settings_light)
        binding.themeGroup.setOnCheckedChangeListener(SettingsCheckListener(this, binding))
        // The footer is set here and again each time the site dialog closes.
        binding.footerView.text = getString(R.string.main_site_current, AppConfig.baseUrl)
        root.requireViewById<View>(R.id.settings_back).setOnClickListener { findNavController().popBackStack() }
        binding.saveButton.setOnClickListener { showSites(binding) }
        return root
    }

    /** The site picker: a radio button for each site the server gave at start, the current one checked. */
    private fun showSites(screen: SettingsBinding) {
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_site, null) as ConstraintLayout
        // This is the picker's binding; the slots that the dialog layout does not have are null.
        binding = SettingsBinding(root, null, root.findViewById(R.id.site_title), null, root.findViewById(R.id.site_loading),
            root.findViewById(R.id.site_group), null, null, null, null, null, root.findViewById(R.id.site_current))
        siteDialog = Dialog(requireContext()).apply {
            setContentView(root)
            // Refreshing on dismiss makes a newly chosen site show in the screen's footer.
            setOnDismissListener { screen.footerView.text = getString(R.string.main_site_current, AppConfig.baseUrl) }
            show()
        }
        val sites = (requireActivity() as MainActivity).mainViewModel().results
        // The first start-up result is used when it is non-null; otherwise the second one is.
        TaskRunnable(sites[0] ?: sites[1], 9, this).run()
    }

    override fun onDestroyView() {
        // Drops the picker's views along with the screen's view.
        binding = null
    }
}
