/*
 * Keeps one process-wide registry of configured resources, stored by id in insertion-ordered maps,
 * one map per kind. Each add method builds an info object from a JSON object, rejects it with code
 * 8707 when the id or another required field is empty, and puts it under its id. A later add with
 * the same id replaces the earlier entry. Sticker entries go through putResource, which updates an
 * existing object in place instead of making a new one.
 */
package com.zenvelor.wbbeauty.config;

import android.text.TextUtils;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 美颜配置的素材管理
 */
public class ResourceManager {

    private static ResourceManager instance;
    private ResourceManager(){

    }
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ResourceManager getInstance(){
        if (instance == null){
            instance = new ResourceManager();
        }
        return instance;
    }

    private final LinkedHashMap<String,ResourceInfo> lutResources = new LinkedHashMap<>();
    private final LinkedHashMap<String,TypedResourceInfo> typedResources = new LinkedHashMap<>();
    private final LinkedHashMap<String,TextInfo> textResources = new LinkedHashMap<>();
    private final LinkedHashMap<String,ResourceInfo> effectResources = new LinkedHashMap<>();
    private final LinkedHashMap<String,ResourceInfo> stickerResources = new LinkedHashMap<>();

    public TypedResourceInfo getTypedResource(String resourceId){
        return typedResources.get(resourceId);
    }

    public TextInfo getTextResource(String resourceId){
        return textResources.get(resourceId);
    }

    public void addTypedResource(JSONObject json) throws Exception {
        TypedResourceInfo info = new TypedResourceInfo(json);
        // The id and path must both be non-empty, but a missing name is accepted and normalized to
        // an empty string.
        if (TextUtils.isEmpty(info.resourceId)||TextUtils.isEmpty(info.resourcePath)){
            throw  new CodeMessageException(8707, "resourceId和path均不可为空");
        }

        if (TextUtils.isEmpty(info.name)){
            info.name = "";
        }

        typedResources.put(info.resourceId,info);
    }

    public void addStickerResource(JSONObject json) throws Exception {
        putResource(JsonUtil.getParameterFromJson(json,"id",""),
                JsonUtil.getParameterFromJson(json,"name",""),
                JsonUtil.getParameterFromJson(json,"path",""),
                stickerResources);
    }

    public void addTextResource(JSONObject json) throws Exception {
        TextInfo info = new TextInfo(json);
        // A text entry needs an id, content and a non-negative size. The TextInfo constructor
        // checks width itself and can throw before this check runs.
        if (TextUtils.isEmpty(info.resourceId)||
                TextUtils.isEmpty(info.content)||
                info.size<0){
            throw  new CodeMessageException(8707, "resourceId和path均不可为空，且size不可小于0");
        }
        textResources.put(info.resourceId,info);

    }

    private void putResource(String id,String name,String path,HashMap<String,ResourceInfo> hashMap) throws Exception{
        if (TextUtils.isEmpty(id)||TextUtils.isEmpty(path)){
            throw new CodeMessageException(8707,"resourceId和path均不可为空");
        }
        if (TextUtils.isEmpty(name)){
            name="";
        }
        // Reusing the stored object means any reference already handed out sees the new name and
        // path.
        ResourceInfo info = hashMap.get(id);
        if (info== null){
            info = new ResourceInfo();
        }
        info.resourceId = id;
        info.name = name;
        info.resourcePath=path;
        hashMap.put(id,info);
    }
}
