/*
 * Builds and runs a personal center screen. It inflates one layout and binds its entries. Each
 * entry is shown or hidden by a remote switch from SwitchUtils. A user info request fills the
 * phone-or-name label and the avatar, and every click is routed to a native activity or a hybrid
 * web page, with analytics logged. Callers must run createView, then initView, before initData or
 * setListener, because those two read the bound view fields. The "seen" flags kept in UserUtils
 * decide whether three entries show a red dot or an arrow, and each refresh of those flags posts a
 * BottomRedDotEvent so other screens can update their own dot.
 */
package com.soldavik.model.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.ixmetro.LibraryDistribute;
import com.soldavik.R;
import com.soldavik.activity.mycenter.AccountListActivity;
import com.soldavik.activity.mycenter.BusinessActivity;
import com.soldavik.activity.mycenter.ContractWebActivity;
import com.soldavik.activity.mycenter.FundingManageActivity;
import com.soldavik.activity.mycenter.GoodsListActivity;
import com.soldavik.activity.mycenter.PersonalCouponActivity;
import com.soldavik.activity.mycenter.ServiceAreaActivity;
import com.soldavik.activity.mycenter.ServiceIntroductionActivity;
import com.soldavik.activity.mycenter.SettingActivity;
import com.soldavik.activity.mycenter.ShopInfoListActivity;
import com.soldavik.activity.shop.ShopDynamicListActivity;
import com.soldavik.bean.ServiceEntreResponse;
import com.soldavik.bean.UserInfoResponse;
import com.soldavik.fragment.PersonalCenterFragment;
import com.soldavik.ui.diyview.PersonCenterItemView;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.SwitchUtils;
import com.utils.UserUtils;
import com.utils.eventbus.BottomRedDotEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.base.CommonHybridActicity;
import com.view.commonview.CircleImageView;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.activity.AutoSettingActivity;
import com.ixralia.activity.GrabAndOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the single click listener for every entry. setListener registers this same instance on
 * each one, and onClick tells them apart by view id.
 */
public class PersonalCenterModel extends BaseModel implements View.OnClickListener {
    /**
     * The owning fragment. Every navigation, preference read and request callback takes its
     * activity from here.
     */
    private PersonalCenterFragment context;
    /**
     * Root of the inflated layout. It stays null until createView runs, so initView and getView
     * depend on that call coming first.
     */
    private View view;
    private TextView tv_personal_userPhone;
    private CircleImageView iv_personal_user;
    /**
     * Package-private containers. The top, funding, pay, order and opportunity rows are toggled by
     * switches and clicked as whole rows.
     */
    LinearLayout ll_personal_top, ll_persional_funding, ll_persional_pay, ll_persional_order, ll_persional_opportunity;
    PersonCenterItemView piv_personal_dynamic, piv_personal_goods, piv_personal_knock, piv_personal_contract, piv_personal_setting;
    /**
     * The coupon, fenqi and merchant credit entries. Fenqi and merchant credit open hybrid pages
     * whose URLs also come from switches.
     */
    private PersonCenterItemView mPersonalCoupon, mPersonalFenqi, mPersonalMerchantCredit;
    private View view_business_divider;
    PersonCenterItemView piv_personal_account, piv_personal_business, piv_personal_authentication, piv_personal_fangxin, piv_personal_shop;
    private View personal_divider;
    private View view_personal_business_divider;

    public PersonalCenterModel(PersonalCenterFragment context) {
        this.context = context;
    }

    public void createView(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToRoot lets the container supply layout params without attaching
        // the view. The caller adds the view it gets from getView.
        view = inflater.inflate(R.layout.fragment_personal_center, container, false);
    }

