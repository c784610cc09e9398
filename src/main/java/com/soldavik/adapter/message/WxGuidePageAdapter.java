/*
 * Supplies a ViewPager with six guide pages, each inflated from item_wx_guide and filled with the
 * title and image found at the same index of titleArray and iconArray. The page view itself is the
 * key object: instantiateItem adds it to the container and returns it, isViewFromObject matches by
 * identity, and destroyItem removes it again.
 */
package com.soldavik.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.soldavik.R;

public class WxGuidePageAdapter extends PagerAdapter{
    private Context context;
    private LayoutInflater inflater;

    /**
     * Entry i is shown on page i together with iconArray[i], so the two arrays must keep the same
     * length and order.
     */
    private String[] titleArray = new String[]{"绑定公众号可实时接收微聊消息",
            "第一步：点击确认接收",
            "第二步：打开微信，点击服务通知",
            "第三步：点击服务通知里面的关注消息",
            "第四步：点击关注公众号，关注成功",
            "第五步：关注后需绑定Example账号"};

    private int[] iconArray=new int[]{R.mipmap.open_wx_step0,
            R.mipmap.open_wx_step1,
            R.mipmap.open_wx_step2,
            R.mipmap.open_wx_step3,
            R.mipmap.open_wx_step4,
            R.mipmap.open_wx_step5};

    public WxGuidePageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Hard-coded to match the six entries in each array; adding a step means changing this
        // count too, or instantiateItem would index past the arrays.
        return 6;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Passing false leaves attaching to the explicit addView below, so the page is added to
        // the container once.
        View view = inflater.inflate(R.layout.item_wx_guide, container, false);
        LinearLayout linearLayout = (LinearLayout) view;
        TextView textTitle = linearLayout.findViewById(R.id.tv_title);
        ImageView ivIcon = linearLayout.findViewById(R.id.iv_icon);

        textTitle.setText(titleArray[position]);
        ivIcon.setImageResource(iconArray[position]);
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
