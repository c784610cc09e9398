package com.dortefen.wbvideoandroidapp.editor.popup.sticker.gif;

/**
 * One built-in GIF sticker: its raw resource id and the name shown for it.
 */
public class GifData {
    private final int id;
    private final String name;

    public GifData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The raw resource of the GIF. */
    public int getId() {
        return id;
    }
}
