package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings (not served); see FirebaseRemoteConfig. With no
 * config server, developer mode changes nothing.
 */
public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
