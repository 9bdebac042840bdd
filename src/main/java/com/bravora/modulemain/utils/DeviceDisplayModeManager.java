package com.bravora.modulemain.utils;

/**
 * Reads an ODM display-mode flag: each bit stands for one display mode the device offers.
 */
public class DeviceDisplayModeManager {

    private int mFlag;

    public void setFlag(int flag) {
        mFlag = flag;
    }

    /**
     * @param modeBit the bit of one display mode
     * @return whether the flag has that bit set
     */
    public boolean isHasDisplayMode(int modeBit) {
        return (mFlag & modeBit) != 0;
    }
}
