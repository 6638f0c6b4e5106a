package util

import app.notification.PlaybackPrefs
import java.net.URLEncoder

private const val GOOGLE_SEARCH = "https://www.google.com/search?q="

/**
 * The address to open for what was typed into the main screen's field: an address (with a scheme,
 * or one word with a dot) is opened as it is, given https:// when it has no scheme; anything else,
 * a blank included, is searched on the platform stored in "search_platform_pref" (Google when none).
 */
fun String.normalizeUrl(): String {
    val input = trim()
    if (input.startsWith("http://", true) || input.startsWith("https://", true)) return input
    if (input.isNotEmpty() && !input.contains(' ') && input.contains('.')) return "https://$input"
    val platform = PlaybackPrefs.mPref?.getString("search_platform_pref", GOOGLE_SEARCH) ?: GOOGLE_SEARCH
    return platform + URLEncoder.encode(input, "UTF-8")
}
