package com.jalralor.showcase.detailbuttongroup;

import android.content.Context;

/**
 * A button of a detail screen: the screen shows its label and image and calls onButtonClick on a
 * tap.
 */
public abstract class CustomButton {

    protected final Context context;
    protected int defaultImage;
    protected String label;

    public CustomButton(Context context) {
        this.context = context;
    }

    public int getDefaultImage() {
        return defaultImage;
    }

    public String getLabel() {
        return label;
    }

    public abstract void onButtonClick();
}
