/*
 * Binds the bottom hotline row of the personal center. Binding stores the context and attaches a
 * click listener to the phone text view. A click reads that view's current text and opens the
 * dialer with it, so the number comes from the view rather than from the bound bean.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * saas 个人中心底部拨打热线
 */
public class SMineBottomViewHolder extends SBaseViewHolder {

    private TextView tx_as_tel;

    /**
     * Kept from the last bind so the click handler, which gets no context of its own, can start
     * the dial activity; it is null until onBindView runs.
     */
    private Context mContext;

    public SMineBottomViewHolder(View itemView) {
        super(itemView);
        tx_as_tel = itemView.findViewById(R.id.tx_as_tel);
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean bean) {
        mContext = context;
        tx_as_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                callPhone();
            }
        });
    }

    private void callPhone() {
        if(mContext != null){
            String phone = (String) tx_as_tel.getText();
            if(!TextUtils.isEmpty(phone)){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                // ACTION_DIAL only opens the dialer with the number filled in. The resolveActivity
                // check skips startActivity when no app handles tel: URIs, where it would
                // otherwise throw.
                if (intent
                        .resolveActivity(itemView.getContext().getPackageManager()) != null) {
                    mContext.startActivity(intent);
                }
            }
        }
    }
}
