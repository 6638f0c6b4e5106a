// Stand-in for com.google.android.ump.ConsentForm (the User Messaging Platform is not served here).
package com.google.android.ump;

public interface ConsentForm {
}
