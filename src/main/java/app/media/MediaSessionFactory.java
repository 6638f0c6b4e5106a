/*
 * Creates a platform MediaSession for the given tag with a null session-info Bundle; init does
 * nothing.
 */
package app.media;

import android.content.ContextWrapper;
import android.media.session.MediaSession;

public final class MediaSessionFactory {
    public static MediaSession createMediaSession(ContextWrapper context, String tag) {
        return new MediaSession(context, tag, null);
    }

    public static void init() {
    }
}
