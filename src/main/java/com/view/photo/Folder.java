/*
 * Describes a media folder by its name, its path, a cover Media and its list of Media. Equality
 * compares only path through TextUtils.equals, so two Folders with the same path are equal even
 * when their names or contents differ.
 */
package com.view.photo;

import android.text.TextUtils;

import java.util.List;

public class Folder {

    public String name;
    public String path;
    public Media cover;
    public List<Media> mediaStoreList;

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (o instanceof Folder) {
            Folder item = (Folder) o;
            return TextUtils.equals(item.path, this.path);
        }
        // For an argument that is not a Folder, this falls back to identity comparison, which
        // returns false.
        return super.equals(o);
    }

    @Override
    public String toString() {
        return "Folder{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", cover=" + cover +
                ", mediaStoreList=" + mediaStoreList +
                '}';
    }
}