    public void initView() {
        // Each lookup casts to a concrete widget type, so an id whose type differs in the layout
        // fails here with a ClassCastException.
        tv_personal_userPhone = (TextView) view.findViewById(R.id.tv_personal_userPhone);
        iv_personal_user = (CircleImageView) view.findViewById(R.id.iv_personal_user);
        ll_personal_top = (LinearLayout) view.findViewById(R.id.ll_personal_top);
        ll_persional_funding = (LinearLayout) view.findViewById(R.id.ll_persional_funding);
        ll_persional_pay = (LinearLayout) view.findViewById(R.id.ll_persional_pay);
        ll_persional_order = (LinearLayout) view.findViewById(R.id.ll_persional_order);
        ll_persional_opportunity = (LinearLayout) view.findViewById(R.id.ll_persional_opportunity);
        personal_divider = view.findViewById(R.id.personal_divider);
        piv_personal_dynamic = (PersonCenterItemView) view.findViewById(R.id.piv_personal_dynamic);
        piv_personal_goods = (PersonCenterItemView) view.findViewById(R.id.piv_personal_goods);
        piv_personal_knock = (PersonCenterItemView) view.findViewById(R.id.piv_personal_knock);
        piv_personal_contract = (PersonCenterItemView) view.findViewById(R.id.piv_personal_contract);
        piv_personal_shop = (PersonCenterItemView) view.findViewById(R.id.piv_personal_shop);

        mPersonalCoupon = (PersonCenterItemView) view.findViewById(R.id.piv_personal_Coupon);
        mPersonalFenqi = (PersonCenterItemView) view.findViewById(R.id.piv_personal_fenqi);
        mPersonalMerchantCredit = (PersonCenterItemView) view.findViewById(R.id.piv_personal_merchantcredit);
        piv_personal_fangxin = (PersonCenterItemView) view.findViewById(R.id.piv_personal_fangxin);
        view_business_divider = view.findViewById(R.id.view_business_divider);
        piv_personal_business = (PersonCenterItemView) view.findViewById(R.id.piv_personal_business);
        view_personal_business_divider = view.findViewById(R.id.view_personal_business_divider);
        piv_personal_authentication = (PersonCenterItemView) view.findViewById(R.id.piv_personal_authentication);
        piv_personal_account = (PersonCenterItemView) view.findViewById(R.id.piv_personal_account);
        piv_personal_setting = (PersonCenterItemView) view.findViewById(R.id.piv_personal_setting);
    }

    /**
     * Starts the user info request first, and its result arrives later through the callback. The
     * switch checks then run in order. judgeBottomView runs after judgeBusinessCollege and sets
     * the same divider, so the bottom-view switch decides that divider's final visibility.
     */
    public void initData() {
        getUserInfo();
        judgePayView();
        judgeGoodsView();
        judgeAccountView();
        judgeAuthentication();
        judgeBusinessCollege();
        judgeShopDynamicView();
        judgeAccountPay();
        judgeOrder();
        judgeIxraLia();
        judgeShopManageView();
        judgeContractView();
        judgeCurponView();
        judgeFangxinView();
        refreshRedDot();
        judgeTopView();
        judgeMiddleView();
        judgeBottomView();
        judgeDataRecordView();
        judgeRechargeApplyView();
    }

    /**
     * Hidden (GONE) entries still get the listener, but they cannot be tapped while hidden. That
     * way a switch can later show them without registering again.
     */
    public void setListener() {
        ll_persional_funding.setOnClickListener(this);
        piv_personal_setting.setOnClickListener(this);
        piv_personal_goods.setOnClickListener(this);
        piv_personal_knock.setOnClickListener(this);
        piv_personal_account.setOnClickListener(this);
        piv_personal_contract.setOnClickListener(this);
        piv_personal_business.setOnClickListener(this);
        piv_personal_dynamic.setOnClickListener(this);
        piv_personal_authentication.setOnClickListener(this);
        ll_persional_pay.setOnClickListener(this);
        ll_persional_order.setOnClickListener(this);
        ll_persional_opportunity.setOnClickListener(this);
        mPersonalCoupon.setOnClickListener(this);
        mPersonalFenqi.setOnClickListener(this);
        mPersonalMerchantCredit.setOnClickListener(this);
        piv_personal_fangxin.setOnClickListener(this);
        piv_personal_shop.setOnClickListener(this);
    }

    public View getView() {
        return view;
    }

    private void getUserInfo() {
        // Fetches basic profile data with a GET request. The parsed result is handed to
        // userInfoCallback, which is tied to the fragment's activity for its dialog.
        OkHttpUtils.get("https://app.merchant.example/app/mycenter/userbasicinfo").execute(new userInfoCallback(context.getActivity()));
    }

    /**
     * A non-static inner class, so it can write straight into this model's label and avatar
     * fields.
     */
    private class userInfoCallback extends DialogCallback<UserInfoResponse> {

