/*
 * Covers the splash screen: fetching and parsing the config, the progress bar and the 3 s wait
 * before the start button turns on, and the retry offered when the host is down or answers 500. It
 * also checks how clicks on the start button count towards showing an AdMob or IronSource
 * interstitial. Each test begins from the static fields ConfigHost resets, with count at 1 and no
 * ads loaded.
 */
package lose.weight.hamzaguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import lose.weight.hamzaguide.Model.AppAd;
import lose.weight.hamzaguide.Model.RetrofitApi.GetData;
import lose.weight.hamzaguide.helper.AdHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final ConfigHost host = new ConfigHost();

    /**
     * Collects the messages logged under tag, used to see which ad callbacks ran.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void splashLoadsTheConfigThenEntersMain() throws Exception {
        SplashActivity splash = host.startSplash(host.config("admob", "3", "inters-unit", "app-key"));
        // The config fetch must be the first request the host recorded.
        assertEquals("/jWZHZ7e1", host.server.takeRequest().getPath());
        assertNotNull(GetData.getData.getA1());
        assertNotNull(GetData.getData.getA5());
        assertEquals("admob", AdHelper.ads.getPriority());
        assertEquals("3", AdHelper.ads.getInterstitialClickCount());
        assertEquals("inters-unit", AdHelper.ads.getAdmobInterstitial());
        assertEquals("app-key", AdHelper.ads.getIronAppkey());
        AppAd second = GetData.getData.getAppAds().get(1);
        assertEquals("Second app", second.getAppTitle());
        assertEquals("https://example.com/two", second.getAppLink());
        assertEquals(host.url + "two.png", second.getAppImage());

        Button start = splash.findViewById(R.id.startBtn);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        // Right after the config arrives, the button stays off until the 3 s delay has run on the
        // looper.
        assertFalse(start.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());
        assertEquals("great! you can now enter.", start.getText().toString());
        assertTrue(start.isClickable());

        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // count starts at 1 from ConfigHost, and this one click, which shows no ad with a click
        // count of 3, raises it to 2.
        assertEquals(2, SplashActivity.count);
    }

    @Test
    public void withoutConfigHostTheButtonOffersARetry() throws Exception {
        // With the server shut down, the request fails at the socket rather than with an error
        // status.
        host.server.shutdown();
        SplashActivity splash = host.startSplash(null);
        assertEquals("could not load, tap to retry.", splash.startBtn.getText().toString());
        assertTrue(splash.startBtn.isClickable());
        assertNull(GetData.getData);
    }

    @Test
    public void aFailedAnswerOffersARetryThatLoadsTheConfig() throws Exception {
        // A null config makes the host answer 500, so the splash offers a retry without parsing
        // anything.
        SplashActivity splash = host.startSplash(null);
        assertEquals("could not load, tap to retry.", splash.startBtn.getText().toString());
        host.config = host.config("admob", "3", "inters-unit", "app-key");
        splash.startBtn.performClick();
        // The retry click turns the button off at once while the second request is in flight.
        assertFalse(splash.startBtn.isClickable());
        ConfigHost.idleUntil(() -> GetData.getData != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("great! you can now enter.", splash.startBtn.getText().toString());
        // Two requests: the failed one and the retry.
        assertEquals(2, host.server.getRequestCount());
    }

    @Test
    public void admobInterstitialShowsOnEveryNthClickAndLoadsAgain() throws Exception {
        // Trace with a click count of 3: enterMain's click takes count from 1 to 2, the first
        // click here shows nothing, and the second, the third in all, shows the ad and leaves
        // count at 1.
        host.enterMain(host.config("admob", "3", "inters-unit", "app-key"));
        Button start = host.startedSplash.findViewById(R.id.startBtn);
        InterstitialAd shown = SplashActivity.mInterstitialAd;
        start.performClick();
        assertTrue(logs("TAG").isEmpty());
        start.performClick();
        assertEquals(List.of("The ad was shown.", "The ad was dismissed."), logs("TAG"));
        // A different object after the dismissal shows that a fresh interstitial was loaded to
        // replace the one shown.
        assertNotSame(shown, SplashActivity.mInterstitialAd);
        // With priority admob the IronSource close message must not be logged.
        assertTrue(logs("Splash").stream().noneMatch(msg -> msg.contains("iron inters closed")));
        assertEquals(1, SplashActivity.count);
    }

    @Test
    public void ironInterstitialShowsOnNthClickAndLoadsAgainAfterClosing() throws Exception {
        host.enterMain(host.config("iron", "2", "inters-unit", "app-key"));
        // IronSource posts its load answer to the main looper, and enterMain's idling has already
        // run it.
        assertTrue(IronSource.isInterstitialReady());
        // With a click count of 2, this click, the second in all, shows the IronSource
        // interstitial, which opens and closes at once.
        host.startedSplash.findViewById(R.id.startBtn).performClick();
        assertTrue(logs("Splash").contains("onInterstitialAdClosed: iron inters closed"));
        assertTrue(logs("TAG").isEmpty());
        // Showing clears readiness; the reload started on closing only lands after the looper
        // runs.
        assertFalse(IronSource.isInterstitialReady());
        ConfigHost.idle();
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void withNoAdLoadedNothingShows() throws Exception {
        // An empty ad unit id and an empty app key make both loads fail, so neither network has an
        // ad ready.
        host.enterMain(host.config("admob", "1", "", ""));
        assertNull(SplashActivity.mInterstitialAd);
        // Switching the priority to iron after entering checks that the IronSource path also shows
        // nothing while no interstitial is ready.
        AdHelper.ads.setPriority("iron");
        host.startedSplash.findViewById(R.id.startBtn).performClick();
        assertTrue(logs("TAG").isEmpty());
        assertFalse(logs("Splash").contains("onInterstitialAdClosed: iron inters closed"));
    }
}
