package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.chenenyu.router.annotation.Route;

import java.util.Arrays;

/**
 * Stand-in for the chenenyu Router library: Router.build(path).with(bundle).requestCode(code)
 * .go(context) starts, among the activities the app's manifest declares, the one whose @Route
 * carries the path (for result when a request code was given and the context is an Activity).
 * A path no declared activity carries is logged and nothing starts.
 */
public class Router implements IRouter {

    private static final String TAG = "Router";

    private final String mPath;
    private Bundle mExtras;
    private int mRequestCode = -1;

    private Router(String path) {
        mPath = path;
    }

    public static IRouter build(String path) {
        return new Router(path);
    }

    @Override
    public IRouter with(Bundle bundle) {
        mExtras = bundle;
        return this;
    }

    @Override
    public IRouter requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    @Override
    public void go(Context context) {
        Class<?> target = findActivity(context);
        if (target == null) {
            Log.w(TAG, "No activity carries the route " + mPath);
            return;
        }
        Intent intent = new Intent(context, target);
        if (mExtras != null) {
            intent.putExtras(mExtras);
        }
        if (mRequestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, mRequestCode);
        } else {
            context.startActivity(intent);
        }
    }

    private Class<?> findActivity(Context context) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities) {
                Class<?> clazz = Class.forName(activity.name);
                Route route = clazz.getAnnotation(Route.class);
                if (route != null && Arrays.asList(route.value()).contains(mPath)) {
                    return clazz;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.e(TAG, "Cannot read the declared activities", e);
        }
        return null;
    }
}
