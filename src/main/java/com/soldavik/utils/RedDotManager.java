package com.soldavik.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cache.ThreadPoolManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.parse.talk.Talk;
import com.braretec.callback.JsonCallback;
import com.db.helper.IMMessageDaoOperate;
import com.event.SRefreshWechatRedDotEvent;
import com.peltavan.BellCountBean;
import com.peltavan.GrabOrderRedNumData;
import com.peltavan.PhoneRecordRedNumData;
import com.okhttputils.OkHttpUtils;
import com.utils.SwitchUtils;
import com.utils.UserUtils;
import com.utils.message.MessageNetworkUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**红点管理类*/
public class RedDotManager {

    public static final int MAX_GROUP_MEMBER_COUNT = 12;

    private static Context context;
    private static RedDotManager self;

    private final List<RedDotCallBack> redDotCallBackListener = new ArrayList<>();

    RedDotHandler redDotHandler = new RedDotHandler(Looper.getMainLooper());

    /**
     * 红点
     */
    private RedDotBean currentRdDotStatus = new RedDotBean();

    private RedDotManager() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static RedDotManager ins() {
        if (self == null) {
            synchronized (RedDotManager.class) {
                if (self == null) {
                    self = new RedDotManager();
                }
            }
        }
        return self;
    }

    public  void refreshRedDot(final Context context, final RedDotCallBack redDotCallBack){
        //消息数量
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {

                List<Integer> types = new ArrayList<>();
                int resultType[];
                types.add(19);
                //SystemTalk
                types.add(Gmacs.TalkType.TALKTYPE_SYSTEM.getValue());
                types.add(Gmacs.TalkType.TALKTYPE_NORMAL.getValue());
                //官方消息。
                types.add(Gmacs.TalkType.TALKTYPE_OFFICIAL.getValue());
                types.add(Gmacs.TalkType.TALKTYPE_POSTINGS.getValue());

                resultType = new int[types.size()];
                for (int i = 0; i < types.size(); i++) {
                    resultType[i] = types.get(i);
                }

                RecentTalkUtils.INSTANCE.getTalkByMsgTypeAsync(resultType, MAX_GROUP_MEMBER_COUNT,
                        new RecentTalkManager.GetTalkByMsgTypeCb() {
                            @Override
                            public void done(int code, String msg, List<Talk> talks, int unReadCount) {

                                Log.e("reddot", "进入线程回调  unReadCount = "+unReadCount +"  msg = "+msg);

                                if (currentRdDotStatus == null) {
                                    currentRdDotStatus = new RedDotBean();
                                }

                                currentRdDotStatus.setMessageRedDot(unReadCount>0);

                                currentRdDotStatus.setMessageRedNum(unReadCount);

                                EventBus.getDefault().post(new SRefreshWechatRedDotEvent(unReadCount));

                                //本地消息
                                try {
                                    long localUnRead = IMMessageDaoOperate.countUnRead(UserUtils.getUserId(context));
                                    if(localUnRead>0){
                                        currentRdDotStatus.setMessageRedDot(true);
                                    }
                                }catch (Exception e){}

                                //账号管理
                                if (SwitchUtils.isSwitchOpen("subUserManage") && !UserUtils.getHasSeeAccount(context)) {
                                    currentRdDotStatus.setPersonalRedDot(true);
                                }

                                //位置设置
                                if (SwitchUtils.isSwitchOpen("shopLocateService") && !UserUtils.getHasSeeLocation(context)) {
                                    currentRdDotStatus.setPersonalRedDot(true);
                                }

                                //商品管理
                                if (SwitchUtils.isSwitchOpen("goodsSwitch") && !UserUtils.getHasSeeGoods(context)) {
                                    currentRdDotStatus.setPersonalRedDot(true);
                                }

                                //身份认证
                                if (SwitchUtils.isSwitchOpen("userIdentify") && !UserUtils.getHasSeeAuthentication(context)) {
                                    currentRdDotStatus.setPersonalRedDot(true);
                                }
                                postRedView(redDotCallBack);
                            }
                        });
            }
        });

        //红铃铛红点
        refreshHomeHeadBellRedDot(context, redDotCallBack);

        //来电未接
        refreshPhoneMissedRedDot(context, redDotCallBack);

        //来电接通
        refreshPhoneRecordRedDot(context, redDotCallBack);

        //抢单
        refreshGrabOrderRedDot(context, redDotCallBack);

    }

    public void registerListener(RedDotCallBack redDotCallBack) {
        if (redDotCallBack == null) {
            return;
        }

        if (redDotCallBackListener.contains(redDotCallBack)) {
            return;
        }

        redDotCallBackListener.add(redDotCallBack);
    }

    public void unRegisterListener(RedDotCallBack redDotCallBack) {
        if (redDotCallBack == null) {
            return;
        }

        if (!redDotCallBackListener.contains(redDotCallBack)) {
            return;
        }

        redDotCallBackListener.remove(redDotCallBack);
    }


    public void refreshHomeHeadBellRedDot(Context context, final RedDotCallBack redDotCallBack) {

        MessageNetworkUtils.getMsgNotReadCount(context,new MessageNetworkUtils.MessageNotReadCountListener(){
            @Override
            public void onResponse(boolean isFromCache, final BellCountBean response, Request request, Response response1) {
                if (currentRdDotStatus == null) {
                    currentRdDotStatus = new RedDotBean();
                }
                if (response != null && response.data != null) {
                    int bellCount = response.data.count;
                    currentRdDotStatus.setHomeBellRedDotNum(bellCount);
                }

                postRedView(redDotCallBack);
            }
        }
        );

    }

    class RedDotHandler extends Handler {

        public RedDotHandler(Looper mainLooper) {
            super(mainLooper);
        }

    }

    private void postRedView(final RedDotCallBack redDotCallBack) {
        redDotHandler.post(new Runnable() {
            @Override
            public void run() {

                Log.e("reddot", "post");

                if (redDotCallBack != null) {
                    redDotCallBack.show(currentRdDotStatus);
                }

                //通知所有已注册的监听
                if (redDotCallBackListener != null && redDotCallBackListener.size() > 0) {
                    for (RedDotCallBack callBack : redDotCallBackListener) {
                        callBack.show(currentRdDotStatus);
                    }
                }
            }
        });
    }

    public RedDotBean getCurrentRdDotStatus() {
        return currentRdDotStatus;
    }

    //来电未接
    public void refreshPhoneMissedRedDot(Context context, final RedDotCallBack redDotCallBack){
        OkHttpUtils
                .get("https://app.merchant.example/app/call/notConnList/count")
                .execute(new JsonCallback<PhoneRecordRedNumData>() {
                    @Override
                    public void onResponse(boolean isFromCache, PhoneRecordRedNumData response, Request request, Response response1) {
                        if (currentRdDotStatus == null) {
                            currentRdDotStatus = new RedDotBean();
                        }
                        if (response != null && response.getData() != null) {
                            int redDotNum = response.getData().getCount();
                            currentRdDotStatus.setPhoneMissedNum(redDotNum);
                            postRedView(redDotCallBack);
                        }
                    }
                });
    }

    //来电接通
    public void refreshPhoneRecordRedDot(Context context, final RedDotCallBack redDotCallBack){
        OkHttpUtils
                .get("https://app.merchant.example/app/call/connList/count")
                .execute(new JsonCallback<PhoneRecordRedNumData>() {
                    @Override
                    public void onResponse(boolean isFromCache, PhoneRecordRedNumData response, Request request, Response response1) {
                        if (currentRdDotStatus == null) {
                            currentRdDotStatus = new RedDotBean();
                        }
                        if (response != null && response.getData() != null) {
                            int redDotNum = response.getData().getCount();
                            currentRdDotStatus.setPhoneRecordNum(redDotNum);
                            postRedView(redDotCallBack);
                        }

                    }
                });
    }

    //抢单
    public void refreshGrabOrderRedDot(Context context, final RedDotCallBack redDotCallBack){
        OkHttpUtils
                .get("https://clue.merchant.example/hyclue/qd/list/count")
                .execute(new JsonCallback<GrabOrderRedNumData>() {
                    @Override
                    public void onResponse(boolean isFromCache, GrabOrderRedNumData response, Request request, Response response1) {
                        if (currentRdDotStatus == null) {
                            currentRdDotStatus = new RedDotBean();
                        }
                        if (response != null && response.getData() != null) {
                            int redDotNum = response.getData().getClueSquareNum();
                            currentRdDotStatus.setGrabOrderNum(redDotNum);
                            postRedView(redDotCallBack);
                        }

                    }
                });
    }

    public interface RedDotCallBack {
        void show(RedDotBean redDotBean);
    }
}
