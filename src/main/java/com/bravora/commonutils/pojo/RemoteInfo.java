package com.bravora.commonutils.pojo;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The device's settings as it replies to a "get" (read with Gson): the IPCam part (LED, PTZ,
 * system time, channels, IR-cut mode, 4G) and the capability set. Only the parts the player
 * reads are typed; RecordInfo, ChannelManager and Lte are kept as raw JSON.
 */
public class RemoteInfo {

    @SerializedName("IPCam")
    private IPCamClass mIPCam;
    @SerializedName("CapabilitySet")
    private CapabilitySetClass mCapabilitySet;

    public IPCamClass getIPCam() {
        return mIPCam;
    }

    public CapabilitySetClass getCapabilitySet() {
        return mCapabilitySet;
    }

    /**
     * The device's settings.
     */
    public static class IPCamClass {
        @SerializedName("LedPwm")
        private LedPwm mLedPwm;
        @SerializedName("PtzManager")
        private PtzManagerClass mPtzManager;
        @SerializedName("SystemOperation")
        private SystemOperationClass mSystemOperation;
        @SerializedName("RecordInfo")
        private JsonElement mRecordInfo;
        @SerializedName("ChannelInfo")
        private List<ChannelInfoClass> mChannelInfo;
        @SerializedName("ChannelStatus")
        private List<ChannelStatusClass> mChannelStatus;
        @SerializedName("ChannelManager")
        private JsonElement mChannelManager;
        @SerializedName("ModeSetting")
        private ModeSettingClass mModeSetting;
        @SerializedName("Lte")
        private JsonElement mLte;

        public LedPwm getLedPwm() {
            return mLedPwm;
        }

        public void setLedPwm(LedPwm ledPwm) {
            mLedPwm = ledPwm;
        }

        public PtzManagerClass getPtzManager() {
            return mPtzManager;
        }

        public void setPtzManager(PtzManagerClass ptzManager) {
            mPtzManager = ptzManager;
        }

        public SystemOperationClass getSystemOperation() {
            return mSystemOperation;
        }

        public void setSystemOperation(SystemOperationClass systemOperation) {
            mSystemOperation = systemOperation;
        }

        public JsonElement getRecordInfo() {
            return mRecordInfo;
        }

        public void setRecordInfo(JsonElement recordInfo) {
            mRecordInfo = recordInfo;
        }

        public List<ChannelInfoClass> getChannelInfo() {
            return mChannelInfo;
        }

        public void setChannelInfo(List<ChannelInfoClass> channelInfo) {
            mChannelInfo = channelInfo;
        }

        public List<ChannelStatusClass> getChannelStatus() {
            return mChannelStatus;
        }

        public void setChannelStatus(List<ChannelStatusClass> channelStatus) {
            mChannelStatus = channelStatus;
        }

        public JsonElement getChannelManager() {
            return mChannelManager;
        }

        public void setChannelManager(JsonElement channelManager) {
            mChannelManager = channelManager;
        }

        public ModeSettingClass getModeSetting() {
            return mModeSetting;
        }

        public JsonElement getLte() {
            return mLte;
        }
    }

    /**
     * Light (LED) control: the light product ("standard", "auto", "intelligent") and its channels.
     */
    public static class LedPwm {
        @SerializedName("Product")
        private String mProduct;
        @SerializedName("ChannelCount")
        private int mChannelCount;

        public String getProduct() {
            return mProduct;
        }

        public int getChannelCount() {
            return mChannelCount;
        }
    }

    /**
     * PTZ settings; a speed above 0 means the device supports PTZ with speeds.
     */
    public static class PtzManagerClass {
        @SerializedName("PtzCtrlSpeed")
        private int mPtzCtrlSpeed;

        public int getPtzCtrlSpeed() {
            return mPtzCtrlSpeed;
        }
    }

    /**
     * Time settings: time zone, daylight saving and the on-screen date format.
     */
    public static class SystemOperationClass {
        @SerializedName("TimeSync")
        private TimeSyncClass mTimeSync;
        @SerializedName("DaylightSavingTime")
        private DaylightSavingTimeClass mDaylightSavingTime;
        @SerializedName("dateFormat")
        private String mDateFormat;

        public TimeSyncClass getTimeSync() {
            return mTimeSync;
        }

        public DaylightSavingTimeClass getDaylightSavingTime() {
            return mDaylightSavingTime;
        }

        public String getDateFormat() {
            return mDateFormat;
        }
    }

    /**
     * The device's time zone, in hundredths of an hour (800 = +8 h).
     */
    public static class TimeSyncClass {
        @SerializedName("TimeZone")
        private int mTimeZone;

        public int getTimeZone() {
            return mTimeZone;
        }
    }

    /**
     * Daylight saving: on or off, the country, the offset in minutes and its start and end rules.
     */
    public static class DaylightSavingTimeClass {
        @SerializedName("Enabled")
        private boolean mEnabled;
        @SerializedName("Country")
        private String mCountry;
        @SerializedName("Offset")
        private int mOffset;
        @SerializedName("Week")
        private List<WeekClass> mWeek;

        public boolean isEnabled() {
            return mEnabled;
        }

        public String getCountry() {
            return mCountry;
        }

        public int getOffset() {
            return mOffset;
        }

        public List<WeekClass> getWeek() {
            return mWeek;
        }
    }

    /**
     * A daylight-saving rule: type "start" or "end", then month, week of the month, weekday, hour
     * and minute.
     */
    public static class WeekClass {
        @SerializedName("Type")
        private String mType;
        @SerializedName("Month")
        private int mMonth;
        @SerializedName("Week")
        private int mWeek;
        @SerializedName("Weekday")
        private int mWeekday;
        @SerializedName("Hour")
        private int mHour;
        @SerializedName("Minute")
        private int mMinute;

        public String getType() {
            return mType;
        }

        public int getMonth() {
            return mMonth;
        }

        public int getWeek() {
            return mWeek;
        }

        public int getWeekday() {
            return mWeekday;
        }

        public int getHour() {
            return mHour;
        }

        public int getMinute() {
            return mMinute;
        }
    }

    /**
     * A channel of a gateway or recorder; its serial number tells the camera kind.
     */
    public static class ChannelInfoClass {
        @SerializedName("SerialNum")
        private String mSerialNum;

        public String getSerialNum() {
            return mSerialNum;
        }
    }

    /**
     * A channel's state; Signal is the wireless signal strength (0 = unknown).
     */
    public static class ChannelStatusClass {
        @SerializedName("Signal")
        private int mSignal;

        public int getSignal() {
            return mSignal;
        }
    }

    /**
     * Image mode; IRCutFilterMode is "ir", "light" or "smart" on double-light cameras.
     */
    public static class ModeSettingClass {
        @SerializedName("IRCutFilterMode")
        private String mIRCutFilterMode;

        public String getIRCutFilterMode() {
            return mIRCutFilterMode;
        }
    }

    /**
     * What the device can do: its light-control kind and whether it has PTZ.
     */
    public static class CapabilitySetClass {
        @SerializedName("LightControl")
        private int mLightControl;
        @SerializedName("ptz")
        private boolean mPtz;

        public int getLightControl() {
            return mLightControl;
        }

        public boolean isPtz() {
            return mPtz;
        }
    }
}
