package com.soldavik.video.contract.view;

import com.zenvelor.editor.wrapper.IEditorView;

/**
 * presenter与逻辑相关，view与交互相关
 * 在此类中主要处理开发者自己的skin View
 */
public interface IWBEditorVideoView extends IEditorView {

}
