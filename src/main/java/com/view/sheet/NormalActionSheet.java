package com.view.sheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.librarys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项表：可选的标题、一列选项和“取消”。点击选项先关闭，再把选项文字交给监听。
 * 用法：new NormalActionSheet(context).builder().setItems(...).setListener(...).show()
 */
public class NormalActionSheet {

    private Context mContext;
    private Dialog mDialog;
    private String mTitle;
    private final List<String> mItems = new ArrayList<>();
    private int mItemColor = Color.BLACK;
    private OnNormalItemClickListener mListener;
    private final List<String[]> mMoreValues = new ArrayList<>();
    private int mMoreLayout;

    public NormalActionSheet(Context context) {
        this.mContext = context;
    }

    public NormalActionSheet builder() {
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        return this;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public NormalActionSheet setTitle(String title) {
        mTitle = title;
        return this;
    }

    public NormalActionSheet setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public NormalActionSheet setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public NormalActionSheet setItems(List<String> items) {
        return setItems(items, Color.BLACK);
    }

    public NormalActionSheet setItems(List<String> items, int color) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        mItemColor = color;
        return this;
    }

    /**
     * 选项之后的带说明的选项：每项 {文字, 说明, "true" 时显示红点}，用 layoutRes 显示；点击交给监听的是文字
     */
    public NormalActionSheet setMoreValues(List<String[]> values, int layoutRes) {
        mMoreValues.clear();
        if (values != null) mMoreValues.addAll(values);
        mMoreLayout = layoutRes;
        return this;
    }

    public NormalActionSheet setListener(OnNormalItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(mTitle)) {
            content.addView(row(mTitle, Color.parseColor("#999999")));
        }
        for (final String item : mItems) {
            TextView row = row(item, mItemColor);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (mListener != null) mListener.onClick(item);
                }
            });
            content.addView(row);
        }
        for (final String[] value : mMoreValues) {
            View row = LayoutInflater.from(mContext).inflate(mMoreLayout, content, false);
            ((TextView) row.findViewById(R.id.tv_action_sheet_content)).setText(value[0]);
            ((TextView) row.findViewById(R.id.tv_action_sheet_desc)).setText(value.length > 1 ? value[1] : null);
            row.findViewById(R.id.action_sheet_red_dot).setVisibility(
                    value.length > 2 && "true".equals(value[2]) ? View.VISIBLE : View.GONE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (mListener != null) mListener.onClick(value[0]);
                }
            });
            content.addView(row);
        }
        TextView cancel = row(mContext.getString(R.string.share_cancel), Color.parseColor("#333333"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        content.addView(cancel);
        mDialog.setContentView(content);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mContext.getResources().getDisplayMetrics())));
        return tv;
    }

    public interface OnNormalItemClickListener {
        void onClick(String value);
    }
}
