package com.app.jagles.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the camera maker's SDK: the IR-cut mode of a double-light camera ("ir", "light",
 * "smart"), read with Gson from a device reply and sent back with "method" "set".
 */
public class DoubleLightInfo {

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
     * The device part: its image mode.
     */
    public static class IPCamBean {
        @SerializedName("ModeSetting")
        private ModeSettingBean mModeSetting;

        public ModeSettingBean getModeSetting() {
            return mModeSetting;
        }
    }

    /**
     * Image mode: the IR-cut filter mode.
     */
    public static class ModeSettingBean {
        @SerializedName("IRCutFilterMode")
        private String mIRCutFilterMode;

        public String getIRCutFilterMode() {
            return mIRCutFilterMode;
        }

        public void setIRCutFilterMode(String irCutFilterMode) {
            mIRCutFilterMode = irCutFilterMode;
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

        public String getVerify() {
            return mVerify;
        }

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
