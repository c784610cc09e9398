/*
 * Marker type for models; it declares no methods.
 */
package com.dortefen.lbg.base;

public interface IModel {
}
