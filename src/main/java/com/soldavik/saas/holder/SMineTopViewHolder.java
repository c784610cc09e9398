/*
 * Binds the header card of the personal center and handles its buttons. onBindView stores the top
 * bean and context in fields, then fills the nickname, avatar, role badge or role texts and the
 * online-status switch. It then either builds a pager of prompt cards or, when there are none,
 * hides that area and sets the header to 200dp. A single onClick routes taps by view id to helpers
 * that read the stored fields. Toggling online status waits for a location, sends a sign-in
 * request, and updates the switch and label only in the success callback.
 */
package com.soldavik.saas.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braretec.callback.DialogCallback;
import com.soldavik.saas.R;
import com.soldavik.saas.adapter.RATCertifyViewPagerAdapter;
import com.soldavik.saas.bean.SMineTopBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.soldavik.saas.bean.SignSuccessBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.saas.widget.SIndicatorView;
import com.soldavik.utils.LocationManager;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * saas 个人中心顶部
 */
public class SMineTopViewHolder extends SBaseViewHolder implements View.OnClickListener {

    private TextView mTvName;
    private ImageView mIvAvatar;
    private ImageView mIvPhone;

    private TextView mTvRoleDesc1;
    private TextView mTvRoleDesc2;
    private ImageView mIvSuperManager;

    private RelativeLayout mRlCertify;
    private RelativeLayout mRlTop;
    private ViewPager vpCertify;
    private SIndicatorView indicatorCertify;
    /**
     * Index of the dot the indicator last highlighted. It is reset to 0 whenever the card pager is
     * rebuilt, so the next animation starts from the first dot.
     */
    private int oldPagerPos = 0;
    private RATCertifyViewPagerAdapter adapter;


    /**
     * Role type value compared in judgeRole; a match shows the badge image instead of any role
     * text.
     */
    public static final int SUPER_MANAGER = 1;//超管
    /**
     * Bean from the latest bind; the edit and phone helpers read their URL and number from it at
     * click time.
     */
    private SMineTopBean mMineTopBean;//实例

    public static final int CERTIFY_STATUS_NO = 0;//无
    public static final int CERTIFY_STATUS_READY = 1;//没完成
    /**
     * Context from the latest bind, used by the click helpers. It is cast to Activity when
     * finishing the page and when building the request dialog, so it must be an Activity.
     */
    private Context mContext;

    private ToggleButton tb_online_status;//打开上下线ui
    private TextView tv_online_status;//上下线状态
    private LinearLayout ll_online_status;//上下线状态容器


