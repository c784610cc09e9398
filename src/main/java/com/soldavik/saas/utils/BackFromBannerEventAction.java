/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.soldavik.saas.utils;

public class BackFromBannerEventAction {
}
