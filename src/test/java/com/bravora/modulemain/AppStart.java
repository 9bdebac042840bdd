/*
 * Prints what the launcher screen shows and asserts nothing. One fixed-port CloudApiServer serves
 * the whole class, and the single test builds the manifest's launcher activity. It waits until the
 * device grid fills, lays the grid out, then prints the title and each cell's name and play count.
 */
package com.bravora.modulemain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvafen.http.stub.CloudApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric (README): the cloud API stand-in on the address the app's
 * setting names, then the launcher activity from the manifest's MAIN / LAUNCHER intent, and what its
 * screen shows. Not part of the test run; `mvn -B -ntp test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static CloudApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is fixed and no base URL is set here, so the app reaches this server only
        // through its own configured address.
        sServer = CloudApiServer.start(8090);
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // info is null when no activity matches the launcher intent, and the next line then
        // throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_demo_center_rec);
        // The loop ends once the adapter has items or after 5 s. On timeout it carries on and
        // prints an empty list. Each pass sleeps 20 ms, then idles the main looper to run what the
        // replies posted.
        for (long end = System.currentTimeMillis() + 5000; list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An exact 1080 by 4000 px layout lets the RecyclerView bind view holders. A position left
        // unbound gives null below, and the loop then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + ((TextView) activity.findViewById(R.id.tv_common_title)).getText());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View cell = list.findViewHolderForAdapterPosition(i).itemView;
            System.out.println("  " + ((TextView) cell.findViewById(R.id.demo_device_name_tv)).getText()
                    + " | " + ((TextView) cell.findViewById(R.id.demo_device_play_count_tv)).getText());
        }
    }
}
