/*
 * Wires an activity's two-tab screen, where a grab list and an order list are swapped inside one
 * container, and the title bar's title and single text action change with the selected tab. Call
 * the setup methods in order: initView, initTitleBar, setListener, createFragment, then
 * initialLayout, because each later step uses fields set by an earlier one. On the order tab the
 * action opens a category/state popup. Confirming in that popup copies the last checked ids from
 * the static lists into the static orderType and orderState, then notifies
 * categoryStateChangeListener.
 */
package com.ixralia.model;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.utils.PageSwitchUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.activity.AutoSettingActivity;
import com.ixralia.activity.GrabAndOrderActivity;
import com.ixralia.fragment.GrabListFragment;
import com.ixralia.fragment.OrderListFragment;
import com.ixralia.view.ordercatepopupwindow.OrderCatePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class GrabAndOrderModel extends BaseModel {

    private GrabAndOrderActivity context;
    private TitleBar tbGrabAndOrder;
    private LinearLayout llGrab,llOrder;
    private ImageView ivGrabIcon,ivOrderIcon;
    private TextView tvGrabText,tvOrderText;
    /**
     * The fragment currently shown; judgeFragmentAdded hides it before showing the next one and
     * then replaces it with that one.
     */
    private Fragment mFragment;
    private GrabListFragment grabListFragment;
    private OrderListFragment orderListFragment;
    private FragmentManager fragmentManager;
    /**
     * These static fields are shared by every instance and outlive the model; orderState is also
     * handed to the popup when the popup is first built.
     */
    public static String orderType = "1";
    public static String orderState = "0";
    private OrderCatePopupWindow mOrderCateWindow;
    public final static List<String> CategoryCheckedId = new ArrayList<>();
    public final static List<String> stateCheckedId = new ArrayList<>();
    /**
     * Called only from closeAndGetData, so it fires only when an open popup is closed, by
     * confirming or by tapping the action again.
     */
    public OnCategoryStateChangeListener categoryStateChangeListener;

    public GrabAndOrderModel(GrabAndOrderActivity grabAndOrderActivity) {
        this.context=grabAndOrderActivity;
    }

    /**
     * Run this first, because every other method reads these view fields.
     */
    public void initView() {
        tbGrabAndOrder = (TitleBar) context.findViewById(R.id.tb_grab_and_order);
        llGrab = (LinearLayout) context.findViewById(R.id.ll_grab);
        llOrder = (LinearLayout) context.findViewById(R.id.ll_order);
        ivGrabIcon = (ImageView) context.findViewById(R.id.iv_grab_icon);
        ivOrderIcon = (ImageView) context.findViewById(R.id.iv_order_icon);
        tvGrabText = (TextView) context.findViewById(R.id.tv_grab_text);
        tvOrderText = (TextView) context.findViewById(R.id.tv_order_text);
    }

    public void initTitleBar() {
        tbGrabAndOrder.setImmersive(true);
        tbGrabAndOrder.setBackgroundColor(Color.WHITE);
        tbGrabAndOrder.setLeftImageResource(R.mipmap.title_back);
        tbGrabAndOrder.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
            }
        });
        tbGrabAndOrder.setTitle("抢单");
        tbGrabAndOrder.setTitleSize(18);
        tbGrabAndOrder.setTitleColor(context.getResources().getColor(R.color.common_orange));
        // The title bar keeps exactly one action, and each tab click swaps it with
        // removeActionAt(0); adding a second action here would shift which one gets removed.
        tbGrabAndOrder.addAction(new SettingAction("设置"));
        tbGrabAndOrder.setActionTextColor(R.color.lc_666666);
    }

    public void setListener() {
        llGrab.setOnClickListener(new OnGrabBtnClickListener());
        llOrder.setOnClickListener(new OnOrderBtnClickListener());
    }


    /**
     * Reuses fragments the manager already holds under these tags, such as after the activity is
     * recreated, so a second copy is not added to the container; the tags must match the ones
     * judgeFragmentAdded uses.
     */
    public void createFragment() {
        fragmentManager = context.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("GrabListFragment") == null) {
            grabListFragment = new GrabListFragment();
        } else {
            grabListFragment = (GrabListFragment) fragmentManager.findFragmentByTag("GrabListFragment");
        }
        if (fragmentManager.findFragmentByTag("OrderListFragment") == null) {
            orderListFragment = new OrderListFragment();
        } else {
            orderListFragment = (OrderListFragment) fragmentManager.findFragmentByTag("OrderListFragment");
        }
        mFragment = grabListFragment;
    }

    /**
     * Call after createFragment, because this relies on both fragments and the manager being set.
     * The grab tab starts selected: fragments a recreated activity kept are hidden first, then
     * the grab list is shown.
     */
    public void initialLayout() {
        if (grabListFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(grabListFragment).commit();
        }
        if (orderListFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(orderListFragment).commit();
        }
        // mFragment is the grab list at this point, so the transaction hides and shows that same
        // fragment, leaving it visible.
        judgeFragmentAdded(grabListFragment);
        ivGrabIcon.setSelected(true);
        tvGrabText.setTextColor(context.getResources().getColor(R.color.common_orange));
    }

    /**
     * Adds the target under its tag the first time and only shows it after that, hiding the
     * current fragment in the same transaction; commitAllowingStateLoss lets this run even after
     * the activity state has been saved.
     */
    private void judgeFragmentAdded(Fragment targetFragment) {
        if (!targetFragment.isAdded()) {
            String fragTag = "";
            if (targetFragment.equals(grabListFragment)) {
                fragTag = "GrabListFragment";
            } else if (targetFragment.equals(orderListFragment)) {
                fragTag = "OrderListFragment";
            }
            fragmentManager.beginTransaction().hide(mFragment).add(R.id.ll_fragment_container, targetFragment, fragTag).show(targetFragment)
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().hide(mFragment).show(targetFragment).commitAllowingStateLoss();
        }
        mFragment = targetFragment;
    }

    private void switchFragment(Fragment targetFragment) {
        // Tapping the tab that is already selected runs no transaction.
        if (mFragment != targetFragment) {
            isNotShowing(targetFragment);
        }
    }

    private void isNotShowing(Fragment targetFragment) {
        judgeFragmentAdded(targetFragment);
    }

    /**
     * Passes the flag straight to the grab list fragment, so createFragment must have run first.
     */
    public void setSwitchButton(boolean checkFlag) {
        grabListFragment.switchClicked(checkFlag);
    }

    /**
     * Clears both tabs' highlight before marking the tapped one, so only one tab is ever
     * highlighted.
     */
    private void dealWithClick(ImageView imageView, TextView textView, Fragment targetFragment) {
        resetSelectedState();
        imageView.setSelected(true);
        textView.setTextColor(context.getResources().getColor(R.color.common_orange));
        switchFragment(targetFragment);
    }

    private void resetSelectedState() {
        ivGrabIcon.setSelected(false);
        tvGrabText.setTextColor(context.getResources().getColor(R.color.lc_666666));
        ivOrderIcon.setSelected(false);
        tvOrderText.setTextColor(context.getResources().getColor(R.color.lc_666666));
    }

    /**
     * Setting the field to null makes the next openPopWindow build a new popup from the current
     * orderState.
     */
    private void releaseOrderCateWindow() {
        if (mOrderCateWindow != null && mOrderCateWindow.isShowing()) {
            mOrderCateWindow.dismiss();
        }
        mOrderCateWindow = null;
    }
    /**
     * If the popup is not showing, nothing is dismissed and the listener is not notified.
     */
    private void closeAndGetData(){
        if (mOrderCateWindow != null && mOrderCateWindow.isShowing()) {
            mOrderCateWindow.dismiss();
            if (categoryStateChangeListener != null) {
                categoryStateChangeListener.categoryStateChange();
            }
        }
    }

    private class SettingAction extends TitleBar.TextAction {

        public SettingAction(String text) {
            super(text);
        }

        @Override
        public void performAction(View view) {
            LogUmengAgent.ins().log(LogUmengEnum.ZXDD_Title_SZ);
            PageSwitchUtils.goToActivity(context, AutoSettingActivity.class);
        }
    }
    private class SelectCateAction extends TitleBar.TextAction {
        public SelectCateAction(String title) {
            super(title);
        }

        @Override
        public void performAction(View view) {
            // The same action toggles the popup, opening it when it is absent or hidden and
            // otherwise closing it and notifying the listener.
            if (mOrderCateWindow == null || !mOrderCateWindow.isShowing()) {
                openPopWindow();
            } else {
                closeAndGetData();
            }
        }

    }

    private class OnOrderBtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            dealWithClick(ivOrderIcon, tvOrderText, orderListFragment);
            // Replaces the single title action with the filter action for the order tab.
            tbGrabAndOrder.removeActionAt(0);
            tbGrabAndOrder.setTitle("订单");
            tbGrabAndOrder.addAction(new SelectCateAction("筛选"));
            tbGrabAndOrder.setActionTextColor(R.color.lc_666666);
            LogUmengAgent.ins().log(LogUmengEnum.ZXDD_DBDH_DD);
        }
    }

    private class OnGrabBtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            dealWithClick(ivGrabIcon, tvGrabText, grabListFragment);
            tbGrabAndOrder.removeActionAt(0);
            tbGrabAndOrder.setTitle("抢单");
            tbGrabAndOrder.addAction(new SettingAction("设置"));
            tbGrabAndOrder.setActionTextColor(R.color.lc_666666);
            LogUmengAgent.ins().log(LogUmengEnum.ZXDD_DBDH_QD);
            // Leaving the order tab dismisses and drops the popup.
            releaseOrderCateWindow();
        }
    }

    private void openPopWindow() {
        // Built once and reused, so orderState is read only at construction; later changes reach
        // the popup only after releaseOrderCateWindow.
        if (mOrderCateWindow == null) {
            mOrderCateWindow = new OrderCatePopupWindow(context, R.layout.order_cate_popup, popListener,
                    orderState);
        }
        mOrderCateWindow.showPopupWindow(tbGrabAndOrder, 0, 0);
    }

    private OrderCatePopupWindow.OnOrderCatePopupWindowItemClick popListener =
            new OrderCatePopupWindow.OnOrderCatePopupWindowItemClick() {
                @Override
                public void onOrderWindowItemClick(View v) {
                    // Only the confirm button is handled; other popup clicks do nothing here.
                    switch (v.getId()) {
                        case R.id.tv_orderState_confirm:
                            getOrderType();
                            getOrderState();
                            closeAndGetData();
                            break;
                    }

                }
            };

    private void getOrderType() {
        // The last entry wins, and an empty list leaves orderType at its previous value.
        List<String> list = CategoryCheckedId;

        if (list.size() > 0) {
            orderType = list.get(list.size() - 1);
        }
    }

    private void getOrderState() {
        // For example, ["2","5"] gives "5", while an empty list resets the state to "0", unlike
        // getOrderType.
        List<String> list = stateCheckedId;

        if (list.size() > 0) {
            orderState = list.get(list.size() - 1);
        } else {
            orderState = "0";
        }
    }

    /**
     * categoryStateChange runs after orderType and orderState have been updated on confirm, and
     * also when the open popup is closed by tapping the action.
     */
    public interface OnCategoryStateChangeListener {
        void categoryStateChange();
    }

}
