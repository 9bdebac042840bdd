package com.bravora.modulemain.pojo;

/**
 * The cloud's detail record of a device (model and panorama scene). The player reads it when it has
 * one; this program's cloud API serves none, so the player's copy stays null.
 */
public class DeviceDetailInfo {

    private Detail deviceInfo;

    public Detail getDeviceInfo() {
        return deviceInfo;
    }

    public static class Detail {
        private String model;
        private int scene;

        public String getModel() {
            return model;
        }

        public int getScene() {
            return scene;
        }
    }
}
