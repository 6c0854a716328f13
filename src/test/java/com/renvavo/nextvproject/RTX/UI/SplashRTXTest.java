/*
 * Runs SplashRTX against a PanelServer that serves name and URL pairs, then checks the static
 * server list it fills, the activity it starts and the URL lookup by name. launch() points
 * mConfig.mApiUrl at the panel, makes AsyncTasks run inline, sets up the splash and advances the
 * main looper 5 s, then returns the next started activity's intent. entries() turns
 * SplashRTX.rtxrebrand into name=url strings so the tests can compare the list in order.
 */
package com.renvavo.nextvproject.RTX.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.renvavo.nextvproject.RTX.RTXModle;
import com.renvavo.nextvproject.RTX.mConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import flash.pro.next.R;
import fr.nextv.atv.app.TvActivity;
import stubs.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class SplashRTXTest {

    /**
     * launch() sets this so a test can inspect the splash's views after it has moved on.
     */
    private SplashRTX splash;

    /**
     * The arguments alternate name and URL, so four strings make two entries.
     */
    private Intent launch(String... dns) throws Exception {
        try (PanelServer panel = new PanelServer(dns)) {
            mConfig.mApiUrl = panel.url();
            // The splash's tasks run as they are executed, so both answers are in before the delay.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            splash = Robolectric.buildActivity(SplashRTX.class).setup().get();
            // The tests expect five seconds of looper time to be past the splash's delay, so the
            // next activity has already been started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return shadowOf(splash).getNextStartedActivity();
        }
    }

    private static List<String> entries() {
        List<String> entries = new ArrayList<>();
        // This reads the static list, so it shows what the last launch() left there.
        for (RTXModle model : SplashRTX.rtxrebrand) {
            entries.add(model.DNSName + "=" + model.DNSUrl);
        }
        return entries;
    }

    @Test
    public void launchFillsServedListShowsBackgroundAndStartsTvActivity() throws Exception {
        Intent started = launch("Main", "http://main.example/", "Backup", "http://backup.example/");

        assertEquals(List.of("Main=http://main.example/", "Backup=http://backup.example/"), entries());
        assertEquals(TvActivity.class.getName(), started.getComponent().getClassName());
        ImageView background = splash.findViewById(R.id.background);
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void brokenEntryKeepsEntriesBeforeItAndStillStartsTvActivity() throws Exception {
        // A null URL at "Broken" stops the list: A and B stay, C is not added, and the splash
        // still goes on to TvActivity.
        Intent started = launch("A", "http://a.example/", "B", "http://b.example/", "Broken", null, "C", "http://c.example/");

        assertEquals(List.of("A=http://a.example/", "B=http://b.example/"), entries());
        assertEquals(TvActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void selectedGivesServedUrlOrError() throws Exception {
        launch("Main", "http://main.example/", "Backup", "http://backup.example/");

        // selected() looks up the URL for the static selectedDnsName; a name not in the list gives
        // the text "Error !".
        SplashRTX.selectedDnsName = "Backup";
        assertEquals("http://backup.example/", SplashRTX.selected());
        SplashRTX.selectedDnsName = "Unknown";
        assertEquals("Error !", SplashRTX.selected());
    }
}
