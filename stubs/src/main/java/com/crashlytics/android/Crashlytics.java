package com.crashlytics.android;

/**
 * Stand-in for Fabric Crashlytics (not served): a crash reporting service is not rebuilt, so the
 * user id and keys go nowhere.
 */
public class Crashlytics {

    public static void setUserIdentifier(String identifier) {
    }

    public static void setString(String key, String value) {
    }
}
