/*
 * Builds the about screen once its view exists. It binds the layout, makes its toolbar the
 * activity's action bar with an up arrow, fills in the version text and gives each row a click
 * handler. Most handlers create a fresh listener object, passing a number and this fragment, and
 * forward the clicked view to its onClick. Two rows instead open web pages through openLink. The
 * host must be an AppCompatActivity, since it is cast without a check.
 */
package com.prilanix.playback.presentation.ui_element.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import base.BaseFragment
import com.prilanix.playback.R
import com.prilanix.playback.databinding.AboutActivityBinding
import app.favourite.MenuActionListener
import app.favourite.OptionClickListener
import app.main.listeners.ActionClickListener
import app.ui.history.HistoryClickListener
import ui.main.MainActionClickListener
import ui.main.SubscriptionClickListener

/**
 * Passes the about_activity layout id to BaseFragment, so the view handed to onViewCreated is
 * already inflated from it.
 */
class AboutFragment : BaseFragment(R.layout.about_activity) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind attaches to the already inflated view rather than inflating a new one, and apply
        // lets the block name views such as ab and history directly.
        AboutActivityBinding.bind(view).apply {
            val version = "1.7.8"
            (activity as AppCompatActivity).setSupportActionBar(ab)
            val actionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
            // Shows the up arrow. Its taps reach the navigation listener set on ab below.
            actionBar?.setDisplayHomeAsUpEnabled(true)
            ab.setNavigationOnClickListener {
                MainActionClickListener(2, this@AboutFragment).onClick(it)
            }

            history.setOnClickListener {
                ActionClickListener(1, this@AboutFragment).onClick(it)
            }

            // Hidden every time the screen is built, so this row gets no click handler.
            viewInFilemanager.visibility = View.GONE

            terms.setOnClickListener {
                HistoryClickListener(1, this@AboutFragment).onClick(it)
            }

            viewFeature.setOnClickListener {
                openLink("https://code.example/app/blob/master/FEATURE.md")
            }

            reportIssue.setOnClickListener {
                openLink("https://code.example/app/issues/new?labels=bug&template=bug_report.md&title=%5BBUG%5D")
            }

            // Shows the fixed string set above, not a value read from the installed package.
            versionTextView.text = version

            releaseNotes.setOnClickListener {
                OptionClickListener(3, this@AboutFragment).onClick(it)
            }

            githubCard.setOnClickListener {
                MenuActionListener(5, this@AboutFragment).onClick(it)
            }

            versionCard.setOnClickListener {
                SubscriptionClickListener(1, this@AboutFragment).onClick(it)
            }
        }
    }

    /**
     * Launches whichever app handles ACTION_VIEW for the parsed url, with NEW_TASK so it starts in
     * its own task. Nothing here catches ActivityNotFoundException when no app can handle it.
     */
    fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
