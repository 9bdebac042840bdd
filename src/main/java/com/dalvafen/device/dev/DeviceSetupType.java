package com.dalvafen.device.dev;

/**
 * Kind of add-device setup: SERVER adds the device to the user's account on the cloud server;
 * MONOPOLY sets the device up for use without the account.
 */
public enum DeviceSetupType {
    SERVER,
    MONOPOLY
}
