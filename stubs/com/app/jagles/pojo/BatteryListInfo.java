package com.app.jagles.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stand-in for the camera maker's SDK: the per-channel battery part of a gateway's reply, read
 * with Gson.
 */
public class BatteryListInfo {

    @SerializedName("IPCam")
    private IPCamBean mIPCam;

    public IPCamBean getIPCam() {
        return mIPCam;
    }

    /**
     * The device part: one status per channel.
     */
    public static class IPCamBean {
        @SerializedName("ChannelStatus")
        private List<ChannelStatusBean> mChannelStatus;

        public List<ChannelStatusBean> getChannelStatus() {
            return mChannelStatus;
        }

        /**
         * A channel's battery level (0-100), battery status ("ok", "low_power", "none" = no
         * battery), whether the power cable is in, and its signal strength.
         */
        public static class ChannelStatusBean {
            @SerializedName("Battery")
            private int mBattery;
            @SerializedName("BatteryStatus")
            private String mBatteryStatus;
            @SerializedName("PowerCablePlugIn")
            private boolean mPowerCablePlugIn;
            @SerializedName("Signal")
            private int mSignal;

            public int getBattery() {
                return mBattery;
            }

            public String getBatteryStatus() {
                return mBatteryStatus;
            }

            public boolean isPowerCablePlugIn() {
                return mPowerCablePlugIn;
            }

            public int getSignal() {
                return mSignal;
            }
        }
    }
}
