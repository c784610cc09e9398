/*
 * Finds IStorageFile implementations through a router route path and exposes static forwards to
 * them. getStorageFile looks up the route and lets the proxy manager substitute a non-null proxy;
 * StorageFile uses it to get its delegate. Each static forwarder does its own lookup. When none is
 * found it returns null, false or 0, and the void calls do nothing.
 */
package com.dortefen.rx.storage.module.file;

import com.quanebex.router.MetaXRouteCore;
import com.quanebex.tools.MetaXCustomManager;

import java.io.File;

public class StorageFileUtils {
    public static IStorageFile getStorageFile(){
        IStorageFile storageFile = null;
        // instanceof rejects null and objects of other types, so those cases return null.
        Object navigation = MetaXRouteCore.navigation("/rxdatasource/storage_file");
        if(navigation instanceof IStorageFile){
            storageFile = (IStorageFile) navigation;
            // Asked only when the route gave an IStorageFile; a non-null proxy replaces that
            // object and is cast, so it must implement IStorageFile too.
            Object proxy = MetaXCustomManager.getProxy("/rxdatasource/storage_file", storageFile);
            if(proxy != null)
                storageFile = (IStorageFile)proxy;
        }
        return storageFile;
    }

    public static void init(String storagePath, String key, long version, long freshTime, long expireTime){
        // Whether each lookup returns the same object depends on the router, so state set through
        // this init reaches later calls only if it does.
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            storageFile.init(storagePath, key, version, freshTime, expireTime);
        }
    }

    public static void updateStoragePath(String storagePath){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            storageFile.updateStoragePath(storagePath);
        }
    }

    public static StorageFileExtendInfo buildExtendInfo(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.buildExtendInfo();
        }
        return null;
    }

    public static String read(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.read();
        }
        return null;
    }

    public static boolean write(String data){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.write(data);
        }
        return false;
    }

    public static String getPath(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.getPath();
        }
        return null;
    }

    public static String getFileName(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.getFileName();
        }
        return null;
    }

    public static File getRealFile(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.getRealFile();
        }
        return null;
    }

    public static long getExpireTime(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.getExpireTime();
        }
        // 0 is the fallback when no delegate is found, distinct from the -1 StorageFileImpl holds
        // before init.
        return 0;
    }

    public static long getFreshTime(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.getFreshTime();
        }
        return 0;
    }

    public static Long getVersion(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.getVersion();
        }
        // Boxed Long, so the no-delegate case can return null rather than a number.
        return null;
    }

    public static boolean isFresh(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.isFresh();
        }
        return false;
    }

    public static boolean isExpired(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.isExpired();
        }
        // With no delegate this returns false, so a missing implementation reads as not expired.
        return false;
    }

    public static boolean createNewFile(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            return storageFile.createNewFile();
        }
        return false;
    }

    public static void deleteOnExit(){
        IStorageFile storageFile = getStorageFile();
        if(storageFile != null){
            storageFile.deleteOnExit();
        }
    }

}
