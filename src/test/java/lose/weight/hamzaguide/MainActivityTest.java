/*
 * Checks which banner MainActivity puts in its container for each Priority in the config, entering
 * through the splash as a user does, and that the more apps button starts AppAds.
 */
package lose.weight.hamzaguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final ConfigHost host = new ConfigHost();

    @Test
    public void mainShowsTheAdmobBannerAndOpensMoreApps() throws Exception {
        MainActivity main = host.enterMain(host.config("admob", "5", "inters-unit", "app-key"));
        LinearLayout container = main.findViewById(R.id.bannerContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);

        main.findViewById(R.id.moreAppsBtn).performClick();
        assertEquals(AppAds.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ironBannerMovesToBeTheOnlyChildOfEachNewContainer() throws Exception {
        // With priority "iron" the container holds the single banner view kept in
        // SplashActivity.banner.
        LinearLayout first = host.enterMain(host.config("iron", "5", "inters-unit", "app-key")).findViewById(R.id.bannerContainer);
        assertEquals(1, first.getChildCount());
        assertSame(SplashActivity.banner, first.getChildAt(0));

        // A second MainActivity, built while the config is still loaded, takes that same view, so
        // it leaves the first container, since a view can have only one parent.
        LinearLayout second = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.bannerContainer);
        assertEquals(0, first.getChildCount());
        assertEquals(1, second.getChildCount());
        assertSame(SplashActivity.banner, second.getChildAt(0));
    }

    @Test
    public void anyOtherPriorityShowsOneBannerOfEitherNetwork() throws Exception {
        // For a priority that is neither admob nor iron, either network's banner may appear, so
        // the test accepts an AdView or the shared iron banner, but only one child.
        LinearLayout container = host.enterMain(host.config("both", "5", "inters-unit", "app-key")).findViewById(R.id.bannerContainer);
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView || banner == SplashActivity.banner);
    }
}
