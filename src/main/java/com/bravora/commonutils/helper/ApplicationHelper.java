package com.bravora.commonutils.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Application and tracks the live activities (created and not yet destroyed) in the
 * order they were started.
 */
public class ApplicationHelper {

    private static final ApplicationHelper sInstance = new ApplicationHelper();

    private Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();

    public static ApplicationHelper getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * The live activities in start order; the top one is last.
     */
    public List<Activity> getCurrentTask() {
        return new ArrayList<>(mActivities);
    }

    /**
     * A pad is a device whose smallest screen width is at least 600dp.
     */
    public boolean isPad() {
        return mApplication.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
