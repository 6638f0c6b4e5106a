package app.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads the icon of a page's site (its /favicon.ico, on the page's port) on Dispatchers.IO. A
 * null or host-less url, a failed download or undecodable data give null.
 */
object BitmapLoader {
    suspend fun loadBitmap(url: String?): Bitmap? = withContext(Dispatchers.IO) {
        val uri = url?.let { Uri.parse(it) } ?: return@withContext null
        val host = uri.host
        if (host.isNullOrEmpty()) return@withContext null
        val scheme = if (uri.scheme == "http") "http" else "https"
        var connection: HttpURLConnection? = null
        try {
            connection = URL(scheme, host, uri.port, "/favicon.ico").openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } finally {
            connection?.disconnect()
        }
    }

    suspend fun load(url: String?): Bitmap? = loadBitmap(url)
}
