package com.zenvelor.action;

import org.json.JSONException;

/**
 * An action whose features (length, start point, extra, ...) can be changed while it plays and
 * written back into its json.
 */
public interface IEditableFeatureAction {
    void updateFeature(String key, String value);

    boolean saveUpdateToConfig() throws JSONException;
}
