/*
 * Holds the parsed reply of the upload-token request: a status code and message, plus the upload
 * URL, app id, bucket, token, token expiry and a file name. Each field has a getter and a setter.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network.wostoken;

public class WosToken {

    /**
     * WosTokenRequest.getCode reads this value, and its getMsg reads message, to report how the
     * request went.
     */
    private int code;
    private String message;
    private String wos_upload_url;
    private String wos_app_id;
    private String wos_bucket;
    private String wos_token;
    /**
     * Kept as the text received; nothing here parses or checks the expiry.
     */
    private String wos_token_expire;

    private String file_name;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getWos_upload_url() {
        return wos_upload_url;
    }

    /**
     * The argument is stored in wos_upload_url.
     */
    public void setWos_upload_url(String wos_domain) {
        this.wos_upload_url = wos_domain;
    }

    public String getWos_app_id() {
        return wos_app_id;
    }

    public void setWos_app_id(String wos_app_id) {
        this.wos_app_id = wos_app_id;
    }

    public String getWos_bucket() {
        return wos_bucket;
    }

    public void setWos_bucket(String wos_bucket) {
        this.wos_bucket = wos_bucket;
    }

    public String getWos_token() {
        return wos_token;
    }

    public void setWos_token(String wos_token) {
        this.wos_token = wos_token;
    }

    public String getWos_token_expire() {
        return wos_token_expire;
    }

    public void setWos_token_expire(String wos_token_expire) {
        this.wos_token_expire = wos_token_expire;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
