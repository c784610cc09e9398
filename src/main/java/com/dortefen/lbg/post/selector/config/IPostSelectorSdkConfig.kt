/*
 * Top-level SDK configuration typed with this module's setting config; it adds loading, UI and
 * upload hooks, each of which may be null.
 */
package com.dortefen.lbg.post.selector.config

import com.dortefen.lbg.sdk.common.config.ISDKConfig

interface IPostSelectorSdkConfig : ISDKConfig<IPostSelectorSettingConfig> {

    val ILbgLoadingConfig: ILbgPostImgSelectLoadingConfig?

    val viewConfig: IPostImageSelectorViewConfig?

    val uploadImgConfig: ILbgUploadImgConfig?
}
