/*
 * Wraps a URL string in an android Uri. The Builder only stores the string, and nothing checks it
 * until url() converts it to a java.net.URL.
 */
package com.dortefen.xxzl.xznet;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class HttpUrl {
    private Uri mUrl;

    public static HttpUrl get(String url) {
        return new  Builder().parse(url).build();
    }

    HttpUrl(Builder builder) {
        mUrl = Uri.parse(builder.url);
    }

    public URL url() {
        try {
            // A string that java.net.URL rejects comes out here as an unchecked RuntimeException
            // wrapping the MalformedURLException.
            return new URL(mUrl.toString());
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean isHttps() {
        // The comparison is exact and case-sensitive, and a missing scheme gives false.
        return Objects.equals(mUrl.getScheme(), "https");
    }

    public String host() {
        return mUrl.getHost();
    }


    public static class Builder {
        private String url;
        public Builder parse(String url) {
            this.url = url;
            return this;
        }

        public HttpUrl build() {

            return new HttpUrl(this);
        }
    }
}
