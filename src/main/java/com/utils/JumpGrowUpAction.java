/*
 * Empty marker type that carries no data and is identified only by its type.
 */
package com.utils;

public class JumpGrowUpAction {
}
