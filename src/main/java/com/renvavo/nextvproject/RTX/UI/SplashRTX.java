/*
 * A splash activity that fetches a payload over HTTPS in the background and also starts a
 * background image download. Five seconds after the fetch returns, it decrypts the payload, fills
 * the static rtxrebrand list and opens TvActivity. Other code reads the chosen entry through
 * selected(), using the static selectedDnsName.
 */
package com.renvavo.nextvproject.RTX.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.renvavo.nextvproject.RTX.RTX;
import com.renvavo.nextvproject.RTX.RTXArry;
import com.renvavo.nextvproject.RTX.RTXModle;
import com.renvavo.nextvproject.RTX.mConfig;
import com.renvavo.nextvproject.RTX.modify.DownloadImageTask;

import flash.pro.next.R;

import fr.nextv.atv.app.TvActivity;

public class SplashRTX extends Activity {

    public static RTXArry<RTXModle> rtxrebrand = new RTXArry<>();
    private Context context;
    public static String selectedDnsName;
    static {
        // The static initializer loads the native library when the class loads, before any of the
        // native methods here can be called.
        System.loadLibrary("rtx_rebrand");
    }

    public static String selected() {
        // Looks up the URL for selectedDnsName and returns the literal "Error !" instead of null
        // when no entry matches.
        String selectedDns = rtxrebrand.getDNSUrlByDNSName(selectedDnsName);
        if (selectedDns != null) {
            return selectedDns;
        } else
            return "Error !";
    }

    public static native String nativeDecryptName(String dnsName);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_rtx);
        context = this;
        lastPayload = "";
        // The path is appended without a separator, so mApiUrl must end with a slash.
        String url = mConfig.mApiUrl + "api/dns.php";
        new HttpsGetTask().execute(url);
        downImage();
    }

    private class HttpsGetTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The native GET runs on the AsyncTask's worker thread, off the UI thread.
            return performHttpsGet(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d("splashlog***", result);
            // The Handler is built in onPostExecute on the main thread, so parsing and navigation
            // run on the main looper. The 5-second wait does not depend on the image download.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RTX.pushDNS(rtxrebrand, nativeDecrypt(result));
                    Intent i = new Intent(context, TvActivity.class);
                    context.startActivity(i);
                    // finish removes the splash screen, so pressing back from TvActivity does not
                    // return to it.
                    finish();
                }
            }, 5000); // 5000 milliseconds = 5 seconds
        }
    }

    
    public static String lastPayload = "";

    public void downImage() {
        String[] imageUrls = {mConfig.mApiUrl + "api/bg.php"};
        DownloadImageTask downloadImageTask = new DownloadImageTask(this, imageUrls);
        downloadImageTask.execute();
    }

    public native String performHttpsGet(String url);

    public native String nativeDecrypt(String encryptedData);
}
