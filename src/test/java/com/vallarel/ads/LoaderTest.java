/*
 * These tests cover the ads Loader and its Cache against the local feed file. One test runs
 * updateAds, drains the main looper and reads which activity, if any, was started. The other
 * caches the feed and an image and compares the files on disk.
 */
package com.vallarel.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    // the feed in stubs/ads/alerts.xml (setting ads_alerts_feed_url): a1 is due on launch 1, a2 only on launch 3
    private Intent launch(Activity activity) {
        // Loads the feed and decides which alert to show, if any.
        Loader.getInstance(activity).updateAds(activity);
        // Idles the main looper so the loader's results are handled before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when this launch started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheDueAlertUntilItIsStopped() {
        // Runs each AsyncTask's background work on the calling thread, so the feed is loaded
        // within updateAds.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Intent started = launch(activity);
        assertEquals(AlertPopup.class.getName(), started.getComponent().getClassName());
        // The alert to show is passed to the popup through the static AlertPopup.alert.
        assertEquals("a1", AlertPopup.alert.getId());
        AlertPopup popup = Robolectric.buildActivity(AlertPopup.class, started).setup().get();
        assertEquals("Try our Compass", ((TextView) popup.findViewById(R.id.alert_title_ads)).getText().toString());

        // After the number of shows for a1 is set to -1, the next launch starts no activity.
        Loader.setNumberShow("a1", -1);
        assertNull(launch(activity));
        Loader.getInstance(activity).close();
    }

    @Test
    public void anImageIsCachedUnderItsOwnNameBesideTheFeed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Cache cache = new Cache(activity);
        File feed = cache.getXML(activity.getString(R.string.ads_alerts_feed_url));
        // A file: URL relative to the working directory, so the image is read from the project's
        // own res folder.
        cache.getBitmap("file:src/main/res/drawable/ic_worldside_north.png");
        // The image is stored in the cache directory under the last segment of its URL.
        assertTrue(new File(activity.getCacheDir(), "ic_worldside_north.png").exists());
        // The cached feed must match the source feed byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/ads/alerts.xml").toPath()), Files.readAllBytes(feed.toPath()));
    }
}
