/*
 * Holds resources registered from JSON in a separate map for each kind (video, image, text, audio
 * and gif), each keyed by resource id. Video, audio and gif entries go through registerResource,
 * which requires a non-empty id and path. Image and text entries are built from the JSON by their
 * own classes and validated here. Registering an existing id updates or replaces its entry, and
 * release() empties all five maps. The single instance is created lazily under the class lock.
 */
package com.zenvelor.timeline;

import android.text.TextUtils;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class ResourceManager {
    /**
     * Created on the first getInstance() call and guarded by the class lock of that synchronized
     * method.
     */
    private static ResourceManager mInstance;

    /**
     * Insertion-ordered maps from resource id to entry; the package-private getters return null
     * for unknown ids.
     */
    private final LinkedHashMap<String, LocalResource>       mVideoResource = new LinkedHashMap<String, LocalResource>();
    private final LinkedHashMap<String, ImageLocalResource> mImageResource = new LinkedHashMap<String, ImageLocalResource>();
    private final LinkedHashMap<String, TextResource>              mTextResource = new LinkedHashMap<String, TextResource>();
    private final LinkedHashMap<String, LocalResource>          mAudioResource = new LinkedHashMap<String, LocalResource>();
    private final LinkedHashMap<String, LocalResource>          mGifResource = new LinkedHashMap<String, LocalResource>();



    /**
     * 获取实例
     *
     * @return ResourceManager
     */
    public static synchronized ResourceManager getInstance() {
        if (mInstance == null) {
            mInstance = new ResourceManager();
        }

        return mInstance;
    }

    /**
     * Private, so the only instance is the one getInstance() creates.
     */
    private ResourceManager() {
                                                                }

    LocalResource getVideo(String resourceId) {
        return mVideoResource.get(resourceId);
    }

    LocalResource getAudio(String resourceId) {
        return mAudioResource.get(resourceId);
    }

    ImageLocalResource getImage(String resourceId) {
        return mImageResource.get(resourceId);
    }

    LocalResource getGif(String resourceId) {
        return mGifResource.get(resourceId);
    }

    TextResource getText(String resourceId) {
        return mTextResource.get(resourceId);
    }

    void registerVideo(JSONObject jsonObject) throws Exception {
        // Missing keys read as empty strings, so an absent id or path makes registerResource
        // throw.
        registerResource(JsonUtil.getParameterFromJson(jsonObject, "id", ""),
                JsonUtil.getParameterFromJson(jsonObject, "name", ""),
                JsonUtil.getParameterFromJson(jsonObject, "path", ""),
                mVideoResource);
    }

    /**
     * Registers the video under the id, as the JSONObject overload does (the app's "#" ids, which a
     * timeline's own resources leave to the app).
     */
    @Deprecated
    public void registerVideo(String resourceId, String path) throws Exception {
        registerResource(resourceId, "", path, mVideoResource);
    }

    void registerAudio(JSONObject jsonObject) throws Exception {
        registerResource(JsonUtil.getParameterFromJson(jsonObject, "id", ""),
                JsonUtil.getParameterFromJson(jsonObject, "name", ""),
                JsonUtil.getParameterFromJson(jsonObject, "path", ""),
                mAudioResource);
    }

    @Deprecated
    public void registerAudio(String resourceId, String path) throws Exception {
    }

    void registerImage(JSONObject jsonObject) throws Exception {
        ImageLocalResource resource = new ImageLocalResource(jsonObject);
        // An id and a path are required, and a blank name is stored as an empty string. A repeated
        // id replaces the earlier ImageLocalResource object.
        if (!TextUtils.isEmpty(resource.id) && !TextUtils.isEmpty(resource.path)) {
            if (TextUtils.isEmpty(resource.name)) {
                resource.name = "";
            }
            mImageResource.put(resource.id, resource);
        } else {
            throw new CodeMessageException(197377, "resourceId和path均不可为空");
        }
    }

    @Deprecated
    public void registerImage(String resourceId, String path) throws Exception {
    }

    void registerGif(JSONObject jsonObject) throws Exception {
        registerResource(JsonUtil.getParameterFromJson(jsonObject, "id", ""),
                JsonUtil.getParameterFromJson(jsonObject, "name", ""),
                JsonUtil.getParameterFromJson(jsonObject, "path", ""),
                mGifResource);
    }

    void registerText(JSONObject jsonObject) throws Exception {
        TextResource resource = new TextResource(jsonObject);
        // Needs an id, non-empty content and a size of zero or more; any failure throws 197377 and
        // leaves the map unchanged.
        if (!TextUtils.isEmpty(resource.id)
                && !TextUtils.isEmpty(resource.content)
                && resource.size >= 0) {
            mTextResource.put(resource.id, resource);
        } else {
            throw new CodeMessageException(197377, "resourceId和path均不可为空，且size不可小于0");
        }
    }

    /**
     * Shared by the video, audio and gif registrations; the map passed in decides which kind the
     * entry belongs to.
     */
    private void registerResource(String resourceId, String name, String path, HashMap<String, LocalResource> map) throws Exception {
        if (TextUtils.isEmpty(resourceId) || TextUtils.isEmpty(path)) {
            throw new CodeMessageException(197377, "resourceId和path均不可为空");
        }

        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        // An existing entry for the id is updated in place rather than replaced, so a
        // LocalResource already returned by a getter sees the new name and path.
        LocalResource resource = map.get(resourceId);
        if (resource == null) {
            resource = new LocalResource();
        }
        resource.id = resourceId;
        resource.name = name;
        resource.path = path;
        map.put(resourceId, resource);
    }

    @Deprecated
    public void unregisterVideo(String resourceId) {

    }

    @Deprecated
    public void unregisterAudio(String resourceId) {

    }

    @Deprecated
    public void unregisterImage(String resourceId) {

    }

    @Deprecated
    public void unregisterText(String resourceId) {

    }

    /**
     * Afterwards getVideo, getImage, getText, getAudio and getGif return null until ids are
     * registered again.
     */
    public void release() {
        mVideoResource.clear();
        mImageResource.clear();
        mTextResource.clear();
        mAudioResource.clear();
        mGifResource.clear();
    }
}
