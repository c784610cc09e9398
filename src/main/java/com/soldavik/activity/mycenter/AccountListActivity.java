/*
 * Shows an account list screen whose view setup, data loading and event-bus subscription are all
 * handled by AccountListModel. Any AccountListChangeEvent posted while the screen is alive makes
 * the model reload the account data.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.AccountListModel;
import com.utils.UserUtils;
import com.utils.eventbus.AccountListChangeEvent;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouterPage(key = "subAccountMana")
public class AccountListActivity extends BaseActivity<AccountListModel> {

    @Override
    public AccountListModel createModel() {
        return new AccountListModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        model.initView();
        model.initData();
        // Registration comes after the first load has been started, so change events only trigger
        // reloads on top of it.
        model.registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        // Resets the stored mobile-validated flag whenever this screen is destroyed.
        UserUtils.setIsMobileValidate(this, false);
        // Unregisters before the base teardown so no event reaches a destroyed activity.
        model.unRegisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread so the model can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountListChangeEvent event) {
        model.getAccountData();
    }
}
