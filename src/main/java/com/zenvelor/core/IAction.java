package com.zenvelor.core;

import com.zenvelor.core.struct.RenderContext;

/**
 * Timeline 中的特效：加入、渲染前后、移除时由 Timeline 在 GL 线程调用
 */
public interface IAction {

    void onAdded(RenderContext context);

    void onRemoved(RenderContext context);

    void beforeRender(RenderContext context);

    void afterRender(RenderContext context);
}
