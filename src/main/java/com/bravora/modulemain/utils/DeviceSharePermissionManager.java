package com.bravora.modulemain.utils;

/**
 * Reads the permissions of a shared device: each bit allows one function (2 = playback and
 * backup, 8 = settings).
 */
public class DeviceSharePermissionManager {

    private int mPermission;

    public void setPermission(int permission) {
        mPermission = permission;
    }

    public boolean isAllow(int permissionBit) {
        return (mPermission & permissionBit) != 0;
    }

    public boolean isNotAllow(int permissionBit) {
        return !isAllow(permissionBit);
    }
}