    /**
     * Looks up each child view once and registers this holder as the listener for six tappable
     * views; onClick tells them apart by id.
     */
    public SMineTopViewHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_mine_name);
        mIvAvatar = itemView.findViewById(R.id.iv_mine_avatar);

        mTvRoleDesc1 = itemView.findViewById(R.id.tv_role_desc_1);
        mTvRoleDesc2 = itemView.findViewById(R.id.tv_role_desc_2);
        mIvSuperManager = itemView.findViewById(R.id.iv_role_super_manager);

        mRlCertify = itemView.findViewById(R.id.rl_certify);
        mRlTop = itemView.findViewById(R.id.rl_top);
        vpCertify = itemView.findViewById(R.id.vp_certify);
        indicatorCertify = itemView.findViewById(R.id.indicator_certify);
        ll_online_status = (LinearLayout) itemView.findViewById(R.id.ll_online_status);
        tb_online_status = (ToggleButton) itemView.findViewById(R.id.tb_online_status);
        tv_online_status = (TextView) itemView.findViewById(R.id.tv_online_status);

        //修改商家
        itemView.findViewById(R.id.tv_mine_change).setOnClickListener(this);
        //设置中心
        itemView.findViewById(R.id.iv_mine_setting).setOnClickListener(this);
        //编辑资料
        itemView.findViewById(R.id.iv_mine_edit).setOnClickListener(this);
        //扫一扫
        itemView.findViewById(R.id.iv_mine_scan).setOnClickListener(this);
        //打电话
        itemView.findViewById(R.id.iv_mine_phone).setOnClickListener(this);
        //修改在线状态
        itemView.findViewById(R.id.ll_online_status).setOnClickListener(this);
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean bean) {
        mMineTopBean = (SMineTopBean) bean.getData();
        mContext = context;
        if (mMineTopBean != null && context != null) {
            if (mTvName != null) {
                mTvName.setText(mMineTopBean.getNickName());
            }
            // The status block is only made visible here. When the card is missing or its flag is
            // off, the container keeps whatever visibility it already had. A status of 1 means
            // online, and any other value means offline.
            if (null != mMineTopBean.getOnlineStatusCard() && mMineTopBean.getOnlineStatusCard().isShowOnlineStatus()) {
                ll_online_status.setVisibility(View.VISIBLE);
                int onlineStatus = mMineTopBean.getOnlineStatusCard().getOnlineStatus();
                tb_online_status.setChecked(onlineStatus == 1);
                tv_online_status.setText(onlineStatus == 1 ? "在线" : "离线");
                tv_online_status.setTextColor(onlineStatus == 1 ? mContext.getResources().getColor(R.color.color_s_ff552e) : mContext.getResources().getColor(R.color.color_s_999999));
            }

            // The default avatar drawable is passed as the placeholder for the circular network
            // image.
            GlideUtils.loadNetworkCircleImageWithPlaceholder(context, mIvAvatar, mMineTopBean.getAvatarUrl(), R.drawable.ic_saas_mine_avatar_default);
            //设置超管标示
            String roleUrl = mMineTopBean.getRoleUrl();
            // The badge image is loaded only when a role URL is present; whether it is visible is
            // decided separately in judgeRole.
            if (!TextUtils.isEmpty(roleUrl)){
                GlideUtils.loadNetworkImage(context,mIvSuperManager,roleUrl);
            }

            //设置角色信息
            judgeRole(mMineTopBean);

            //判断是否有认证引导
            judgeCertifyStatus(context, mMineTopBean);
        }
    }

    /**
     * 设置角色
     *
     * @param topBean
     */
    private void judgeRole(SMineTopBean topBean) {
        //超管不显示角色
        if (topBean.getRoleType() == SUPER_MANAGER) {
            mIvSuperManager.setVisibility(View.VISIBLE);
            mTvRoleDesc1.setVisibility(View.GONE);
            mTvRoleDesc2.setVisibility(View.GONE);
        } else {
            mIvSuperManager.setVisibility(View.GONE);
            mTvRoleDesc1.setVisibility(View.VISIBLE);
            String roleDesc1 = topBean.getSaasRoleDesc();//店端角色
            String roleDesc2 = topBean.getOpRoleDesc();//运营角色
            // When both a store role and an operations role exist, each gets its own text view.
            // With only one, the first view shows whichever is non-empty: for example, an empty
            // store role and an operations role "X" give "X" in the first view and hide the
            // second. If both are empty, the first view stays visible with empty text.
            if (!TextUtils.isEmpty(roleDesc1) && !TextUtils.isEmpty(roleDesc2)) {
                //有运营有店端
                mTvRoleDesc2.setVisibility(View.VISIBLE);
                mTvRoleDesc1.setText(roleDesc1);
                mTvRoleDesc2.setText(roleDesc2);
            } else {
                mTvRoleDesc2.setVisibility(View.GONE);
                mTvRoleDesc1.setText(TextUtils.isEmpty(roleDesc1) ? roleDesc2 : roleDesc1);
            }

        }

    }

    /**
     * 判断是否有认证状态
     *
     * @param context
     * @param topBean
     */
    private void judgeCertifyStatus(Context context, SMineTopBean topBean) {
        // A null or empty prompt-card list hides the certification area and sets the header height
        // to 200dp; otherwise the pager is rebuilt from the cards.
        if (topBean.getPromptCard() != null && topBean.getPromptCard().size() > 0) {
            mRlCertify.setVisibility(View.VISIBLE);
            initCertifyCard(context);
        } else {
            mRlCertify.setVisibility(View.GONE);
            changeTopHeight(context, 200);
        }
    }

    /**
     * 加载认证信息卡片
     *
     * @param context
     */
    private void initCertifyCard(Context context) {
        // Rebuilt on every bind: a new adapter over the bean's cards, which is also handed the
        // indicator view.
        oldPagerPos = 0;
        adapter = new RATCertifyViewPagerAdapter(context, mMineTopBean.getPromptCard(), indicatorCertify);
        vpCertify.setAdapter(adapter);
        // Clears the listeners from earlier binds. Without this, each rebind would add another
        // listener and the indicator would animate several times per swipe.
        vpCertify.clearOnPageChangeListeners();
        // The dot indicator is shown only for two or more cards.
        if (mMineTopBean.getPromptCard().size() > 1) {
            indicatorCertify.setVisibility(View.VISIBLE);
        } else {
            indicatorCertify.setVisibility(View.GONE);
        }
        // An offscreen limit equal to the card count keeps every card page alive while swiping.
        // Turning off child clipping lets card content draw past the child bounds.
        vpCertify.setOffscreenPageLimit(mMineTopBean.getPromptCard().size());
        vpCertify.setClipChildren(false);
        //移动指示器
        vpCertify.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Animates from the previously selected dot to the new one and then records the
                // new one. For example, swiping from card 0 to card 1 passes (0, 1) and stores 1,
                // so the next swipe starts from 1.
                indicatorCertify.playByStartPointToNext(oldPagerPos, position, R.drawable.bg_s_certify_unselected, R.drawable.bg_s_certify_selected);
                oldPagerPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 改变页面头部高度
     *
     * @param context
     * @param dp      dp
     */
    private void changeTopHeight(Context context, int dp) {
        if (context != null) {
            // The cast requires mRlTop's parent to be the RecyclerView, which makes it the item
            // root. Any other parent's params would throw ClassCastException.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRlTop.getLayoutParams();
            layoutParams.height = DpPxUtil.dip2px(context, dp);
            mRlTop.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Six ids are registered in the constructor, and each maps to one helper; any other id
        // falls through with no action.
        int vid = v.getId();
        if (vid == R.id.tv_mine_change) {
            gotoChangeRole();//修改角色
        } else if (vid == R.id.iv_mine_setting) {
            gotoSetting();//设置中心
        } else if (vid == R.id.iv_mine_scan) {
            gotoScan();//扫一扫
        } else if (vid == R.id.iv_mine_edit) {
            gotoEditInfo();//编辑资料
        } else if (vid == R.id.iv_mine_phone) {
            callPhone();
        } else if (vid == R.id.ll_online_status) {
            signIn();//上下线
        }
    }

    /**
     * 编辑资料
     */
    private void gotoEditInfo() {
        if (mMineTopBean != null && mContext != null) {
            String pageUrl = mMineTopBean.getEditPageUrl();
            SRouterUtils.openWebPage(mContext, pageUrl);
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // Dials the phone from the bound bean, not from any displayed text. Because this is
        // ACTION_DIAL, the dialer only opens with the number filled in. The resolveActivity guard
        // avoids a crash on devices with no dialer.
        if (mMineTopBean != null && mContext != null) {
            String phone = mMineTopBean.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                if (intent
                        .resolveActivity(itemView.getContext().getPackageManager()) != null) {
                    mContext.startActivity(intent);
                }
            }
        }
    }

    /**
     * 扫一扫
     */
    private void gotoScan() {
        if (mContext != null) {
            // Scan and settings are native pages opened through the router with a custom-scheme
            // URI.
            SRouterUtils.openNativePage(mContext, "hysjt://native/page/core/scanpage");
        }
    }

    /**
     * 设置中心 native
     */
    private void gotoSetting() {
        if (mContext != null) {
            SRouterUtils.openNativePage(mContext, "hysjt://native/page/core/setting");
        }
    }

    /**
     * 修改角色= 切换到之前的首页
     */
    private void gotoChangeRole() {
        if (mContext != null) {
            // Stores "0" under SJT_SOURCE in a private preferences file. commit writes
            // synchronously, so the value is saved before the activity is finished and the home
            // page is opened.
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("SJT_SOURCE_SP", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("SJT_SOURCE", "0");
            edit.commit();
            WMDAUtils.saasPoints(10308L, mContext, null);
            ((Activity) mContext).finish();
            SRouterUtils.openNativePage(mContext, "hysjt://native/page/core/homePage");
        }


    }

    /**
     * 上下线打卡
     */
    private void signIn() {
        // The target state is the inverse of the switch's current checked state. The switch itself
        // is not flipped here; it changes only when the server answers.
        boolean currentStatus = tb_online_status.isChecked();
        changeSignInStatus(!currentStatus);
    }

    /**
     * 改变状态
     */
    private void changeSignInStatus(final boolean state) {
        // The request is built only once LocationManager delivers coordinates. Longitude and
        // latitude are sent as strings, along with the target status ("1" online, "0" offline) and
        // the device model.
        new LocationManager(mContext, new LocationManager.LatLonListener() {
            @Override
            public void onReceive(String longitude, String latitude) {
                GetRequest request = OkHttpUtils.get("https://app.example/api/v1/sjapp/home/signin")
                        .params("longitude", longitude)
                        .params("latitude", latitude)
                        .params("signStatus", state ? "1" : "0")
                        .params("phoneModel", Build.MODEL);
                // onResponse sets the switch, label and label color to the requested state without
                // reading the returned bean.
                request.execute(new DialogCallback<SignSuccessBean>((Activity) mContext) {
                    @Override
                    public void onResponse(boolean isFromCache, SignSuccessBean bean, Request request, Response response) {
                        tb_online_status.setChecked(state);
                        tv_online_status.setText(state ? "在线" : "离线");
                        tv_online_status.setTextColor(state ? mContext.getResources().getColor(R.color.color_s_ff552e) : mContext.getResources().getColor(R.color.color_s_999999));
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // Errors go only to the base callback, so the switch and label keep their
                        // previous values.
                        super.onError(isFromCache, call, response, e);

                    }


                });
            }
        });

    }
}
