package com.bravora.modulemain.activity.display;

import com.bravora.modulemain.R;

/**
 * The panorama display modes an ODM can offer, with their icons. Not a screen: it only holds the
 * arrays that SingleDisplayActivityV2.initODM picks from by flag bit.
 * Mode values given to the renderer: 1 hemisphere, 2 panorama, 3 flat (wall), 4 two views,
 * 5 four views. Flag bits: 1 hemisphere, 2 panorama, 4 two views, 8 four views, 16 flat.
 */
public class ODMDisplayActivity {

    /**
     * Wall-mount modes, index-aligned with the wall flag bits {16, 1}.
     */
    public static class DeviceType_180 {
        public static int[] MODE_DISPLAY_JA_PARAMETER = {3, 1};
        public static int[] ICON_DISPLAY_MODE_NORMAL_180 = {
                R.mipmap.icon_display_mode_flat_normal, R.mipmap.icon_display_mode_hemisphere_normal};
        public static int[] ICON_DISPLAY_MODE_PRESS_180 = {
                R.mipmap.icon_display_mode_flat_pressed, R.mipmap.icon_display_mode_hemisphere_pressed};
        public static int[] ICON_DISPLAY_MODE_DISPLAY_180 = {
                R.mipmap.icon_display_mode_flat_display, R.mipmap.icon_display_mode_hemisphere_display};
        public static int[] ICON_DISPLAY_MODE_DISPLAY_LAND_180 = {
                R.mipmap.icon_display_mode_flat_display_land, R.mipmap.icon_display_mode_hemisphere_display_land};
    }

    /**
     * Ceiling-mount modes, index-aligned with the ceiling flag bits {8, 4, 2, 1}.
     */
    public static class DeviceType_360 {
        public static int[] MODE_DISPLAY_JA_PARAMETER_360 = {5, 4, 2, 1};
        public static int[] ICON_DISPLAY_MODE_NORMAL_360 = {
                R.mipmap.icon_display_mode_four_normal, R.mipmap.icon_display_mode_two_normal,
                R.mipmap.icon_display_mode_panorama_normal, R.mipmap.icon_display_mode_hemisphere_normal};
        public static int[] ICON_DISPLAY_MODE_PRESS_360 = {
                R.mipmap.icon_display_mode_four_pressed, R.mipmap.icon_display_mode_two_pressed,
                R.mipmap.icon_display_mode_panorama_pressed, R.mipmap.icon_display_mode_hemisphere_pressed};
        public static int[] ICON_DISPLAY_MODE_DISPLAY_360 = {
                R.mipmap.icon_display_mode_four_display, R.mipmap.icon_display_mode_two_display,
                R.mipmap.icon_display_mode_panorama_display, R.mipmap.icon_display_mode_hemisphere_display};
        public static int[] ICON_DISPLAY_MODE_DISPLAY_LAND_360 = {
                R.mipmap.icon_display_mode_four_display_land, R.mipmap.icon_display_mode_two_display_land,
                R.mipmap.icon_display_mode_panorama_display_land, R.mipmap.icon_display_mode_hemisphere_display_land};
    }
}
