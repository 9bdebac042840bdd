package com.bravora.commonutils.odm.round2;

import com.google.gson.annotations.SerializedName;

/**
 * The ODM preview/playback settings (part of res/raw/ja_odm.json): which player the app uses and,
 * for single panorama devices, the display modes and cruise options of each mount (wall, ceiling)
 * for 180 and 360 degree lenses.
 */
public class JAPreviewPlayback {

    // 0 = the standard single-device player.
    @SerializedName("interface")
    private int mInterface;
    @SerializedName("deviceOption")
    private DeviceOption mDeviceOption;

    public int getInterface() {
        return mInterface;
    }

    public DeviceOption getDeviceOption() {
        return mDeviceOption;
    }

    /**
     * Options per device kind.
     */
    public static class DeviceOption {
        @SerializedName("singleDevice")
        private SingleDevice mSingleDevice;

        public SingleDevice getSingleDevice() {
            return mSingleDevice;
        }
    }

    /**
     * Options of single (one-lens) devices.
     */
    public static class SingleDevice {
        @SerializedName("panorama")
        private Panorama mPanorama;

        public Panorama getPanorama() {
            return mPanorama;
        }
    }

    /**
     * Panorama options per lens: 180 and 360 degrees.
     */
    public static class Panorama {
        @SerializedName("180")
        private Lens m180;
        @SerializedName("360")
        private Lens m360;

        public Lens get_$180() {
            return m180;
        }

        public Lens get_$360() {
            return m360;
        }
    }

    /**
     * A lens's options per mount.
     */
    public static class Lens {
        @SerializedName("installMode")
        private InstallMode mInstallMode;

        public InstallMode getInstallMode() {
            return mInstallMode;
        }
    }

    /**
     * The two mounts.
     */
    public static class InstallMode {
        @SerializedName("wall")
        private Mount mWall;
        @SerializedName("ceil")
        private Mount mCeil;

        public Mount getWall() {
            return mWall;
        }

        public Mount getCeil() {
            return mCeil;
        }
    }

    /**
     * A mount: whether it is offered, the display modes offered (bit flags, wall 16 and 1,
     * ceiling 8, 4, 2 and 1; 0 = all), the default mode and the cruise options.
     */
    public static class Mount {
        @SerializedName("enable")
        private boolean mEnable;
        @SerializedName("displayMode")
        private int mDisplayMode;
        @SerializedName("defaultDisplayMode")
        private int mDefaultDisplayMode;
        @SerializedName("patrol")
        private Patrol mPatrol;

        public boolean isEnable() {
            return mEnable;
        }

        public int getDisplayMode() {
            return mDisplayMode;
        }

        public int getDefaultDisplayMode() {
            return mDefaultDisplayMode;
        }

        public Patrol getPatrol() {
            return mPatrol;
        }
    }

    /**
     * Cruise (patrol): whether it is offered and whether it starts by itself.
     */
    public static class Patrol {
        @SerializedName("enable")
        private boolean mEnable;
        @SerializedName("defaultStart")
        private boolean mDefaultStart;

        public boolean isEnable() {
            return mEnable;
        }

        public boolean isDefaultStart() {
            return mDefaultStart;
        }
    }
}
