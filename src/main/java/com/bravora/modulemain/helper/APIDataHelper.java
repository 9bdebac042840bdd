package com.bravora.modulemain.helper;

import android.content.Context;

import com.bravora.modulemain.pojo.DemoDeviceInfo;
import com.bravora.modulemain.pojo.DemoListInfo;
import com.dalvafen.http.api.JAResultListener;
import com.dalvafen.http.api.OpenAPIManager;

import java.io.IOException;
import java.util.List;

/**
 * Cloud API requests whose replies the screens take as plain data, and app-wide API flags.
 */
public class APIDataHelper {

    /**
     * Whether this build treats 4-channel "JAT" devices as NVR gateways in the player; off.
     */
    public static boolean isNVRODM2Gateway;

    /**
     * Fetches the demo list. The listener gets the list (maybe empty) or null when the request
     * failed; it is called on a background thread, with no request tag.
     */
    public static void getDemoList(Context context, final OnDataResultListener<String, List<DemoDeviceInfo>> listener) {
        OpenAPIManager.getInstance().getDeviceController().getDemoList(DemoListInfo.class, new JAResultListener<DemoListInfo>() {
            @Override
            public void onResultBack(int code, DemoListInfo result, IOException error) {
                listener.onDataResult(null, code == 0 && result != null ? result.getList() : null);
            }
        });
    }

    /**
     * Answer of a request: the request's tag and its data.
     */
    public interface OnDataResultListener<A, B> {
        void onDataResult(A requestTag, B returnTag);
    }
}
