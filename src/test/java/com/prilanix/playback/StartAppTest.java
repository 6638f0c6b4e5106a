/*
 * Builds and resumes one activity, chosen by the url system property. It then walks the activity's
 * view tree and prints each visible text, hint or web page address in tree order. The test fails
 * only when no visible text is found at all, so it works as a smoke check of the first screen.
 */
package com.prilanix.playback;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prilanix.playback.presentation.main_activity_2.MainActivity2;
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start on its host, Robolectric: the application from the manifest, then the launcher
 * activity, or the browser with -Durl=..., as its intent data. Prints the texts that are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startShowsTheFirstScreen() {
        String url = System.getProperty("url");
        // An unset or empty url opens the main screen. Any other value opens the browser with that
        // value as ACTION_VIEW data, the way a link would.
        ActivityController<? extends Activity> controller = url == null || url.isEmpty()
                ? Robolectric.buildActivity(MainActivity2.class)
                : Robolectric.buildActivity(WebViewActivity.class,
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        Activity activity = controller.setup().get();
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Started " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertFalse(texts.isEmpty());
    }

    /**
     * Walks the tree depth first. An invisible or gone view is skipped together with all its
     * children. Groups are visited child by child in index order, so the printed order follows the
     * layout.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A WebView is also a ViewGroup, so its children are walked after its address is added.
        if (view instanceof WebView) {
            texts.add("[page " + ((WebView) view).getUrl() + "]");
        }
        // A view with no text is listed by its hint in brackets, so an empty input field still
        // shows up; a view with neither adds nothing.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
