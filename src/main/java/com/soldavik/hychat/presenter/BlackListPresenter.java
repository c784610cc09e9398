/*
 * Presenter for blocking, unblocking and reporting a chat contact. Block queries and changes go
 * through the model to the chat SDK. Each SDK callback is posted to mUIHandler, and the posted
 * runnable checks that the view is still present before using it. Reporting builds a report
 * payload as JSON and opens a browser activity with that payload appended to a report URL.
 */
package com.soldavik.hychat.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.ixmetro.LibraryDistribute;
import com.google.gson.Gson;
import com.soldavik.hychat.contract.BlackListContract;
import com.soldavik.hychat.entity.ChatReportEntity;
import com.soldavik.hychat.model.impl.BlackListModelImpl;
import com.soldavik.hychat.util.HyUiUtil;
import com.utils.UserUtils;

public class BlackListPresenter extends MvpPresenterImpl<BlackListContract.IView>
        implements BlackListContract.IPresenter {
    private BlackListContract.IModel model = new BlackListModelImpl();

    public BlackListPresenter(BlackListContract.IView view) {
        super(view);
    }

    @Override
    public void isBlacked(String friendId, int friendSource) {
        model.isBlacked(friendId, friendSource, new ContactsManager.IsBlackedCb() {
            @Override
            public void done(int code, String msg, final int blacked) {
                // A failed query (non-zero code) is dropped, so the view hears nothing about it.
                if (code != 0) {
                    return;
                }
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mView == null || mView.get() == null){
                            return;
                        }
                        // Any non-zero blacked flag counts as blocked, for example 1 gives true
                        // and 0 gives false.
                        mView.get().isBlackedResult(blacked != 0);
                    }
                });
            }
        });
    }

    @Override
    public void addBlackList(String friendId, int friendSource) {
        // The view is cast to Activity for the model call, so the cast throws if the view is not
        // an Activity.
        model.addBlackList((Activity) mView.get(), friendId, friendSource, new ClientManager.CallBack() {
            @Override
            public void done(final int code, String msg) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mView == null || mView.get() == null){
                            return;
                        }
                        // Unlike isBlacked, failures reach the view here too: code 0 gives true
                        // with a confirmation message, and any other code gives false with a retry
                        // message.
                        mView.get().addBlackListResult(code == 0,
                                code == 0 ? "已将对方成功拉黑！" : "拉黑失败，请重试！");
                    }
                });
            }
        });
    }

    @Override
    public void deleteBlackList(String friendId, int friendSource) {
        model.deleteBlackList(friendId, friendSource, new ClientManager.CallBack() {
            @Override
            public void done(final int code, String msg) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mView == null || mView.get() == null){
                            return;
                        }
                        // Same reporting rule as addBlackList: code 0 means the contact was
                        // unblocked, and any other code asks the user to retry.
                        mView.get().deleteBlackListResult(code == 0,
                                code == 0 ? "已将对方取消拉黑！" : "取消拉黑失败，请重试！");
                    }
                });
            }
        });
    }

    @Override
    public void addReport(String friendId) {
        // Nothing happens without a view, because the view also serves as the Context that starts
        // the browser activity.
        if(mView == null || mView.get() == null){
            return;
        }
        try {
            Gson gson = new Gson();
            ChatReportEntity chatReportEntity = new ChatReportEntity();
            // The scene, type and source codes are fixed values sent to the report service. The
            // current user fills both the reporter and voter fields, and the friend id fills both
            // accused fields.
            chatReportEntity.setSceneid("94");
            chatReportEntity.setUserid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
            chatReportEntity.setVoterid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
            chatReportEntity.setAccusedid(friendId);
            chatReportEntity.setAccusedobjid(friendId);
            chatReportEntity.setAccusedobjtype("2");
            chatReportEntity.setVotetermsource("3");
            chatReportEntity.setVotesource("9");
            chatReportEntity.setAccusedsource("2");
            String bizJson = gson.toJson(chatReportEntity);
            // The browser activity class is resolved by name at runtime. Any exception from this
            // block, such as a missing class or a view that is not a Context, is caught and only
            // printed, so the report page just does not open.
            Class clazz = Class.forName(HyUiUtil.getBrowserClassName());
            Intent intent = new Intent((Context) mView.get(), clazz);
            intent.putExtra("extra_title", "举报");
            intent.putExtra("extra_url", "https://report.merchant.example/vote/weiliao/app?bizjson=" + bizJson);
            ((Context) mView.get()).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
