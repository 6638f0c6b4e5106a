// Stand-in for com.google.android.ump.UserMessagingPlatform (the User Messaging Platform is not
// served here).
package com.google.android.ump;

import android.content.Context;

import app.consent.TasksViewHolder;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** The one consent information of this app (kept in its SharedPreferences). */
    public static ConsentInformation getConsentInformation(Context context) {
        return TasksViewHolder.of(context).consentInformation();
    }
}
