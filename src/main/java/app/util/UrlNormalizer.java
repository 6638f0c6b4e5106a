package app.util;

/**
 * The name the URL bar's listener normalizes its text by; hands on to util.normalizeUrl, the main
 * screen's normalization (an address as it is or with https://, anything else a search).
 */
public final class UrlNormalizer {
    private UrlNormalizer() {
    }

    public static String normalize(String input) {
        return util.NormalizeUrlKt.normalizeUrl(input);
    }
}
