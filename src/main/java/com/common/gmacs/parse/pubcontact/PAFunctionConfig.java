/*
 * Turns a JSON menu string into flat lists of menu titles and URLs, plus an index map that links
 * each top-level item to its sub-items. buildPAFunctionConfig is the entry point: it rejects empty
 * input, then parseFromSDKPAFunctionConfig walks the "menu" array and fills the primary lists, the
 * secondary lists and secondaryContentIndex in one pass. The lists are tied together by position,
 * so the values in secondaryContentIndex point into secondaryTitle and secondaryUrl.
 */
package com.common.gmacs.parse.pubcontact;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PAFunctionConfig implements ParseWrapPAFunctionConfig {
    private ArrayList<String> primaryTitle = new ArrayList<>();
    private ArrayList<String> primaryUrl = new ArrayList<>();
    private ArrayList<String> secondaryTitle = new ArrayList<>();
    private ArrayList<String> secondaryUrl  = new ArrayList<>();
    /**
     * The key is a top-level item's position. The value lists the secondaryTitle and secondaryUrl
     * positions of its sub-items, or holds only -1 when the item has no submenu.
     */
    private SparseArray<ArrayList<Integer>> secondaryContentIndex = new SparseArray<>();
    /**
     * Holds the raw input only after it parsed without a JSONException, and stays null otherwise.
     */
    private String menuData ;

    public String getMenuData() {
        return menuData;
    }

    public ArrayList<String> getPrimaryTitle() {
        return primaryTitle;
    }

    public void setPrimaryTitle(ArrayList<String> primaryTitle) {
        this.primaryTitle = primaryTitle;
    }

    public ArrayList<String> getSecondaryTitle() {
        return secondaryTitle;
    }

    public void setSecondaryTitle(ArrayList<String> secondaryTitle) {
        this.secondaryTitle = secondaryTitle;
    }

    public ArrayList<String> getPrimaryUrl() {
        return primaryUrl;
    }

    public void setPrimaryUrl(ArrayList<String> primaryUrl) {
        this.primaryUrl = primaryUrl;
    }

    public ArrayList<String> getSecondaryUrl() {
        return secondaryUrl;
    }

    public void setSecondaryUrl(ArrayList<String> secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public SparseArray<ArrayList<Integer>> getSecondaryContentIndex() {
        return secondaryContentIndex;
    }

    public void setSecondaryContentIndex(SparseArray<ArrayList<Integer>> secondaryContentIndex) {
        this.secondaryContentIndex = secondaryContentIndex;
    }

    @Override
    public void parseFromSDKPAFunctionConfig(String menuData) {
        try {
            JSONObject menuObject = new JSONObject(menuData);
            JSONArray menu = menuObject.optJSONArray("menu");
            if (menu != null) {
                int menuLength = menu.length();
                for (int i = 0; i < menuLength; i++) {
                    ArrayList<Integer> secondaryIndex = new ArrayList<>();
                    JSONObject primaryMenu = (JSONObject) menu.opt(i);
                    primaryTitle.add(primaryMenu.optString("title"));
                    JSONArray secondaryMenu = primaryMenu.optJSONArray("menu");
                    if (secondaryMenu != null) {
                        int menuItemCount = secondaryMenu.length();
                        for (int j = 0; j < menuItemCount; j++) {
                            secondaryTitle.add(((JSONObject) secondaryMenu.opt(j)).optString("title"));
                            secondaryUrl.add(((JSONObject) secondaryMenu.opt(j)).optString("url"));
                            // The sub-item was just appended, so its position is size - 1.
                            // Positions count across all top-level items, not from zero for each
                            // one.
                            secondaryIndex.add(secondaryTitle.size() - 1);
                        }
                    } else {
                        // primaryUrl gets an entry only for items without a submenu, so its
                        // positions need not match those of primaryTitle.
                        primaryUrl.add(primaryMenu.optString("url"));
                        secondaryIndex.add(-1);
                    }
                    secondaryContentIndex.put(i, secondaryIndex);
                }
            }
            this.menuData = menuData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static PAFunctionConfig buildPAFunctionConfig(String menuData) {
        // Null or empty input gives null. Any other input returns an object even if parsing
        // failed, and then menuData is null and the lists may be partly filled.
        if (TextUtils.isEmpty(menuData)) {
            return null;
        }
        PAFunctionConfig paFunctionConfig = new PAFunctionConfig();
        paFunctionConfig.parseFromSDKPAFunctionConfig(menuData);
        return paFunctionConfig;
    }
}
