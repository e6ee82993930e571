package lose.weight.hamzaguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import lose.weight.hamzaguide.Model.RetrofitApi.GetData;
import lose.weight.hamzaguide.helper.AdHelper;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the config host on the port that Json_Url names: it serves the config at /jWZHZ7e1 (a 500
 * while it is null) and a 1x1 PNG at any other path. Starts the app at its splash, as a user does.
 */
class ConfigHost extends ExternalResource {
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    final MockWebServer server = new MockWebServer();
    String url;
    SplashActivity startedSplash;
    String config;

    String config(String priority, String clickCount, String admobInterstitial, String ironAppkey) {
        return "{\"A1\":{},\"A2\":{},\"A3\":{},\"A4\":{},\"A5\":{},\"Ads\":{\"admob_banner\":\"banner-unit\","
                + "\"admob_interstitial\":\"" + admobInterstitial + "\",\"admob_native\":\"native-unit\","
                + "\"interstitial_click_count\":\"" + clickCount + "\",\"iron_appkey\":\"" + ironAppkey + "\","
                + "\"iron_banner\":\"banner\",\"iron_interstitial\":\"DefaultInterstitial\",\"Priority\":\"" + priority + "\"},"
                + "\"AppAds\":[{\"AppImage\":\"" + url + "one.png\",\"AppLink\":\"https://example.com/one\",\"AppTitle\":\"First app\"},"
                + "{\"AppImage\":\"" + url + "two.png\",\"AppLink\":\"https://example.com/two\",\"AppTitle\":\"Second app\"}]}";
    }

    @Override
    protected void before() throws Exception {
        url = RuntimeEnvironment.getApplication().getString(R.string.Json_Url);
        SplashActivity.count = 1;
        SplashActivity.mInterstitialAd = null;
        SplashActivity.banner = null;
        GetData.getData = null;
        AdHelper.ads = null;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/jWZHZ7e1") ? config == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(config)
                        : new MockResponse().setBody(new Buffer().write(Base64.getDecoder().decode(PNG)));
            }
        });
        server.start(Uri.parse(url).getPort());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Starts SplashActivity and runs the main looper until the config is in or the button offers a retry. */
    SplashActivity startSplash(String config) throws InterruptedException {
        this.config = config;
        SplashActivity splash = startedSplash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> GetData.getData != null || splash.startBtn.isClickable());
        return splash;
    }

    /** Starts the app, waits the 3 s after the config and clicks the start button into MainActivity. */
    MainActivity enterMain(String config) throws InterruptedException {
        SplashActivity splash = startSplash(config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        splash.findViewById(R.id.startBtn).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, or 5 s have passed, for answers that come over a socket. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
    }
}
