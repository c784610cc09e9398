/*
 * Three rank movements; the names are lowercase, so a case-sensitive valueOf needs lowercase
 * input.
 */
package com.soldavik.bean.shop

enum class RankChangeType {
    up, down, same
}
