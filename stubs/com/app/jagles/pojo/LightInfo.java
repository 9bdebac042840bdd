package com.app.jagles.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stand-in for the camera maker's SDK: the light (LED) part of a device reply, read with Gson and
 * sent back with "method" "set" to change the light.
 */
public class LightInfo {

    @SerializedName("method")
    private String mMethod;
    @SerializedName("IPCam")
    private IPCamBean mIPCam;
    @SerializedName("Authorization")
    private AuthorizationBean mAuthorization;

    public void setMethod(String method) {
        mMethod = method;
    }

    public IPCamBean getIPCam() {
        return mIPCam;
    }

    public AuthorizationBean getAuthorization() {
        return mAuthorization;
    }

    /**
     * The device part: its LED settings.
     */
    public static class IPCamBean {
        @SerializedName("LedPwm")
        private LedPwmBean mLedPwm;

        public LedPwmBean getLedPwm() {
            return mLedPwm;
        }
    }

    /**
     * LED settings: product ("standard", "auto", "intelligent"), switch, infrared lamp, channels;
     * Project 0 means no "intelligent" mode.
     */
    public static class LedPwmBean {
        @SerializedName("ChannelInfo")
        private List<ChannelInfo> mChannelInfo;
        @SerializedName("ChannelCount")
        private int mChannelCount;
        @SerializedName("Project")
        private int mProject;
        @SerializedName("NewSwitch")
        private int mNewSwitch;
        @SerializedName("Product")
        private String mProduct;
        @SerializedName("InfraredLampSwitch")
        private int mInfraredLampSwitch;

        public List<ChannelInfo> getChannelInfo() {
            return mChannelInfo;
        }

        public int getChannelCount() {
            return mChannelCount;
        }

        public int getProject() {
            return mProject;
        }

        public int getNewSwitch() {
            return mNewSwitch;
        }

        public void setNewSwitch(int newSwitch) {
            mNewSwitch = newSwitch;
        }

        public String getProduct() {
            return mProduct;
        }

        public void setProduct(String product) {
            mProduct = product;
        }

        public void setInfraredLampSwitch(int infraredLampSwitch) {
            mInfraredLampSwitch = infraredLampSwitch;
        }
    }

    /**
     * An LED channel: its brightness (Num) and type (1 = the one the slider sets).
     */
    public static class ChannelInfo {
        @SerializedName("Num")
        private int mNum;
        @SerializedName("Type")
        private int mType;

        public int getNum() {
            return mNum;
        }

        public void setNum(int num) {
            mNum = num;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Credentials sent with a request: verify, or user name and password.
     */
    public static class AuthorizationBean {
        @SerializedName("Verify")
        private String mVerify;
        @SerializedName("Username")
        private String mUsername;
        @SerializedName("Password")
        private String mPassword;

        public void setVerify(String verify) {
            mVerify = verify;
        }

        public void setUsername(String username) {
            mUsername = username;
        }

        public void setPassword(String password) {
            mPassword = password;
        }
    }
}
