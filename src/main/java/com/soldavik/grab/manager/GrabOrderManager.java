/*
 * Keeps today's incoming grab-order beans, opens the grab-order screen by class name when the list
 * changes, and sends list updates and the order being browsed to the attached GrabOrderView. It is
 * a lazily created singleton, and init must run first because launching uses the Application and
 * the class name. attachView registers the view and marks the screen as shown. disposeView
 * detaches the view and empties the list. Previous and next navigation moves through the list by
 * index, starting from mCurrentBean.
 */
package com.soldavik.grab.manager;

import android.app.Application;
import android.content.Intent;

import com.soldavik.grab.bean.GrabOrderBean;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.utils.DateTimeUtils;
import com.utils.UserUtils;
import com.ixralia.utils.AssestVoiceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *     desc   : 抢单列表 管理类
 *
 */
public class GrabOrderManager{
    private static GrabOrderManager sInstance;
    /**
     * Kept in arrival order. It never holds null, because addOrder reads the bean's date before
     * adding it.
     */
    private List<GrabOrderBean> mOrders = new ArrayList<>(5);
    private boolean isGrabDialogShow = false;
    private GrabOrderView mGrabOrderView;
    private Application mApp;
    private String mGrabOrderViewClassName;
    private GrabOrderBean mCurrentBean;

    public static GrabOrderManager getInstance() {
        if (sInstance == null) {
            synchronized (GrabOrderManager.class) {
                if (sInstance == null) {
                    sInstance = new GrabOrderManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application,String className){
        mApp = application;
        this.mGrabOrderViewClassName = className;
    }

    public void addOrder(GrabOrderBean grabOrderBean) {
        // A bean dated outside today is ignored entirely: the list does not change and the view
        // gets no notice.
        if (DateTimeUtils.isTimeInToday(grabOrderBean.getDate())) {
            if (mOrders != null) {
                // Removing first moves a repeated id to the end. With [A, B, C], adding a new bean
                // with B's id yields [A, C, B].
                mOrders.remove(grabOrderBean);
                mOrders.add(grabOrderBean);
                playReceiveOrderVoice(grabOrderBean);
            }
            notifyGrabActivity(OrderListUpdateState.ADD);
        }
    }

    private void playReceiveOrderVoice(GrabOrderBean notificationBean){
        // Sound plays only when a view is attached, the Application is set and the user's voice
        // setting equals 1.
        if (mGrabOrderView != null && mApp != null && UserUtils.getGrabOrderVoiceState(mApp) == 1){
            if (notificationBean != null && notificationBean.getPushType() == 1) {
                AssestVoiceUtils.getInstance().init(HyApplicationContext.getApplication(), "grab_send_order_voice.m4a").speak();
            } else{
                AssestVoiceUtils.getInstance().init(HyApplicationContext.getApplication(), "grab_order_remind_voice.wav").speak();
            }
        }
    }

    public void deleteOrder(GrabOrderBean grabOrderBean) {
        if (mOrders != null) {
            mOrders.remove(grabOrderBean);
        }
        notifyGrabActivity(OrderListUpdateState.REMOVE);
    }

    /**
     * Launches the screen at most once until disposeView runs. Since the flag is raised before the
     * lookup, later orders only notify the attached view.
     */
    private void notifyGrabActivity(OrderListUpdateState state) {
        if (!isGrabDialogShow) {
            try {
                isGrabDialogShow = true;
                Class<?> mClass = Class.forName(mGrabOrderViewClassName);
                Intent intent = new Intent(mApp, mClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mApp.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Before attachView runs, mGrabOrderView is null and this change is not delivered. The
        // view can read the full list later through initOrder.
        if (mGrabOrderView != null) {
            mGrabOrderView.onOrderListUpdate(state);
        }
    }


    public void attachView(GrabOrderView grabOrderView) {
        isGrabDialogShow = true;
        mGrabOrderView = grabOrderView;
    }

    /**
     * Clears the orders as well, so anything queued is lost once the view goes away. The argument
     * is not compared with the stored view.
     */
    public void disposeView(GrabOrderView grabOrderView) {
        isGrabDialogShow = false;
        if (mGrabOrderView != null) {
            mGrabOrderView = null;
        }
        if (mOrders != null) {
            mOrders.clear();
        }
    }

    /**
     * Makes the first order current when the list is non-empty; otherwise the previous current
     * bean is kept. addOrder plays nothing while no view is attached, so this sound covers orders
     * queued before attachment. A null current bean selects the remind sound.
     */
    public void initOrder(){
        if (mOrders.size() > 0) {
            mCurrentBean = mOrders.get(0);
        }
        if(mGrabOrderView != null){
            mGrabOrderView.onInitOrderList(mOrders);
        }
        playReceiveOrderVoice(mCurrentBean);
    }

    public boolean hasPreOrder(){
        return hasPreOrder(mCurrentBean);
    }

    /**
     * Matching goes through equals, that is, by id. A bean not in the list, including null, has no
     * previous order.
     */
    public boolean hasPreOrder(GrabOrderBean grabOrderBean){
        if(mOrders != null && mOrders.contains(grabOrderBean)){
            return mOrders.indexOf(grabOrderBean) != 0;
        }
        return false;
    }

    public boolean hasNextOrder(){
        return hasNextOrder(mCurrentBean);
    }

    public boolean hasNextOrder(GrabOrderBean grabOrderBean){
        if(mOrders != null && mOrders.contains(grabOrderBean)){
            return mOrders.indexOf(grabOrderBean) != mOrders.size() - 1;
        }
        return false;
    }

    /**
     * With [A, B, C] and B current, A becomes current. With A current there is no previous order,
     * so the current bean becomes null and the view is refreshed with null.
     */
    public void getPreOrder(){
        GrabOrderBean preOrderBean = null;
        if(hasPreOrder()){
            preOrderBean = mOrders.get(mOrders.indexOf(mCurrentBean) - 1);
        }
        this.mCurrentBean = preOrderBean;
        if(mGrabOrderView != null){
            mGrabOrderView.refreshCurrentOrder(mCurrentBean);
        }
    }

    /**
     * Mirrors getPreOrder. Moving past the last order sets the current bean to null.
     */
    public void getNextOrder(){
        GrabOrderBean nextOrderBean = null;
        if(hasNextOrder()){
            nextOrderBean = mOrders.get(mOrders.indexOf(mCurrentBean) + 1);
        }
        this.mCurrentBean = nextOrderBean;
        if(mGrabOrderView != null){
            mGrabOrderView.refreshCurrentOrder(mCurrentBean);
        }
    }



    public interface GrabOrderView {
        void onInitOrderList(List<GrabOrderBean> grabOrderList);
        void onOrderListUpdate(OrderListUpdateState state);
        void refreshCurrentOrder(GrabOrderBean grabOrderBean);
    }

    public enum OrderListUpdateState{
        ADD,REMOVE
    }

}
