// Stand-in for ImageSelector's ImgSelConfig: what ImgSelActivity shows and how many pictures it returns.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.graphics.Color;

public class ImgSelConfig {

    final ImageLoader loader;
    final boolean multiSelect;
    final int maxNum;
    final String btnText;
    final int btnTextColor;
    final String title;
    final int titleColor;

    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        multiSelect = builder.multiSelect;
        maxNum = builder.maxNum;
        btnText = builder.btnText;
        btnTextColor = builder.btnTextColor;
        title = builder.title;
        titleColor = builder.titleColor;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int maxNum = 9;
        private String btnText = "OK";
        private int btnTextColor = Color.WHITE;
        private String title = "Images";
        private int titleColor = Color.WHITE;

        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder btnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /** The picker starts with nothing chosen every time. */
        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        /** The picker does not crop. */
        public Builder needCrop(boolean needCrop) {
            return this;
        }

        /** The picker has no camera tile: it lists the pictures already on the device. */
        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
