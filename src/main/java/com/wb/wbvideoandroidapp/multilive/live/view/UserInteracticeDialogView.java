/*
 * Builds the co-host request panel shown through BottomDialog. It is a two-page ViewPager holding
 * a list of users applying to join and a list of users the host can invite. Each page is a
 * fragment whose clicks pass to the IDialogViewUserListener given at construction. Header taps and
 * page swipes both switch pages and toggle which tab indicator is visible. Callers push new lists
 * through the setters, which update the fragments and the applicant count, and show refreshes the
 * applicant page each time the panel opens.
 */
package com.wb.wbvideoandroidapp.multilive.live.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.bean.MultiUserBean;
import com.wb.wbvideoandroidapp.multilive.bean.WLMessageInviteStatus;
import com.wb.wbvideoandroidapp.multilive.live.fragment.ApplyInteractiveFragment;
import com.wb.wbvideoandroidapp.multilive.live.fragment.InviteInteractiveFragment;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class UserInteracticeDialogView extends BottomDialog implements View.OnClickListener {
    private String TAG = UserInteracticeDialogView.class.getSimpleName();

    private View contentView;


    private ViewPager mViewPager;
    private RelativeLayout apply_relateiveLayout;
    private RelativeLayout invite_textview;
    private TextView apply_textView;
    private TextView invite_textView;
    private TextView interactive_apply_num;


    /**
     * Kept here as well because the parent class's context field is private.
     */
    private Context mContext;
    //观众fragment
    private ApplyInteractiveFragment applyInteractiveFragment;
    //主播添加fragment
    private InviteInteractiveFragment inviteInteractiveFragment;

    /**
     * The order fixes the pages: index 0 is the apply fragment and index 1 the invite fragment,
     * matching the tab ids handled in onClick.
     */
    private ArrayList<Fragment> mFragmentsList = new ArrayList<>();
    //申请连麦的列表
    private List<MultiUserBean> mApplyUserList = new ArrayList<>();

    //邀请连麦的列表
    private List<WLMessageInviteStatus> mInviteUserList = new ArrayList<>();

    /**
     * Uses the parent constructor that sets no content; initView below inflates the content and
     * passes it up.
     */
    public UserInteracticeDialogView(Context context, LinearLayout mLinearLayout, IDialogViewUserListener iDialogViewUserListener) {
        super(context, mLinearLayout);
        mContext = context;
        this.iDialogViewUserListener = iDialogViewUserListener;
        initView();
    }

    /**
     * Meant to run once from the constructor; each further call would add two more fragments to
     * the page list.
     */
    public void initView() {
        //获取对话框view
        contentView = View.inflate(mContext, R.layout.wbvideoapp_dialog_apply_user, null);
        super.initView(contentView);
        //申请连麦的fragment
        applyInteractiveFragment = new ApplyInteractiveFragment();
        inviteInteractiveFragment = new InviteInteractiveFragment();
        mFragmentsList.add(applyInteractiveFragment);
        mFragmentsList.add(inviteInteractiveFragment);
        applyInteractiveFragment.setApplyInteractiveOnListener(new ApplyInteractiveFragment.ApplyInteractiveOnListener() {
            @Override
            public void onAgreeClick(MultiUserBean userInfo, int type) {
                iDialogViewUserListener.onAgreeUserInfo(userInfo, type);
            }

            @Override
            public void onCloseUserInfo(MultiUserBean userInfo, int type) {
                iDialogViewUserListener.onCloseUserInfo(userInfo, type);
            }
        });
        inviteInteractiveFragment.setInviteInteractiveOnListener(new InviteInteractiveFragment.InviteInteractiveOnListener() {
            @Override
            public void onInviteClick(WLMessageInviteStatus messageInviteStatus, String status) {
                iDialogViewUserListener.onInviteClick(messageInviteStatus, status);
            }
        });
        mViewPager = contentView.findViewById(R.id.interactive_viewpager);
        apply_relateiveLayout = contentView.findViewById(R.id.apply_relateiveLayout);
        invite_textview = contentView.findViewById(R.id.invite_RelativeLayout);
        apply_textView = contentView.findViewById(R.id.apply_textView);
        invite_textView = contentView.findViewById(R.id.invite_textView);
        interactive_apply_num = contentView.findViewById(R.id.interactive_apply_tv);

        // Shows 0 at first, since the applicant list is still the empty one created with the
        // field.
        interactive_apply_num.setText(mApplyUserList.size() + "");
        apply_textView.setVisibility(View.VISIBLE);
        invite_textView.setVisibility(View.GONE);

        apply_relateiveLayout.setOnClickListener(this);
        invite_textview.setOnClickListener(this);
        // The context must be an AppCompatActivity, or this cast throws; the pages are attached
        // through that activity's support FragmentManager.
        MyPageAdapter mPageAdapter = new MyPageAdapter(((AppCompatActivity) mContext).getSupportFragmentManager());
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicators in step when the user swipes instead of tapping a
                // header.
                switch (position) {
                    case 0:
                        apply_textView.setVisibility(View.VISIBLE);
                        invite_textView.setVisibility(View.GONE);

                        break;
                    case 1:
                        apply_textView.setVisibility(View.GONE);
                        invite_textView.setVisibility(View.VISIBLE);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
        // The fragments start with the empty lists; setApplyUserList and setInviteUserList later
        // hand them the real ones.
        applyInteractiveFragment.setUserList(mApplyUserList);
        inviteInteractiveFragment.setUserList(mInviteUserList);
    }

    public void setApplyUserList(List<MultiUserBean> userList) {
        // Stores the caller's list reference, which must not be null because its size feeds the
        // count label; a list of three applicants sets the label to 3.
        mApplyUserList = userList;
        if (null != interactive_apply_num) {
            interactive_apply_num.setText(mApplyUserList.size() + "");
        }
        if (null != applyInteractiveFragment) {
            applyInteractiveFragment.setUserList(userList);
        }
    }

    /**
     * Unlike the apply list, the invite list has no count label to update.
     */
    public void setInviteUserList(List<WLMessageInviteStatus> userList) {
        mInviteUserList = userList;
        if (null != inviteInteractiveFragment) {
            inviteInteractiveFragment.setUserList(userList);
        }
    }

    public void setSessioningID(String id, String status) {
        if (null != inviteInteractiveFragment) {
            inviteInteractiveFragment.setSessioningID(id, status);
        }
    }

    private IDialogViewUserListener iDialogViewUserListener;

    @Override
    public void dismiss() {
        super.dismiss();


    }

    @Override
    public void show() {
        super.show();
        // Each opening asks the apply fragment to refresh after the content is attached.
        notifyAdatper();
    }

    public void notifyAdatper() {
        if (inviteInteractiveFragment != null || applyInteractiveFragment != null) {
            // Only the apply fragment is refreshed here; the invite fragment is not told.
            applyInteractiveFragment.notifyDataSetChanged();
        }
    }

    /**
     * Receives the fragments' agree, close and invite clicks, which the dialog forwards unchanged
     * with their user and type or status.
     */
    public interface IDialogViewUserListener {
        void onAgreeUserInfo(MultiUserBean userInfo, int type);

        void onCloseUserInfo(MultiUserBean userInfo, int type);

        void onInviteClick(WLMessageInviteStatus userInfo, String type);

        void UpdateDataListener(List<MultiUserBean> mWBDeleteInteractiveUserInfo);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // The indicators are set here as well, because ViewPager reports onPageSelected only when
        // the page changes; tapping the tab already shown would otherwise not update them.
        if (id == R.id.apply_relateiveLayout) {
            mViewPager.setCurrentItem(0);
            apply_textView.setVisibility(View.VISIBLE);
            invite_textView.setVisibility(View.GONE);
        } else if (id == R.id.invite_RelativeLayout) {
            mViewPager.setCurrentItem(1);
            apply_textView.setVisibility(View.GONE);
            invite_textView.setVisibility(View.VISIBLE);
        }
    }

    class MyPageAdapter extends FragmentPagerAdapter {
        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns null for an index past the list; with the two fragments added in initView
            // the count is 2, so the pager asks only for 0 and 1.
            if (mFragmentsList == null || i >= mFragmentsList.size()) {
                return null;
            }
            return mFragmentsList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentsList.size();
        }
    }
}
