/*
 * Handles the picture-in-picture row of PlaybackOptionsSheet. Every tap is logged, but
 * OptionType.PIP is sent and the sheet dismissed only when the device reported the feature.
 */
package app.webview2;

import android.view.View;

import app.notification.Analytics;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

public final class PipButtonClickListener implements View.OnClickListener {

    public final boolean pipEnabled;
    public final PlaybackOptionsSheet fragment;

    public PipButtonClickListener(boolean pipEnabled, PlaybackOptionsSheet fragment) {
        this.pipEnabled = pipEnabled;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
            PlaybackOptionsSheet fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Analytics.logEvent("option_bottom_sheet_pip_button_tapped", null, 254);

            // pipEnabled is the hasSystemFeature result from when the sheet's views were built.
            // When it is false the row is hidden anyway, and a tap leaves the sheet open.
            if (pipEnabled) {
                OptionListener contract;
                Reference weak = fragment.listener;
                if (weak != null && (contract = (OptionListener) weak.get()) != null) {
                    contract.onOptionSelected(OptionType.PIP);
                }
                fragment.dismiss();
            }
    }
}
