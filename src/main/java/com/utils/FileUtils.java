/*
 * Finds a directory for cached files, preferring the app's area on external storage and falling
 * back to internal storage, and creates it when missing. getCacheDirectory chains the two lookups.
 * Each lookup logs failures instead of throwing, so callers get a File that may still not exist on
 * disk.
 */
package com.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class FileUtils {

    /**
     * Internal storage is used only when the external lookup returns null, which in the shown code
     * happens when external storage is not mounted.
     */
    public static File getCacheDirectory(Context context,String directoryName){
        File CacheDirectory = getExternalCacheDirectory(context,directoryName);
        if(CacheDirectory == null){
            CacheDirectory = getInternalCacheDirectory(context,directoryName);
        }
        if(CacheDirectory == null){
            Log.e("getCacheDirectory","getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        }else{
            // exists() short-circuits, so mkdirs runs only for a missing directory, and a failed
            // mkdirs is only logged.
            if(!CacheDirectory.exists()&&!CacheDirectory.mkdirs()){
                Log.e("getCacheDirectory","getCacheDirectory fail ,the reason is make directory fail !");
            }
        }
        return CacheDirectory;
    }
    public static File getExternalCacheDirectory(Context context,String directoryName) {
        File CacheDirectory = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // A null or empty name picks the external cache dir, while a named one lands under
            // external files, not cache.
            if(TextUtils.isEmpty(directoryName)) {
                CacheDirectory =  context.getExternalCacheDir();
            }else{
                CacheDirectory = context.getExternalFilesDir(directoryName);
            }
            if(CacheDirectory == null){
                // This path is built by hand, e.g. package com.a and name img give <external
                // root>/Android/data/com.a/cache/img.
                CacheDirectory = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/"+directoryName);
            }

            if(CacheDirectory == null){
                Log.e("getExternalDirectory","getExternalDirectory fail ,the reason is sdCard unknown exception !");
            }else{
                if(!CacheDirectory.exists()){
                    if(!CacheDirectory.mkdirs()){
                        Log.e("getExternalDirectory","getExternalDirectory fail ,the reason is make directory fail !");
                    }
                }
            }
        }else{
            Log.e("getExternalDirectory","getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }

        return CacheDirectory;
    }

    public static File getInternalCacheDirectory(Context context,String directoryName){
        File CacheDirectory ;
        // Same split as the external case: a null or empty name gives the cache dir, and any other
        // name gives a subfolder of the files dir.
        if(TextUtils.isEmpty(directoryName)){
            CacheDirectory = context.getCacheDir();
        }else{
            CacheDirectory = new File(context.getFilesDir(), directoryName);
        }
        if(!CacheDirectory.exists()){
            if(!CacheDirectory.mkdirs()){
                Log.e("getInternalDirectory","getInternalDirectory fail ,the reason is make directory fail !");
            }
        }
        return CacheDirectory;
    }

}
