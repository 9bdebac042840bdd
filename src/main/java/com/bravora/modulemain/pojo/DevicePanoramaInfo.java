package com.bravora.modulemain.pojo;

/**
 * A panorama device's ODM defaults per mount: for wall and ceiling, the default display mode and
 * whether cruise is enabled and starts by itself.
 */
public class DevicePanoramaInfo {

    private InstallModeBean mInstallMode;

    public InstallModeBean getInstallMode() {
        return mInstallMode;
    }

    public void setInstallMode(InstallModeBean installMode) {
        mInstallMode = installMode;
    }

    /**
     * The wall and ceiling settings.
     */
    public static class InstallModeBean {

        private WallBean mWall;
        private CeilBean mCeil;

        public WallBean getWall() {
            return mWall;
        }

        public void setWall(WallBean wall) {
            mWall = wall;
        }

        public CeilBean getCeil() {
            return mCeil;
        }

        public void setCeil(CeilBean ceil) {
            mCeil = ceil;
        }

        /**
         * Wall mount: default display mode and cruise.
         */
        public static class WallBean {

            private int mDefaultDisplayMode;
            private PatrolBeanX mPatrol;

            public void setDefaultDisplayMode(int defaultDisplayMode) {
                mDefaultDisplayMode = defaultDisplayMode;
            }

            public PatrolBeanX getPatrol() {
                return mPatrol;
            }

            public void setPatrol(PatrolBeanX patrol) {
                mPatrol = patrol;
            }

            /**
             * Wall cruise: enabled, and started by default.
             */
            public static class PatrolBeanX {

                private boolean mEnable;
                private boolean mDefaultStart;

                public void setEnable(boolean enable) {
                    mEnable = enable;
                }

                public void setDefaultStart(boolean defaultStart) {
                    mDefaultStart = defaultStart;
                }
            }
        }

        /**
         * Ceiling mount: default display mode and cruise.
         */
        public static class CeilBean {

            private int mDefaultDisplayMode;
            private PatrolBean mPatrol;

            public void setDefaultDisplayMode(int defaultDisplayMode) {
                mDefaultDisplayMode = defaultDisplayMode;
            }

            public PatrolBean getPatrol() {
                return mPatrol;
            }

            public void setPatrol(PatrolBean patrol) {
                mPatrol = patrol;
            }

            /**
             * Ceiling cruise: enabled, and started by default.
             */
            public static class PatrolBean {

                private boolean mEnable;
                private boolean mDefaultStart;

                public void setEnable(boolean enable) {
                    mEnable = enable;
                }

                public void setDefaultStart(boolean defaultStart) {
                    mDefaultStart = defaultStart;
                }
            }
        }
    }
}
