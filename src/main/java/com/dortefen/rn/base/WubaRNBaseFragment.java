/*
 * Abstract fragment that builds a shared shell: a title bar with a back button and title text,
 * plus a stub into which the subclass layout is inflated. onCreateView wires the title views,
 * swaps in getLayoutId, and places the content below or under the title according to
 * isTitleFloatOnContent. It then calls initView and initData, in that order. Each lifecycle
 * callback reports to WmdaAgent before calling super. A switch flag and an animation-end callback
 * are static, so all instances share them.
 */
package com.dortefen.rn.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.rn.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public abstract class WubaRNBaseFragment extends Fragment {

    private View mParentView;
    private View mContentView;
    private ImageButton mBackIBtn;
    private TextView mTitleTv;
    private View mTitleBar;

    protected View findViewById(final int id) {
        // Searches the whole shell, so it returns null before onCreateView has run.
        return mParentView == null ? null : mParentView.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.rn_fragment_base, null);
        // The title bar is the rn_title_content view inside the rn_fragment_base_title view; the
        // back button and title text are looked up within it.
        mTitleBar = mParentView.findViewById(R.id.rn_fragment_base_title).findViewById(R.id.rn_title_content);
        mBackIBtn = mTitleBar.findViewById(R.id.rn_title_left_btn);
        mTitleTv = mTitleBar.findViewById(R.id.rn_title);

        final ViewStub viewStub = mParentView.findViewById(R.id.rn_fragment_base_content_viewstub);
        // The stub needs the subclass layout before inflate; mContentView becomes the inflated
        // subclass root.
        viewStub.setLayoutResource(getLayoutId());
        mContentView = viewStub.inflate();

        // Layout runs before initView and initData, so both of them see the content already
        // placed.
        layoutTitleBar(isTitleFloatOnContent());

        initView();
        initData();

        return mParentView;
    }

    public View getTitileBar(){
        return mTitleBar;
    }

    public ImageButton getBackIBtn(){
        return mBackIBtn;
    }

    public void setTitleText(final String title){
        // mTitleTv is assigned in onCreateView, so calling this earlier throws a
        // NullPointerException.
        mTitleTv.setText(title);
    }

    public void setTitleText(final int titleId){
        mTitleTv.setText(titleId);
    }

    public WubaRNBaseFragment mPreFragment;

    /**
     * Static, so one callback and one switch flag are shared by every fragment of this type in the
     * process and outlive any single fragment.
     */
    private static IChangeAnimationEnd mAnimationEnd;
    private static boolean isSwitch=false;

    public interface IChangeAnimationEnd {
        public void onTabSwitchAnimationEnd(boolean isSwitch);
    }

    public static boolean getSwitchState(){
        return isSwitch;
    }

    public static void setSwitchState(boolean stat){
        isSwitch = stat;
    }


    public static void setAnimationEnd(IChangeAnimationEnd animation) {
        mAnimationEnd = animation;
    }

    /**
     * Both cases make the content fill the parent; floating aligns it to the parent top so the
     * title bar overlaps it, otherwise it starts below the rn_fragment_base_title view.
     */
    protected void layoutTitleBar(final boolean isTitleFloatOnContent){
        if (isTitleFloatOnContent){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mContentView.setLayoutParams(layoutParams);
        }else{
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW,R.id.rn_fragment_base_title);
            mContentView.setLayoutParams(layoutParams);
        }
    }

    public abstract boolean isTitleFloatOnContent();
    public abstract int getLayoutId();
    public abstract void initView();
    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override here reports to WmdaAgent before super runs.
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this,hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
