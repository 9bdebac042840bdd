package com.bravora.modulemain.pojo;

/**
 * One panorama display mode offered by the ODM options: the mode value given to the renderer and
 * its four icons (picker normal / pressed, and the function button's portrait / landscape icon).
 */
public class DisplayItemInfo {

    private int mModeParameter;
    private int mIconNormal;
    private int mIconPress;
    private int mIconDisplay;
    private int mIconDisplayLand;

    public int getModeParameter() {
        return mModeParameter;
    }

    public void setModeParameter(int modeParameter) {
        mModeParameter = modeParameter;
    }

    public int getIconNormal() {
        return mIconNormal;
    }

    public void setIconNormal(int iconNormal) {
        mIconNormal = iconNormal;
    }

    public int getIconPress() {
        return mIconPress;
    }

    public void setIconPress(int iconPress) {
        mIconPress = iconPress;
    }

    public int getIconDisplay() {
        return mIconDisplay;
    }

    public void setIconDisplay(int iconDisplay) {
        mIconDisplay = iconDisplay;
    }

    public int getIconDisplayLand() {
        return mIconDisplayLand;
    }

    public void setIconDisplayLand(int iconDisplayLand) {
        mIconDisplayLand = iconDisplayLand;
    }
}
