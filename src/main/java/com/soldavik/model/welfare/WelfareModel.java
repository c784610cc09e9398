/*
 * Builds and drives the welfare screen for a WelfareFragment. It inflates the layout, sets up the
 * title bar and the list, and shows a notice instead of the list for account role 2. It then
 * fetches the welfare home data and binds it to the RecyclerView through a new adapter. createView
 * must run first, because it assigns the views that initViews, judgePermission and loadWelfareData
 * all use. After each successful load the fragment's initPresenter is called, and setGoldIngotInfo
 * reaches the adapter only once a load has created it.
 */
package com.soldavik.model.welfare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.welfare.TaskRecordActivity;
import com.soldavik.adapter.welfare.WelfareActiveAdapter;
import com.soldavik.application.HyApplication;
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.soldavik.bean.welfare.WelfareActive;
import com.soldavik.bean.welfare.WelfareData;
import com.soldavik.bean.welfare.WelfareResponse;
import com.soldavik.fragment.WelfareFragment;
import com.soldavik.utils.AccountUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WelfareModel extends BaseModel {
    /**
     * The hosting fragment, despite the name. It supplies resources and its Activity, starts
     * TaskRecordActivity, receives initPresenter and is the object registered on EventBus.
     */
    private WelfareFragment context;
    private View view;

    private TextView tvWelfareForbid;
    private TitleBar tbWelfare;
    private RecyclerView recyclerView;
    private WelfareData mWelfareData;
    private WelfareActiveAdapter welfareAdapter;
    /**
     * Backing list passed to every new adapter. It is cleared and refilled in place only when a
     * response carries at least one activity.
     */
    private List<WelfareActive> welfareHomeActiveList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    public WelfareModel(WelfareFragment activity) {
        this.context = activity;
    }

    /**
     * Inflates with attachToRoot false, so the caller attaches the view returned by getView.
     */
    public void createView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_welfare_layout, container, false);
        tvWelfareForbid = view.findViewById(R.id.tv_account_forbid);
        tbWelfare = view.findViewById(R.id.tb_welfare_titlebar);
        recyclerView = view.findViewById(R.id.xrv_welfare);
    }


    public void initViews() {
        tbWelfare.setImmersive(true);
        tbWelfare.setBackgroundColor(Color.WHITE);
        tbWelfare.setTitle(HyApplication.getApplication().getResources().getString(R.string.welfare_hometitle));
        tbWelfare.setTitleColor(Color.BLACK);
        tbWelfare.setActionTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
        tbWelfare.addAction(new TitleBar.TextAction(HyApplication.getApplication().getResources().getString(R.string.welfare_hometitle_right)) {
            @Override
            public void performAction(View view) {
                LogUmengAgent.ins().log(LogUmengEnum.FLSC.getEventid(), LogUmengAgent.ins().genKeyValueMap("FLSC_XT", "FLSC_JL"));
                LogUmengAgent.ins().log(LogUmengEnum.FLSC_JL);
                // Role 2 gets a toast instead of the record screen. judgePermission applies the
                // same role check to hide the whole list.
                if (AccountUtil.getAccountRole() == 2) {
                    ToastUtils.showToast("您没有本功能操作权限");
                } else {
                    context.startActivity(new Intent(HyApplication.getApplication(), TaskRecordActivity.class));
                }
            }
        });

        tbWelfare.setDividerColor(Color.parseColor("#E0E0E4"));
        mLayoutManager = new LinearLayoutManager(context.getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        Drawable divider = ContextCompat.getDrawable(context.getActivity(), R.drawable.welfarehome_divider);
        // Converts 10dp to pixels, for example 30px at a density of 3. The decoration both
        // reserves that gap under each row and paints the divider drawable into it.
        recyclerView.addItemDecoration(new WelfareActiveItem(context.getActivity(), divider, DpPxUtil.dip2px(HyApplication.getApplication(), 10)));
        // Tells the RecyclerView that adapter changes never resize the RecyclerView itself, so it
        // can skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
    }

    public View getView() {
        return view;
    }

    /**
     * Only toggles visibility. A load started earlier still binds its adapter, but the list stays
     * hidden for role 2.
     */
    public void judgePermission() {
        if (AccountUtil.getAccountRole() == 2) {
            recyclerView.setVisibility(View.GONE);
            tvWelfareForbid.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvWelfareForbid.setVisibility(View.GONE);
        }
    }

    public void loadWelfareData() {

        OkHttpUtils.get("https://hyapp.example/app/welfare/home").execute(new DialogCallback<WelfareResponse>(context.getActivity()) {
            @Override
            public void onResponse(boolean isFromCache, WelfareResponse datas, Request request, Response response) {
                if (datas != null && datas.getData() != null) {
                    mWelfareData = datas.getData();
                    List<WelfareActive> activities = mWelfareData.getActivities();
                    // An empty activity list keeps the previous entries on screen, paired with the
                    // newly received WelfareData.
                    if (activities.size() > 0) {
                        welfareHomeActiveList.clear();
                        welfareHomeActiveList.addAll(activities);
                    }
                    // Each successful load replaces the adapter. Gold ingot info given to the
                    // previous adapter is not carried over until setGoldIngotInfo is called again.
                    welfareAdapter = new WelfareActiveAdapter(context, mWelfareData, welfareHomeActiveList);
                    // initPresenter runs after welfareAdapter is assigned, so a setGoldIngotInfo
                    // call it leads to finds an adapter to update.
                    if (context != null) {
                        context.initPresenter();
                    }
                    recyclerView.setAdapter(welfareAdapter);

                } else {
                    ToastUtils.showToast("数据加载失败，请重试！");
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // Adds nothing to the base callback's error handling. No toast is shown here,
                // unlike the null-data branch.
                super.onError(isFromCache, call, response, e);
            }
        });
    }

    public void registerEventBus() {
        // Registers the fragment, not this model, so the fragment is the object that must declare
        // the subscriber methods.
        EventBus.getDefault().register(context);
    }
    /**
     * Item decoration that leaves a fixed gap below every row and draws the divider drawable over
     * that gap.
     */
    public class WelfareActiveItem extends RecyclerView.ItemDecoration {

        private Drawable mDivider;
        private int mDividerHeight;

        public WelfareActiveItem(Context context, Drawable divider, int dividerHeight) {
            // A null drawable falls back to the same welfare divider resource, so mDivider is
            // never left unassigned.
            if (divider == null) {
                mDivider = ContextCompat.getDrawable(context, R.drawable.welfarehome_divider);
            } else {
                mDivider = divider;
            }
            mDividerHeight = dividerHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the bottom offset is set, so the first row has no gap above it and the last row
            // still has one below.
            outRect.set(0, 0, 0, mDividerHeight);

        }

        /**
         * Draws after the children, so the divider lies on top of them. With a child bottom of
         * 300px, no bottom margin and a height of 30px, the bounds run from 300 to 330.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            //画分割线
            final int left = parent.getPaddingLeft();
            // The divider spans the width inside the RecyclerView's horizontal padding and ignores
            // each child's own side margins.
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDividerHeight;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

    }
    /**
     * Ignored until a load has succeeded and created the adapter.
     */
    public void setGoldIngotInfo(GoldIngotListResponse mData) {
        if(welfareAdapter!=null){
            welfareAdapter.setGoldIngotInfo(mData);
        }
    }
}
