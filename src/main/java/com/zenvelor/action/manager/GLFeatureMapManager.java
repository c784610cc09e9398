package com.zenvelor.action.manager;

import com.zenvelor.action.BaseAction;
import com.zenvelor.action.IEditableFeatureAction;

import org.json.JSONException;

/**
 * Hands feature changes to the actions that can take them (IEditableFeatureAction) and has them
 * written back into their json; other actions are left alone.
 */
public class GLFeatureMapManager {
    private static final GLFeatureMapManager INSTANCE = new GLFeatureMapManager();

    public static GLFeatureMapManager getInstance() {
        return INSTANCE;
    }

    public void updateCertainFeature(BaseAction action, String featureTag, String content) {
        if (action instanceof IEditableFeatureAction) {
            ((IEditableFeatureAction) action).updateFeature(featureTag, content);
        }
    }

    public boolean saveCertainFeature(BaseAction action) throws JSONException {
        if (action instanceof IEditableFeatureAction) {
            return ((IEditableFeatureAction) action).saveUpdateToConfig();
        }
        return false;
    }
}
