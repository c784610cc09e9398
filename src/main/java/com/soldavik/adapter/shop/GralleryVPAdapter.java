/*
 * Builds the pages of a ViewPager from a list of order beans. Each page is an order card, or, for
 * a bean with uiType 3, a narrow page whose two link bars take their URLs from the shared
 * DingDanData. instantiateItem inflates a layout, wraps it in a holder and hands it to
 * viewDataBind, which dispatches by holder type to bindDingDanVH or bindMoreVH; the inflated view
 * itself is returned as the page key. Click handlers read the bound bean from view tags, compare
 * its end time with the clock, and then either start CommonHybridActicity with the bean's URL or
 * show a toast, passing event maps to WMDAUtils.points. mPageWidth is one field shared by all
 * pages: instantiation writes it and getPageWidth reads it back.
 */
package com.soldavik.adapter.shop;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.soldavik.R;
import com.soldavik.bean.shop.jiedan.DingDanBean;
import com.soldavik.bean.shop.jiedan.DingDanData;
import com.soldavik.ui.countdownview.CountDownView;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 画廊viewpager
 */
public class GralleryVPAdapter extends PagerAdapter {
    /**
     * Pattern handed to sdf for each card's placement time; SimpleDateFormat built this way
     * formats in the device's default locale and time zone.
     */
    private String strDateFormat = "yyyy年MM月dd日 HH:mm:ss";

    /**
     * Upper bound on pages: getCount caps at this, so a list of 10 beans shows only the first 7.
     */
    public static final int MAX_COUNT = 7;

    /**
     * Activity used for inflating, starting CommonHybridActicity, showing toasts and passing to
     * WMDAUtils; stays null after the no-argument constructor.
     */
    private Activity mContext;

    private LayoutInflater mLayoutInflater = null;

    /**
     * Beans backing the pages, indexed by ViewPager position; taken from mDingDanData in the
     * constructor and replaceable through setmDataList.
     */
    private List<DingDanBean> mDataList;

    /**
     * 订单详情点击
     */
    private DingDanBean mCurrentDingDanBean;

    /**
     * Source of the two URLs, getDbUrl and getJxUrl, used by the uiType 3 page; setmDataList
     * leaves it unchanged, so those links keep coming from the constructor's data.
     */
    private DingDanData mDingDanData;

    /**
     * One formatter instance reused for every card's tvTime.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);

    /**
     * Width fraction that getPageWidth returns for every position; each instantiateItem call
     * overwrites it with 1, 0.89 or 0.45, so it holds the value for the page instantiated most
     * recently.
     */
    private float mPageWidth = 1f;

    /**
     * Leaves mContext, mDataList and mDingDanData unset; getCount returns 0 while mDataList is
     * null.
     */
    public GralleryVPAdapter() {
    }

