package com.bravora.modulemain;

import android.app.Application;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAODMManager;
import com.dalvafen.http.api.OpenAPIManager;

/**
 * The app's start: sets up the singletons that the screens read (activity tracking, the ODM display
 * configuration and the cloud API's address, which the system property api.base.url can override).
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHelper.getInstance().init(this);
        JAODMManager.init(this);
        OpenAPIManager.getInstance().setBaseUrl(System.getProperty("api.base.url", getString(R.string.api_base_url)));
    }
}
