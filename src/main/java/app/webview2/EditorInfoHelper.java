/*
 * Assigns the MIME types the editor accepts as content; the array itself is stored, not a copy.
 */
package app.webview2;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoHelper {

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
