package com.zenvelor.core.struct;

import java.util.HashMap;

/**
 * Holds per-render state. Its fields are package-private and are written through
 * RenderContextHelper.
 */
public class RenderContext {
    public static final String TEXTURE_TYPE_DEFAULT = "default";
    public static final String TEXTURE_TYPE_INPUT = "input";
    public static final String TEXTURE_TYPE_STAGE = "stage";
    public static final String TEXTURE_TYPE_ACTION = "action";
    public static final String TEXTURE_TYPE_IMAGE = "image";
    public static final String TEXTURE_TYPE_GIF = "gif";
    public static final String TEXTURE_TYPE_TEXT = "text";
    public static final String TEXTURE_TYPE_TRANSIT = "transit";

    /**
     * clear() creates one texture map per entry here, so RenderContextHelper.setTexture can write
     * only these types.
     */
    private static final String[] TEXTURE_TYPES = {TEXTURE_TYPE_DEFAULT, TEXTURE_TYPE_INPUT, TEXTURE_TYPE_STAGE,
            TEXTURE_TYPE_ACTION, TEXTURE_TYPE_IMAGE, TEXTURE_TYPE_GIF, TEXTURE_TYPE_TEXT, TEXTURE_TYPE_TRANSIT};

    /**
     * Exact, case-sensitive match. A null type returns false.
     */
    public static boolean isTypeAvailable(String type) {
        for (String it : TEXTURE_TYPES) {
            if (it.equals(type)) {
                return true;
            }
        }
        return false;
    }

    int outputWidth = 0; // 最终编码输出的宽度
    int outputHeight = 0; // 最终编码输出的高度
    int curRawWidth = 0; // 当前输入（加载的视频）的宽
    int curRawHeight = 0; // 当前输入（加载的视频）的高
    int curRawDegree = 0; // 当前视频的旋转角度
    long lastTimestamp = 0; // 上一次渲染的视频时间戳
    long timestamp = 0; // 当前视频时间戳
    long nextTimestamp = 0; // 下一次要渲染的视频时间戳
    int stageIndex = 0; // 当前所在 stage index
    int stageSize = 0;
    int actionIndex = 0; // 当前所在 action index
    int actionSize = 0;
    /**
     * -1 is the unset marker that getRenderAbsoluteDur checks for.
     */
    long absoluteRenderDur = -1; // 绝对渲染时长，-1 表示未设置
    long deltaTime = 0;

    /// 各种类型的 render 结果被记录在这里
    final HashMap<String, HashMap<String, TextureBundle>> textures= new HashMap<String, HashMap<String, TextureBundle>>();

    public RenderContext() {
        clear();
    }

    /**
     * Resets sizes, indices and timestamps but leaves deltaTime and stored textures unchanged.
     */
    void stop() {
        outputWidth = 0;
        outputHeight = 0;
        curRawWidth = 0;
        curRawHeight = 0;
        curRawDegree = 0;
        lastTimestamp = 0;
        timestamp = 0;
        absoluteRenderDur = -1;
        nextTimestamp = 0;
        stageIndex = 0;
        stageSize = 0;
        actionIndex = 0;
        actionSize = 0;
    }

    /**
     * Afterwards every listed type maps to an empty map. Existing maps are emptied rather than
     * replaced, so references held elsewhere also see the clearing.
     */
    void clear() {
        stop();
        for (String it : TEXTURE_TYPES) {
            HashMap<String, TextureBundle> x = textures.get(it);
            if (x == null) {
                textures.put(it, new HashMap<String, TextureBundle>());
            } else {
                x.clear();
            }
        }
    }

    /// 获取最终的输出宽
    /// @return 输出宽
    public int getOutputWidth() {
        return outputWidth;
    }

    /// 获取最终输出的高
    /// @return 输出高
    public int getOutputHeight() {
        return outputHeight;
    }

    /// 获取当前(Input)视频/预录制视频的宽
    /// @return 获取当前视频宽度
    public int getCurRawWidth() {
        return curRawWidth;
    }

    /// 获取当前(Input)视频/预录制视频的高
    /// @return 当前视频高度
    public int getCurRawHeight() {
        return curRawHeight;
    }

    /// 获取当前(Input)视频/预录制视频旋转信息
    /// @return 当前(Input)视频/预录制视频旋转信息
    public int getCurRawDegree() {
        return curRawDegree;
    }

    /// 获取最后一次渲染的有效视频时间戳
    /// @return 最后一次渲染的有效视频时间戳
    public long getLastTimestamp() {
        return lastTimestamp;
    }

    /// 获取当前渲染的有效视频时间戳
    /// @return 当前渲染的有效视频时间戳
    public long getTimestamp() {
        return timestamp;
    }

    /// 获取下次将要渲染的的视频时间戳
    /// @return 下次将要渲染的的视频时间戳
    public long getNextTimestamp() {
        return nextTimestamp;
    }

    /// 获取视频进度绝对时间戳，未设置时返回当前时间戳
    /// @return 视频进度绝对时间戳
    public long getRenderAbsoluteDur() {
        // Falls back to timestamp only while the value is exactly -1, as after construction or
        // stop.
        return absoluteRenderDur == -1 ? timestamp : absoluteRenderDur;
    }

    /**
     * 获取帧间时间(相对于上一帧)
     * @return 帧间时间
     */
    public long getDeltaTime() {
        return deltaTime;
    }

    /// 当前渲染的 stage index
    /// @return 当前渲染的 stage index
    public int getStageIndex() {
        return stageIndex;
    }

    /// 当前合成 stage 个数
    /// @return 当前合成 stage 个数
    public int getStageSize() {
        return stageSize;
    }

    /// 当前渲染的 action index
    /// @return 当前渲染的 action index
    public int getActionIndex() {
        return actionIndex;
    }

    /// 当前 stage 中的 action 个数
    /// @return 当前 stage 中的 action 个数
    public int getActionSize() {
        return actionSize;
    }

    /// 获取渲染出的默认texture
    /// @return 获取渲染出的默认texture
    public TextureBundle getDefaultTexture() {
        // Reads the entry stored under the empty id, which is what the one-argument
        // setDefaultTexture writes.
        return getDefaultTexture("");
    }

    /// 获取渲染出的 texture
    /// @param id 纹理 id
    /// @return 获取渲染出的默认texture
    public TextureBundle getDefaultTexture(String id) {
        return getTexture(TEXTURE_TYPE_DEFAULT, id);
    }

    /**
     * This is the result for any miss: textureId -1, size 0x0. Every miss returns this same
     * object, so changing its fields affects all later misses on this context.
     */
    private final TextureBundle mNoImage = new TextureBundle(-1, 0, 0, 0);

    /// 按类型和 id 读取渲染出的 texture，找不到时返回空纹理
    /// @param type 纹理类型
    /// @param id 纹理 id
    /// @return the texture info
    public TextureBundle getTexture(String type, String id) {
        TextureBundle rtn;
        try {
            // An unknown or null type makes get return null, and the chained call then throws.
            // That case is mapped to mNoImage, as is a missing id below.
            rtn = textures.get(type).get(id);
        } catch (Exception e) {
            rtn = mNoImage;
        } catch (Throwable e) {
            rtn = mNoImage;
        }
        if (null == rtn) {
            rtn = mNoImage;
        }
        return rtn;
    }

}
