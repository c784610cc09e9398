/*
 * Shows a vertical list of MultiUserBean entries in a RecyclerView and passes each row's agree and
 * close taps to an ApplyInteractiveOnListener that the host sets. The host can hand in the list
 * with setUserList before or after the view exists. The field keeps it, initData gives it to the
 * adapter once onCreateView has run, and later calls push it to the adapter directly. Each
 * lifecycle callback reports to WmdaAgent and also calls the superclass.
 */
package com.wb.wbvideoandroidapp.multilive.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.bean.MultiUserBean;
import com.wb.wbvideoandroidapp.multilive.live.adapter.MultiUserAdapter;
import com.utils.DpPxUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.SpaceItemDecoration;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class ApplyInteractiveFragment extends Fragment implements MultiUserAdapter.OnItemClickListener {

    private View contentView;
    private RecyclerView recyclerView;
    /**
     * Null until onCreateView runs initData; the null checks in setUserList, notifyDataSetChanged
     * and onDestroy rely on this.
     */
    private MultiUserAdapter mApplyUserAdapter;
    private List<MultiUserBean> mUserList;
    private ApplyInteractiveOnListener listener;

    /**
     * Stores the list reference and, if the adapter already exists, hands it over and redraws
     * every row; before the view is created only the field changes.
     */
    public void setUserList(List<MultiUserBean> list) {
        mUserList = list;
        if (mApplyUserAdapter != null) {
            mApplyUserAdapter.setData(mUserList);
            mApplyUserAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws rows without replacing the list, for callers that changed the same list object in
     * place; does nothing before the view exists.
     */
    public void notifyDataSetChanged() {
        if (mApplyUserAdapter != null) {
            mApplyUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.apply_multilive_fragment, container, false);
        recyclerView = contentView.findViewById(R.id.recycler_apply_user);
        initData();
        return contentView;
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
        // The adapter is released only if initData ran, so a fragment whose view was never created
        // skips this step.
        if (mApplyUserAdapter != null) {
            mApplyUserAdapter.destroy();
        }
    }

    /**
     * Rows stack vertically, and 10 dp converted to pixels for this context's display is passed as
     * the second and fourth spacing values of SpaceItemDecoration.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mApplyUserAdapter = new MultiUserAdapter(getContext(), this);
        mApplyUserAdapter.setData(mUserList);
        recyclerView.setAdapter(mApplyUserAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, DpPxUtil.dip2px(getContext(), 10),
                0, DpPxUtil.dip2px(getContext(), 10)));
    }

    @Override
    public void onAgreeClick(MultiUserBean bean, int pos) {
        if (listener != null) {
            listener.onAgreeClick(bean, pos);
        }
    }

    @Override
    public void onCloseClick(MultiUserBean bean, int pos) {
        // A close tap is forwarded only when its position is below the current list size, so a
        // position beyond the end of a shrunken list is dropped; agree taps have no such check.
        if (pos < mUserList.size() && listener != null) {
            listener.onCloseUserInfo(bean, pos);
        }
    }

    public void setApplyInteractiveOnListener(ApplyInteractiveOnListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(bundle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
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
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Implemented by the host to act on a row; pos is the position that MultiUserAdapter reports
     * for the tapped item.
     */
    public interface ApplyInteractiveOnListener {
        void onAgreeClick(MultiUserBean bean, int pos);

        void onCloseUserInfo(MultiUserBean bean, int pos);
    }
}
