package com.zenvelor.core.struct;

import java.util.LinkedHashMap;

/**
 * 一次渲染的结果：结果码、渲染上下文、输出 FBO，以及按 stage id 归档的画面与音乐帧
 */
public class RenderResult {
    public int resultCode;
    public RenderContext renderContext;
    public int fbo;
    public LinkedHashMap<String, FrameSegment> frameSegments;
    public LinkedHashMap<String, FrameSegment> musicSegments;
}
