/*
 * Holds a Sentry configuration result as an outer object with a single data field. That field
 * carries a nested set of sampling, size-limit and feature-switch settings, each read and written
 * through a getter and setter pair. Neither class checks ranges or supplies defaults, so whatever
 * values are set are read back unchanged.
 */
package com.soldavik.bean.global;

import java.io.Serializable;

/**
 * sentry配置
 */
public class SentryConfigResult implements Serializable {
    /**
     * Fixed serialVersionUID; changing it makes Java serialization reject instances written before
     * the change with InvalidClassException.
     */
    private static final long serialVersionUID = -4223458869968632221L;
    /**
     * Stays null until setData is called, so callers of getData must handle a missing payload.
     */
    private SentryConfigData data;

    public SentryConfigData getData() {
        return data;
    }

    public void setData(SentryConfigData data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer SentryConfigResult
     * instance.
     */
    public static class SentryConfigData implements Serializable {
        private static final long serialVersionUID = -3030014648579939397L;
        /**
         * Both rates are stored as given, with no clamping, and a new instance holds 0.0 for each.
         */
        private double sampleRate;
        private double tracesSampleRate;
        /**
         * The integer limits start at 0, and their setters accept negative values unchanged.
         */
        private int maxCacheItems;
        private int maxBreadcrumbs;
        private boolean enableNetworkBreadcrumbs;
        private boolean enableNetworkTracking;
        private boolean enableCoreDataTracking;
        private boolean attachScreenshot;
        private boolean enableFileIOTracking;
        /**
         * Like every boolean in this class, this starts false on a new instance, so the
         * configuration reads as disabled until it is set.
         */
        private boolean enabled;

        public double getSampleRate() {
            return sampleRate;
        }

        public void setSampleRate(double sampleRate) {
            this.sampleRate = sampleRate;
        }

        public double getTracesSampleRate() {
            return tracesSampleRate;
        }

        public void setTracesSampleRate(double tracesSampleRate) {
            this.tracesSampleRate = tracesSampleRate;
        }

        public int getMaxCacheItems() {
            return maxCacheItems;
        }

        public void setMaxCacheItems(int maxCacheItems) {
            this.maxCacheItems = maxCacheItems;
        }

        public int getMaxBreadcrumbs() {
            return maxBreadcrumbs;
        }

        public void setMaxBreadcrumbs(int maxBreadcrumbs) {
            this.maxBreadcrumbs = maxBreadcrumbs;
        }

        public boolean isEnableNetworkBreadcrumbs() {
            return enableNetworkBreadcrumbs;
        }

        public void setEnableNetworkBreadcrumbs(boolean enableNetworkBreadcrumbs) {
            this.enableNetworkBreadcrumbs = enableNetworkBreadcrumbs;
        }

        public boolean isEnableNetworkTracking() {
            return enableNetworkTracking;
        }

        public void setEnableNetworkTracking(boolean enableNetworkTracking) {
            this.enableNetworkTracking = enableNetworkTracking;
        }

        public boolean isEnableCoreDataTracking() {
            return enableCoreDataTracking;
        }

        public void setEnableCoreDataTracking(boolean enableCoreDataTracking) {
            this.enableCoreDataTracking = enableCoreDataTracking;
        }

        public boolean isAttachScreenshot() {
            return attachScreenshot;
        }

        public void setAttachScreenshot(boolean attachScreenshot) {
            this.attachScreenshot = attachScreenshot;
        }

        public boolean isEnableFileIOTracking() {
            return enableFileIOTracking;
        }

        public void setEnableFileIOTracking(boolean enableFileIOTracking) {
            this.enableFileIOTracking = enableFileIOTracking;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
