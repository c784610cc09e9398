/*
 * Renders the profile header of the mine page from a TSMineTopBean and handles its buttons.
 * onBindView saves the bean and context in fields and fills in the name, avatar, role icon, due
 * time and cash amount. judgeRole and judgeCertifyStatus then choose which parts are visible and
 * how tall the header is, based on role type and certification status. The constructor registers
 * this holder as the click listener for nine views, and onClick routes by view id to goto methods
 * that read URLs from the saved bean. Opening the cash page also posts TSRefreshMinePageEvent so
 * the page reloads when the user returns.
 */
package com.ralbevex.tripartitesaas.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.event.TSRefreshMinePageEvent;
import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.mine.TSMineTopBean;
import com.ralbevex.tripartitesaas.utils.SRouterUtils;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

public class TSMineTopViewHolder extends TSBaseViewHolder implements View.OnClickListener {
    /**
     * Role type of a super manager; any other value takes the non-manager branches.
     */
    public static final int SUPER_MANAGER = 1;
    /**
     * Certification status meaning "not certified"; only this value shows the certify banner for a
     * super manager.
     */
    public static final int CERTIFY_STATUS_NO = 0;
    public static final int CERTIFY_STATUS_READY = 1;

    private TextView mTvName;
    private ImageView mIvAvatar;
    private TextView mTvRoleDesc1;
    private TextView mTvRoleDesc2;
    private TextView mTvExpireTime;
    private TextView mTvCashCount;
    private TextView mTvCheck;
    private ImageView mTvArrow;
    private ImageView mIvSuperManager;
    private ImageView mIvPhone;
    private RelativeLayout mRLCertifyInfo;
    private RelativeLayout mRlTop;
    /**
     * These two fields are overwritten on every bind, and the click handlers read them.
     */
    private TSMineTopBean mMineTopBean;
    private Context mContext;

