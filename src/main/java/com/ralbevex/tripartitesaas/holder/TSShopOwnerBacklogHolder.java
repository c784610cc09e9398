/*
 * Builds the tabbed to-do card inside a list row. On each bind it turns the card's to-do groups
 * into tab titles of the form "title(count)" and one list fragment per group, then connects them
 * through a fragment adapter to the pager and the sliding tab strip. Selecting a tab moves the
 * pager and posts a load-more EventBus event for that position. Selecting a page calls the pager's
 * updateHeight. A later refresh does not rebuild the tabs; it posts a refresh event with the
 * selected tab's data and index, so onBindView must have run first.
 */
package com.ralbevex.tripartitesaas.holder;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
import com.ralbevex.tripartitesaas.adapter.TSShopOwnerBacklogAdapter;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.fragment.home.TSShopOwnerBacklogListFragment;
import com.ralbevex.tripartitesaas.utils.TSDBLoadMoreEventAction;
import com.ralbevex.tripartitesaas.utils.TSDBRefreshListEventAction;
import com.ralbevex.tripartitesaas.view.CustomViewPager;
import com.view.tablayout.SlidingTabLayout;
import com.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待办事项holder
 */
public class TSShopOwnerBacklogHolder extends TSBaseViewHolder {
    private SlidingTabLayout tb_owner_switch;
    private CustomViewPager vp_owner_switch;
    /**
     * One label per group, at the same index as dataBeans and mFragmentList.
     */
    private String[] mTitles;
    /**
     * Working copy of the card's groups, reused across binds; the tab count comes from its size.
     */
    private List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO> dataBeans = new ArrayList<>();
    private ArrayList<TSShopOwnerBacklogListFragment> mFragmentList;
    private TSShopOwnerBacklogAdapter fragmentAdapter;
    private TSHomeActivity mContext;
    private TSBDTodoOrderCardTodoListBean cardInfoBean;
    /**
     * Kept in a field so the next bind can remove it before adding a new one; otherwise each
     * rebind would stack one more listener on the pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public TSShopOwnerBacklogHolder(View itemView, TSHomeActivity context) {
        super(itemView);
        tb_owner_switch = itemView.findViewById(R.id.tb_owner_switch);
        vp_owner_switch = itemView.findViewById(R.id.vp_owner_switch);
        mContext = context;
    }

    @Override
    public void onBindView(Context context, TSShopOwnerTypeBean typeBean) {
        cardInfoBean = (TSBDTodoOrderCardTodoListBean) typeBean.getData();
        // Cleared first so that a rebind replaces the groups instead of appending to the old ones.
        dataBeans.clear();
        dataBeans.addAll(cardInfoBean.getBDTodoOrderCardTodoList());
        mTitles = new String[dataBeans.size()];
        for (int i = 0; i < dataBeans.size(); i++) {
            // A group with title "Pending" and count 3 gives the label "Pending(3)".
            mTitles[i] = dataBeans.get(i).getTitle() + "(" + dataBeans.get(i).getCount() + ")";
        }
        // Must run after dataBeans is filled, because fragment i is built from group i and must
        // line up with mTitles[i].
        createFragment();
        // A new adapter is built on every bind from the activity's fragment manager, with the
        // fresh fragments and titles.
        fragmentAdapter = new TSShopOwnerBacklogAdapter(
                mContext.getSupportFragmentManager(),
                mFragmentList,
                mTitles
        );
        vp_owner_switch.setAdapter(fragmentAdapter);
        // Attached after setAdapter because the strip builds its tabs from the pager's adapter.
        tb_owner_switch.setViewPager(vp_owner_switch);
        setTabLayoutListener(mContext);
        // On the first bind the field is still null; on later binds this drops the previous bind's
        // listener.
        vp_owner_switch.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp_owner_switch.updateHeight();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vp_owner_switch.addOnPageChangeListener(mPageChangeListener);
    }


    /**
     * Builds a new list on each call; the fragment at index i gets i, its group's data and its
     * group's options.
     */
    public void createFragment() {
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            mFragmentList.add(TSShopOwnerBacklogListFragment.getInstance(
                    i,
                    dataBeans.get(i).getData(),
                    dataBeans.get(i).getOptions())
            );
        }

    }

    public void setTabLayoutListener(Context mContext) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            tb_owner_switch.setIndicatorCornerRadius(1.5f);
        }
        // Every bind resets the selection to the first tab.
        tb_owner_switch.setCurrentTab(0);
        tb_owner_switch.setTextBold(1);
        tb_owner_switch.setOnTabSelectListener(new OnTabSelectedListener());
    }

    @Override
    public void onRefreshView(TSShopOwnerTypeBean typeBean) {
        // A null bean is ignored and nothing is posted.
        if (typeBean == null) {
            return;
        }
        TSBDTodoOrderCardTodoListBean todoOrderCardTodoListBean = (TSBDTodoOrderCardTodoListBean) typeBean.getData();
        // Reads the group at the selected tab from the new bean, so the new list must have an
        // entry at that index or get throws.
        TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO dto = todoOrderCardTodoListBean.getBDTodoOrderCardTodoList().get(tb_owner_switch.getCurrentTab());
        List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> contractDataBeans = dto.getData();
        TSDBRefreshListEventAction refreshListEventAction = new TSDBRefreshListEventAction();
        refreshListEventAction.setData(contractDataBeans);
        refreshListEventAction.setIndex(tb_owner_switch.getCurrentTab());
        // The event carries both the list and the tab index, so one event type can serve every
        // tab.
        EventBus.getDefault().post(refreshListEventAction);
    }

    private class OnTabSelectedListener implements OnTabSelectListener {
        @Override
        public void onTabSelect(int position) {
            // Keeps the pager in step with the tab that was tapped.
            vp_owner_switch.setCurrentItem(position);
            // Posts a load-more event with the selected position and the literal "0".
            EventBus.getDefault().post(
                    new TSDBLoadMoreEventAction(
                            position,
                            "0"
                    )
            );
        }

        /**
         * Tapping the tab that is already selected does nothing.
         */
        @Override
        public void onTabReselect(int position) {

        }
    }
}
