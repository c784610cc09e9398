/*
 * Declares an empty class with no fields or methods.
 */
package com.ralbevex.tripartitesaas.utils;

public class TSBackFromBannerEventAction {
}
