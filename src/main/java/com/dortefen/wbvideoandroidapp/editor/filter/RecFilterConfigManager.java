/*
 * Keeps one shared, static table of strength settings for filters, keyed by filter name. init
 * builds it once from the people, landscape and food filter groups. Every entry starts at "0.65"
 * and stores whatever value getCertainConfig last passed in. All three lookups return null before
 * init, after release, for an empty name or for an unknown name.
 */
package com.dortefen.wbvideoandroidapp.editor.filter;

import android.text.TextUtils;

import com.dortefen.wbvideoandroidapp.commonbussiness.filter.register.RecFiltersRegister;

import java.util.LinkedHashMap;

public class RecFilterConfigManager {
    /**
     * Null until the first build and again after release(); the insertion order of the groups is
     * kept.
     */
    private static LinkedHashMap<String, FilterConfig> mAvailableConfigs;


    public static  void init(LinkedHashMap<Integer, RecFiltersRegister.Filter> mAvailablePeopleFilters,
                             LinkedHashMap<Integer, RecFiltersRegister.Filter> mAvailableLandscapeFilters,
                             LinkedHashMap<Integer, RecFiltersRegister.Filter> mAvailablefoodFilters){
         // The built map is not returned here; the lookups read it through the static field.
         getAvailableConfigs(mAvailablePeopleFilters,mAvailableLandscapeFilters,mAvailablefoodFilters);
    }

    public  static void release(){
        mAvailableConfigs= null;
    }

    /**
     * Returns the last value stored by getCertainConfig for this name, or "0.65" if none was
     * stored yet.
     */
    public static String getCertainConfigValue(String name) {
        if (mAvailableConfigs == null || TextUtils.isEmpty(name)) {
            return null;
        }
        FilterConfig config = mAvailableConfigs.get(name);
        if (config == null) {
            return null;
        }
        return config.getValue();
    }

    public static String getCertainConfigSubname(String name) {
        if (mAvailableConfigs == null || TextUtils.isEmpty(name)) {
            return null;
        }
        FilterConfig config = mAvailableConfigs.get(name);
        if (config == null) {
            return null;
        }
        return config.getSubname();
    }

    /**
     * Example: getCertainConfig("x", "0.8") stores "0.8" for "x" and returns {lut_strength=0.8}; a
     * null or "" value stores and returns "0.65" instead.
     */
    public static LinkedHashMap<String, String> getCertainConfig(String name, String value) {
        if (mAvailableConfigs == null || TextUtils.isEmpty(name)) {
            return null;
        }
        FilterConfig config = mAvailableConfigs.get(name);
        if (config == null) {
            return null;
        }
        return config.getSubConfigMap(value);
    }

    /**
     * Once built, the cached map is returned and the arguments are ignored, so a new filter set
     * only takes effect after release().
     */
    public static LinkedHashMap<String, FilterConfig> getAvailableConfigs(LinkedHashMap<Integer, RecFiltersRegister.Filter> mAvailablePeopleFilters,
                                                                          LinkedHashMap<Integer, RecFiltersRegister.Filter> mAvailableLandscapeFilters,
                                                                          LinkedHashMap<Integer, RecFiltersRegister.Filter> mAvailablefoodFilters
                                                                          ) {
        if (mAvailableConfigs != null) {
            return mAvailableConfigs;
        }
        mAvailableConfigs = new LinkedHashMap<>();
        // get(i) looks up by Integer key, not by position, so each group's keys must run 0 to
        // size-1. A name that appears again in a later group replaces the earlier entry but keeps
        // that entry's original position.
        for (int i = 0; i < mAvailablePeopleFilters.size(); i++) {
            mAvailableConfigs.put(mAvailablePeopleFilters.get(i).getName(),new FilterConfig(mAvailablePeopleFilters.get(i).getName(),mAvailablePeopleFilters.get(i).getSubname(), "0.65") {
                @Override
                public LinkedHashMap<String, String> getSubConfigMap(final String deValue) {
                    // The value is saved before the map is built, so the same fallback to "0.65"
                    // is both stored and returned.
                    saveValue(TextUtils.isEmpty(deValue)?"0.65":deValue);
                    return new LinkedHashMap<String, String>(){{
                        put("lut_strength",TextUtils.isEmpty(deValue)?"0.65":deValue);
                    }};
                }
            });
        }
        for (int i = 0; i < mAvailableLandscapeFilters.size(); i++) {
            mAvailableConfigs.put(mAvailableLandscapeFilters.get(i).getName(),new FilterConfig(mAvailableLandscapeFilters.get(i).getName(),mAvailableLandscapeFilters.get(i).getSubname(), "0.65") {
                @Override
                public LinkedHashMap<String, String> getSubConfigMap(final String deValue) {
                    saveValue(TextUtils.isEmpty(deValue)?"0.65":deValue);
                    return new LinkedHashMap<String, String>(){{
                        put("lut_strength",TextUtils.isEmpty(deValue)?"0.65":deValue);
                    }};
                }
            });
        }
        for (int i = 0; i < mAvailablefoodFilters.size(); i++) {
            mAvailableConfigs.put(mAvailablefoodFilters.get(i).getName(),new FilterConfig(mAvailablefoodFilters.get(i).getName(),mAvailablefoodFilters.get(i).getSubname(), "0.65") {
                @Override
                public LinkedHashMap<String, String> getSubConfigMap(final String deValue) {
                    saveValue(TextUtils.isEmpty(deValue)?"0.65":deValue);
                    return new LinkedHashMap<String, String>(){{
                        put("lut_strength",TextUtils.isEmpty(deValue)?"0.65":deValue);
                    }};
                }
            });
        }
        return mAvailableConfigs;
    }


    /**
     * One filter's name, display subname and current value; the three groups above create
     * identical anonymous subclasses.
     */
    public static abstract class FilterConfig {
        private String name;
        private String value;
        private  String subname;

        public String getSubname() {
            return subname;
        }

        public void saveValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public FilterConfig(String name,String subname, String defValue){
            this.name = name;
            this.value = defValue;
            this.subname = subname;
        }

        /**
         * Implementations store the given value, or a default if it is empty, and return the
         * parameter map to apply for it.
         */
        public abstract LinkedHashMap<String, String> getSubConfigMap(String deValue);
    }

}
