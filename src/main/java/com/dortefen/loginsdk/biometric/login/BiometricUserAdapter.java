/*
 * Backs the account list with UserBiometricBean rows. Each row shows the mobile, or the user name
 * when the mobile is empty. Tapping the icon reports a delete and tapping the text reports a
 * selection, both to a single listener with the row's position.
 */
package com.dortefen.loginsdk.biometric.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean;
import com.dortefen.loginsdk.views.BaseItemAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class BiometricUserAdapter extends BaseItemAdapter<UserBiometricBean> {

    private BiometricUserAdapter.ItemActionListener listener;

    public BiometricUserAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the items with a copy of the given list. The caller must call notifyDataSetChanged
     * afterwards.
     */
    public void replaceUsers(ArrayList<UserBiometricBean> beans) {
        items.clear();
        items.addAll(beans);
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        // Reset first, so a reused row bound to a null entry shows no leftover text.
        holder.iconView.setBackgroundResource(R.drawable.loginsdk_close);
        holder.textView.setText("");
        UserBiometricBean bean = items.get(position);
        if (bean != null) {
            String name = TextUtils.isEmpty(bean.getMobile()) ? bean.getUserName() : bean.getMobile();
            holder.textView.setText(name);
            // The position is fixed when the row is bound, and it stays valid until the list
            // changes and rows rebind.
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // With no listener set, both taps are ignored.
                    if (listener != null) {
                        listener.onItemDelete(v, position);
                    }
                }
            });
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public interface ItemActionListener {
        void onItemDelete(View view, int position);

        void onItemClick(View view, int position);
    }

    public void setItemListener(ItemActionListener listener) {
        this.listener = listener;
    }
}
