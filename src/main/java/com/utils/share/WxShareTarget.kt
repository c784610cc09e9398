/*
 * Two share targets, which buildScene turns into scene numbers 0 and 1.
 */
package com.utils.share

/**
 * 微信分享目标，好友|朋友圈
 */
enum class WxShareTarget {
    FRIENDS,
    CIRCLE,
}
