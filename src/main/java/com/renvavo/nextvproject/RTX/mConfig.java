package com.renvavo.nextvproject.RTX;

/**
 * Holds the base API URL, which must end with a slash, and an activation key as mutable static
 * strings.
 */
public class mConfig {
    public static String mApiUrl = "https://panel.example/";
    public static String mActivationKey = "YOUR_ACTIVATION_KEY";
}
