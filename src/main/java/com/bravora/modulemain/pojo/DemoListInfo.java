package com.bravora.modulemain.pojo;

import com.dalvafen.http.pojo.base.BaseInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cloud API's reply to the demo list request: {"code":0,"list":[demo...]}.
 */
public class DemoListInfo extends BaseInfo {

    @SerializedName("list")
    private List<DemoDeviceInfo> mList;

    public List<DemoDeviceInfo> getList() {
        return mList;
    }
}
