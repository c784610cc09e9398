/*
 * Runs a chain of sub-effects as one action: each one renders into its own framebuffer from a
 * cache pool, and its texture becomes the next one's input. Two stages are kept apart, a default
 * one keyed by an empty string and a second one keyed by an input id, each with its own output
 * bundle and pool. Either beforeRender form must run before onRender or getSelfFbo, since it picks
 * the stage, sizes the output and prepares the pool they look up.
 */
package com.zenvelor.action;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.zenvelor.action.effect.sub.SubEffect;
import com.zenvelor.action.manager.GLCachePoolsManager;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;

import java.util.LinkedList;

import org.json.JSONObject;

public abstract class BaseSubEffectsAction extends BaseAction {
    /**
     * Source texture of the current stage, fetched in beforeRender; the first sub-effect reads it
     * and its size sets the pool and output size.
     */
    protected TextureBundle mDefaultTextureBundle;
    /**
     * Points at whichever stage bundle was last prepared or rendered, and is what
     * getFrameBufferTextureBundle hands downstream.
     */
    protected TextureBundle mOutputsTextureBundle = new TextureBundle(-1, 0, 0, 0);
    protected TextureBundle mFirstOutputsTextureBundle = new TextureBundle(-1, 0, 0, 0);
    protected TextureBundle mSecondOutputsTextureBundle = new TextureBundle(-1, 0, 0, 0);
    protected final LinkedList<SubEffect> mFilters = new LinkedList<>();

    /**
     * Empty selects the default stage; otherwise it holds the input id of the two-argument
     * beforeRender and picks that stage's cache pool.
     */
    private String mSecondStageType = "";
    public BaseSubEffectsAction(JSONObject jsonObj) throws Exception {
        super(jsonObj, true);
    }

    @Override
    public int getSelfFbo() {
        // The last cache framebuffer of the current stage holds the final sub-effect's output.
        return getLastCacheFbo(mSecondStageType);
    }

    @Override
    public TextureBundle getFrameBufferTextureBundle() {
        return mOutputsTextureBundle;
    }

    protected void addFilter(SubEffect filter) {
        mFilters.add(filter);
    }

    @Override
    public void onAdded(RenderContext renderCtx) {
        super.onAdded(renderCtx);
        int size = mFilters.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mFilters.get(i).onAdded();
            }
        }
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void beforeRender(RenderContext renderCtx) {
        mSecondStageType = "";
        // Default stage uses the inherited inputId, and the pool gets one cached framebuffer per
        // sub-effect.
        initOutputTextureBundle(renderCtx, mFirstOutputsTextureBundle, inputId);
        initCachePool(mFilters.size(), mDefaultTextureBundle.width, mDefaultTextureBundle.height);
    }

    @Override
    public void beforeRender(RenderContext renderCtx, String inputId) {
        mSecondStageType = inputId;
        initOutputTextureBundle(renderCtx, mSecondOutputsTextureBundle, inputId);
        initCachePool(mFilters.size(), mDefaultTextureBundle.width, mDefaultTextureBundle.height, inputId);
    }

    private void initOutputTextureBundle(RenderContext renderCtx, TextureBundle outputsTextureBundle, String inputId) {
        // With no sub-effects nothing is rendered, so both bundles keep their previous values.
        if (mFilters.size() == 0) {
            return;
        }

        mOutputsTextureBundle = outputsTextureBundle;

        mDefaultTextureBundle = renderCtx.getTexture(inputType, inputId);

        // Only geometry is copied from the source; textureId is filled in later by onRender.
        if (mOutputsTextureBundle.orientation != mDefaultTextureBundle.orientation
                || mOutputsTextureBundle.width != mDefaultTextureBundle.width
                || mOutputsTextureBundle.height != mDefaultTextureBundle.height) {
            mOutputsTextureBundle.width = mDefaultTextureBundle.width;
            mOutputsTextureBundle.height = mDefaultTextureBundle.height;
            mOutputsTextureBundle.orientation = mDefaultTextureBundle.orientation;
        }
    }

    @Override
    public void onRender(RenderContext renderCtx) {
        GLCachePoolsManager.CachePool cachePool = getCachePool(mSecondStageType);

        if (cachePool == null) {
            return;
        }

        int size = mFilters.size();
        if (size <= 0) {
            return;
        }

        // With three sub-effects, the first reads the source into framebuffer 0, the second reads
        // texture 0 into framebuffer 1, and the third reads texture 1 into framebuffer 2, so the
        // output ends as cache texture 2.
        TextureBundle preTextureBundle = mDefaultTextureBundle;
        for (int i = 0; i < size; i++) {
            SubEffect filter = mFilters.get(i);
            // render
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, cachePool.getFboId(i));
            GLES20.glClearColor(0, 0, 0, 0);
            filter.render(renderCtx, preTextureBundle);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            //处理依赖关系
            if (TextUtils.isEmpty(mSecondStageType)) {
                mFirstOutputsTextureBundle.textureId = cachePool.getTextureId(i);
                mOutputsTextureBundle = mFirstOutputsTextureBundle;
            } else {
                mSecondOutputsTextureBundle.textureId = cachePool.getTextureId(i);
                mOutputsTextureBundle = mSecondOutputsTextureBundle;
            }
            preTextureBundle = mOutputsTextureBundle;
        }
    }

    @Override
    public void onRemoved(RenderContext renderCtx) {
        int size = mFilters.size();
        for (int i = 0; i < size; i++) {
            mFilters.get(i).onRemoved();
        }
    }

    @Override
    public void onReleased() {
        mOutputsTextureBundle.textureId = -1;
        mOutputsTextureBundle.width = 0;
        mOutputsTextureBundle.height = 0;
        mOutputsTextureBundle.orientation = 0;

        int filterSize = mFilters.size();
        for (int i = 0; i < filterSize; i++) {
            // Each sub-effect is detached before release, and the list is then emptied.
            mFilters.get(i).onRemoved();
            mFilters.get(i).onReleased();
        }
        mFilters.clear();
    }
}
