/*
 * Fetches the new-user stage status from the server and broadcasts the reply to observers through
 * java.util.Observable. One shared instance keeps the status string and the last good reply.
 * Requests stop once the status is "2", and logoutReset sets it back to "0" so the next call
 * fetches again. A reply without data or stageStatus, or a failed request, is replaced by a
 * built-in completed response.
 */
package com.utils;

import android.text.TextUtils;

import com.braretec.callback.JsonCallback;
import com.google.gson.Gson;
import com.peltavan.NewUserStageResponse;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;

import java.util.Observable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class NewUserStageDataChangeObserver extends Observable {

    private static NewUserStageDataChangeObserver mInstance = null;
    /**
     * Any value other than "2" lets getNewUserStageData send a request.
     */
    private String newUserStageStatus = "0"; // "2" 表示已完成
    /**
     * Set only from a reply with a non-empty stageStatus; fallbacks leave it as it was.
     */
    private NewUserStageResponse newuserstageresponse = null;

    /**
     * Built-in completed reply: stageStatus "2", with every other field empty.
     */
    private String result = "{\n" +
            "\t\"data\": {\n" +
            "\t\t\"stageStatus\": \"2\",\n" +
            "\t\t\"shopStageTitle\": \"\",\n" +
            "\t\t\"shopStageDesc\": \"\",\n" +
            "\t\t\"successCases\": [],\n" +
            "\t\t\"otherStageTitle\": \"\",\n" +
            "\t\t\"otherStageDesc\": \"\",\n" +
            "\t\t\"stageJumpUrl\": \"\",\n" +
            "\t\t\"stageBtn\": \"\"\n" +
            "\t}\n" +
            "}";

    public static NewUserStageDataChangeObserver getInstance() {
        if (mInstance == null) {
            synchronized (NewUserStageDataChangeObserver.class) {
                if (mInstance == null) {
                    mInstance = new NewUserStageDataChangeObserver();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each fallback also sets "2", so one failed call stops further requests until logoutReset.
     */
    public void getNewUserStageData() {
        if (isNewUserStageComplete())
            return;
        OkHttpUtils.get(" https://api.example/app/home/authverify")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new JsonCallback<NewUserStageResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, NewUserStageResponse newUserStageResponse,
                                           Request request, Response response) {
                        if (newUserStageResponse == null || newUserStageResponse.getData() == null
                                || TextUtils.isEmpty(newUserStageResponse.getData().getStageStatus())) {
                            // Observers get the built-in response, but the stored reply is not
                            // replaced.
                            NewUserStageResponse newUserStageResponse1 = new Gson().fromJson(result, NewUserStageResponse.class);
                            newUserStageStatus = "2";
                            // Observable drops notifyObservers unless setChanged came first.
                            setChanged();
                            notifyObservers(newUserStageResponse1);
                            return;
                        }
                        // Any non-empty status is kept as given, so a reply of "2" also ends
                        // fetching.
                        newUserStageStatus = newUserStageResponse.getData().getStageStatus();
                        newuserstageresponse = newUserStageResponse;
                        setChanged();
                        notifyObservers(newUserStageResponse);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        NewUserStageResponse newUserStageResponse = new Gson().fromJson(result, NewUserStageResponse.class);
                        newUserStageStatus = "2";
                        setChanged();
                        notifyObservers(newUserStageResponse);
                    }
                });
    }

    public boolean isNewUserStageComplete() {
        return newUserStageStatus.equals("2");
    }

    public String getNewUserStageStatus() {
        return newUserStageStatus;
    }

    /**
     * With no good reply yet, parses the built-in response once and keeps it until a good reply
     * replaces it.
     */
    public NewUserStageResponse getNewUserStageResponse() {
        if(newuserstageresponse == null){
            newuserstageresponse = new Gson().fromJson(result, NewUserStageResponse.class);
        }
        return newuserstageresponse;
    }

    /**
     * 登出时调用，清除当前观察者状态
     */
    public void logoutReset() {
        // The stored reply is left as it is.
        newUserStageStatus = "0";
    }
}
