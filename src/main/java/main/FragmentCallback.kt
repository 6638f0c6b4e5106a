package main

import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2

/** The callback MainFragment2 hands to its host activity: it names the fragment to refresh. */
interface FragmentCallback : MainFragment2.Listener
