/*
 * Drives MainActivity2 as the launcher starts it and checks the main fragment's tile rows,
 * overflow menu, rating card, upgrade offer, now-playing card and exit sheet. Every test starts
 * from cleared preferences and cleared NotificationHelper statics, launches through a Robolectric
 * controller, and idles the main looper before reading views. For work done by Room or IO
 * coroutines, it polls with await instead. Tiles are found by row id and then item id. Started
 * intents are popped from the shadow activity, and browser openings must target WebViewActivity
 * with the address as data. Where time has to pass, tests write past timestamps into preferences
 * and reopen with pause and resume instead of moving a clock.
 */
package com.prilanix.playback.presentation.main_activity_2;

import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.nav;
import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.openMenu;
import static com.prilanix.playback.presentation.main_activity.MainMenuScreens.waitFor;
import static com.prilanix.playback.presentation.main_activity.PremiumKeys.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.prilanix.playback.R;
import com.prilanix.playback.data.databse.databasemodel.HistoryData;
import com.prilanix.playback.data.databse.databasemodel.Task;
import com.prilanix.playback.data.databse.databasemodel.Website;
import com.prilanix.playback.presentation.main_activity_2.main_fragment.MainFragment2;
import com.prilanix.playback.presentation.ui_element.MyWebView;
import com.prilanix.playback.presentation.web_view_activity.WebViewActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.Collections;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.AppExitBottomSheetDialog;
import app.injection.ApplicationComponentImpl;
import app.injection.InjectingApplication;
import app.notification.NotificationHelper;
import app.notification.PlaybackPrefs;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import playback.data.dao.HistoryDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The main screen as the launcher starts it: MainActivity2 hosting MainFragment2. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    /**
     * Preference key for how many times the upgrade offer has been shown; the offer test sets it
     * and expects it to rise by one each time the offer appears.
     */
    private static final String OFFER_TIMES = "irutwivnfxluvhxkgruo";
    /**
     * Preference key for the time, in milliseconds, of the last offer; the offer test moves it
     * into the past to stand for days of waiting.
     */
    private static final String OFFER_LAST = "kfghlsdjghlfsdkjghsldk";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Tag of the upgrade sheet, looked up in the activity's fragment manager after reopens and in
     * the nav host's child manager after the menu click.
     */
    private static final String UPGRADE = "UpgradeBottomSheetDialog";

    private Application app;
    private HttpServer server;
    /**
     * Taken when the test instance is created, so stopServer can restore the JVM-wide default
     * after the now-playing test replaces it.
     */
    private final ProxySelector proxies = ProxySelector.getDefault();

    @Before
    public void resetState() {
        app = RuntimeEnvironment.getApplication();
        PlaybackPrefs.mPref = PreferenceManager.getDefaultSharedPreferences(app);
        // Clearing all keys removes premium flags, opening counts, the card-used mark and offer
        // timestamps left by any earlier test.
        PlaybackPrefs.mPref.edit().clear().commit();
        // These statics can outlive a single test, and the now-playing test sets them.
        NotificationHelper.webView = null;
        NotificationHelper.isForeground = false;
    }

    @After
    public void stopServer() {
        // The server exists only in the now-playing test; stop(0) shuts it down without waiting
        // for exchanges.
        if (server != null) server.stop(0);
        ProxySelector.setDefault(proxies);
    }

    /**
     * Returns the controller rather than the activity, so a test can drive later lifecycle steps
     * through reopen.
     */
    private ActivityController<MainActivity2> launch() {
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Pause then resume stands for leaving and coming back. It reruns the resume-time checks, such
     * as the opening count, offer timing and audio state, without recreating views, so view
     * references taken earlier stay valid.
     */
    private static void reopen(ActivityController<MainActivity2> controller) {
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    private static NavHostFragment host(Activity activity) {
        return (NavHostFragment) ((MainActivity2) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
    }

    private static MainFragment2 fragment(Activity activity) {
        // Takes the first child of the nav host, which is expected to be the MainFragment2 start
        // destination.
        return (MainFragment2) host(activity).getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Each row repeats the same item ids (first to fourth), so the lookup is scoped to the row's
     * container first.
     */
    private static View tile(Activity activity, int row, int item) {
        return activity.findViewById(row).findViewById(item);
    }

    private static String label(Activity activity, int row, int item) {
        return ((TextView) tile(activity, row, item).findViewById(R.id.label)).getText().toString();
    }

    /**
     * Idles first so clicks that post their work finish, then pops the next started intent, or
     * null when none was started.
     */
    private static Intent next(Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensInBrowser(Intent intent, String url) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getDataString());
    }

    /** Idles the main looper until the condition holds (background work: Room, IO coroutines). */
    private static void await(BooleanSupplier condition) {
        // Passes a fixed failure text, the condition and a limit argument of 1000 to the shared
        // waitFor helper.
        waitFor(() -> "the condition unmet", condition::getAsBoolean, 1000);
    }

    @Test
    public void searchOpensTheTypedAddressAndClearsTheField() {
        MainActivity2 activity = launch().get();
        EditText input = activity.findViewById(R.id.urlInput);
        input.setText("example.com");
        input.onEditorAction(3); // the keyboard's search action
        assertOpensInBrowser(next(activity), "https://example.com");
        assertEquals("", input.getText().toString());
    }

    @Test
    public void siteTilesShowTheDefaultSitesOpenThemAndTurnTheFourthIntoFavourites() {
        MainActivity2 activity = launch().get();
        // The default row shows four fixed site labels in tile order.
        assertEquals(Arrays.asList("Cricbuzz", "Google", "Facebook", "Example Studio"), Arrays.asList(
                label(activity, R.id.defaultTasks, R.id.first), label(activity, R.id.defaultTasks, R.id.second),
                label(activity, R.id.defaultTasks, R.id.third), label(activity, R.id.defaultTasks, R.id.fourth)));
        // The second tile opens its site's address, with a trailing slash, in WebViewActivity.
        tile(activity, R.id.defaultTasks, R.id.second).performClick();
        assertOpensInBrowser(next(activity), "https://google.com/");

        // Five Website tasks are built so the same list can be pushed first as three items and
        // then as all five.
        List<Task> five = new ArrayList<>();
        for (int i = 1; i <= 5; i++) five.add(new Website("Site " + i, "https://site" + i + ".example/"));
        ((MainActivity2) activity).getViewModel().mutableTasks.setValue(five.subList(0, 3));
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, tile(activity, R.id.defaultTasks, R.id.fourth).getVisibility());
        ((MainActivity2) activity).getViewModel().mutableTasks.setValue(five);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.see_favourites), label(activity, R.id.defaultTasks, R.id.fourth));
        assertEquals(View.VISIBLE, tile(activity, R.id.defaultTasks, R.id.fourth).getVisibility());
        tile(activity, R.id.defaultTasks, R.id.fourth).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.favouriteFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void historyRowShowsTheLatestPagesAndHidesWhenEmpty() throws Exception {
        MainActivity2 activity = launch().get();
        View row = activity.findViewById(R.id.historyTasks);
        // Room reads run off the main thread, so the empty state is polled rather than asserted:
        // with no history the row ends GONE.
        await(() -> row.getVisibility() == View.GONE);

        // Takes the HistoryDao from the generated application component, so inserts reach the same
        // database the screen observes.
        HistoryDao dao = ApplicationComponentImpl.provideHistoryDao(
                (ApplicationComponentImpl) ((InjectingApplication) app).generatedComponent());
        // runBlocking lets Java call the suspending insert and waits for it to finish. The second
        // entry carries 2000 as its last argument against 1000 for the first.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> dao.insertHistory(new HistoryData("Old", "https://old.example/", false, 1000L), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> dao.insertHistory(new HistoryData("New", "https://new.example/", false, 2000L), cont));
        // Waits until both entries have arrived, because the row can first show only one. The
        // entry with 2000 then fills the first tile and the one with 1000 the second.
        await(() -> row.getVisibility() == View.VISIBLE
                && "Old".equals(label(activity, R.id.historyTasks, R.id.second)));
        assertEquals("New", label(activity, R.id.historyTasks, R.id.first));
        tile(activity, R.id.historyTasks, R.id.first).performClick();
        assertOpensInBrowser(next(activity), "https://new.example/");
    }

    @Test
    public void shortcutsNavigateAndThePickedVideoOpensInTheBrowser() {
        MainActivity2 activity = launch().get();
        // The first, second and fourth shortcut tiles act at once: two fixed addresses open in the
        // browser, and the fourth starts the cast settings action.
        tile(activity, R.id.shortcutsTasks, R.id.first).performClick();
        assertOpensInBrowser(next(activity), "https://www.youtube.com");
        tile(activity, R.id.shortcutsTasks, R.id.second).performClick();
        assertOpensInBrowser(next(activity), "https://music.youtube.com");
        tile(activity, R.id.shortcutsTasks, R.id.fourth).performClick();
        assertEquals("android.settings.CAST_SETTINGS", next(activity).getAction());

        // The third tile starts a document picker for any video type, expecting a result. Feeding
        // back RESULT_OK with a content URI makes the activity open that URI in WebViewActivity.
        tile(activity, R.id.shortcutsTasks, R.id.third).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        assertOpensInBrowser(next(activity), "content://media/external/video/media/7");
    }

    /**
     * The popup's adapter holds MenuItem objects. Their titles are collected in order so entries
     * can be found by text instead of by a fixed position.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()));
        }
        return titles;
    }

    @Test
    public void overflowMenuOpensEachScreen() {
        MainActivity2 activity = launch().get();
        // Each pair is a title string resource and the navigation destination that clicking it
        // must reach.
        int[][] screens = {{R.string.favourites, R.id.favouriteFragment}, {R.string.history, R.id.historyFragment},
                {R.string.settings, R.id.settingsFragment}, {R.string.about, R.id.aboutFragment}};
        for (int[] screen : screens) {
            ListView list = openMenu(activity);
            int position = titles(list).indexOf(activity.getString(screen[0]));
            // performItemClick runs the list's click handler as a tap would; the position is
            // passed as the id as well.
            list.performItemClick(null, position, position);
            ShadowLooper.idleMainLooper();
            assertEquals(screen[1], nav(activity).getCurrentDestination().getId());
            // Popping back returns to the main screen, so the next round opens the menu from the
            // same place.
            nav(activity).popBackStack();
            ShadowLooper.idleMainLooper();
        }
        ListView list = openMenu(activity);
        // A free user sees five entries, the four screens plus upgrade. Upgrade does not navigate;
        // it adds the upgrade sheet to the nav host's child fragment manager.
        assertEquals(5, list.getAdapter().getCount());
        int position = titles(list).indexOf(activity.getString(R.string.upgrade));
        list.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
        assertNotNull(host(activity).getChildFragmentManager().findFragmentByTag(UPGRADE));
    }

    /**
     * Any rating enables the action button, which the card test first finds disabled before a
     * rating is set.
     */
    private static void rateAndContinue(MainActivity2 activity, float rating) {
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(rating);
        View action = activity.findViewById(R.id.actionButton);
        assertTrue(action.isEnabled());
        action.performClick();
    }

    @Test
    public void ratingCardFromTheThirdOpeningSendsRatingsToStoreOrMailAndHides() {
        // launch counts as the first opening and each reopen adds one, so the card stays GONE on
        // the first two and appears on the third.
        ActivityController<MainActivity2> controller = launch();
        MainActivity2 activity = controller.get();
        View card = activity.findViewById(R.id.card);
        assertEquals(View.GONE, card.getVisibility());
        reopen(controller);
        assertEquals(View.GONE, card.getVisibility());
        reopen(controller);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFalse(activity.findViewById(R.id.actionButton).isEnabled());

        String store = "https://play.google.com/store/apps/details?id=com.prilanix.playback";
        // These three ratings cover both branches: 5 and 4 go to the store listing, and 2 goes to
        // mail.
        for (float rating : new float[] {5f, 4f, 2f}) {
            // Removing CARD_USED each round lets the card return on the next reopen, because the
            // opening count has already reached the threshold.
            PlaybackPrefs.mPref.edit().remove(CARD_USED).commit();
            reopen(controller);
            assertEquals(View.VISIBLE, card.getVisibility());
            rateAndContinue(activity, rating);
            Intent sent = next(activity);
            if (rating >= 4f) {
                assertEquals(Intent.ACTION_VIEW, sent.getAction());
                assertEquals(store, sent.getDataString());
            } else {
                // The started intent carries the mail intent as its EXTRA_INTENT, so the SENDTO
                // action and mailto scheme are read from that inner intent.
                Intent mail = sent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SENDTO, mail.getAction());
                assertEquals("mailto", mail.getData().getScheme());
            }
            // In both branches the card hides and CARD_USED is stored, which keeps the card from
            // returning on later openings.
            assertEquals(View.GONE, card.getVisibility());
            assertTrue(PlaybackPrefs.mPref.getBoolean(CARD_USED, false));
        }

        PlaybackPrefs.mPref.edit().remove(CARD_USED).commit();
        reopen(controller);
        // Subscribing also hides the card and marks it used, but starts no activity, so next
        // returns null.
        activity.findViewById(R.id.subscribeButton).performClick();
        assertEquals(View.GONE, card.getVisibility());
        assertTrue(PlaybackPrefs.mPref.getBoolean(CARD_USED, false));
        assertNull(next(activity));
    }

    @Test
    public void upgradeOfferComesBackAfterZeroOneTwoFourThenSevenDays() {
        // With the rating card already used, the reopens below involve only the offer.
        PlaybackPrefs.mPref.edit().putBoolean(CARD_USED, true).commit();
        ActivityController<MainActivity2> controller = launch();
        MainActivity2 activity = controller.get();
        // Each pair is the stored show count and the days that must pass before the next showing:
        // after 1 wait 1 day, after 2 wait 2, after 3 wait 4, and after 4 or any larger count such
        // as 9 wait 7.
        int[][] steps = {{1, 1}, {2, 2}, {3, 4}, {4, 7}, {9, 7}}; // times shown, days to wait
        for (int[] step : steps) {
            // Each step is tried one day short and then on time, checking both sides of the
            // boundary.
            for (long days : new long[] {step[1] - 1, step[1]}) {
                androidx.fragment.app.DialogFragment shown = (androidx.fragment.app.DialogFragment)
                        activity.getSupportFragmentManager().findFragmentByTag(UPGRADE);
                // A sheet left from the previous round is removed synchronously, so the lookup
                // below sees only what this reopen shows.
                if (shown != null) shown.dismissNow();
                // The last showing is placed an extra half day back, away from the exact boundary.
                // For step {3, 4} the on-time try stores now minus 4.5 days and the early try now
                // minus 3.5 days.
                PlaybackPrefs.mPref.edit().putInt(OFFER_TIMES, step[0])
                        .putLong(OFFER_LAST, System.currentTimeMillis() - days * DAY - DAY / 2).commit();
                reopen(controller);
                boolean due = days >= step[1];
                // When due, the offer appears and the count rises by one, for example 3 to 4;
                // otherwise there is no sheet and the count stays as written.
                assertEquals(due, activity.getSupportFragmentManager().findFragmentByTag(UPGRADE) != null);
                assertEquals(due ? step[0] + 1 : step[0], PlaybackPrefs.mPref.getInt(OFFER_TIMES, 0));
            }
        }
    }

    @Test
    public void nowPlayingCardShowsThePlayingPageWhileAudioPlays() throws Exception {
        // Port 0 lets the system pick a free loopback port, so no fixed port is needed.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 16 by 16 image of type 2, BufferedImage.TYPE_INT_ARGB, encoded as PNG serves as the
        // site's icon.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, 2), "png", png);
        // As an HTTP proxy the server receives absolute request URIs, so getPort reports the port
        // of the address the client asked for.
        server.createContext("/", exchange -> {
            // The icon is served only on the page's own port.
            if (exchange.getRequestURI().getPort() != 8080) exchange.sendResponseHeaders(404, -1);
            else {
                byte[] icon = png.toByteArray();
                exchange.sendResponseHeaders(200, icon.length);
                exchange.getResponseBody().write(icon);
            }
            exchange.close();
        });
        server.start();
        // The site's icon is fetched from this server, standing for the network as a proxy.
        Proxy proxy = new Proxy(Proxy.Type.HTTP, server.getAddress());
        // Every URI is routed to the local server, so the icon request for the page's host ends
        // there.
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) { return Collections.singletonList(proxy); }
            @Override public void connectFailed(URI uri, java.net.SocketAddress address, java.io.IOException e) { }
        });
        String page = "http://radio.example:8080/live";
        // The web view holding the page goes into NotificationHelper's static field, where the
        // activity reads what is playing.
        MyWebView webView = new MyWebView(app, null);
        webView.loadUrl(page);
        NotificationHelper.webView = webView;

        ActivityController<MainActivity2> controller = launch();
        MainActivity2 activity = controller.get();
        View card = activity.findViewById(R.id.nowPlayingLayout);
        // With no music active the card stays hidden, even though a web view is set.
        assertEquals(View.GONE, card.getVisibility());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Music activity is faked on the shadow AudioManager, and the reopen makes the activity
        // check it again.
        shadowOf(audio).setIsMusicActive(true);
        reopen(controller);
        TextView address = activity.findViewById(R.id.banner_text);
        await(() -> card.getVisibility() == View.VISIBLE && address.getText().toString().equals("radio.example:8080/live"));
        webView.loadUrl("http://radio.example:8080/next"); // seen at the next poll, 3 s on
        await(() -> address.getText().toString().equals("radio.example:8080/next"));

        // Once audio stops, the next reopen hides the card at once, without polling.
        shadowOf(audio).setIsMusicActive(false);
        reopen(controller);
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void backShowsTheExitSheetWithItsAdForFreeUsersAndLeavesOnConfirm() {
        MainActivity2 activity = launch().get();
        // A free user gets the exit sheet instead of leaving. It is added to MainFragment2's child
        // fragment manager with its class name as the tag.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        AppExitBottomSheetDialog sheet = (AppExitBottomSheetDialog) fragment(activity)
                .getChildFragmentManager().findFragmentByTag("AppExitBottomSheetDialog");
        assertNotNull(sheet);
        // The sheet's content is an AdView that is already attached to a parent inside the sheet.
        assertTrue(sheet.getContentView() instanceof AdView);
        assertNotNull(sheet.getContentView().getParent());
        // The sheet's confirm button is what finishes the activity.
        sheet.requireView().findViewById(R.id.button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** Either stored flag makes a premium user: no pro item, no upgrade offer, back leaves at once. */
    @Test
    public void eitherPremiumFlagHidesProItemAndOfferAndSkipsTheExitSheet() {
        for (String flag : new String[] {ONE_TIME, SUB}) {
            // Preferences are cleared each round so only one premium flag is set at a time, and
            // CARD_USED is set as in the offer test.
            PlaybackPrefs.mPref.edit().clear().putBoolean(flag, true).putBoolean(CARD_USED, true).commit();
            MainActivity2 activity = launch().get();
            // For a premium user no upgrade sheet appears at start, the menu has four entries
            // without upgrade, and back finishes at once with no sheet.
            assertNull(((MainActivity2) activity).getSupportFragmentManager().findFragmentByTag(UPGRADE));
            List<String> titles = titles(openMenu(activity));
            assertEquals(4, titles.size());
            assertFalse(titles.contains(activity.getString(R.string.upgrade)));
            activity.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
        }
    }
}
