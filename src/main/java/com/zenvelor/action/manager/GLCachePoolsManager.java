package com.zenvelor.action.manager;

import android.opengl.GLES20;

import java.util.HashMap;

/**
 * Framebuffer pools shared by the actions of a timeline, keyed by action name and input: each pool
 * holds count framebuffers with one colour texture each, all of one size.
 */
public class GLCachePoolsManager {
    private static final GLCachePoolsManager INSTANCE = new GLCachePoolsManager();

    private final HashMap<String, CachePool> mPools = new HashMap<>();

    public static GLCachePoolsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the pool under key hold count framebuffers of width x height; a pool of another count
     * or size is freed and made again.
     */
    public synchronized void updateCertainCachePool(String key, int count, int width, int height) {
        CachePool pool = mPools.get(key);
        if (pool != null && pool.count == count && pool.width == width && pool.height == height) {
            return;
        }
        if (pool != null) {
            pool.release();
        }
        mPools.put(key, new CachePool(count, width, height));
    }

    public synchronized CachePool getCertainChachePool(String key) {
        return mPools.get(key);
    }

    public synchronized void release(String key) {
        CachePool pool = mPools.remove(key);
        if (pool != null) {
            pool.release();
        }
    }

    public static class CachePool {
        final int count;
        final int width;
        final int height;
        private int[] mFbos;
        private int[] mTextures;

        CachePool(int count, int width, int height) {
            this.count = count;
            this.width = width;
            this.height = height;
        }

        /** Framebuffer i of the pool; all of them are made on the first call, on the GL thread. */
        public int getFboId(int i) {
            create();
            return mFbos[i];
        }

        public int getTextureId(int i) {
            create();
            return mTextures[i];
        }

        private void create() {
            if (mFbos != null) {
                return;
            }
            mFbos = new int[count];
            mTextures = new int[count];
            GLES20.glGenFramebuffers(count, mFbos, 0);
            GLES20.glGenTextures(count, mTextures, 0);
            for (int i = 0; i < count; i++) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[i]);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbos[i]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, mTextures[i], 0);
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        void release() {
            if (mFbos == null) {
                return;
            }
            GLES20.glDeleteFramebuffers(count, mFbos, 0);
            GLES20.glDeleteTextures(count, mTextures, 0);
            mFbos = null;
            mTextures = null;
        }
    }
}
