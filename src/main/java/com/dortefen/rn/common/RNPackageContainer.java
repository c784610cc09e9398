/*
 * Keeps a process-wide registry from a class to the exports registered under it. registPackage
 * appends an export to that class's list, and getPackageExport asks each non-null export for its
 * package and returns the results typed as the requested class.
 */
package com.dortefen.rn.common;

import com.dortefen.rn.common.log.WubaRNLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RNPackageContainer {

    private static Map<Class, List<RNPackageExport>> PACKAGES = new HashMap<Class, List<RNPackageExport>>();

    private RNPackageContainer() {
    }

    public static RNPackageContainer getInstance() {
        return RNPackageContainerInstanceHolder.INSTANCE;
    }

    private static class RNPackageContainerInstanceHolder {
        private static RNPackageContainer INSTANCE = new RNPackageContainer();
    }

    /**
     * Duplicates are kept, so registering the same export twice returns its package twice.
     */
    public <T> void registPackage(Class<T> clazz, RNPackageExport<T> pack) {
        List<RNPackageExport> list = PACKAGES.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(pack);
        PACKAGES.put(clazz, list);
    }

    public <T> List<T> getPackageExport(Class<T> clazz) {
        List<T> result = new ArrayList<T>();
        List<RNPackageExport> list = PACKAGES.get(clazz);
        if (list != null) {
            for (RNPackageExport packageExport : list) {
                if (packageExport != null) {
                    try {
                        // The cast is unchecked, so a mismatched type only fails where the caller
                        // uses the element; exceptions from getPackage are logged and that export
                        // is skipped.
                        result.add((T) packageExport.getPackage());
                    } catch (Exception e) {
                        WubaRNLogger.e("getPackageExport err: " + e.getMessage());
                    }
                }
            }
        }
        return result;
    }
}
