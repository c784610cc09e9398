/*
 * Adds an empty model marker to the meeting contract for multi-video screens.
 */
package com.dortefen.lbg.mvp.contract;

import com.dortefen.lbg.base.IModel;

public class MeetingManyVideoContract extends MeetingContract {
    public interface Model extends IModel {

    }
}
