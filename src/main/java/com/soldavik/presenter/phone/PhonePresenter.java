/*
 * Answers the phone module's permission check from the account role and permission map, and prunes
 * the phone-list table itself. The prune removes rows whose call date is older than one month
 * back.
 */
package com.soldavik.presenter.phone;

import androidx.fragment.app.Fragment;

import com.db.helper.PhoneListDaoOperate;
import com.soldavik.bean.PermissionBean;
import com.soldavik.contract.phone.PhoneContract;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.utils.AccountPermissionEnum;
import com.soldavik.utils.AccountUtil;
import com.soldavik.utils.DateUtils;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 电话Presenter
 */
public class PhonePresenter implements PhoneContract.Presenter {

    private PhoneContract.View mView;
    private Fragment mContext;

    public PhonePresenter(Fragment context, PhoneContract.View view) {
        this.mContext = context;
        this.mView = view;

    }

    /**
     * 子账号且电话权限不存在或未开启时返回 true，否则返回 false
     */
    @Override
    public boolean isPhonePermission() {
        //子账号
        if (AccountUtil.getAccountRole() == 2) {
            // Looks up the phone permission by its enum code; a missing entry is treated the same
            // as one whose isOpen is 0.
            PermissionBean bean = AccountUtil.getUserPermissionMap().get(AccountPermissionEnum.PHONE.getCode());
            //电话权限不存在或未开启
            if (bean == null || bean.getIsOpen() == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 模块自己维护数据库，删除上个月的数据
     */
    @Override
    public void deleteLastMonthOfPhoneData() {
        //获取上个月的时间
        String monthAgo = DateUtils.getMonthAgo(1);
        //删除上个月前的数据
        WhereCondition.StringCondition stringCondition = new WhereCondition.StringCondition("date(CALL_TIME)<'" + monthAgo + "'");
        // The condition is passed as raw SQL text, and date(CALL_TIME) is compared as a string
        // against the month-ago value, so the ordering depends on both using one date format.
        PhoneListDaoOperate.deleteByCondition(HyApplicationContext.getApplication(), stringCondition);
    }
}
