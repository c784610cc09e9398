/*
 * Binds the to-do card. Each entry of the bean's to-do list becomes one tab, titled with its name
 * and count, and one list fragment in a custom view pager linked to a sliding tab layout. A page
 * change asks the pager to update its height, and a tab selection moves the pager and posts a
 * load-more event for that tab. onRefreshView rebuilds nothing; it posts the current tab's new
 * data and index over EventBus.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.SShopOwnerBacklogAdapter;
import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.soldavik.saas.fragment.home.ShopOwnerBacklogListFragment;
import com.soldavik.saas.utils.DBLoadMoreEventAction;
import com.soldavik.saas.utils.DBRefreshListEventAction;
import com.soldavik.saas.view.CustomViewPager;
import com.view.tablayout.SlidingTabLayout;
import com.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待办列表
 */
public class ShopOwnerBacklogHolder extends SBaseViewHolder {

    private SlidingTabLayout tb_owner_switch;
    private CustomViewPager vp_owner_switch;
    private String[] mTitles;
    private ArrayList<ShopOwnerBacklogListFragment> mFragmentList;
    private SShopOwnerBacklogAdapter fragmentAdapter;
    private BDTodoOrderCardTodoListBean cardInfoBean;
    /**
     * One list instance that is cleared and refilled on each bind, so createFragment reads the
     * latest entries in the same order as the titles.
     */
    private List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO> dataBeans = new ArrayList<>();
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Activity given at construction. Its support FragmentManager hosts the tab fragments, so the
     * adapter uses it rather than the context passed to onBindView.
     */
    private SHomeActivity mContext;

    public ShopOwnerBacklogHolder(View itemView, SHomeActivity mContext) {
        super(itemView);
        tb_owner_switch = itemView.findViewById(R.id.tb_owner_switch);
        vp_owner_switch = itemView.findViewById(R.id.vp_owner_switch);
        this.mContext = mContext;
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean bean) {
        cardInfoBean = (BDTodoOrderCardTodoListBean) bean.getData();
        dataBeans.clear();
        dataBeans.addAll(cardInfoBean.getBDTodoOrderCardTodoList());

        mTitles = new String[dataBeans.size()];
        //添加数字
        for(int i = 0; i < dataBeans.size(); i++){
            // Appends the count in parentheses, for example title "Pending" with count 3 gives the
            // tab label "Pending(3)".
            mTitles[i] = dataBeans.get(i).getTitle() + "("+dataBeans.get(i).getCount()+")";
        }
        // Fragments are built from the same entries in the same order, so tab i, title i and
        // fragment i line up. Each fragment receives its index, the entry's data and its options.
        createFragment();

        fragmentAdapter = new SShopOwnerBacklogAdapter(mContext.getSupportFragmentManager(), mFragmentList, mTitles);
        vp_owner_switch.setAdapter(fragmentAdapter);
        tb_owner_switch.setViewPager(vp_owner_switch);
        setTabLayoutListener(mContext);
        //页面变化时计算高度
        vp_owner_switch.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                vp_owner_switch.updateHeight();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        vp_owner_switch.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * 创建fragment
     */
    public void createFragment() {
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            mFragmentList.add(ShopOwnerBacklogListFragment.getInstance(i, dataBeans.get(i).getData(),dataBeans.get(i).getOptions()));
        }
    }


    public void setTabLayoutListener(Context mContext) {

        for (int i = 0; i < mFragmentList.size(); i++) {
            tb_owner_switch.setIndicatorCornerRadius(1.5f);
        }
        // Each bind starts on tab 0 with bold tab text and installs a fresh selection listener.
        tb_owner_switch.setCurrentTab(0);
        tb_owner_switch.setTextBold(1);
        tb_owner_switch.setOnTabSelectListener(new OnTabSelectedListener());
    }

    @Override
    public void onRefreshView(SShopOwnerTypeBean bean) {
        if(bean == null){
            return;
        }
        BDTodoOrderCardTodoListBean cardInfoBean = (BDTodoOrderCardTodoListBean) bean.getData();
        // The tab layout's current index picks which entry's data is sent. The refreshed bean
        // therefore needs at least that many entries, and the event carries both the list and the
        // index.
        List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> dataBeans = cardInfoBean.getBDTodoOrderCardTodoList().get(tb_owner_switch.getCurrentTab()).getData();
        DBRefreshListEventAction action = new DBRefreshListEventAction();
        action.setData(dataBeans);
        action.setIndex(tb_owner_switch.getCurrentTab());
        EventBus.getDefault().post(action);
    }

    private class OnTabSelectedListener implements OnTabSelectListener {

        @Override
        public void onTabSelect(int position) {
            // Moves the pager to the tapped tab, then posts a load-more action carrying that
            // position and "0". Reselecting the current tab does nothing.
            vp_owner_switch.setCurrentItem(position);
            EventBus.getDefault().post(new DBLoadMoreEventAction(position,"0"));
        }

        @Override
        public void onTabReselect(int position) {

        }
    }
}
