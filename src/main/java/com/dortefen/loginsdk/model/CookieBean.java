/*
 * Models one HTTP cookie and converts it to and from JSON in two separate ways. decode fills every
 * field from a server object. toJson and fromJson form a narrower pair that carries only name,
 * value and domain, and LoginSession uses that pair to turn its cookie lists into strings and
 * back. equals and hashCode both depend on value and name alone.
 */
package com.dortefen.loginsdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieBean implements JsonObjectCodable {

    /**
     * cookie value.
     */
    private String value;

    /**
     * cookie domain.
     */
    private String domain;

    /**
     * cookie name.
     */
    private String name;

    /**
     * expire seconds.
     */
    private int expire = -1;

    /**
     * path.
     */
    private String path;

    /**
     * domain id.
     */
    private int domainId;

    /**
     * http only flag.
     */
    private boolean httpOnly;

    public CookieBean() {
        super();
    }

    public CookieBean(String domain, String name, String value) {
        super();
        this.domain = domain;
        this.name = name;
        this.value = value;
    }


    /**
     * Each key is read only if it is present, so decoding into a bean that already has values
     * leaves a field unchanged when its key is missing. A null object changes nothing.
     */
    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.has("value")) {
                value = jsonObject.optString("value");
            }
            if (jsonObject.has("domain")) {
                domain = jsonObject.optString("domain");
            }
            if (jsonObject.has("name")) {
                name = jsonObject.optString("name");
            }
            // Unlike the other keys, expire is overwritten on every call. For example, decoding
            // {"name":"a"} after expire was 3600 resets it to -1.
            expire = jsonObject.optInt("expire", -1);

            if (jsonObject.has("path")) {
                path = jsonObject.optString("path");
            }
            if (jsonObject.has("domainId")) {
                domainId = jsonObject.optInt("domainId");
            }
            if (jsonObject.has("httpOnly")) {
                httpOnly = jsonObject.optBoolean("httpOnly");
            }
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        // do nothing
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public boolean isHttpOnly() {
        return httpOnly;
    }

    public void setHttpOnly(boolean httpOnly) {
        this.httpOnly = httpOnly;
    }

    /**
     * Only name, value and domain are written; path, expire, domainId and httpOnly are dropped. A
     * null field leaves its key out, because JSONObject.put with null removes the mapping, and
     * fromJson would then reject the object. The method returns null if a put throws.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("name", name);
            json.put("value", value);
            json.put("domain", domain);
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }

        return json;
    }

    /**
     * All three of name, value and domain are required. getString throws when any of them is
     * missing, and the catch turns that into a null result, as a null argument also gives. The
     * remaining fields keep their defaults, so expire is -1.
     */
    public static CookieBean fromJson(JSONObject jsonObject) {
        CookieBean ret = null;

        if (jsonObject != null) {

            try {
                ret = new CookieBean();
                ret.name = jsonObject.getString("name");
                ret.value = jsonObject.getString("value");
                ret.domain = jsonObject.getString("domain");
            } catch (JSONException e) {
                e.printStackTrace();
                ret = null;
            }


        }

        return ret;
    }

    /**
     * Two cookies are equal when both value and name match, with two nulls counting as a match.
     * Domain is ignored, so cookies with the same name and value from different domains compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean ret = false;

        if (this == obj) {
            ret = true;
        } else if (obj instanceof CookieBean) {
            CookieBean cookie = (CookieBean) obj;

            ret = (getValue() == null ? cookie.getValue() == null : getValue().equals(cookie.getValue()))
                    && (getName() == null ? cookie.getName() == null : getName().equals(cookie.getName()));
        }

        return ret;
    }

    /**
     * Uses the same two fields as equals, computing the value's hash times 31 plus the name's
     * hash, with null counting as 0, so equal cookies always get equal hashes.
     */
    @Override
    public int hashCode() {
        return (getValue() == null ? 0 : getValue().hashCode()) * 31
                + (getName() == null ? 0 : getName().hashCode());
    }

}
