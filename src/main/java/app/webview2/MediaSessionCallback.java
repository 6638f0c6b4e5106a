package app.webview2;

import android.support.v4.media.session.MediaControllerCompat;

public final class MediaSessionCallback extends MediaControllerCompat.a_2 {
}
