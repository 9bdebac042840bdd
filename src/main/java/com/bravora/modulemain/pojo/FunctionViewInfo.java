package com.bravora.modulemain.pojo;

/**
 * One function button of the player (snapshot, record, PTZ, ...): its key, its label and icon, and
 * whether it is enabled and pressed. DisplayFunctionViewHelper keeps one per key; key 0 is an empty slot.
 */
public class FunctionViewInfo {

    private final int mKey;
    private final int mTextResId;
    private int mImageResId;
    private boolean mEnabled = true;
    private boolean mPressed;

    public FunctionViewInfo(int key, int textResId) {
        mKey = key;
        mTextResId = textResId;
    }

    public int getKey() {
        return mKey;
    }

    public int getTextResId() {
        return mTextResId;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public void setImageResId(int imageResId) {
        mImageResId = imageResId;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isPressed() {
        return mPressed;
    }

    public void setPressed(boolean pressed) {
        mPressed = pressed;
    }
}
