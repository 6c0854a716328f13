/*
 * Downloads each URL in turn on a background thread and shows each decoded bitmap in the
 * activity's background ImageView as soon as it arrives. A later image replaces an earlier one, so
 * the last URL that decodes stays on screen. A failing URL is logged and skipped without stopping
 * the rest.
 */
package com.renvavo.nextvproject.RTX.modify;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import flash.pro.next.R;

public class DownloadImageTask extends AsyncTask<Void, Bitmap, Void> {

    private final Activity activity;
    private final String[] urls;

    public DownloadImageTask(Activity activity, String[] urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (String url : urls) {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // An answer that is no image decodes to null: the placeholder stays.
                if (bitmap != null) {
                    publishProgress(bitmap);
                }
            } catch (IOException e) {
                Log.w("DownloadImageTask", "no background from " + url, e);
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Bitmap... bitmaps) {
        ImageView background = activity.findViewById(R.id.background);
        // publishProgress is called with one bitmap at a time, so only index 0 is filled.
        background.setImageBitmap(bitmaps[0]);
    }
}
