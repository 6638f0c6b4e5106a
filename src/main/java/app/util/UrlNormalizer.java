package app.util;

import android.net.Uri;

import java.util.regex.Pattern;

/**
 * Turns what was typed into the URL bar into a url: text with a scheme is kept, a bare host such as
 * "example.com/page" gets https://, and anything else becomes a Google search for the text.
 */
public final class UrlNormalizer {
    private static final Pattern SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://.*");
    private static final Pattern HOST = Pattern.compile("^[^\\s/]+\\.[^\\s/]{2,}(/\\S*)?$");

    private UrlNormalizer() {
    }

    public static String normalize(String input) {
        String text = input == null ? "" : input.trim();
        if (SCHEME.matcher(text).matches()) {
            return text;
        }
        if (HOST.matcher(text).matches()) {
            return "https://" + text;
        }
        return "https://www.google.com/search?q=" + Uri.encode(text);
    }
}
