package com.prilanix.playback.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import app.dialog.ActionClickListener
import com.prilanix.playback.R

/**
 * The settings the app reads: the night mode ("night_mode_pref", applied by MainActivity2's
 * preference listener as soon as it changes) and the search platform ("search_platform_pref", one
 * of the links of the names/links arrays). The toolbar's navigation goes back.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)

        screen.addPreference(ListPreference(context).apply {
            key = "night_mode_pref"
            title = "Night mode"
            entries = arrayOf("Follow system", "Light", "Dark")
            entryValues = arrayOf("-1", "1", "2")
            setDefaultValue("-1")
            summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        })
        screen.addPreference(ListPreference(context).apply {
            key = "search_platform_pref"
            title = "Search platform"
            entries = resources.getStringArray(R.array.names)
            entryValues = resources.getStringArray(R.array.links)
            setDefaultValue("https://www.google.com/search?q=")
            summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        })
        preferenceScreen = screen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = super.onCreateView(inflater, container, savedInstanceState)
        val toolbar = Toolbar(requireContext()).apply {
            title = "Settings"
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener(ActionClickListener(0, this@SettingsFragment))
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
