// The start (README), with Robolectric as the host: main starts the panel stand-in and hands its
// address by a system property to the run (its own class loader), which starts the app.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavo.nextvproject.RTX.RTXModle;
import com.renvavo.nextvproject.RTX.UI.SplashRTX;
import com.renvavo.nextvproject.RTX.mConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import androidx.navigation.fragment.NavHostFragment;
import flash.pro.next.R;
import fr.nextv.atv.app.TvActivity;
import stubs.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Failure traces are printed after the server is closed. System.exit ends the JVM with 0 only
     * when every test passed, and 1 otherwise.
     */
    public static void main(String[] args) throws Exception {
        Result result;
        try (PanelServer panel = new PanelServer("Main", "http://main.example/", "Backup", "http://backup.example/")) {
            // The property must be set before JUnitCore runs, because run() reads it.
            System.setProperty("panel.url", panel.url());
            result = new JUnitCore().run(Start.class);
        }
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        // The static API address is set before the splash activity is built, so its first requests
        // go to the local panel.
        mConfig.mApiUrl = System.getProperty("panel.url");
        // AsyncTasks run as they are executed: the host has no other work to wait for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashRTX splash = Robolectric.buildActivity(SplashRTX.class).setup().get();
        // Advances the paused main looper by 5 s, running every task posted with a delay in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        show(splash);
        // Prints true only when the background ImageView's drawable is a BitmapDrawable.
        System.out.println("  background image shown: " + (((ImageView) splash.findViewById(R.id.background)).getDrawable() instanceof BitmapDrawable));
        for (RTXModle model : SplashRTX.rtxrebrand) {
            System.out.println("  DNS entry: " + model.DNSName + " -> " + model.DNSUrl);
        }
        // The shadow records the intents the splash started; this takes the next one, whose
        // component is printed.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("  started: " + next.getComponent().getClassName());

        // TvActivity is started with the splash's intent, so it sees the same extras.
        TvActivity tv = Robolectric.buildActivity(TvActivity.class, next).setup().get();
        show(tv);
        System.out.println("  state: " + tv.getLifecycle().getCurrentState() + ", nav host: "
                + (tv.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof NavHostFragment));
    }

    private static void show(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + " shows:");
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // A hidden or fully transparent view returns before its children, so its whole subtree is
        // skipped.
        if (!view.isShown() || view.getAlpha() == 0f) {
            return;
        }
        // length() > 0 leaves out empty TextViews.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
