/*
 * Swaps an anchor view inside a LinearLayout for a tappable text link that opens the register
 * guide screen. replaceWithLink removes the anchor, createLinkView builds the link and inserts it
 * at the anchor's index, and the class itself is the link's click handler. A click disables the
 * link, starts the guide activity with the logo resource, then runs the caller's listener. The
 * link's own focus override turns it back on when its window regains focus.
 */
package com.dortefen.loginsdk.login;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.abroad.WeiXinRegisterGuideActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 为已有的登录界面添加注册链接的能力。
 */

public class RegisterGuideLink implements View.OnClickListener {
    private int logoRes = -1;
    private View.OnClickListener clickListener;

    /**
     * logoRes is passed unchanged as an intent extra on every click; the -1 field default is
     * always overwritten here.
     */
    public RegisterGuideLink(int logoRes) {
        this.logoRes = logoRes;
    }

    /**
     * 在给定的layout中找到给定id的view，将其从父ViewGroup中移除，
     * 然后在原位置插入一个TextView用于显示注册入口
     * 如果未找到view，此调用无意义
     * @param layout 需要添加改进行为的布局
     * @param id 需要作为改进参照的锚点
     * @param clickListener 点击事件回调
     */
    public void replaceWithLink(View layout, @IdRes int id, View.OnClickListener clickListener) {
        if (layout == null || !(layout instanceof ViewGroup)) {
            return;
        }
        View targetIdView = layout.findViewById(id);
        if (targetIdView != null) {
            // The link takes the anchor's slot: the index is read before removal so that addView
            // later puts the link where the anchor was, keeping sibling order.
            ViewGroup container = (ViewGroup) targetIdView.getParent();
            int index = container.indexOfChild(targetIdView);
            container.removeView(targetIdView);
            TextView textView = createLinkView(container, index);
            textView.setOnClickListener(this);
            // The listener is stored only when the anchor was found, so an id that is not found
            // leaves any earlier listener in place.
            this.clickListener = clickListener;
        }
    }


    private TextView createLinkView(ViewGroup container, int index) {
        TextView linkView = new TextView(container.getContext()) {
            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
                super.onWindowFocusChanged(hasWindowFocus);
                if (hasWindowFocus) {
                    setEnabled(true);
                }
            }
        };
        ViewGroup.LayoutParams origin = null;
        // Margins are converted from dp and truncated by the int cast: at density 1.5, 12dp gives
        // 18 px and 25dp gives 37 px (37.5 cut down). Any parent other than LinearLayout throws
        // IllegalStateException.
        if (container instanceof LinearLayout) {
            origin = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams)origin).gravity = Gravity.RIGHT;
            ((LinearLayout.LayoutParams)origin).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    container.getResources().getDisplayMetrics());
            ((LinearLayout.LayoutParams)origin).rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                    container.getResources().getDisplayMetrics());
        } else {
            throw new IllegalStateException("Only support LinearLayout");
        }
        linkView.setText(R.string.loginsdk_abroad_register);
        linkView.setTextColor(0xFFFF552E);
        linkView.setTextSize(14);
        container.addView(linkView, index, origin);
        return linkView;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // 防多次点击
        v.setEnabled(false);

        // The activity is started from the clicked view's context, and the caller's listener runs
        // after it, so that listener sees the link already disabled.
        Intent intent = new Intent(v.getContext(), WeiXinRegisterGuideActivity.class);
        intent.putExtra("com.dortefen:loginsdk:logo_res", logoRes);
        v.getContext().startActivity(intent);

        if (clickListener != null) {
            clickListener.onClick(v);
        }

        // Re-enabled when the window regains focus, i.e. after returning from the started activity.
    }

}
