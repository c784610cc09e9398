/*
 * Callback that receives the Filter chosen when filters are switched.
 */
package com.soldavik.live.utils;

public interface IChangeFilter {

    void onFilterClickView(Filter mFilter);

}
