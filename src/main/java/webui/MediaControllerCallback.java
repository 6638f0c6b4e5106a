package webui;

import android.support.v4.media.session.MediaControllerCompat;

/** The browser's media controller callback; it reacts to no change. */
public final class MediaControllerCallback extends MediaControllerCompat.Callback {
}