        public userInfoCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onResponse(boolean isFromCache, UserInfoResponse userInfoResponse, okhttp3.Request request, okhttp3.Response response) {
            // A null body leaves the label and avatar as they were.
            if (userInfoResponse == null) {
                return;
            }
            String username = userInfoResponse.getData().getUsername();
            String mobile = userInfoResponse.getData().getPhone();
            String sex = userInfoResponse.getData().getSex();
            // A non-empty mobile number wins over the username, which is shown only when the
            // mobile is empty. If both are empty the label keeps its layout text.
            if (!StringUtil.isEmpty(mobile)) {
                try {
                    // Groups the number as 3-4-4. For example, "12345678901" becomes "123 4567
                    // 8901". Any characters after the eleventh are dropped.
                    String newMobile = mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7, 11);
                    tv_personal_userPhone.setText(newMobile);
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_personal_userPhone.setText(mobile);
                }
                // Saves the unformatted mobile, whether or not formatting succeeded.
                UserUtils.setMobile(context.getActivity(), mobile);
            } else if (!StringUtil.isEmpty(username)) {
                tv_personal_userPhone.setText(username);
            }
            if (!StringUtil.isEmpty(sex)) {
                // Only "2" selects the girl icon. Any other non-empty value selects the boy icon,
                // and an empty value keeps the default image.
                if (StringUtil.isEqual("2", sex)) {
                    iv_personal_user.setImageResource(R.mipmap.iv_girl_user);
                } else {
                    iv_personal_user.setImageResource(R.mipmap.iv_boy_user);
                }
            }
        }
    }


    private void judgePayView() {
        // Each judge method follows the same rule: an open switch makes the entry VISIBLE,
        // otherwise GONE. GONE takes it out of the layout, so no blank gap is left.
        if (SwitchUtils.isSwitchOpen("money")) {
            ll_persional_funding.setVisibility(View.VISIBLE);
        } else {
            ll_persional_funding.setVisibility(View.GONE);
        }
    }

    private void judgeAccountPay() {
        if (SwitchUtils.isSwitchOpen("account")) {
            ll_persional_pay.setVisibility(View.VISIBLE);
        } else {
            ll_persional_pay.setVisibility(View.GONE);
        }
    }

    private void judgeOrder() {
        if (SwitchUtils.isSwitchOpen("order")) {
            ll_persional_order.setVisibility(View.VISIBLE);
        } else {
            ll_persional_order.setVisibility(View.GONE);
        }
    }

    private void judgeIxraLia() {
        // One switch, "bidOrder", governs both the opportunity row and the knock entry, so they
        // always appear or disappear together.
        if (SwitchUtils.isSwitchOpen("bidOrder")) {
            ll_persional_opportunity.setVisibility(View.VISIBLE);
            piv_personal_knock.setVisibility(View.VISIBLE);
        } else {
            ll_persional_opportunity.setVisibility(View.GONE);
            piv_personal_knock.setVisibility(View.GONE);
        }
    }

    private void judgeShopDynamicView() {
        if (SwitchUtils.isSwitchOpen("shopDynamic")) {
            piv_personal_dynamic.setVisibility(View.VISIBLE);
        } else {
            piv_personal_dynamic.setVisibility(View.GONE);
        }
    }

    private void judgeGoodsView() {
        if (SwitchUtils.isSwitchOpen("goodsSwitch")) {
            piv_personal_goods.setVisibility(View.VISIBLE);
        } else {
            piv_personal_goods.setVisibility(View.GONE);
        }
    }

    private void judgeAccountView() {
        if (SwitchUtils.isSwitchOpen("subUserManage")) {
            piv_personal_account.setVisibility(View.VISIBLE);
        } else {
            piv_personal_account.setVisibility(View.GONE);
        }
    }

    private void judgeAuthentication() {
        if (SwitchUtils.isSwitchOpen("userIdentify")) {
            piv_personal_authentication.setVisibility(View.VISIBLE);
        } else {
            piv_personal_authentication.setVisibility(View.GONE);
        }
    }

    private void judgeBusinessCollege() {
        // Shows or hides the business entry and its divider as a pair. judgeBottomView later
        // overrides the divider.
        if (SwitchUtils.isSwitchOpen("busiCollege")) {
            piv_personal_business.setVisibility(View.VISIBLE);
            view_personal_business_divider.setVisibility(View.VISIBLE);
        } else {
            piv_personal_business.setVisibility(View.GONE);
            view_personal_business_divider.setVisibility(View.GONE);
        }
    }

    private void judgeShopManageView() {
        if (SwitchUtils.isSwitchOpen("shopManageOpen")) {
            piv_personal_shop.setVisibility(View.VISIBLE);
        } else {
            piv_personal_shop.setVisibility(View.GONE);
        }
    }

    private void judgeCurponView() {
        if (SwitchUtils.isSwitchOpen("myCard")) {
            mPersonalCoupon.setVisibility(View.VISIBLE);
        } else {
            mPersonalCoupon.setVisibility(View.GONE);
        }
    }

    private void judgeContractView() {
        if (SwitchUtils.isSwitchOpen("contract")) {
            piv_personal_contract.setVisibility(View.VISIBLE);
        } else {
            piv_personal_contract.setVisibility(View.GONE);
        }
    }

    private void judgeFangxinView() {
        if (SwitchUtils.isSwitchOpen("fangxinService")) {
            piv_personal_fangxin.setVisibility(View.VISIBLE);
        } else {
            piv_personal_fangxin.setVisibility(View.GONE);
        }
    }

    private void judgeTopView() {
        // Hides the top block and its divider together, so no divider is left without its block.
        if (SwitchUtils.isTopViewShow()) {
            ll_personal_top.setVisibility(View.VISIBLE);
            personal_divider.setVisibility(View.VISIBLE);
        } else {
            ll_personal_top.setVisibility(View.GONE);
            personal_divider.setVisibility(View.GONE);
        }
    }

    private void judgeMiddleView() {
        // The middle switch controls only a divider, not any clickable entry.
        if (SwitchUtils.isMiddleViewShow()) {
            view_business_divider.setVisibility(View.VISIBLE);
        } else {
            view_business_divider.setVisibility(View.GONE);
        }
    }

    private void judgeBottomView() {
        // Runs after judgeBusinessCollege inside initData, so this switch has the last word on
        // view_personal_business_divider.
        if (SwitchUtils.isBottomViewShow()) {
            view_personal_business_divider.setVisibility(View.VISIBLE);
        } else {
            view_personal_business_divider.setVisibility(View.GONE);
        }
    }

    private void refreshRedDot() {
        // For goods, account and authentication, a set "seen" flag shows an arrow and an unset
        // flag shows a red dot. Click handlers set the flag on the first tap and call this method
        // again.
        if (UserUtils.getHasSeeGoods(context.getActivity())) {
            piv_personal_goods.arrowOnRightIcon();
        } else {
            piv_personal_goods.redDotOnRightIcon();
        }
        if (UserUtils.getHasSeeAccount(context.getActivity())) {
            piv_personal_account.arrowOnRightIcon();
        } else {
            piv_personal_account.redDotOnRightIcon();
        }
        if (UserUtils.getHasSeeAuthentication(context.getActivity())) {
            piv_personal_authentication.arrowOnRightIcon();
        } else {
            piv_personal_authentication.redDotOnRightIcon();
        }
        // Posted on every refresh, including the one in initData, so subscribers can recompute the
        // bottom tab dot from the same flags.
        EventBus.getDefault().post(new BottomRedDotEvent());
    }

    private void judgeDataRecordView() {
        if (SwitchUtils.isDataRecordShow()) {
            mPersonalMerchantCredit.setVisibility(View.VISIBLE);
        } else {
            mPersonalMerchantCredit.setVisibility(View.GONE);
        }
    }

    private void judgeRechargeApplyView() {
        if (SwitchUtils.isRechargeApplyShow()) {
            mPersonalFenqi.setVisibility(View.VISIBLE);
        } else {
            mPersonalFenqi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to WmdaAgent before dispatch, so every tap is recorded even when the
        // case below does nothing.
        WmdaAgent.onViewClick(v);
        // Declared outside the switch because the order and pay cases both fill it.
        Map<String, String> params;
        switch (v.getId()) {
            case R.id.ll_persional_funding://我的资金
                LogUmengAgent.ins().log(LogUmengEnum.LOG_WODELBY_WDZJ);
                goToFundingActivity();
                break;
            case R.id.piv_personal_setting:
                LogUmengAgent.ins().log(LogUmengEnum.LOG_WODELBY_SZ);
                goToSettingActivity();
                break;
            case R.id.piv_personal_account: //账号管理
                LogUmengAgent.ins().log(LogUmengEnum.LOG_WD_ZZHGL);
                // Only the first tap sets the flag and refreshes the dots. Later taps skip the
                // refresh and the event it posts.
                if (!UserUtils.getHasSeeAccount(context.getActivity())) {
                    UserUtils.setHasSeeAccount(context.getActivity(), true);
                    refreshRedDot();
                }
                goToAccountActivity();
                break;
            case R.id.piv_personal_Coupon: // 我的优惠券
                LogUmengAgent.ins().log(LogUmengEnum.WD_WDYHQ);
                // Opens the coupon list with no extras.
                PageSwitchUtils.goToActivity(context.getActivity(), PersonalCouponActivity.class);
                break;
            case R.id.piv_personal_authentication: // 认证
                // Clears the red dot before leaving, so the new icon is already in place when the
                // user returns.
                if (!UserUtils.getHasSeeAuthentication(context.getActivity())) {
                    UserUtils.setHasSeeAuthentication(context.getActivity(), true);
                    refreshRedDot();
                }
                goToValidateActivity();
                break;
            case R.id.piv_personal_shop:
                // Navigates before logging, unlike most cases, which log first.
                PageSwitchUtils.goToActivity(context.getActivity(), ShopInfoListActivity.class);
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_RK);
                break;
            case R.id.piv_personal_contract://我的合同
                // The title and a fixed contract URL are passed as string extras through
                // PageSwitchUtils.
                Map<String, String> map = new HashMap<>();
                map.put("title", "我的合同");
                map.put("url", "https://econtract.merchant.example/econtractmobile/contract/confirm/searchContractMobile");
                PageSwitchUtils.goToActivityWithString(context.getActivity(), ContractWebActivity.class, map);
                break;
            case R.id.piv_personal_fangxin: // 放心服务
                // The page URL is read from the "fangxinServiceUrl" switch at click time, so a
                // changed switch takes effect without rebuilding the view.
                context.startActivity(CommonHybridActicity.newIntent(context.getActivity(), "", SwitchUtils.getSwitch("fangxinServiceUrl")));
                break;
            case R.id.piv_personal_merchantcredit: // 商家信用
                LogUmengAgent.ins().log(LogUmengEnum.yonghushujurukou);
                // Uses an Object-valued map for the map overload of newIntent. The title bar and
                // close button flags are passed as the string "true", not as booleans.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("url", SwitchUtils.getSwitch("dataRecordUrl"));
                map1.put("title", "商家信用档案");
                map1.put("isTitleBarShow", "true");
                map1.put("isTitleCloseShow", "true");
                context.startActivity(CommonHybridActicity.newIntent(context.getActivity(), map1));
                break;
            case R.id.piv_personal_dynamic:
                LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_RK);
                ShopDynamicListActivity.startThisActivity(context.getActivity());
                break;
            case R.id.piv_personal_goods:
                // The goods red dot is cleared the same way as account and authentication, before
                // logging and navigating.
                if (!UserUtils.getHasSeeGoods(context.getActivity())) {
                    UserUtils.setHasSeeGoods(context.getActivity(), true);
                    refreshRedDot();
                }
                LogUmengAgent.ins().log(LogUmengEnum.LOG_SHANGPIN_CCLB);
                goToGoodsActivity();
                break;
            case R.id.piv_personal_fenqi:
                LogUmengAgent.ins().log(LogUmengEnum.Myerukou);
                // Same hybrid setup as merchant credit, but no title is put in the map.
                Map<String, Object> map2 = new HashMap<>();
                map2.put("url", SwitchUtils.getSwitch("rechargeApplyUrl"));
                map2.put("isTitleBarShow", "true");
                map2.put("isTitleCloseShow", "true");
                context.startActivity(CommonHybridActicity.newIntent(context.getActivity(), map2));
                break;
            case R.id.piv_personal_knock:
                // Leads to the auto setting screen. Because of judgeIxraLia, it is reachable only
                // while "bidOrder" is open.
                goToAutoSettingActivity();
                break;
            case R.id.ll_persional_opportunity://商机抢单
                PageSwitchUtils.goToActivity(context.getActivity(), GrabAndOrderActivity.class);
                break;
            case R.id.ll_persional_order://订单

                String orderUrl = SwitchUtils.getSwitch("orderUrl");
                // An empty or missing "orderUrl" switch makes the tap do nothing, and no analytics
                // event is logged.
                if (!TextUtils.isEmpty(orderUrl)) {
                    params = new HashMap<>();
                    params.put("url", orderUrl);
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_ZF_SJTDD);
                    PageSwitchUtils.goToActivityWithString(context.getActivity(), BusinessActivity.class, params);
                }
                break;
            case R.id.ll_persional_pay://商家钱包

                String accountUrl = SwitchUtils.getSwitch("accountUrl");
                // Follows the order rule with the "accountUrl" switch. Both cases open
                // BusinessActivity and differ only in URL and log event.
                if (!TextUtils.isEmpty(accountUrl)) {
                    params = new HashMap<>();
                    params.put("url", accountUrl);
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_ZF_SJTYE);
                    PageSwitchUtils.goToActivityWithString(context.getActivity(), BusinessActivity.class, params);
                }
                break;
        }
    }

    /**
     * 跳转设置页面
     */
    private void goToSettingActivity() {
        // Called only from the setting entry's click. It opens the screen with no extras.
        PageSwitchUtils.goToActivity(context.getActivity(), SettingActivity.class);
    }

    /**
     * 跳转我的资金页面
     */
    private void goToFundingActivity() {
        // Called only from the funding row, after its analytics event.
        PageSwitchUtils.goToActivity(context.getActivity(), FundingManageActivity.class);
    }

    /**
     * 跳到商品管理
     */
    private void goToGoodsActivity() {
        // Called only after the goods red-dot bookkeeping in onClick.
        PageSwitchUtils.goToActivity(context.getActivity(), GoodsListActivity.class);

    }

    /**
     * 服务范围说明
     */
    private void goToServiceActivity() {
        // Asks the server whether the service scope is open, then picks a screen from the returned
        // state.
        OkHttpUtils.get("https://app.merchant.example/app/fwscope/checkstate").execute(new DialogCallback<ServiceEntreResponse>(context.getActivity()) {

            @Override
            public void onResponse(boolean isFromCache, ServiceEntreResponse serviceEntreResponse, okhttp3.Request request, okhttp3.Response response) {
                if (serviceEntreResponse == null) {
                    return;
                }
                // Only "1" and "0" lead anywhere. An empty state or any other value leaves the
                // user on this screen.
                String state = serviceEntreResponse.getData().getStateOpen();
                if (StringUtil.isNotEmpty(state)) {
                    if (TextUtils.equals(state, "1")) {
                        // The list is held as an ArrayList, which is Serializable, so putExtra can
                        // carry it under "introductionList".
                        ArrayList<String> serveDesc = (ArrayList<String>) serviceEntreResponse.getData().getServeDesc();
                        // A null or empty description list opens nothing, even when the state is
                        // "1".
                        if (serveDesc != null && serveDesc.size() > 0) {
                            Intent intent = new Intent();
                            intent.setClass(context.getActivity(), ServiceIntroductionActivity.class);
                            intent.putExtra("introductionList", serveDesc);
                            context.getActivity().startActivity(intent);
                        }
                    } else if (TextUtils.equals(state, "0")) { //跳转到服务选择页面
                        // State "0" sends the user to the service area selection screen.
                        PageSwitchUtils.goToActivity(context.getActivity(), ServiceAreaActivity.class);
                    }
                }

            }

        });

    }

    /**
     * 跳转账号管理页面
     */
    private void goToAccountActivity() {
        // Called only after the account red-dot bookkeeping in onClick.
        PageSwitchUtils.goToActivity(context.getActivity(), AccountListActivity.class);
    }

    /**
     * 跳转到认证
     */
    private void goToValidateActivity() {
        // Configures the certify singleton with an app id, the user's id and a login ticket before
        // starting. startCertify then runs with this user's credentials rather than any left from
        // an earlier config.
        CertifyApp
                .getInstance()
                .config("YOUR_CERTIFY_APP_ID", LoginClient.getUserID(context.getActivity()), LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".merchant.example", "PPU"));
        // Opens the certify flow in its list mode, passing null for the final argument.
        CertifyApp.startCertify(context.getActivity(), CertifyItem.LIST, null);

    }

    /**
     *智能抢单
     */
    private void goToAutoSettingActivity() {
        // Opens the auto setting screen with no extras, the same as the other plain
        // PageSwitchUtils navigations.
        PageSwitchUtils.goToActivity(context.getActivity(), AutoSettingActivity.class);
    }
}
