package com.dortefen.loginsdk.views;

import android.content.Context;
import android.view.View;

import com.dortefen.loginsdk.datacenter.dao.user.HistoryAccount;

import java.util.ArrayList;

/**
 * 登录页的历史账号下拉列表：点行选中该账号，点关闭按钮删除该账号，都交给 {@link AccountListListener}
 */
public class AccountListAdapter extends BaseItemAdapter<HistoryAccount> {

    private final AccountListListener listener;

    public AccountListAdapter(Context context, AccountListListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setAccounts(ArrayList<HistoryAccount> accounts) {
        items = accounts != null ? new ArrayList<>(accounts) : new ArrayList<HistoryAccount>();
        notifyDataSetChanged();
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        final String userName = items.get(position).userName;
        holder.accountText.setText(userName);
        holder.accountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAccountSelected(position, userName);
            }
        });
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAccountRemoved(position);
            }
        });
    }

    public interface AccountListListener {
        void onAccountSelected(int position, String userName);

        void onAccountRemoved(int position);
    }
}