    public TSMineTopViewHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_mine_name);
        mIvAvatar = itemView.findViewById(R.id.iv_mine_avatar);
        mTvRoleDesc1 = itemView.findViewById(R.id.tv_role_desc_1);
        mTvRoleDesc2 = itemView.findViewById(R.id.tv_role_desc_2);
        mIvSuperManager = itemView.findViewById(R.id.iv_role_super_manager);
        mRLCertifyInfo = itemView.findViewById(R.id.rl_certify_info);
        mRlTop = itemView.findViewById(R.id.rl_top);
        mTvExpireTime = itemView.findViewById(R.id.tv_expire_time);
        mTvCashCount = itemView.findViewById(R.id.tv_cash_count);
        mTvCheck = itemView.findViewById(R.id.tv_check);
        mTvArrow = itemView.findViewById(R.id.iv_arrow);

        itemView.findViewById(R.id.tv_mine_change).setOnClickListener(this);
        itemView.findViewById(R.id.iv_mine_setting).setOnClickListener(this);
        itemView.findViewById(R.id.iv_mine_edit).setOnClickListener(this);
        itemView.findViewById(R.id.iv_mine_scan).setOnClickListener(this);
        itemView.findViewById(R.id.iv_mine_phone).setOnClickListener(this);
        itemView.findViewById(R.id.rl_certify_info).setOnClickListener(this);
        itemView.findViewById(R.id.tv_go_renew).setOnClickListener(this);
        itemView.findViewById(R.id.tv_check).setOnClickListener(this);
        itemView.findViewById(R.id.iv_arrow).setOnClickListener(this);
    }

    @Override
    public void onBindView(Context ctx, TSShopOwnerTypeBean data) {
        TSMineTopBean mineTopBean = (TSMineTopBean) data.getData();
        // The fields are assigned before the null check. A null bean therefore clears the stored
        // bean and turns off the click actions that need it.
        mMineTopBean = mineTopBean;
        mContext = ctx;
        if (mineTopBean == null || ctx == null) {
            return;
        }
        if (mTvName != null) {
            mTvName.setText(mineTopBean.getNickName());
        }
        GlideUtils.loadNetworkCircleImageWithPlaceholder(
                ctx,
                mIvAvatar,
                mMineTopBean.getAvatarUrl(),
                R.drawable.icon_ts_mine_avatar_default);

        String roleUrl = mMineTopBean.getRoleUrl();
        // An empty roleUrl leaves whatever image the view showed before; judgeRole decides whether
        // it is visible.
        if (!TextUtils.isEmpty(roleUrl)) {
            GlideUtils.loadNetworkImage(ctx, mIvSuperManager, roleUrl);
        }
        mTvExpireTime.setText(mMineTopBean.getDueTime());
        mTvCashCount.setText(mMineTopBean.getCashAmount());

        judgeRole(mMineTopBean);

        judgeCertifyStatus(ctx, mMineTopBean);
    }

    /**
     * Super managers see the manager badge, the check link and the arrow, with both role text
     * lines hidden. Everyone else sees role text instead.
     */
    private void judgeRole(TSMineTopBean mineTopBean) {
        if (mineTopBean.getRoleType() == SUPER_MANAGER) {
            mIvSuperManager.setVisibility(View.VISIBLE);
            mTvCheck.setVisibility(View.VISIBLE);
            mTvArrow.setVisibility(View.VISIBLE);
            mTvRoleDesc1.setVisibility(View.GONE);
            mTvRoleDesc2.setVisibility(View.GONE);
        } else {
            mIvSuperManager.setVisibility(View.GONE);
            mTvCheck.setVisibility(View.GONE);
            mTvArrow.setVisibility(View.GONE);
            mTvRoleDesc1.setVisibility(View.VISIBLE);
            String saasRoleDesc = mineTopBean.getSaasRoleDesc();
            String opRoleDesc = mineTopBean.getOpRoleDesc();
            if (!TextUtils.isEmpty(saasRoleDesc) && !TextUtils.isEmpty(opRoleDesc)) {
                mTvRoleDesc2.setVisibility(View.VISIBLE);
                mTvRoleDesc1.setText(saasRoleDesc);
                mTvRoleDesc2.setText(opRoleDesc);
            } else {
                mTvRoleDesc2.setVisibility(View.GONE);
                if (TextUtils.isEmpty(saasRoleDesc)) {
                    mTvRoleDesc1.setText(opRoleDesc);
                } else {
                    mTvRoleDesc1.setText(saasRoleDesc);
                }
            }
        }
    }

    /**
     * Sets the header height in dp: 351 for an uncertified super manager (banner shown), 286 for a
     * super manager with any other status, 296 for a non-manager with two role lines, and 276 with
     * one line.
     */
    private void judgeCertifyStatus(Context ctx, TSMineTopBean mineTopBean) {
        int roleType = mineTopBean.getRoleType();
        int certificationStatus = mineTopBean.getCertificationStatus();
        if (roleType == SUPER_MANAGER) {
            if (certificationStatus == CERTIFY_STATUS_NO) {
                mRLCertifyInfo.setVisibility(View.VISIBLE);
                changeTopHeight(ctx, 351);
            } else {
                mRLCertifyInfo.setVisibility(View.GONE);
                changeTopHeight(ctx, 286);
            }
        } else {
            mRLCertifyInfo.setVisibility(View.GONE);
            String saasRoleDesc = mineTopBean.getSaasRoleDesc();
            String opRoleDesc = mineTopBean.getOpRoleDesc();
            // Uses the same test as judgeRole, so the height matches whether the second role line
            // is shown.
            if (!TextUtils.isEmpty(saasRoleDesc) && !TextUtils.isEmpty(opRoleDesc)) {
                changeTopHeight(ctx, 296);
            } else {
                changeTopHeight(ctx, 276);
            }
        }
    }

    /**
     * Converts dp to px with DpPxUtil. The cast requires mRlTop's layout params to be
     * RecyclerView.LayoutParams; any other type throws a ClassCastException.
     */
    private void changeTopHeight(Context ctx, int height) {
        if (ctx != null) {
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) mRlTop.getLayoutParams();
            layoutParams.height = DpPxUtil.dip2px(ctx, height);
            mRlTop.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the analytics agent before it is routed.
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.tv_mine_change) {
            gotoChangeRole();
        } else if (v.getId() == R.id.iv_mine_setting) {
            gotoSetting();
        } else if (v.getId() == R.id.iv_mine_scan) {
            gotoScan();
        } else if (v.getId() == R.id.iv_mine_edit) {
            gotoEditInfo();
        } else if (v.getId() == R.id.iv_mine_phone) {
            callPhone();
        } else if (v.getId() == R.id.rl_certify_info) {
            gotoCertify();
        } else if (v.getId() == R.id.tv_go_renew) {
            gotoRenew();
        } else if (v.getId() == R.id.tv_check || v.getId() == R.id.iv_arrow) {
            gotoCashInfo();
        }
    }

    /** 跳转角色切换界面 */
    private void gotoChangeRole() {
        if (mContext != null) {
            // Records an analytics point, finishes mContext (which must be an Activity for the
            // cast), then opens the home page route.
            WMDAUtils.points(10308L, mContext);
            ((Activity) mContext).finish();
            SRouterUtils.openNativePage(
                    mContext, "hysjt://native/page/core/homePage");
        }
    }

    /** 跳转设置页面 */
    private void gotoSetting() {
        if (mContext != null) {
            // Fixed native routes need no bean, only the context saved by an earlier bind.
            SRouterUtils.openNativePage(mContext, "hysjt://native/page/core/setting");
        }
    }

    /** 跳转扫一扫页面 */
    private void gotoScan() {
        if (mContext != null) {
            SRouterUtils.openNativePage(mContext, "hysjt://native/page/core/scanpage");
        }
    }

    /** 跳转编辑信息页面 */
    private void gotoEditInfo() {
        if (mMineTopBean != null && mContext != null) {
            String editPageUrl = mMineTopBean.getEditPageUrl();
            SRouterUtils.openWebPage(mContext, editPageUrl);
        }
    }

    /** 跳转实名认证页面 */
    private void gotoCertify() {
        if (mMineTopBean != null && mContext != null) {
            String certificationUrl = mMineTopBean.getCertificationUrl();
            SRouterUtils.openWebPage(mContext, certificationUrl);
        }
    }

    /** 跳转拨打电话界面 */
    private void callPhone() {
        if (mMineTopBean != null && mContext != null) {
            String phone = mMineTopBean.getPhone();
            // Nothing happens when no phone number was bound.
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                // Checks that some app handles ACTION_DIAL; without one, startActivity would throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(itemView.getContext().getPackageManager()) != null) {
                    mContext.startActivity(intent);
                }
            }
        }
    }

    /** 跳转续租界面 */
    private void gotoRenew() {
        if (mMineTopBean != null && mContext != null) {
            String renewUrl = mMineTopBean.getRenewUrl();
            SRouterUtils.openWebPage(mContext, renewUrl);
        }
    }

    /** 跳转现金账户界面 */
    private void gotoCashInfo() {
        if (mMineTopBean != null && mContext != null) {
            String cashUrl = mMineTopBean.getCashUrl();
            SRouterUtils.openWebPage(mContext, cashUrl);
            // Posted after the web page opens. The fragment sets a flag and reloads on its next
            // onResume, for example when the user comes back from the cash page.
            EventBus.getDefault().post(new TSRefreshMinePageEvent());
        }
    }
}
