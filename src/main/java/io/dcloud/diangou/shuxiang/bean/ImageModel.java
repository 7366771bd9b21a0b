package io.dcloud.diangou.shuxiang.bean;

import android.graphics.drawable.Drawable;

/**
 * One tab icon of the emotion keyboard's bottom bar, and whether it is the selected tab.
 */
public class ImageModel {
    public Drawable icon;
    public boolean isSelected;
}
