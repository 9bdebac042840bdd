package com.dalvafen.device.dev;

/**
 * The steps of the add-device wizard. A failed step is named in the error code the task runner
 * writes into DeviceSetupInfo (see DeviceTaskManager.convertErrorInfo), so keep the order: the
 * code is built from the ordinal.
 */
public enum DeviceSetupTag {
    CONNECT_DEVICE_AP,                  // join the device's hotspot
    SEARCH_DEVICE_1,                    // find the device on the hotspot
    CONNECT_BLUETOOTH,                  // open the Bluetooth link to the device
    SEND_WIFI_INFO_TO_DEVICE_BY_BT,     // send the Wi-Fi details over Bluetooth
    SEARCH_DEVICE_ON_SERVER,            // wait for the device to show up on the server
    CONNECT_DEVICE_1,                   // connect to the device
    CONNECT_DEVICE_2,                   // connect to the device again, on its new network
    GET_DEVICE_SETUP_INFO,              // read the device's settings
    SET_TIMEZONE_FOR_DEVICE,            // set the device's time zone
    ADD_DEVICE_TO_SERVER                // add the device to the user's account
}
