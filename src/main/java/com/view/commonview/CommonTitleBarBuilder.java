/*
 * Two static presets that style a TitleBar as immersive, with a white background, a black title
 * and a back icon that calls the activity's onBackPressed. The presets differ only in the back
 * icon and the divider color. The common bar uses a light gray divider, and the video bar makes
 * its divider white, blending it into the background.
 */
package com.view.commonview;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.librarys.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CommonTitleBarBuilder {
    /**
     * 制作标准的标题栏,背景白色,标题黑色
     */
    public static void makeCommonTitleBar(TitleBar titleBar, final Activity activity){
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                activity.onBackPressed();
            }
        });
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    public static void makeVideoTitleBar(TitleBar titleBar, final Activity activity){
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftImageResource(R.mipmap.icon_video_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                activity.onBackPressed();
            }
        });
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setDividerColor(Color.WHITE);
    }

}
