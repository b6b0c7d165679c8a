/*
 * Drives SplashActivity and NativeAdActivity under Robolectric on page 103. It checks which screen
 * each one opens next, what the game intent looks like, and which uploads reach the server. Each
 * test gets a new SdkServer stored as the app's server address. Every launch idles the main
 * looper, so the posted ad callbacks have run before the assertions.
 */
package torsavan.sns.com.admodel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.SdkServer;
import torsavan.sns.com.admodel.nativead.NativeAdActivity;

/** Page "103" as shipped: a splash ad, a native ad. */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    /**
     * The Robolectric application: its shadow records every started activity, and its context
     * backs the database and the assets.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        // Writes this server's address into deviceinfo, so all uploads in the test reach it.
        // tearDown stops it once the uploads have stopped arriving.
        server = StartApp.serve();
        // statics outlive a test here; a new process starts on page "103", not initialised
        ReflectionHelpers.setStaticField(SplashActivity.class, "pageId", "103");
        ReflectionHelpers.setStaticField(AdModel.class, "init", false);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume; idling then runs the load answer that the ad
        // posts to the main looper.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private <T extends Activity> T launch(Class<T> screen, String page, int location) {
        return launch(screen, new Intent(app, screen).putExtra("ID", page).putExtra("LOCATION", location));
    }

    /**
     * Exactly one activity must have started: NativeAdActivity at index 1 of page 103. The second
     * poll being null rules out a game intent as well.
     */
    private void assertOpensNativeAdOnly() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NativeAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("ID"));
        assertEquals(1, next.getIntExtra("LOCATION", -1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void assertReceived(String... expected) throws InterruptedException {
        List<String> got = new ArrayList<>();
        // Collects uploads until all expected ones are seen, in any order and with extras allowed,
        // because each upload comes from its own thread. Fails if five seconds pass without a new
        // one.
        for (String next; !got.containsAll(Arrays.asList(expected)); got.add(next))
            assertNotNull(got.toString(), next = server.received.poll(5, TimeUnit.SECONDS));
    }

    private static String event(String type) {
        // splash-103-0 is the ad id at index 0 of page 103; every launch here starts at index 0,
        // so the native ad tests log this id too.
        return "/sdk/upLogAD?positionId=splash-103-0&pageId=103&columnId=0&type=" + type;
    }

    @Test
    public void launchShowsSplashAdThenOpensGame() throws Exception {
        // The intent the launcher would send, with no ID or LOCATION extras.
        SplashActivity activity = launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // One child: the ad view placed in the splash container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.splash_ad_container)).getChildCount());
        // Back is consumed and the splash does not finish, so back cannot skip the ad.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        // After one second of main-looper time the splash must have handed on to the game by an
        // implicit intent limited to this package.
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(AdModel.GameActivityName, game.getAction());
        assertEquals(app.getPackageName(), game.getPackage());
        assertTrue(activity.isFinishing());
        assertReceived(event("0"), event("2"));
    }

    @Test
    public void failingAdOpensNextAd() throws Exception {
        // With no active network, the ad load fails with code 2, as the messages asserted below
        // show.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Finishing right after launch means the failure callback ran during the idle.
        assertTrue(launch(SplashActivity.class, "103", 0).isFinishing());
        assertOpensNativeAdOnly();
        // The native screen at index 0 must also hand on to index 1, because the next entry is
        // channel 43 and no ad was shown.
        assertTrue(launch(NativeAdActivity.class, "103", 0).isFinishing());
        assertOpensNativeAdOnly();
        // Both screens send a type 3 event with the same id; containsAll does not count
        // duplicates, so one listed event covers both.
        assertReceived(event("3"), "/sdk/upLog?tag=gameAdLog&message=XM开屏广告加载失败，错误信息是:2",
                "/sdk/upLog?tag=gameAdLog&message=XM原生广告加载失败，错误信息是:2");
    }

    @Test
    public void gameOpensOnlyForPage103WhileNotInitialised() {
        // page "104" has no chain
        assertTrue(launch(SplashActivity.class, "104", 0).isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the game initialised, a shown splash on page 103 must finish without starting the
        // game.
        AdModel.init();
        SplashActivity initialised = launch(SplashActivity.class, "103", 0);
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(initialised.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nativeAdShowsThenCloseOpensGame() throws Exception {
        // The ad shows during launch, so over is true when close is clicked, and the game opens
        // because the page is 103 and init is false.
        NativeAdActivity activity = launch(NativeAdActivity.class, "103", 0);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_video_view)).getChildCount());
        activity.findViewById(R.id.native_close).performClick();
        assertEquals(AdModel.GameActivityName, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
        assertReceived(event("0"), event("2"));
    }
}
