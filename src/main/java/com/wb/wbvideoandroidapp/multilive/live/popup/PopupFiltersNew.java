/*
 * A popup anchored at the bottom of the window that offers a horizontal strip of filters. Choosing
 * one passes a filter bitmap to the WBRTCEngine given to the constructor, or null for the entry
 * whose resource id is 0. The constructor inflates the layout, makes a tap on the relativeLayout
 * view dismiss the popup, and fills the filter list with addItem. Only then does it build
 * MyAdapter on that list, so the adapter starts with every entry. decodeResource loads each filter
 * image at the density stored with its resource.
 */
package com.wb.wbvideoandroidapp.multilive.live.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbvideoandroidapp.multilive.R;
import com.zenvelor.wbrtckit.boot.WBRTCEngine;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 功能：美颜滤镜切换
 */
public class PopupFiltersNew extends PopupWindow {
    private LinearLayoutManager managerHorizontal;
    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    private ArrayList<DataFilter> list;
    private View mComponentView;
    /**
     * Application context, used by decodeResource to open and decode filter images after
     * construction.
     */
    private Context mAppContext;

    public PopupFiltersNew(Context context, int width, int height, WBRTCEngine beautyAPI) {
        super(width, height);
        list=new ArrayList<DataFilter>();
        mComponentView = LayoutInflater.from(context).inflate(R.layout.overlayer_filter_live_new, null);
        mAppContext = context.getApplicationContext();
        setContentView(mComponentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        recyclerView = (RecyclerView) mComponentView.findViewById(R.id.vp_effect);
        mComponentView.findViewById(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                PopupFiltersNew.this.dismiss();
            }
        });

        managerHorizontal=new LinearLayoutManager(context);
        managerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(managerHorizontal);
        // addItem must run before MyAdapter is built, because the adapter keeps this same list
        // object and returns its size from getItemCount.
        addItem();
        myAdapter=new MyAdapter(context, list, new MyAdapter.OnItemListener() {
            @Override
            public void onItem(DataFilter dataFilter,int position) {
                // A resource id of 0 marks the unfiltered entry and clears the engine's filter
                // with null; no scrolling follows in that case.
                if(dataFilter.getResId() == 0){
                    beautyAPI.setFilter(null);
                }else {
                    Bitmap bitmap = decodeResource(dataFilter.getResId());
                    Log.e("beijing","bitmap:"+bitmap);
                    beautyAPI.setFilter(bitmap);
                    //获取界面显示的第一个条目的位置
                    int firstVisibleItemPosition = managerHorizontal.findFirstVisibleItemPosition();
                    //获取界面显示的最后一个条目的位置
                    int lastVisibleItemPosition = managerHorizontal.findLastVisibleItemPosition();
                    // getChildAt counts from the first visible row, so position minus
                    // firstVisibleItemPosition is the tapped row's child index; for example,
                    // tapping position 5 while position 3 is first on screen reads child 2.
                    int left = recyclerView.getChildAt(position - firstVisibleItemPosition).getLeft();
                    int right = recyclerView.getChildAt(lastVisibleItemPosition - position).getLeft();
                    int dis = (left - right) / 2;
                    //移动这个距离
                    recyclerView.smoothScrollBy(dis, 0);
                }
            }
        });
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * Anchors the popup to the bottom of the window that holds root, with no x or y offset.
     */
    public void show(View root){
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The first entry passes 0 where every other entry passes a beauty_filter_ resource, which
     * matches the zero resource id that the click handler treats as no filter.
     */
    private void addItem() {
        list.add(new DataFilter("原图", 0, R.mipmap.beauty_orginal));
        list.add(new DataFilter("白蓝", R.mipmap.beauty_filter_bailan, R.mipmap.beauty_bailan));
        list.add(new DataFilter("白皙", R.mipmap.beauty_filter_baixi, R.mipmap.beauty_baixi));
        list.add(new DataFilter("标准", R.mipmap.beauty_filter_biaozhun, R.mipmap.beauty_biaozhun));
        list.add(new DataFilter("超脱", R.mipmap.beauty_filter_chaotuo, R.mipmap.beauty_chaotuo));
        list.add(new DataFilter("纯真", R.mipmap.beauty_filter_chunzhen, R.mipmap.beauty_chunzhen));
        list.add(new DataFilter("怀旧", R.mipmap.beauty_filter_huaijiu, R.mipmap.beauty_huaijiu));
        list.add(new DataFilter("蓝调", R.mipmap.beauty_filter_landiao, R.mipmap.beauty_landiao));
        list.add(new DataFilter("浪漫", R.mipmap.beauty_filter_langman, R.mipmap.beauty_langman));
        list.add(new DataFilter("清凉", R.mipmap.beauty_filter_qingliang, R.mipmap.beauty_qingliang));
        list.add(new DataFilter("清新", R.mipmap.beauty_filter_qingxin, R.mipmap.beauty_qingxin));
        list.add(new DataFilter("日系", R.mipmap.beauty_filter_rixi, R.mipmap.beauty_rixi));
        list.add(new DataFilter("唯美", R.mipmap.beauty_filter_weimei, R.mipmap.beauty_weimei));
        list.add(new DataFilter("白色", R.mipmap.beauty_filter_white, R.mipmap.beauty_fwhite));
        list.add(new DataFilter("香氛", R.mipmap.beauty_filter_xiangfen, R.mipmap.beauty_xiangfen));
        list.add(new DataFilter("映红", R.mipmap.beauty_filter_yinghong, R.mipmap.beauty_yinghong));
        list.add(new DataFilter("元气", R.mipmap.beauty_filter_yuanqi, R.mipmap.beauty_yuanqi));
        list.add(new DataFilter("云上", R.mipmap.beauty_filter_yunshang, R.mipmap.beauty_yunshang));
        list.add(new DataFilter("自然", R.mipmap.beauty_filter_ziran, R.mipmap.beauty_ziran));
    }

    /**
     * The raw resource is opened only so that Android fills value with the density of the resource
     * it chose, and the stream is then closed. Setting inTargetDensity to that same density makes
     * BitmapFactory.decodeResource keep the image at its stored pixel size instead of scaling it
     * for the screen.
     */
    private Bitmap decodeResource(int resId) {
        TypedValue value = new TypedValue();
        InputStream is = mAppContext.getResources().openRawResource(resId, value);
        try {
            is.close();
        } catch (IOException e) {
            Log.e("beijing", "close:" + e);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(mAppContext.getResources(), resId, opts);
    }
}
