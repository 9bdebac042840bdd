package com.dalvafen.device.activity.base;

import android.app.Activity;
import android.os.Bundle;

import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the add-device wizard's screens: sets the subclass's layout, binds its views, then calls
 * init(). The wizard's live screens are kept in start order; the first is the wizard's first.
 */
public abstract class DeviceTaskActivity extends Activity {

    // The wizard's screens, created and neither finishing nor destroyed, in start order.
    private static final List<Activity> sSetupActivities = new ArrayList<>();

    protected DeviceSetupInfo mSetupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sSetupActivities.add(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void finish() {
        sSetupActivities.remove(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        sSetupActivities.remove(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    /**
     * Called once the views are bound; mSetupInfo is not read yet.
     */
    protected void init() {
    }

    /**
     * Wires the title bar's back view to onBackClicked(); when that returns false the screen
     * finishes.
     */
    protected void bindBack() {
        findViewById(R.id.common_title_back_fl).setOnClickListener(v -> {
            if (!onBackClicked()) {
                finish();
            }
        });
    }

    /**
     * The title bar's back; true = handled.
     */
    protected boolean onBackClicked() {
        return false;
    }

    /**
     * Leaves this step: closes the wizard's screens above its first one, so the first shows
     * again, and this screen (on the first screen there is nothing to go back to, so it closes).
     * The callers' flag is not used: both of its values close the same screens.
     */
    protected void backToFirstActivity(boolean flag) {
        finishSetupActivities(1);
        finish();
    }

    /**
     * Closes every screen of the wizard, its first one included.
     */
    protected void finishSetup() {
        finishSetupActivities(0);
    }

    private static void finishSetupActivities(int from) {
        // finish() takes the screen out of the list, so work on a copy.
        List<Activity> activities = new ArrayList<>(sSetupActivities);
        for (int i = activities.size() - 1; i >= from; i--) {
            activities.get(i).finish();
        }
    }

    protected String getSourceString(int srcId) {
        return getString(srcId);
    }
}
