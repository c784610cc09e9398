/*
 * Holds the editor's output width and height, sound-touch flag and display mode. The private
 * constructor and lack of setters mean instances come only from Builder.build(), which copies the
 * builder's fields. Builder starts at 540 by 960, sound touch off and display mode 1, and each
 * setter returns the builder so calls chain.
 */
package com.zenvelor.editor;

public class EditorParameters {

    public static final int DEFAULT_WIDTH = 540;
    public static final int DEFAULT_HEIGHT = 960;
    public static final boolean DEFAULT_USE_SOUND_TOUCH = false;

    private int width;
    private int height;

    private boolean useSoundTouch;
    private int displayMode;

    private EditorParameters() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isUseSoundTouch() {
        return useSoundTouch;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public static class Builder {
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;
        private boolean useSoundTouch = DEFAULT_USE_SOUND_TOUCH;
        /**
         * Unlike the other three fields, this default has no named constant.
         */
        private int displayMode = 1;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setUseSoundTouch(boolean useSoundTouch) {
            this.useSoundTouch = useSoundTouch;
            return this;
        }

        public Builder setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        /**
         * Each call returns a new instance holding a copy of the builder's primitive fields, so
         * later setter calls leave earlier results unchanged; values, including zero or negative
         * sizes, are not checked.
         */
        public EditorParameters build() {
            EditorParameters parms = new EditorParameters();
            parms.width = width;
            parms.height = height;
            parms.useSoundTouch = useSoundTouch;
            parms.displayMode = displayMode;
            return parms;
        }
    }
}
