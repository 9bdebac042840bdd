package com.dalvafen.device.task;

/**
 * Why a step failed: the sub-codes a step's error code carries (see DeviceTaskManager), grouped
 * by the kind of step. Codes of one group differ from each other and from COMMON's.
 */
public class TaskStateHelper {

    /**
     * Any step.
     */
    public static class COMMON {
        public static final int NO_NETWORK = 1;
    }

    /**
     * Connecting to the device.
     */
    public static class CONNECT {
        public static final int AUTH_FAILED = 2;
    }

    /**
     * Exchanging settings with the device.
     */
    public static class VCON {
        public static final int AUTH_FAILED = 2;
    }

    /**
     * Talking to the device over Bluetooth.
     */
    public static class BLUETOOTH {
        public static final int INTERRUPT = 3;
        public static final int SEND_FAILED = 4;
        public static final int NO_RESPONSE = 5;
        public static final int RECEIVE_ERROR = 6;
    }

    /**
     * Requests to the cloud server.
     */
    public static class SERVER {
        public static final int REFUSED = 2;
    }
}
