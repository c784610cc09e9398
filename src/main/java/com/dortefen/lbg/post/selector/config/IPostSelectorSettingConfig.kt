/*
 * Setting type with no members of its own that ties ISettingConfig to this module.
 */
package com.dortefen.lbg.post.selector.config

import com.dortefen.lbg.sdk.common.config.ISettingConfig

interface IPostSelectorSettingConfig : ISettingConfig {
}