    /**
     * data must be non-null because its order list is read at once; the adapter stores whatever
     * list getDingDanList returns.
     */
    public GralleryVPAdapter(Activity context, DingDanData data) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mDingDanData = data;
        mDataList = mDingDanData.getDingDanList();
    }

    /**
     * Keeps no state: when the position indexes mDataList, it reports event 10188 with that bean's
     * type, content, id and the current time. Event 10206 is reported in every case, including a
     * null list or a position past the end.
     */
    public void setmCurrentDeletePosition(int mCurrentDeletePosition) {
        if (null != mDataList && mDataList.size() > mCurrentDeletePosition) {
            DingDanBean bean = mDataList.get(mCurrentDeletePosition);
            Map map = new HashMap<>();
            map.put("orderType", "" + bean.getOrderType());
            map.put("orderName", bean.getContent());
            map.put("orderid", bean.getOrderId());
            // Milliseconds since the epoch, stored as a string.
            map.put("timestamp", "" + System.currentTimeMillis());
            WMDAUtils.points(10188L, mContext, map);
        }
        WMDAUtils.points(10206L, mContext);
    }

    /**
     * Returns 0 for a null list, and otherwise the list size capped at MAX_COUNT: 3 beans give 3
     * pages, and 9 beans give 7.
     */
    @Override
    public int getCount() {
        if (null == mDataList) {
            return 0;
        }
        if (mDataList.size() > MAX_COUNT) {
            return MAX_COUNT;
        }
        return mDataList.size();
    }

    /**
     * uiType 3 is checked first, so it gets the narrow type2 page at 0.45 even when it is the only
     * bean. A lone non-more bean at position 0 fills the full width, and any other card takes
     * 0.89. The view is tagged with its position, bound, added to the container and returned as
     * the key that isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.i("GralleryVPAdapter", "instantiateItem position:" + position);
        DingDanVH dingDanVH = null;
        MoreVH moreVH = null;
        View view = null;
        // uiType 3 is the narrow "more" page
        if (mDataList.get(position).getUiType() == 3) {
            mPageWidth = 0.45f;
            view = mLayoutInflater.inflate(R.layout.item_shop_page_item_jiedan_type2, container, false);
            moreVH = new MoreVH(view);
        } else if (position == 0 && mDataList.size() == 1) {
            mPageWidth = 1f;
            view = mLayoutInflater.inflate(R.layout.item_shop_page_item_jiedan_type1, container, false);
            dingDanVH = new DingDanVH(view);
        } else {
            mPageWidth = 0.89f;
            view = mLayoutInflater.inflate(R.layout.item_shop_page_item_jiedan_type1, container, false);
            dingDanVH = new DingDanVH(view);
        }
        view.setTag(position);
        // After the branches above exactly one holder is non-null, and that is the one passed on.
        viewDataBind(null != dingDanVH ? dingDanVH : moreVH, position);
        // The page has to be added to the container here; destroyItem later removes this same
        // view.
        container.addView(view);
        return view;
    }

    /**
     * Dispatches on the holder's runtime class to the matching bind method.
     */
    private void viewDataBind(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof DingDanVH) {
            bindDingDanVH(viewHolder, position);
        } else if (viewHolder instanceof MoreVH) {
            bindMoreVH(viewHolder, position);
        }
    }

    /**
     * Shows each link bar only when mDingDanData has a non-empty URL for it, and hides it
     * otherwise; position is not used. A click re-reads the URL, starts the hybrid page with it,
     * and reports event 10207 with buttonType 2 for the llDBZF bar or 1 for the llDJJX bar.
     */
    private void bindMoreVH(RecyclerView.ViewHolder holder, int position) {
        if (null != mDingDanData && !TextUtils.isEmpty(mDingDanData.getDbUrl())) {
            MoreVH moreVH = (MoreVH) holder;
            moreVH.llDBZF.setVisibility(View.VISIBLE);
            moreVH.llDBZF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Checked again at click time because the listener reads mDingDanData live
                    // rather than the value seen at bind time.
                    if (!TextUtils.isEmpty(mDingDanData.getDbUrl())) {
                        mContext.startActivity(CommonHybridActicity.newIntent(mContext, "",
                                mDingDanData.getDbUrl(), "true"));
                    }
                    // The event is reported even when the URL has become empty and nothing was
                    // opened.
                    Map<String, String> map = new HashMap<>();
                    map.put("buttonType", 2 + "");
                    WMDAUtils.points(10207L, mContext, map);
                }
            });
        } else {
            ((MoreVH) holder).llDBZF.setVisibility(View.GONE);
        }

        if (null != mDingDanData && !TextUtils.isEmpty(mDingDanData.getJxUrl())) {
            MoreVH moreVH = (MoreVH) holder;
            moreVH.llDJJX.setVisibility(View.VISIBLE);
            moreVH.llDJJX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    if (!TextUtils.isEmpty(mDingDanData.getJxUrl())) {
                        mContext.startActivity(CommonHybridActicity.newIntent(mContext, "",
                                mDingDanData.getJxUrl(), "true"));
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("buttonType", 1 + "");
                    WMDAUtils.points(10207L, mContext, map);
                }
            });
        } else {
            ((MoreVH) holder).llDJJX.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one order card. Each click handler takes its bean from the clicked view's tag, set
     * here, and stores it in mCurrentDingDanBean. Expiry is judged at click time from endTime, so
     * a card bound while valid still refuses once the time has passed.
     */
    private void bindDingDanVH(RecyclerView.ViewHolder holder, int position) {
        DingDanVH dingDanVH = (DingDanVH) holder;
        dingDanVH.llRoot.setTag(mDataList.get(position));
        dingDanVH.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mCurrentDingDanBean = (DingDanBean) v.getTag();
                // The card reacts only when the bean has a non-empty URL; otherwise the click
                // neither opens anything nor reports anything.
                if (null != mCurrentDingDanBean && !TextUtils.isEmpty(mCurrentDingDanBean.getUrl())) {
                    // Whole seconds left, truncated toward zero: an endTime 1500 ms ahead gives 1
                    // and opens the page, while 800 ms ahead gives 0 and shows the toast.
                    long time = (mCurrentDingDanBean.getEndTime() - System.currentTimeMillis()) / 1000;
                    if (time > 0) {
                        mContext.startActivity(CommonHybridActicity.newIntent(mContext,
                                "", mCurrentDingDanBean.getUrl(), "true"));
                        // Event 10189 is sent only when the page was actually opened.
                        Map map = new HashMap<>();
                        map.put("orderType", "" + mCurrentDingDanBean.getOrderType());
                        map.put("orderName", mCurrentDingDanBean.getContent());
                        map.put("orderid", mCurrentDingDanBean.getOrderId());
                        WMDAUtils.points(10189L, mContext, map);
                    } else {
                        Toast.makeText(mContext, "订单已失效", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // uiType 1 shows the rlDJJX bar with its single button. Any other uiType shows the llDBZF
        // bar with btnJuJue and btnJieDanDBZF; uiType 3 never reaches here because it gets a
        // MoreVH. Only the listeners of the visible bar are set.
        if (mDataList.get(position).getUiType() == 1) {
            dingDanVH.rlDJJX.setVisibility(View.VISIBLE);
            dingDanVH.llDBZF.setVisibility(View.GONE);
            dingDanVH.btnJieDanDJJX.setTag(mDataList.get(position));
            dingDanVH.btnJieDanDJJX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    mCurrentDingDanBean = (DingDanBean) view.getTag();
                    if (null != mCurrentDingDanBean) {
                        long time = (mCurrentDingDanBean.getEndTime() - System.currentTimeMillis()) / 1000;
                        if (time > 0) {
                            mContext.startActivity(CommonHybridActicity.newIntent(mContext,
                                    "", mCurrentDingDanBean.getUrl(), "true"));
                        } else {
                            Toast.makeText(mContext, "订单已失效", Toast.LENGTH_SHORT).show();
                        }

                        // Event 10205 is reported whether the page opened or the order had
                        // expired; buttonType 1 marks this button.
                        Map map = new HashMap<>();
                        map.put("orderType", "" + mCurrentDingDanBean.getOrderType());
                        map.put("orderName", mCurrentDingDanBean.getContent());
                        map.put("orderid", mCurrentDingDanBean.getOrderId());
                        map.put("buttonType", "1");
                        map.put("timestamp", System.currentTimeMillis() + "");
                        WMDAUtils.points(10205L, mContext, map);
                    }
                }
            });

        } else {
            dingDanVH.llDBZF.setVisibility(View.VISIBLE);
            dingDanVH.rlDJJX.setVisibility(View.GONE);
            dingDanVH.btnJuJue.setTag(mDataList.get(position));
            dingDanVH.btnJuJue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    mCurrentDingDanBean = (DingDanBean) view.getTag();
                    if (null != mCurrentDingDanBean) {
                        long time = (mCurrentDingDanBean.getEndTime() - System.currentTimeMillis()) / 1000;
                        if (time > 0) {
                            mContext.startActivity(CommonHybridActicity.newIntent(mContext,
                                    "", mCurrentDingDanBean.getUrl(), "true"));
                        } else {
                            Toast.makeText(mContext, "订单已失效", Toast.LENGTH_SHORT).show();
                        }

                        // Same flow as the accept button, but reported with buttonType 2 so the
                        // two buttons of this bar can be told apart.
                        Map map = new HashMap<>();
                        map.put("orderType", "" + mCurrentDingDanBean.getOrderType());
                        map.put("orderName", mCurrentDingDanBean.getContent());
                        map.put("orderid", mCurrentDingDanBean.getOrderId());
                        map.put("buttonType", "2");
                        map.put("timestamp", System.currentTimeMillis() + "");
                        WMDAUtils.points(10205L, mContext, map);
                    }
                }
            });

            dingDanVH.btnJieDanDBZF.setTag(mDataList.get(position));
            dingDanVH.btnJieDanDBZF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    mCurrentDingDanBean = (DingDanBean) view.getTag();
                    if (null != mCurrentDingDanBean) {
                        long time = (mCurrentDingDanBean.getEndTime() - System.currentTimeMillis()) / 1000;
                        if (time > 0) {
                            mContext.startActivity(CommonHybridActicity.newIntent(mContext,
                                    "", mCurrentDingDanBean.getUrl(), "true"));
                        } else {
                            Toast.makeText(mContext, "订单已失效", Toast.LENGTH_SHORT).show();
                        }

                        // Reported with buttonType 1, the same value the rlDJJX button uses.
                        Map map = new HashMap<>();
                        map.put("orderType", "" + mCurrentDingDanBean.getOrderType());
                        map.put("orderName", mCurrentDingDanBean.getContent());
                        map.put("orderid", mCurrentDingDanBean.getOrderId());
                        map.put("buttonType", "1");
                        map.put("timestamp", System.currentTimeMillis() + "");
                        WMDAUtils.points(10205L, mContext, map);
                    }
                }
            });
        }

        dingDanVH.tvTitle.setText(mDataList.get(position).getTitle());
        dingDanVH.tvAddress.setText(mDataList.get(position).getAddress());
        dingDanVH.tvContent.setText(mDataList.get(position).getContent());
        // Money is shown as the bean returns it, with the 元 suffix appended.
        dingDanVH.tvMoney.setText(mDataList.get(position).getMoney() + "元");
        // getTime is treated as epoch milliseconds and printed through sdf.
        long time = mDataList.get(position).getTime();
        dingDanVH.tvTime.setText(sdf.format(new Date(time)));

        // Seconds left until endTime, computed once at bind time and used to initialise the
        // countdown view.
        long timeDiff = (mDataList.get(position).getEndTime() - System.currentTimeMillis()) / 1000;
        dingDanVH.tvTitle.setText(mDataList.get(position).getTitle());
        dingDanVH.cdvTime.initTime(timeDiff);
        // A positive remainder arms the completion listener and gives both accept buttons their
        // active text at full opacity; both are updated whichever bar is visible.
        if (timeDiff > 0) {
            // When the countdown finishes, the listener stops the view and switches both buttons
            // to the timed-out text at 0.6 alpha; the click handlers still judge expiry on their
            // own from endTime.
            dingDanVH.cdvTime.setOnTimeCompleteListener(countDownView -> {
                countDownView.stop();
                DingDanVH vh = (DingDanVH) holder;
                vh.btnJieDanDJJX.setText("订单已超时");
                vh.btnJieDanDBZF.setText("订单已超时");
                vh.btnJieDanDJJX.setAlpha(0.6f);
                vh.btnJieDanDBZF.setAlpha(0.6f);
            });
            dingDanVH.cdvTime.onResume();
            dingDanVH.btnJieDanDJJX.setText("去接单");
            dingDanVH.btnJieDanDBZF.setText("去接单");
            dingDanVH.btnJieDanDJJX.setAlpha(1f);
            dingDanVH.btnJieDanDBZF.setAlpha(1f);
        } else {
            // The order has already expired at bind time: onPause is called on the countdown view,
            // and both buttons start in the timed-out look.
            dingDanVH.cdvTime.onPause();
            dingDanVH.btnJieDanDJJX.setText("订单已超时");
            dingDanVH.btnJieDanDBZF.setText("订单已超时");
            dingDanVH.btnJieDanDJJX.setAlpha(0.6f);
            dingDanVH.btnJieDanDBZF.setAlpha(0.6f);
        }
    }

    /**
     * Ignores position and returns the shared mPageWidth.
     */
    @Override
    public float getPageWidth(int position) {
        return mPageWidth;
    }

    /**
     * object is the view that instantiateItem added and returned.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("GralleryVPAdapter", "删除Itemt position = " + position);
        container.removeView((View) object);
    }

    /**
     * Replaces only the list reference; mDingDanData is untouched, and nothing here notifies the
     * pager.
     */
    public void setmDataList(List<DingDanBean> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * POSITION_NONE makes the ViewPager treat every existing page as gone on notifyDataSetChanged,
     * so all pages are destroyed and rebuilt from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * instantiateItem returns the page view itself as its key, so an identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Holds the views of the type1 order card layout; RecyclerView.ViewHolder serves only as a
     * common type for viewDataBind, since this adapter feeds a ViewPager. Both bottom bars are
     * looked up, and bindDingDanVH decides which one is visible.
     */
    static class DingDanVH extends RecyclerView.ViewHolder {
        /**
         * 订单外层布局
         */
        private LinearLayout llRoot;
        /**
         * 标题
         */
        private TextView tvTitle;
        /**
         * 剩余时间
         */
        private CountDownView cdvTime;
        /**
         * 地址
         */
        private TextView tvAddress;
        /**
         * 订单内容
         */
        private TextView tvContent;
        /**
         * 下单时间
         */
        private TextView tvTime;
        /**
         * 金额
         */
        private TextView tvMoney;
        /**
         * 底部按钮栏
         */
        private LinearLayout llDBZF;
        /**
         * 拒绝按钮
         */
        private Button btnJuJue;
        /**
         * 去接单按钮
         */
        private Button btnJieDanDBZF;

        /**
         * 底部按钮
         */
        private RelativeLayout rlDJJX;
        /**
         * 去接单按钮
         */
        private Button btnJieDanDJJX;

        /**
         * Looks up each child once by id; an id absent from the layout leaves its field null.
         */
        public DingDanVH(View itemView) {
            super(itemView);

            llRoot = itemView.findViewById(R.id.ll_card_layout);
            tvTitle = itemView.findViewById(R.id.tv_title);
            cdvTime = itemView.findViewById(R.id.cdv_time);

            tvAddress = itemView.findViewById(R.id.tv_address);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);

            llDBZF = itemView.findViewById(R.id.ll_dbzf);
            btnJuJue = itemView.findViewById(R.id.btn_jujue);
            btnJieDanDBZF = itemView.findViewById(R.id.btn_jiedan_dbzf);

            rlDJJX = itemView.findViewById(R.id.rl_djjx);
            btnJieDanDJJX = itemView.findViewById(R.id.btn_jiedan_djjx);
        }
    }

    /**
     * Holds the two link bars of the type2 layout used for the uiType 3 page.
     */
    static class MoreVH extends RecyclerView.ViewHolder {
        /**
         * 底部按钮栏
         */
        private LinearLayout llDBZF;

        /**
         * 底部按钮
         */
        private LinearLayout llDJJX;

        public MoreVH(View itemView) {
            super(itemView);
            llDBZF = itemView.findViewById(R.id.ll_dbzf);
            llDJJX = itemView.findViewById(R.id.ll_djjx);
        }
    }
}
