// Stand-in for ImageSelector's ImgSelConfig: what ImgSelActivity shows and how many pictures it returns.
package com.yuyh.library.imgsel;

import android.content.Context;

public class ImgSelConfig {

    final ImageLoader loader;
    final int maxNum;
    final String btnText;
    final int btnTextColor;
    final String title;
    final int titleColor;

    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        maxNum = builder.maxNum;
        btnText = builder.btnText;
        btnTextColor = builder.btnTextColor;
        title = builder.title;
        titleColor = builder.titleColor;
    }

    public static class Builder {
        private final ImageLoader loader;
        private int maxNum;
        private String btnText;
        private int btnTextColor;
        private String title;
        private int titleColor;

        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        /** The picker always lets several pictures be chosen, up to maxNum. */
        public Builder multiSelect(boolean multiSelect) {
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
