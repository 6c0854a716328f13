/*
 * Parses a JSON payload into a list of name and URL entries, replacing the list's old contents.
 * Every JSON key is obtained at runtime from SplashRTX.nativeDecryptName.
 */
package com.renvavo.nextvproject.RTX;

import com.renvavo.nextvproject.RTX.UI.SplashRTX;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RTX {

    public static void pushDNS(RTXArry modelArray, String data) {
        // The list is cleared first, so after a parse error it holds only the entries added before
        // the failure, possibly none.
        modelArray.clear();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray dnsArray = jsonObject.getJSONArray(SplashRTX.nativeDecryptName("d3fdd1d998a727df3c3d13c73294f333"));
            for (int i = 0; i < dnsArray.length(); i++) {
                JSONObject dnsObject = dnsArray.getJSONObject(i);
                String dnsName = dnsObject.getString(SplashRTX.nativeDecryptName("910420f2bf52a70a134c17e07153e914"));
                String dnsUrl = dnsObject.getString(SplashRTX.nativeDecryptName("fca16804e51f729237ae778deb4563a4"));

                RTXModle model = new RTXModle();
                model.DNSName = dnsName;
                model.DNSUrl = dnsUrl;

                modelArray.add(model);
            }
        } catch (JSONException e) {
            // A missing key or malformed entry ends the loop here, and the error is logged and not
            // rethrown.
            e.printStackTrace();
        }
    }
}
