package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import flash.pro.next.R;

import fr.nextv.atv.app.TvActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/* Shows the custom toast with a text and an icon, then hides it after a few seconds. */
public final class ShowToastTask implements Runnable {
    public static final long SHOWN_MILLIS = 4000;

    public final TvActivity activity;
    public final String text;
    public final int icon;

    public ShowToastTask(TvActivity activity, String text, int icon) {
        this.activity = activity;
        this.text = text;
        this.icon = icon;
    }

    @Override
    public final void run() {
        ToastMessage message = new ToastMessage(activity.getString(R.string.app_name), text, icon);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastCoroutine(activity, message, null));
        // The toast keeps the hide of the last one shown: a newer toast restarts the wait.
        View toast = activity.findViewById(R.id.customToast);
        toast.removeCallbacks((Runnable) toast.getTag());
        Runnable hide = () -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastCoroutine(activity, null, null));
        toast.setTag(hide);
        toast.postDelayed(hide, SHOWN_MILLIS);
    }
}
