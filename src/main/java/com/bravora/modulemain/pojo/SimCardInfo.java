package com.bravora.modulemain.pojo;

import java.io.Serializable;

/**
 * The 4G SIM card's data traffic, as sent in the "update_4g_traffic" broadcast (extra
 * "ja_key_4g_sim"): used and total traffic of the card.
 */
public class SimCardInfo implements Serializable {

    private DataBean mData;

    public DataBean getData() {
        return mData;
    }

    /**
     * Used and total traffic of the card.
     */
    public static class DataBean implements Serializable {

        private float mUsedFlow;
        private float mTotalFlow;

        public float getUsedFlow() {
            return mUsedFlow;
        }

        public float getTotalFlow() {
            return mTotalFlow;
        }
    }
}
