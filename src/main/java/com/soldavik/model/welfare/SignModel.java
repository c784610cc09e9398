/*
 * Sends a sign-in request to the URL supplied by its creator and posts a SignInEvent when the
 * server answers with status 0.
 */
package com.soldavik.model.welfare;

import androidx.fragment.app.Fragment;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.TaskResultResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.eventbus.SignInEvent;
import com.view.base.BaseModel;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SignModel extends BaseModel {

    private Fragment context;
    private String url;

    public SignModel(Fragment context, String url){
        this.context = context;
        this.url = url;
    }

    public void signIn(){
        // The dialog callback is bound to the fragment's activity, so signIn must be called while
        // the fragment is attached.
        OkHttpUtils.get(url)
                .params("module_code", "QD")
                .params("process_code", "LXQD")
                .execute(new DialogCallback<TaskResultResponse>(context.getActivity()) {
            @Override
            public void onResponse(boolean isFromCache, TaskResultResponse taskResultResponse, Request request, Response response) {
                SignInEvent event = new SignInEvent();
                if(taskResultResponse != null){
                    // Only status 0 posts the event, and the event is not sticky, so only
                    // currently registered subscribers receive it.
                    if(taskResultResponse.getStatus() == 0){
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
    }
}
