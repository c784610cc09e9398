/*
 * Serves ViewPager pages in which each page is a new UserPageView showing one group of users from
 * UserArrayList. setPrimaryItem tracks the current page: it clears the current-page flag on the
 * users of the page it leaves, sets the flag on the users of the new page and refreshes both
 * views. notifyDataSetChanged also refreshes the current page, or it asks the PagerJumpDispatcher
 * to jump to the last page when the current index no longer exists. Every recount writes the
 * per-page user count into the shared MeetingManager singleton.
 */
package com.dortefen.lbg.meeting.lib.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.lbg.meeting.lib.utils.UserArrayList;
import com.dortefen.lbg.meeting.lib.view.UserPageView;

/**
 * @Description 会议成员页面适配器
 */
public class MeetingPagerAdapter extends PagerAdapter {

    private static final String TAG = "MeetingPagerAdapter";
    private Context context;
    private UserArrayList mUserArrayList;
    /**
     * The index and the view of the page currently marked as primary, compared and replaced
     * together in setPrimaryItem.
     */
    private volatile int mCurPos;
    private volatile UserPageView curUserPageView;


    private PagerJumpDispatcher pagerJumpDispatcher;

    public interface PagerJumpDispatcher {
        void jumpPos(int position);
    }

    public MeetingPagerAdapter(Context context, UserArrayList userArrayList, PagerJumpDispatcher jumpDispatcher) {
        this.context = context;
        this.mUserArrayList = userArrayList;
        this.pagerJumpDispatcher = jumpDispatcher;
        updateUserCount();
    }

    @Override
    public int getCount() {
        // Each entry of UserArrayList is one page, so the page count is the list size.
        return mUserArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        UserPageView userPageView = new UserPageView(context);
        // Page 0 is configured with the value 1 and every other page with 4.
        if (position == 0) {
            userPageView.setUserBeanWrapper(mUserArrayList.get(position), 1);
        } else {
            userPageView.setUserBeanWrapper(mUserArrayList.get(position), 4);
        }
        // The same view is added and returned, so isViewFromObject matches by identity.
        container.addView(userPageView);
        return userPageView;
    }

    /**
     * 切换当前页时，先取消旧页面的当前页状态，再标记并刷新新页面
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this repeatedly for an unchanged page, so repeat calls return early
        // instead of refreshing again.
        if (curUserPageView == object) {
            return;
        }
        // The old index is checked against the size because pages may have been removed since it
        // was stored.
        if (curUserPageView != null && mCurPos < mUserArrayList.size()) {
            Log.d(TAG, "setPrimaryItem() : mCurPos = [" + mCurPos + "], curUserPageView = [" + curUserPageView.hashCode() + "]");
            mUserArrayList.updateCurPager(mCurPos, false);
            curUserPageView.notifyDataSetChanged(mUserArrayList.get(mCurPos));
        }
        mCurPos = position;
        curUserPageView = (UserPageView) object;
        mUserArrayList.updateCurPager(position, true);
        curUserPageView.notifyDataSetChanged(mUserArrayList.get(position));
        Log.d(TAG, "setPrimaryItem2222() : mCurPos = [" + mCurPos + "], curUserPageView = [" + curUserPageView.hashCode() + "]");
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        UserPageView userPageView = (UserPageView) object;
        userPageView.removeAllViews();
        container.removeView(userPageView);
    }

    @Override
    public void notifyDataSetChanged() {
        // The per-page count is recomputed after the ViewPager is notified, before the current
        // page is refreshed.
        super.notifyDataSetChanged();
        updateUserCount();
        Log.d(TAG, "notifyDataSetChanged() mCurPos= " + mCurPos);
        Log.d(TAG, "notifyDataSetChanged() mUserArrayList.size()= " + mUserArrayList.size());
        if (mUserArrayList.size() > mCurPos) {
            if (curUserPageView != null) {
                // Users on the current page who lack the current-page flag get the flag and the
                // media-overlay flag, which covers users newly added to that page.
                for (int i = 0; i < mUserArrayList.get(mCurPos).size(); i++) {
                    if (!((MeetingUserBeanWrapper) mUserArrayList.get(mCurPos).get(i)).isCurPager()) {
                        ((MeetingUserBeanWrapper) mUserArrayList.get(mCurPos).get(i)).setCurPager(true);
                        ((MeetingUserBeanWrapper) mUserArrayList.get(mCurPos).get(i)).setMediaOverlay(true);
                    }
                }
                curUserPageView.notifyDataSetChanged(mUserArrayList.get(mCurPos));
            }
        } else {
            if (pagerJumpDispatcher != null) {
                // The current page is gone, so the pager is sent to the last index, which is -1
                // when no pages remain.
                pagerJumpDispatcher.jumpPos(mUserArrayList.size() - 1);
            }
        }
    }

    /**
     * 更新每页人数
     */
    private void updateUserCount() {
        // The count is 4 with three or more pages, or with exactly two pages when the second page
        // holds 4 users, and 0 otherwise; for example, two pages with 3 users on the second give
        // 0.
        if (getCount() > 2 || (getCount() == 2 && mUserArrayList.get(1).size() == 4)) {
            MeetingManager.getInstance().mCurPageUserCount = 4;
        } else {
            MeetingManager.getInstance().mCurPageUserCount = 0;
        }
    }
}
