package H;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * The minified androidx.core.app.NotificationCompat.Builder that NotificationHelper builds with;
 * hands on to it. Its fields stand for the builder's own (p = the notification whose icon is the
 * small icon, e/f = content title/text, g = content intent); b() (build) applies them.
 */
public class q_2 extends NotificationCompat.Builder {
    public final Notification p = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;

    public q_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** limitCharSequenceLength */
    public static CharSequence c(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** addAction */
    public q_2 a(int icon, CharSequence title, PendingIntent intent) {
        addAction(icon, title, intent);
        return this;
    }

    /** setStyle */
    public q_2 f(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    /** setLargeIcon */
    public q_2 e(Bitmap icon) {
        setLargeIcon(icon);
        return this;
    }

    /** build */
    public Notification b() {
        setSmallIcon(p.icon);
        setContentTitle(e);
        setContentText(f);
        setContentIntent(g);
        return build();
    }
}
