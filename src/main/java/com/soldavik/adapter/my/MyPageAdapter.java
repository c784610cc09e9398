/*
 * Builds the sections of a "my" page as a RecyclerView list. adapterData turns a MyResponseBean
 * into an ordered list of MyPageTypeBean entries, one per module present in the response, each
 * tagged with one of seven type constants. getItemViewType reports that tag,
 * getViewHolderByViewType picks the matching holder class, and onBindViewHolder dispatches on the
 * holder's class to a bind method; bindShangji fills its grid through a MyShangjiAdapter over at
 * most eight router entries. mData is shared by all of these and is rebuilt through adapterData.
 */
package com.soldavik.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldavik.R;
import com.soldavik.adapter.shangji.MyShangjiAdapter;
import com.soldavik.bean.my.MyHelpBean;
import com.soldavik.bean.my.MyModuleBean;
import com.soldavik.bean.my.MyPageTypeBean;
import com.soldavik.bean.my.MyResponseBean;
import com.soldavik.ui.HYGridView;
import com.peltavan.RouterCommonBean;
import com.oushangfeng.marqueelayout.MarqueeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPageAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<MyPageTypeBean> mData;
    private Fragment mFragment;
    /**
     * View-type tags 1 to 7. They are stored on each MyPageTypeBean and returned by
     * getItemViewType, so each value must be unique and have a case in getViewHolderByViewType.
     * Their numeric order does not set display order; adapterData's order of checks does, which is
     * why TYPE_SHANGJI (7) appears third.
     */
    private static final int TYPE_CREDIT = 1;
    private static final int TYPE_MY_RANKING = TYPE_CREDIT+1;
    private static final int TYPE_MY_ORDER = TYPE_CREDIT+2;
    private static final int TYPE_MY_WELFARE = TYPE_CREDIT+3;
    private static final int TYPE_MY_SHOP = TYPE_CREDIT+4;
    private static final int TYPE_HELP = TYPE_CREDIT+5;
    private static final int TYPE_SHANGJI = TYPE_CREDIT+6;

    /**
     * mData is created in both branches before adapterData runs, because adapterData clears it; a
     * null responseBean yields an empty page with zero items.
     */
    public MyPageAdapter(Fragment fragment, Context context, MyResponseBean responseBean) {
        mContext=context;
        mFragment=fragment;
        if (responseBean!=null){
            mData=new ArrayList<>();
            adapterData(responseBean);
        }else{
            mData=new ArrayList<>();
        }
    }

    /**
     * Rebuilds mData from scratch: it clears the list, then appends one entry per module whose
     * payload is non-null, in the fixed order credit, ranking, shangji, order, shop, welfare,
     * help. A null response returns before the clear, so the previous sections stay. The
     * RecyclerView is not notified here.
     */
    public void adapterData(MyResponseBean responseBean) {
        if (responseBean==null){
            return;
        }
        mData.clear();
        //信用（分层模块）
        if (responseBean!=null&&responseBean.getCreditMap()!=null){
            MyPageTypeBean myPageTypeBean=new MyPageTypeBean();
            myPageTypeBean.setType(TYPE_CREDIT);
            myPageTypeBean.setName("商家分层模块");
            myPageTypeBean.setData(responseBean.getCreditMap());
            mData.add(myPageTypeBean);
        }
        //排行榜
        if (responseBean!=null&&responseBean.getRanking()!=null){
            MyPageTypeBean myPageTypeBean=new MyPageTypeBean();
            myPageTypeBean.setType(TYPE_MY_RANKING);
            myPageTypeBean.setName("排行榜模块");
            myPageTypeBean.setData(responseBean.getRanking());
            mData.add(myPageTypeBean);
        }
        // 商机中心
        if (responseBean!=null&&responseBean.getMyBussiness()!=null&&responseBean.getMyBussiness().getContent()!=null){
            MyPageTypeBean myPageTypeBean=new MyPageTypeBean();
            myPageTypeBean.setType(TYPE_SHANGJI);
            myPageTypeBean.setName("商机中心模块");
            myPageTypeBean.setData(responseBean.getMyBussiness());
            mData.add(myPageTypeBean);
        }

        //我的订单
        if (responseBean!=null&&responseBean.getMyOrder()!=null&&responseBean.getMyOrder().getContent()!=null){
            MyPageTypeBean myPageTypeBean=new MyPageTypeBean();
            myPageTypeBean.setType(TYPE_MY_ORDER);
            myPageTypeBean.setName("我的订单模块");
            myPageTypeBean.setData(responseBean.getMyOrder());
            mData.add(myPageTypeBean);
        }
        // 我的店铺
        if (responseBean!=null&&responseBean.getMyShop()!=null&&responseBean.getMyShop().getContent()!=null){
            MyPageTypeBean myPageTypeBean=new MyPageTypeBean();
            myPageTypeBean.setType(TYPE_MY_SHOP);
            myPageTypeBean.setName("我的店铺模块");
            myPageTypeBean.setData(responseBean.getMyShop());
            mData.add(myPageTypeBean);
        }

        //福利商城
        if (responseBean!=null&&responseBean.getWelfare()!=null){
            MyPageTypeBean myPageTypeBean=new MyPageTypeBean();
            myPageTypeBean.setType(TYPE_MY_WELFARE);
            myPageTypeBean.setName("福利商城模块");
            myPageTypeBean.setData(responseBean.getWelfare());
            mData.add(myPageTypeBean);
        }

        //我的帮助
        if (responseBean!=null&&responseBean.getMyHelp()!=null){
            MyPageTypeBean myPageTypeBean=new MyPageTypeBean();
            myPageTypeBean.setType(TYPE_HELP);
            myPageTypeBean.setName("我的帮助模块");
            myPageTypeBean.setData(responseBean.getMyHelp());
            mData.add(myPageTypeBean);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent,viewType);
    }

    /**
     * Inflates all seven section layouts on each call and wraps only the one whose type matches
     * viewType in its holder. A viewType outside the seven constants leaves holder null; mData
     * entries only ever carry these seven constants.
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        View creditlayout=LayoutInflater.from(mContext).inflate(R.layout.item_my_page_credit, parent,false);
        View rankingLayout=LayoutInflater.from(mContext).inflate(R.layout.item_my_page_ranking, parent,false);
        View myOrderLayout=LayoutInflater.from(mContext).inflate(R.layout.item_my_page_order, parent,false);
        View myWelfareLayout=LayoutInflater.from(mContext).inflate(R.layout.item_my_page_welfare, parent,false);
        View myShopLayout=LayoutInflater.from(mContext).inflate(R.layout.item_my_page_shop, parent,false);
        View myHelpLayout=LayoutInflater.from(mContext).inflate(R.layout.item_my_page_help, parent,false);
        View myShangjiLayout=LayoutInflater.from(mContext).inflate(R.layout.item_my_page_shangji, parent,false);
        RecyclerView.ViewHolder holder=null;
        switch (viewType){
            case TYPE_CREDIT:
                holder=new CreditVH(creditlayout);
                break;
            case TYPE_MY_RANKING:
                holder=new RankingVH(rankingLayout);
                break;
            case TYPE_MY_ORDER:
                holder=new MyOrderVH(myOrderLayout);
                break;
            case TYPE_MY_WELFARE:
                holder=new WelfareVH(myWelfareLayout);
                break;
            case TYPE_MY_SHOP:
                holder=new MyShopVH(myShopLayout);
                break;
            case TYPE_HELP:
                holder=new HelpVH(myHelpLayout);
                break;
            case TYPE_SHANGJI:
                holder=new ShangJiVH(myShangjiLayout);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type; each holder class is created for
        // exactly one type constant, so the two agree. A holder of any other class binds nothing.
        if (holder instanceof CreditVH){
            bindCredit(holder,position);
        }else if (holder instanceof RankingVH){
            bindRanking(holder,position);
        }else if (holder instanceof MyOrderVH){
            bindMyOrder(holder,position);
        }else if (holder instanceof WelfareVH){
            bindWelfare(holder,position);
        }else if (holder instanceof MyShopVH){
            bindMySHop(holder,position);
        }else if (holder instanceof HelpVH){
            bindHelp(holder,position);
        }else if (holder instanceof ShangJiVH){
            bindShangji(holder,position);
        }
    }
    private void bindCredit(final RecyclerView.ViewHolder holder, int position){

    }

    private void bindRanking(final RecyclerView.ViewHolder holder, int position){
    }

    private void bindMyOrder(RecyclerView.ViewHolder holder, int position){
    }

    private void bindWelfare(RecyclerView.ViewHolder holder, int position){

    }
    private void bindMySHop(RecyclerView.ViewHolder holder, int position){
        // The cast relies on adapterData storing getMyShop() under TYPE_MY_SHOP; the type tag and
        // the payload class must match position by position.
        MyModuleBean data = (MyModuleBean) mData.get(position).getData();

    }
    private void bindHelp(RecyclerView.ViewHolder holder, int position){
        MyHelpBean data = (MyHelpBean) mData.get(position).getData();

    }
    private void bindShangji(RecyclerView.ViewHolder holder, int position){
        // The payload is the getMyBussiness() object stored under TYPE_SHANGJI; adapterData
        // already required its content to be non-null, and the size check below also skips an
        // empty list.
        MyModuleBean data = (MyModuleBean) mData.get(position).getData();
        if (data!=null&&data.getContent()!=null&&data.getContent().size()>0){
            ArrayList<RouterCommonBean> routerBean = data.getContent();
            List<RouterCommonBean> list= new ArrayList<>();
            // More than eight entries collapse to the first seven plus a "更多" tile, so the grid
            // shows at most eight cells. Example: 12 entries give 7 originals plus the tile;
            // exactly 8 entries are all shown as they are.
            if (routerBean.size() > 8) {
                for (int i = 0; i <7 ; i++) {
                    list.add(routerBean.get(i));
                }
                // The extra tile is built here with fixed icons, name, state "1" and empty
                // mark-point name and alert; it is not part of the response data.
                RouterCommonBean more = new RouterCommonBean();
                more.setNorIcon("https://dl.cdn.example/shangjiatong/sjt/homemoudle/workbench/gengduo_nor.png");
                more.setPressIcon("https://dl.cdn.example/shangjiatong/sjt/homemoudle/workbench/gengduo_press.png.png");
                more.setName("更多");
                more.setMarkPointName("");
                more.setState("1");
                more.setAlert("");
                list.add(more);
            }else {
                list.addAll(routerBean);
            }
            // A new MyShangjiAdapter holding the fragment and the trimmed list is set on the grid
            // at every bind.
            MyShangjiAdapter moduleAdapter=new MyShangjiAdapter(mFragment,list);
            ((ShangJiVH) holder).hgvShangJi.setAdapter(moduleAdapter);
            moduleAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The size guard keeps get(position) from running on an empty list; with items present,
        // the stored type constant is returned directly.
        if (mData!=null&&mData.size()>0){
            return mData.get(position).getType();

        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One row per module added by adapterData; zero when the response was null or had no
        // usable modules.
        return mData.size();
    }

    /**
     * 信用分层的模块
     */
    class CreditVH extends RecyclerView.ViewHolder{
        private LinearLayout llRoot;
        private RelativeLayout rlInfoRoot;
        private ImageView ivIcon;
        private TextView tvName;
        private ImageView ivSet;
        private ImageView ivScan;
        private LinearLayout llPailie;
        private FrameLayout flQiaoDao;
        private TextView tvHuiyuan;
        private ImageView ivQiaoDao;
        private ImageView ivRed;
        private TextView tvNovip;

        public CreditVH(View itemView) {
            super(itemView);
            // Looks up the credit section's views once per holder, so later binds need no further
            // findViewById calls.
            llRoot = itemView.findViewById(R.id.ll_root);
            rlInfoRoot = itemView.findViewById(R.id.rl_info_root);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSet = itemView.findViewById(R.id.iv_setting);
            ivScan = itemView.findViewById(R.id.iv_scan);
            llPailie = itemView.findViewById(R.id.ll_pailie);
            tvHuiyuan = itemView.findViewById(R.id.tv_huiyuan);
            flQiaoDao = itemView.findViewById(R.id.fl_qiaodao);
            ivQiaoDao = itemView.findViewById(R.id.iv_qiaodao);
            ivRed = itemView.findViewById(R.id.iv_red);
            tvNovip = itemView.findViewById(R.id.tv_novip);
        }
    }

    /**
     * 排行榜模块
     */
    class RankingVH extends RecyclerView.ViewHolder{
        private ImageView ivBg;
        private RelativeLayout rlRoot;
        private MarqueeLayout marqueeLayout;

        public RankingVH(View itemView) {
            super(itemView);
            rlRoot=itemView.findViewById(R.id.rl_ranking_root);
            ivBg=itemView.findViewById(R.id.iv_bg);
            marqueeLayout=itemView.findViewById(R.id.marquee_layout);
        }
    }

    /**
     * 我的订单模块
     */
    class MyOrderVH extends RecyclerView.ViewHolder{
        private LinearLayout mRoot;
        private ViewPager vpContent;
        private TextView tvTitle;

        public MyOrderVH(View itemView) {
            super(itemView);
            // The order section's root, ViewPager and title are looked up from item_my_page_order.
            mRoot= itemView.findViewById(R.id.ll_root);
            vpContent=itemView.findViewById(R.id.vp_content);
            tvTitle=itemView.findViewById(R.id.tv_order_title);
        }

    }

    /**
     * 福利商城模块
     */
    class WelfareVH extends RecyclerView.ViewHolder{
        private LinearLayout llWelfareRoot;
        private RelativeLayout rlTitle;
        private TextView tvBigTitle;
        private TextView tvSmallTitle;
        private HYGridView gvGoods;

        public WelfareVH(View itemView) {
            super(itemView);
            llWelfareRoot=itemView.findViewById(R.id.ll_welfare_root);
            rlTitle=itemView.findViewById(R.id.rl_title);
            tvBigTitle=itemView.findViewById(R.id.tv_big_title);
            tvSmallTitle=itemView.findViewById(R.id.tv_small_title);
            // gvGoods is the custom HYGridView with id hgv_goods, unlike the plain GridView held
            // by the shop and shangji holders.
            gvGoods=itemView.findViewById(R.id.hgv_goods);
        }
    }

    /**
     * 我的店铺
     */
    class MyShopVH extends RecyclerView.ViewHolder{
        private LinearLayout llShopRoot;
        private TextView tvTitle;
        private GridView hgvShop;

        public MyShopVH(View itemView) {
            super(itemView);
            llShopRoot=itemView.findViewById(R.id.ll_shop_root);
            hgvShop=itemView.findViewById(R.id.hgv_module);
            tvTitle = itemView.findViewById(R.id.tv_shop_title);
        }
    }

    /**
     * 商机中心
     */
    class ShangJiVH extends RecyclerView.ViewHolder{
        private LinearLayout llShopRoot;
        private TextView tvTitle;
        private GridView hgvShangJi;

        public ShangJiVH(View itemView) {
            super(itemView);
            llShopRoot=itemView.findViewById(R.id.ll_shop_root);
            // MyShopVH and ShangJiVH read the same ids (ll_shop_root, hgv_module, tv_shop_title),
            // each from its own layout, item_my_page_shop or item_my_page_shangji; hgvShangJi is
            // the grid that bindShangji fills.
            hgvShangJi=itemView.findViewById(R.id.hgv_module);
            tvTitle = itemView.findViewById(R.id.tv_shop_title);
        }
    }

    /**
     * 我的帮助
     */
    class HelpVH extends RecyclerView.ViewHolder{
        private LinearLayout llHelpRoot;
        private TextView tvBigTitle;
        private TextView tvSmallTitle;

        public HelpVH(View itemView) {
            super(itemView);
            llHelpRoot=itemView.findViewById(R.id.ll_help_root);
            tvBigTitle = itemView.findViewById(R.id.tv_big_title);
            tvSmallTitle = itemView.findViewById(R.id.tv_small_title);
        }
    }
}
