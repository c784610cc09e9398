/*
 * Supplies the stock React Native main package with the location module left out.
 */
package com.dortefen.rn;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.location.LocationModule;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.List;

public class StripMainReactPackage extends MainReactPackage {

    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {
        // Copies the parent's list, finds the first spec whose class name matches LocationModule
        // and removes it after the loop, since removing inside the for-each would throw
        // ConcurrentModificationException. At most one entry is removed, and the list comes back
        // unchanged when none matches.
        List<ModuleSpec> originList = super.getNativeModules(reactContext);
        ArrayList<ModuleSpec> strippedList = new ArrayList<>(originList);
        ModuleSpec locationModuleSpec = null;
        for (ModuleSpec moduleSpec : strippedList) {
            String clsName = moduleSpec.getClassName();
            if (clsName.equals(LocationModule.class.getName())) {
                locationModuleSpec = moduleSpec;
                break;
            }
        }
        if (locationModuleSpec != null) {
            strippedList.remove(locationModuleSpec);
        }
        return strippedList;
    }
}
