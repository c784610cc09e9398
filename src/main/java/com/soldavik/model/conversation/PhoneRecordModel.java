/*
 * Wraps two HTTP requests made for the fragment given to the constructor: one loads the phone
 * record list and one loads a phone link. loadPhoneData reports its result through
 * OnPhoneListener. request400 hands the caller's own callback straight to the request.
 */
package com.soldavik.model.conversation;

import androidx.fragment.app.Fragment;

import com.base.IMvpBaseModel;
import com.braretec.callback.DialogCallback;
import com.soldavik.bean.conversation.PhoneResponse;
import com.soldavik.contract.phone.OnPhoneListener;
import com.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PhoneRecordModel implements IMvpBaseModel

{
    /**
     * The DialogCallback is built from this fragment's activity, so the fragment should be
     * attached when loadPhoneData is called.
     */
    private Fragment mContext;
    public PhoneRecordModel(Fragment  fragment){
        mContext = fragment;
    }

    public void loadPhoneData(String phoneType, String freshType,
                              String time, final OnPhoneListener onPhoneListener){
        // sortId is always sent as "0"; phoneType, refreshType and backTime come straight from the
        // caller.
        OkHttpUtils.get("https://app.merchant.example/app/phone/list/msgdata")
                .params("sortId","0")
                .params("phoneType",phoneType)
                .params("refreshType",freshType)
                .params("backTime",time)
                .execute(new DialogCallback<PhoneResponse>(mContext.getActivity()) {
                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        onPhoneListener.onPhoneError();
                    }

                    @Override
                    public void onResponse(boolean isFromCache, final PhoneResponse phoneResponse, Request request, Response response) {
                        // A null response, null data and an empty list are all reported as
                        // onPhoneSuccess(null), so listeners must read null as "no records" rather
                        // than as an error.
                        if (phoneResponse != null && phoneResponse.getData() != null && phoneResponse.getData().size() > 0){
                            onPhoneListener.onPhoneSuccess(phoneResponse.getData());
                        }else {
                            onPhoneListener.onPhoneSuccess(null);
                        }
                    }
                });
    }

    /**
     * There is no result handling here; both success and failure go to the given callback.
     */
    public void request400(String id, String infoid, DialogCallback callback) {
        String url = "https://app.merchant.example/app/phone/phonelink";
        OkHttpUtils.get(url).params("phoneStatId", id).params("infoid", infoid).execute(callback);

    }
}
