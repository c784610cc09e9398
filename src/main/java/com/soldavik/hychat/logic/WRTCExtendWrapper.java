package com.soldavik.hychat.logic;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The extend field of an outgoing call command: who calls (app id, category, root category) and how the
 * call is shown on the other side (role, title, scene, url), as one JSON object.
 */
public class WRTCExtendWrapper {
    private String id;
    private String cateid;
    private String rootcateid;
    private String role;
    private String title;
    private String scene;
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setRootcateid(String rootcateid) {
        this.rootcateid = rootcateid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The fields as a JSON object's text; a field that was never set is left out.
     */
    public String extend() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", id);
            json.putOpt("cateid", cateid);
            json.putOpt("rootcateid", rootcateid);
            json.putOpt("role", role);
            json.putOpt("title", title);
            json.putOpt("scene", scene);
            json.putOpt("url", url);
        } catch (JSONException e) {
            // putOpt only throws for a non-finite number
        }
        return json.toString();
    }
}
