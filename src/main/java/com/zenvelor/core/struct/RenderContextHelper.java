/*
 * Writes a RenderContext's package-private playback state and texture maps on behalf of callers,
 * through one shared instance. Every method takes the target context and returns silently when it
 * is null. Most setters simply assign. The next-timestamp and absolute-duration pairs differ: one
 * method of each pair adds to the value, and the other assigns it outright for seeking. stop and
 * clear hand off to the context's own reset logic.
 */
package com.zenvelor.core.struct;

import java.util.HashMap;

public class RenderContextHelper {
    private static final RenderContextHelper sInstance = new RenderContextHelper();

    private RenderContextHelper() {
    }

    /**
     * The argument's class name is read and then discarded, so a null argument throws
     * NullPointerException. Any other value gets the same eagerly created instance.
     */
    public static synchronized RenderContextHelper getInstance(Object singleton) {
        singleton.getClass().getName();
        return sInstance;
    }

    public void setOutputWidth(RenderContext ctx, int w) {
        if (null == ctx) {
            return;
        }
        ctx.outputWidth = w;
    }

    public void setOutputHeight(RenderContext ctx, int h) {
        if (null == ctx) {
            return;
        }
        ctx.outputHeight = h;
    }

    public void setRawWidth(RenderContext ctx, int w) {
        if (null == ctx) {
            return;
        }
        ctx.curRawWidth = w;
    }

    public void setRawHeight(RenderContext ctx, int h) {
        if (null == ctx) {
            return;
        }
        ctx.curRawHeight = h;
    }

    public void setRawDegree(RenderContext ctx, int deg) {
        if (null == ctx) {
            return;
        }
        ctx.curRawDegree = deg;
    }

    public void setLastTimestamp(RenderContext ctx, long timestamp) {
        if (null == ctx) {
            return;
        }
        ctx.lastTimestamp = timestamp;
    }

    public void setTimestamp(RenderContext ctx, long timestamp) {
        if (null == ctx) {
            return;
        }
        ctx.timestamp = timestamp;
    }

    /**
     * Adds nextInc to the current nextTimestamp instead of replacing it. For example, starting
     * from 1000, two calls with 40 leave 1080.
     */
    public void setNextTimestamp(RenderContext ctx, long nextInc) {
        if (null == ctx) {
            return;
        }
        ctx.nextTimestamp += nextInc;
    }

    /**
     * Overwrites nextTimestamp, which discards any increments added before.
     */
    public void setNextTimestampToSeekTime(RenderContext ctx, long time) {
        if (null == ctx) {
            return;
        }
        ctx.nextTimestamp = time;
    }

    public void setStageIndex(RenderContext ctx, int idx) {
        if (null == ctx) {
            return;
        }
        ctx.stageIndex = idx;
    }

    public void setDeltaTime(RenderContext ctx, long deltaTime) {
        if (null == ctx) {
            return;
        }
        ctx.deltaTime = deltaTime;
    }

    public void setStageSize(RenderContext ctx, int size) {
        if (null == ctx) {
            return;
        }
        ctx.stageSize = size;
    }

    /**
     * Adds to absoluteRenderDur. getRenderAbsoluteDur reports this value only while it differs
     * from -1, and otherwise falls back to the current timestamp.
     */
    public void setRenderAbsoluteTime(RenderContext ctx, long absoluteTime) {
        if (null == ctx) {
            return;
        }
        ctx.absoluteRenderDur += absoluteTime;
    }

    /**
     * Assigns absoluteRenderDur outright. Passing -1 makes getRenderAbsoluteDur fall back to
     * timestamp again.
     */
    public void setSeekAbsoluteTime(RenderContext ctx, long absoluteTime) {
        if (null == ctx) {
            return;
        }
        ctx.absoluteRenderDur = absoluteTime;
    }

    public void setActionIndex(RenderContext ctx, int idx) {
        if (null == ctx) {
            return;
        }
        ctx.actionIndex = idx;
    }

    public void setActionSize(RenderContext ctx, int size) {
        if (null == ctx) {
            return;
        }
        ctx.actionSize = size;
    }

    /**
     * Stores the texture under the empty id, the key that the no-argument getDefaultTexture reads
     * back.
     */
    public void setDefaultTexture(RenderContext ctx, TextureBundle ti) {
        setDefaultTexture(ctx, ti, "");
    }

    /**
     * A null texture is ignored rather than stored, so clearTexture is the way to remove an entry.
     * Reusing an id replaces the previous bundle.
     */
    public void setDefaultTexture(RenderContext ctx, TextureBundle ti, String id) {
        if (null == ctx || null == ti) {
            return;
        }

        ctx.textures.get(RenderContext.TEXTURE_TYPE_DEFAULT).put(id, ti);
    }

    /**
     * type must be one of RenderContext's texture types, whose maps are created by its constructor
     * and clear. Any other type finds no map and throws NullPointerException here.
     */
    public void setTexture(RenderContext ctx, String type, String id, TextureBundle tx) {
        if (null == ctx || null == tx) {
            return;
        }
        ctx.textures.get(type).put(id, tx);
    }

    /**
     * Has the same precondition on type as setTexture. Afterwards, getTexture returns the
     * placeholder bundle with textureId -1 for this id.
     */
    public void clearTexture(RenderContext ctx, String type, String id) {
        if (null == ctx) {
            return;
        }
        ctx.textures.get(type).remove(id);
    }

    /**
     * Resets sizes, indices and timestamps but keeps every stored texture.
     */
    public void stop(RenderContext ctx) {
        if (null == ctx) {
            return;
        }
        ctx.stop();
    }

    /**
     * Also empties each texture-type map in place, keeping the same map objects.
     */
    public void clear(RenderContext ctx) {
        if (null == ctx) {
            return;
        }
        ctx.clear();
    }

    /**
     * Unlike the id-based overload, an unknown type is a no-op here because the map lookup is
     * null-checked.
     */
    public void clearTexture(RenderContext ctx, String type) {
        if (null == ctx) {
            return;
        }
        HashMap<String, TextureBundle> map = ctx.textures.get(type);
        if (null != map) {
            map.clear();
        }
    }

}
