package com.bravora.modulemain;

import android.app.Application;

/**
 * The app's start: sets up the singletons that the screens read.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
