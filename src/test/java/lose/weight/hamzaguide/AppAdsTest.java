/*
 * Drives the more apps screen end to end. ConfigHost serves a config with two app rows; the test
 * enters MainActivity through the splash, clicks the more apps button and builds AppAds from the
 * intent that click started. The first test checks the two-column grid, the row titles, a running
 * rating animation, image fetching from the host, and the link and close buttons. The second
 * enters MainActivity directly with no config and expects an empty banner container and an empty
 * list.
 */
package lose.weight.hamzaguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppAdsTest {
    @Rule
    public final ConfigHost host = new ConfigHost();

    @Test
    public void moreAppsShowsTheRowsInTwoColumnsAndOpensTheirLinks() throws Exception {
        MainActivity main = host.enterMain(host.config("admob", "5", "inters-unit", "app-key"));
        main.findViewById(R.id.moreAppsBtn).performClick();
        // The click only records the intent under Robolectric, so AppAds is built from
        // getNextStartedActivity to follow the real navigation.
        AppAds appAds = Robolectric.buildActivity(AppAds.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs pending main-looper tasks before the list's children are read.
        ConfigHost.idle();

        RecyclerView list = appAds.findViewById(R.id.MoreApps);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("First app", ((TextView) first.findViewById(R.id.appTitle)).getText().toString());
        assertEquals("Second app", ((TextView) second.findViewById(R.id.appTitle)).getText().toString());
        // Equal tops and a smaller left edge for the first row put both rows side by side in one
        // line of the two-span grid.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(first.getLeft() < second.getLeft());
        assertNotNull(first.findViewById(R.id.Rating).getAnimation());

        ImageView image = first.findViewById(R.id.appImage);
        // The image comes over a socket, so the looper is pumped until the drawable is set, for at
        // most 5 s.
        ConfigHost.idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        Set<String> paths = new HashSet<>();
        // Every recorded request is drained, not just one, because the config request and both
        // image requests are all queued and the images can arrive in either order.
        for (int i = host.server.getRequestCount(); i > 0; i--) {
            paths.add(host.server.takeRequest().getPath());
        }
        assertTrue(paths.contains("/one.png"));

        // Clicking the second row must start an ACTION_VIEW intent on that row's AppLink.
        second.performClick();
        Intent view = shadowOf(appAds).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/two", view.getDataString());

        appAds.findViewById(R.id.closeMoreApps).performClick();
        assertTrue(appAds.isFinishing());
    }

    @Test
    public void afterProcessDeathMainAndMoreAppsOpenWithNoConfig() throws Exception {
        // Built without the splash, so AdHelper.ads stays null as after process death, and
        // MainActivity adds no banner.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.bannerContainer)).getChildCount());
        main.findViewById(R.id.moreAppsBtn).performClick();
        AppAds appAds = Robolectric.buildActivity(AppAds.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ConfigHost.idle();
        assertEquals(0, ((RecyclerView) appAds.findViewById(R.id.MoreApps)).getChildCount());
    }
}
