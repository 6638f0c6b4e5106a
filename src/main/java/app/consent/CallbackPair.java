/*
 * Bundles a success and a failure listener into one object that implements both interfaces and
 * forwards each call unchanged to the matching stored listener; ConsentFormManager.load stores one
 * as its pending listener.
 */
package app.consent;

import formapi.ConsentForm;
import formapi.LoadError;
import formapi.LoadFailureListener;
import formapi.LoadSuccessListener;

public final class CallbackPair implements LoadSuccessListener, LoadFailureListener {
    public final LoadFailureListener failureListener;
    public final LoadSuccessListener successListener;

    public CallbackPair(LoadSuccessListener successListener, LoadFailureListener failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void onLoadFailure(LoadError error) {
        this.failureListener.onLoadFailure(error);
    }

    @Override
    public void onLoadSuccess(ConsentForm form) {
        this.successListener.onLoadSuccess(form);
    }
}
