/*
 * Loads the notification's large icon for a URL; the result may be null.
 */
package app.notification

import android.graphics.Bitmap

internal suspend fun loadNotificationIcon(url: String?): Bitmap? {
    return BitmapLoader.loadBitmap(url)
}
