/*
 * Holds prediction-result JSON and tracks the observer last passed to observeForever: registering
 * another first removes the previous one, so clear only has the latest to remove.
 */
package com.dortefen.lbg.post.selector.lifecyle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.json.JSONObject;

public class PredictResultLiveData extends MutableLiveData<JSONObject> {
    private Observer<? super JSONObject> observer;

    @Override
    public void observeForever(Observer<? super JSONObject> observer) {
        if (this.observer != null) {
            clear();
        }
        this.observer = observer;
        super.observeForever(observer);
    }

    /**
     * 清除观察者
     */
    public void clear(){
        removeObserver(observer);
    }
}
