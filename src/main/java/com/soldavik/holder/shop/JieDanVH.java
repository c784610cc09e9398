package com.soldavik.holder.shop;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.soldavik.R;
import com.soldavik.adapter.shop.GralleryVPAdapter;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.bean.shop.jiedan.DingDanData;
import com.soldavik.holder.BaseViewHolder;
import com.utils.DpPxUtil;

/**
 * Binds the order card as a paged ViewPager of DingDanData.
 */
public class JieDanVH extends BaseViewHolder {
    private LinearLayout llRoot;
    private ViewPager vpContent;
    private Activity mContext;
    private GralleryVPAdapter vpAdapter;
    private DingDanData mBoundData;
    private ViewPager.OnPageChangeListener mPageListener;
    public JieDanVH(View itemView, Activity context) {
        super(itemView);
        this.mContext=context;
        llRoot=itemView.findViewById(R.id.ll_root);
        vpContent=itemView.findViewById(R.id.vp_content);
    }

    @Override
    public void onBindView(ShopPageTypeBean typeBean) {
        // The cast requires DingDanData. A new adapter takes this data when it differs from the
        // last bind; otherwise binds only notify a change.
        DingDanData data = (DingDanData)typeBean.getData();
        if(vpAdapter==null||mBoundData!=data){
            mBoundData=data;
            vpAdapter=new GralleryVPAdapter(mContext,data);
            vpContent.setAdapter(vpAdapter);
        }else{
            vpAdapter.notifyDataSetChanged();
        }
        vpContent.setOffscreenPageLimit(0);
        // Sets a 10dp gap between pages, converted to pixels for this screen.
        vpContent.setPageMargin(DpPxUtil.dip2px(mContext,10));
        // Lets pages draw outside their own bounds.
        vpContent.setClipChildren(false);


        // A listener is added on the first bind only. It passes the selected page index to the
        // adapter as its current delete position.
        if(mPageListener==null){
        vpContent.addOnPageChangeListener(mPageListener=new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                vpAdapter.setmCurrentDeletePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        }

    }
}
