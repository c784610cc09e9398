/*
 * Shows the user's saved login accounts and switches the SDK to the one tapped. Accounts are
 * loaded from DataCoreCenter into a ListView whose rows get avatars loaded off the main thread.
 * Tapping a row other than the first saves the global business settings and tickets, applies the
 * chosen account's settings, and asks LoginClient to check its PPU. A passed check reports success
 * and closes the screen. A failed check restores the saved state, deletes that account and opens a
 * fresh login pre-filled with its name. Results reach the caller through onHandle, which forwards
 * them to Dispatcher together with mRequest.
 */
package com.dortefen.loginsdk.activity.account;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.ActivityUtils;
import com.dortefen.loginsdk.activity.LoginBaseFragmentActivity;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.fragment.personal.CircleImageView;
import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.internal.ResponseHandler;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.datacenter.DataCoreCenter;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.LoginSession;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.utils.ImageLoaderUtils;
import com.dortefen.loginsdk.utils.StringUtils;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.views.base.RecycleImageView;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserAccountListActivity extends LoginBaseFragmentActivity implements View.OnClickListener, ResponseHandler {


    /**
     * Caches one row's child views; it is stored as the row view's tag so recycled rows skip
     * findViewById.
     */
    private final static class ViewHolder {

        CircleImageView avatar;

        TextView nameView;

        RecycleImageView redPoint;
    }

    /**
     * Binds the LoginSession list to rows; it reads the list by reference, so edits the activity
     * makes to the same list show up after notifyDataSetChanged.
     */
    private class UserAccountAdapter extends BaseAdapter {

        ArrayList<LoginSession> accounts;

        public UserAccountAdapter(final ArrayList<LoginSession> accountList) {

            accounts = accountList;
        }

        /**
         * Only swaps the list reference; the caller has to call notifyDataSetChanged for the rows
         * to redraw.
         */
        public void setAccounts(final ArrayList<LoginSession> accountList) {

            accounts = accountList;
        }

        @Override
        public int getCount() {
            // A null list is reported as zero rows, so getView is never asked for a row while
            // accounts is null.
            return accounts == null ? 0 : accounts.size();
        }

        @Override
        public Object getItem(final int position) {
            return accounts == null ? 0 : accounts.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return accounts == null ? 0 : position;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            ViewHolder holder;
            View view;
            // The list is not null-checked here because getCount returns 0 for a null list.
            final LoginSession account = accounts.get(position);

            // A new row is inflated only when the ListView has no recycled view to hand over;
            // otherwise the holder is read back from the recycled view's tag.
            if (convertView == null) {
                view = View.inflate(UserAccountListActivity.this, R.layout.loginsdk_account_userlist_item, null);
                holder = new ViewHolder();
                holder.avatar = (CircleImageView) view.findViewById(R.id.loginsdk_user_head);
                holder.nameView = (TextView) view.findViewById(R.id.loginsdk_user_name);
                holder.redPoint = (RecycleImageView) view.findViewById(R.id.user_red_point);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Only the first entry gets the red point. The click listener also skips position 0,
            // so tapping that row starts no switch.
            if (position == 0) {
                holder.redPoint.setVisibility(View.VISIBLE);
            } else {
                holder.redPoint.setVisibility(View.INVISIBLE);
            }


            // The displayed name falls back to the mobile number when userName is empty.
            String name = TextUtils.isEmpty(account.userName) ? account.mobile : account.userName;
            holder.nameView.setText(name);
            Uri headImgUri = Uri.parse(account.headUrl);
            // A fresh Uri object is tagged on every bind, so loadHeadImage can tell whether this
            // view has been rebound before its bitmap arrives.
            holder.avatar.setTag(headImgUri);
            loadHeadImage(holder.avatar, headImgUri);

            return view;
        }
    }

    private ListView accountListView;
    private UserAccountAdapter adapter;
    /**
     * Shared by the adapter, the click listener and the login callback; clicked positions are
     * looked up in it and a failed account is removed from it.
     */
    private ArrayList<LoginSession> accountList;
    /**
     * The account from the latest click; the PPU callback removes it from the list when its check
     * fails.
     */
    private LoginSession selectedAccount;
    private Subscription accountSubscription;
    private CompositeSubscription subscriptions;

    /**
     * Holds the userId of the selected account, used to delete it from storage after a failed PPU
     * check.
     */
    private String accountName = "";
    /**
     * Name passed to the next login request and to AccountPrefs: the selected account's userName,
     * or its mobile when that is empty.
     */
    private String rememberName = "";
    private View footerView = null;
    /**
     * Built from the launching intent and replaced whenever a new login is launched; onHandle
     * reports results against whichever request it holds.
     */
    Request mRequest;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Dropping the support library's saved fragment state before super.onCreate keeps
        // FragmentActivity from recreating old fragments on restore.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_account_userlist);
        LoginActionLog.writeClientLog(this, "account", "show", WubaSetting.LOGIN_APP_SOURCE);
        mRequest = Dispatcher.requestFromIntent(getIntent());
        Button button = (Button) findViewById(R.id.title_left_txt_btn);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);
        TextView titleText = (TextView) this.findViewById(R.id.title);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(R.string.login_useraccount_list);

        // Collects the avatar-load subscriptions so onDestroy can cancel all pending loads.
        subscriptions = new CompositeSubscription();

        loadAccounts();

    }

    private void loadAccounts() {
        // accountListView is still null at this point, so the footer is inflated with no parent to
        // attach to.
        footerView = LayoutInflater.from(this).inflate(R.layout.loginsdk_account_usernew_login, accountListView, false);
        footerView.setOnClickListener(this);
        Observable<ArrayList<LoginSession>> observable = DataCoreCenter.getInstance(this).loadUserInfos();
        // A new subscription is made only when there is none or the previous one has ended.
        if (accountSubscription == null || accountSubscription.isUnsubscribed()) {
            accountSubscription = observable.subscribe(new Subscriber<ArrayList<LoginSession>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(final Throwable e) {
                }

                @Override
                public void onNext(final ArrayList<LoginSession> loginInfos) {
                    updateAccounts(loginInfos);
                }

                public void updateAccounts(final ArrayList<LoginSession> accountList) {
                    // Runs on each emission. It stores the list, builds a new adapter and wires up
                    // the ListView, including the footer and the item click listener.
                    UserAccountListActivity.this.accountList = accountList;
                    adapter = new UserAccountAdapter(accountList);

                    accountListView = (ListView) findViewById(R.id.useraccount_listview);
                    accountListView.setOnItemClickListener(onItemClickListener);
                    // ListView expects footers to be added before setAdapter on older platform
                    // releases.
                    accountListView.addFooterView(footerView);
                    accountListView.setAdapter(adapter);
                    accountListView.setSelector(R.drawable.loginsdk_personal_list_selector);
                    accountListView.setBackgroundColor(getResources().getColor(R.color.white));
                }
            });
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final android.widget.AdapterView<?> parent, final View view, final int position, final long id) {
            WmdaAgent.onItemClick(parent, view, position, id);
            // The check below needs the network, so the tap is refused with a toast when no
            // network is available.
            if (!DeviceUtils.isNetworkAvailable(UserAccountListActivity.this)) {
                ToastUtils.showToast(UserAccountListActivity.this, R.string.net_unavailable_exception_msg);
                return;
            }
            // The footer occupies position accountList.size(), so this check keeps footer taps out
            // of the switch. With 3 accounts the footer sits at position 3 and is skipped.
            if (position < accountList.size()) {
                selectedAccount = accountList.get(position);
                if (position != 0) {
                    accountName = selectedAccount.userId;
                    String refreshToken = selectedAccount.userName;
                    if (!TextUtils.isEmpty(refreshToken)) {
                        rememberName = refreshToken;
                    } else {
                        rememberName = selectedAccount.mobile;
                    }
                    // saveState must run before applyAccount overwrites the globals, or a failed
                    // check would have nothing to restore.
                    saveState();
                    applyAccount(selectedAccount);
                    if (!TextUtils.isEmpty(rememberName)) {
                        AccountPrefs.saveRememberName(rememberName);
                    }
                    // The callback is registered before checkPPU so it receives the result of this
                    // check.
                    LoginClient.register(loginCallback);
                    // A passed check reports success and closes the screen. A failed one runs
                    // onCheckPPUFinished's else branch.
                    LoginClient.checkPPU(true);
                }
            }
        }
    };

    /**
     * Handles results for both the PPU check started by a row tap and the login screens launched
     * from here.
     */
    private LoginCallback loginCallback = new SimpleLoginCallback() {

        @Override
        public void onCheckPPUFinished(boolean isSuccess, String message, @Nullable LoginSDKBean bean) {
            super.onCheckPPUFinished(isSuccess, message, bean);
            if (isSuccess) {
                // Status 0 sends Dispatcher.notifyLoginSuccess with the current mRequest before
                // the screen closes.
                onHandle(0, "切换成功");
                finish();
            } else {
                // 恢复全局变量配置
                restoreState();

                // At this point restoreState has already put back the settings and tickets that
                // were saved before the switch.
                LoginActionLog.writeClientLog(UserAccountListActivity.this, "account", "ppushow", WubaSetting.LOGIN_APP_SOURCE);
                // The failed account is deleted from storage by its userId and from the in-memory
                // list, so it disappears from the rows.
                DataCoreCenter.getInstance(UserAccountListActivity.this).deleteUserByUid(accountName);
                if (adapter != null) {
                    accountList.remove(selectedAccount);
                    adapter.setAccounts(accountList);
                    adapter.notifyDataSetChanged();
                }
                // Operate 1 with clear-remember and the failed account's name starts a fresh
                // login. Its result comes back to onLogin58Finished through the same callback.
                mRequest = new Request.Builder().setOperate(1).setIsNeedClearRemember(true).setLoginRememberName(rememberName).create();
                LoginClient.register(loginCallback);
                LoginClient.launch(UserAccountListActivity.this, mRequest);
            }
        }

        @Override
        public void onLogin58Finished(boolean isSuccess, String message, @Nullable LoginSDKBean bean) {
            super.onLogin58Finished(isSuccess, message, bean);
            // Only a successful result whose request type is 1 closes this screen.
            if (isSuccess && bean != null) {
                switch (bean.getRequestType()) {
                    case 1:
                        finish();
                        break;

                    default:
                        break;
                }
            }

            // A failed login with code 101 reloads the accounts. The existing adapter is refreshed
            // rather than rebuilding the ListView, so the footer is not added again.
            if (!isSuccess && bean != null && bean.getCode() == 101) {
                if (adapter != null) {
                    Observable<ArrayList<LoginSession>> observable = DataCoreCenter.getInstance(UserAccountListActivity.this).loadUserInfos();
                    // The reload is skipped while the earlier account subscription is still
                    // active.
                    if (accountSubscription == null || accountSubscription.isUnsubscribed()) {
                        accountSubscription = observable.subscribe(new Subscriber<ArrayList<LoginSession>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(final Throwable e) {
                            }

                            @Override
                            public void onNext(final ArrayList<LoginSession> loginInfos) {
                                updateAccounts(loginInfos);
                            }

                            public void updateAccounts(final ArrayList<LoginSession> accountList) {
                                UserAccountListActivity.this.accountList = accountList;
                                adapter.setAccounts(accountList);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Copies the chosen account's business path and domain into the WubaSetting globals and saves
     * its cookies as the UserCenter tickets; empty values leave the current globals untouched.
     */
    private void applyAccount(final LoginSession session) {
        if (selectedAccount != null) {
            // 本地记录业务线全局变量
            if (!StringUtils.isEmpty(session.bizPath)) {
                WubaSetting.BIZ_PATH = session.bizPath;
            }
            if (!StringUtils.isEmpty(session.bizDomain)) {
                WubaSetting.BIZ_DOMAIN = session.bizDomain;
            }
            // ppu账号重新保存至UserCenter
            if (session.cookies != null && !session.cookies.isEmpty()) {
                UserCenter.getUserInstance(this).saveTickets(UserAccountListActivity.this, session.cookies);
            }
        }
    }

    /**
     * Snapshot of the global state taken by saveState, kept so a failed switch can be undone.
     */
    private String savedBizPath;
    private String savedBizDomain;
    private ArrayList<CookieBean> savedTickets;

    /**
     * Captures BIZ_PATH, BIZ_DOMAIN and the UserCenter ticket list as they stand before a switch.
     */
    private void saveState() {
        savedBizPath = WubaSetting.BIZ_PATH;
        savedBizDomain = WubaSetting.BIZ_DOMAIN;
        savedTickets = UserCenter.getUserInstance(UserAccountListActivity.this).getPpuBean().getAccounts();
    }

    /**
     * Writes back only the non-empty saved values and then clears each one, so calling it a second
     * time changes nothing.
     */
    private void restoreState() {
        if (!StringUtils.isEmpty(savedBizPath)) {
            WubaSetting.BIZ_PATH = savedBizPath;
            savedBizPath = "";
        }
        if (!StringUtils.isEmpty(savedBizDomain)) {
            WubaSetting.BIZ_DOMAIN = savedBizDomain;
            savedBizDomain = "";
        }
        if (savedTickets != null && !savedTickets.isEmpty()) {
            UserCenter.getUserInstance(UserAccountListActivity.this).saveTickets(this, savedTickets);
            savedTickets = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports status 2, which tells Dispatcher the login was cancelled and calls finish.
        onHandle(2, "账户管理关闭");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops LoginClient from calling back into this destroyed activity. The
        // account subscription and pending avatar loads are then cancelled and the database
        // closed.
        LoginClient.unregister(loginCallback);
        if (accountSubscription != null && !accountSubscription.isUnsubscribed()) {
            accountSubscription.unsubscribe();
        }
        subscriptions.clear();
        DataCoreCenter.getInstance(this).closeDb();
    }

    @Override
    public void onClick(final View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.title_left_txt_btn) {
            // The title's left button closes the screen with the dialog transition and reports a
            // cancellation.
            ActivityUtils.closeDialogAcitvityTrans(this);
            onHandle(2, "账户管理关闭");
        } else if (v.getId() == R.id.loginsdk_account_view) {
            LoginActionLog.writeClientLog(this, "account", "changelogin", WubaSetting.LOGIN_APP_SOURCE);
            // Launches a fresh login for a different account, clearing the remembered account and
            // hiding the fingerprint option.
            mRequest = new Request.Builder().setOperate(1).setIsNeedClearRemember(true).setIsNeedHideFinger(true).setLoginRememberName(rememberName).create();
            LoginClient.register(loginCallback);
            LoginClient.launch(this, mRequest);
        }
    }

    /**
     * Maps status codes to Dispatcher: 0 is success, 1 is an instant error, and 2 is a
     * cancellation that also finishes the activity. Other codes do nothing.
     */
    @Override
    public void onHandle(int status, String msg, RequestLoadingView... views) {
        switch (status) {
            case 0:
                Dispatcher.notifyLoginSuccess(this, msg, mRequest);
                break;
            case 1:
                Dispatcher.notifyInstantError(msg, mRequest);
                break;
            case 2:
                Dispatcher.notifyLoginCancelled(msg, mRequest);
                finish();
                break;
        }
    }

    /**
     * Fetches the bitmap on the io scheduler and delivers it on the main thread. The subscription
     * goes into subscriptions so onDestroy can cancel it.
     */
    private void loadHeadImage(final ImageView imageView, final Uri uri) {
        Observable<Bitmap> observable = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(final Subscriber<? super Bitmap> subscriber) {
                emitBitmap(subscriber);
            }

            public void emitBitmap(final Subscriber<? super Bitmap> subscriber) {
                subscriber.onNext(fetchBitmap(uri));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = observable.subscribe(new Observer<Bitmap>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
            }

            @Override
            public void onNext(final Bitmap bitmap) {
                showBitmap(bitmap);
            }

            public void showBitmap(final Bitmap bitmap) {
                Uri flagUri = (Uri) imageView.getTag();
                // Compares by reference with the tag set in getView. If the row was rebound to
                // another account while loading, for example reused from position 1 to position 5,
                // the tag holds a different Uri and the stale bitmap is dropped.
                if (flagUri == null || uri != flagUri) {
                    return;
                }
                if (bitmap == null) {
                    // A failed or empty fetch yields null, which shows the default head image.
                    imageView.setImageResource(R.drawable.personal_user_default_head);
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Any exception from the image loader is logged and turned into a null result, so the
     * observable itself never signals an error.
     */
    private Bitmap fetchBitmap(final Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = ImageLoaderUtils.getInstance().loadBitmap(uri, false);
        } catch (Exception e) {
            LOGGER.d("UserAccountListActivity", "getBitMap-error", e);
        }
        return bitmap;
    }
}
