package com.dortefen.loginsdk.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.abroad.WeiXinRegisterGuideActivity;

/**
 * 注册页的“海外手机号注册”入口：放进页面的占位容器，点击打开微信注册引导页（带上页面的 logo）
 */
public class AbroadViewInflater {

    private final int logoRes;

    public AbroadViewInflater(int logoRes) {
        this.logoRes = logoRes;
    }

    /**
     * @param listener 点击时先通知它，可为空
     */
    public void inflate(View root, int holderId, final View.OnClickListener listener) {
        View holder = root != null ? root.findViewById(holderId) : null;
        if (!(holder instanceof ViewGroup)) {
            return;
        }
        TextView entry = new TextView(root.getContext());
        entry.setText(R.string.loginsdk_abroad_register);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                Context context = v.getContext();
                Intent intent = new Intent(context, WeiXinRegisterGuideActivity.class);
                intent.putExtra("com.dortefen:loginsdk:logo_res", logoRes);
                context.startActivity(intent);
            }
        });
        ((ViewGroup) holder).addView(entry);
        holder.setVisibility(View.VISIBLE);
    }
}
