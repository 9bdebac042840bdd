package com.bravora.modulemain.pojo;

/**
 * One cell of MultiItemWrapperWindow: the value it stands for, the images of the cell when
 * selected / not selected, and the icons the caller puts on its button after the pick.
 */
public class MultiItemData {

    private int mValue;
    private int mSelectedImgResId;
    private int mUnselectedImgResId;
    private int mDisplayImgResId;
    private int mDisplayLandImgResId;

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = value;
    }

    public int getSelectedImgResId() {
        return mSelectedImgResId;
    }

    public void setSelectedImgResId(int selectedImgResId) {
        mSelectedImgResId = selectedImgResId;
    }

    public int getUnselectedImgResId() {
        return mUnselectedImgResId;
    }

    public void setUnselectedImgResId(int unselectedImgResId) {
        mUnselectedImgResId = unselectedImgResId;
    }

    public int getDisplayImgResId() {
        return mDisplayImgResId;
    }

    public void setDisplayImgResId(int displayImgResId) {
        mDisplayImgResId = displayImgResId;
    }

    public int getDisplayLandImgResId() {
        return mDisplayLandImgResId;
    }

    public void setDisplayLandImgResId(int displayLandImgResId) {
        mDisplayLandImgResId = displayLandImgResId;
    }
}
