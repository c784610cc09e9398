package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.HomeKinKongDataBean;
import com.soldavik.saas.bean.home.HomeKinKongListBean;
import com.soldavik.saas.holder.home.AnnouncementHolder;
import com.soldavik.saas.holder.home.BusinessDataHolder;
import com.soldavik.saas.holder.home.BusinessSchoolHolder;
import com.soldavik.saas.holder.home.DefaultViewHolder;
import com.soldavik.saas.holder.home.KinkongHolder;
import com.soldavik.saas.holder.home.LearningCenterHolder;
import com.soldavik.saas.holder.home.NotificationHolder;
import com.soldavik.saas.holder.home.OrderListHolder;
import com.soldavik.saas.holder.home.SHomeBaseViewHolder;
import com.soldavik.saas.holder.home.TodoCenterNewHolder;
import com.soldavik.saas.holder.home.TodoListHolder;
import com.soldavik.saas.typeenum.HomeItemTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class SaasHomeAdapter extends RecyclerView.Adapter<SHomeBaseViewHolder> {

    private Context mContext;
    private RecyclerView mRecyclerView;

    private List<BaseHomeDataBean> mHomeData;

    private SparseArrayCompat<BaseHomeDataBean> mTypeBeans = new SparseArrayCompat<>(1);

    public SaasHomeAdapter(Context context) {
        mContext = context;
        mHomeData = new ArrayList<>();
    }

    @Override
    public SHomeBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SHomeBaseViewHolder holder, int position) {
        BaseHomeDataBean data = mHomeData.get(position);
        holder.onBindView(mContext, data);
    }

    @Override
    public void onBindViewHolder(@NonNull SHomeBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        BaseHomeDataBean data = mHomeData.get(position);

        if (payloads.isEmpty()) {
            holder.onBindView(mContext,data);
        } else {
            holder.onRefreshView(data);
        }
    }

    private SHomeBaseViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        SHomeBaseViewHolder holder;
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_holder_home_kinkong, parent, false);
                holder = new KinkongHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_holder_home_orderlist, parent, false);
                holder = new OrderListHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_holder_home_notification, parent, false);
                holder = new NotificationHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_holder_home_todo, parent, false);
                holder = new TodoListHolder(view);
                break;
            case 10:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_holder_home_todo_center_new, parent, false);
                holder = new TodoCenterNewHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_holder_home_business_data, parent, false);
                holder = new BusinessDataHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_holder_home_business_school, parent, false);
                holder = new BusinessSchoolHolder(view);
                break;
            case 8:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_announcement, parent, false);
                holder = new AnnouncementHolder(view);
                break;
            case 9:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_learning_center, parent, false);
                holder = new LearningCenterHolder(view);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_holder_home_default_view, parent, false);
                holder = new DefaultViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHomeData != null && mHomeData.size() > 0) {
            return HomeItemTypeEnum.getIdByName(mHomeData.get(position).getUiType());
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mHomeData == null ? 0 : mHomeData.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }


    private int getLastVisibleViewPosition() {
        if (mRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                return layoutManager.findLastVisibleItemPosition();
            }
        }
        return -1;
    }


    public void adapterData(List<BaseHomeDataBean> list) {
        mHomeData.clear();
        mHomeData.addAll(list);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BaseHomeDataBean bean = list.get(i);
                HomeItemTypeEnum enumByName = HomeItemTypeEnum.getEnumByName(bean.getUiType());
                if (enumByName != null) {
                    mTypeBeans.append(enumByName.getId(), bean);
                }
            }
        }
        notifyDataSetChanged();
    }

    private synchronized void refreshData() {
        int beanSize = mTypeBeans.size();
        mHomeData.clear();
        for (int i = 0; i < beanSize; i++) {
            int key = mTypeBeans.keyAt(i);
            BaseHomeDataBean homeDataBean = mTypeBeans.get(key);
            if (homeDataBean != null) mHomeData.add(homeDataBean);
        }
    }

    private synchronized void notifyItemByType(int type) {
        int dataSize = mHomeData.size();
        for (int i = 0; i < dataSize; i++) {
            if ("kinkong".equals(mHomeData.get(i).getUiType())) {
                int lastPosition = getLastVisibleViewPosition();

                i+=2;// 偏差

                if (lastPosition > 0 && i <= lastPosition) {
                    notifyItemChanged(i, "1");
                }
                return;
            }
        }
    }


    public void refreshWechatUnReadRedDot(int unreadNum) {
        if(mTypeBeans == null){
            return;
        }
        HomeKinKongDataBean homeKinKongDataBean = (HomeKinKongDataBean) mTypeBeans.get(1);
        if(homeKinKongDataBean == null){
            return;
        }

        List<HomeKinKongListBean> data = homeKinKongDataBean.getData();
        if(data==null || data.size()==0){
            return;
        }
        for (HomeKinKongListBean item : data) {
            if(item==null){
                continue;
            }
            String jumpUrl = item.getJumpUrl();
            if(TextUtils.isEmpty(jumpUrl)){
                continue;
            }
            if("hysjt://native/page/core/saasChatList".equals(jumpUrl.trim())){
                item.setCount(unreadNum+"");
            }

        }

        notifyItemByType(1);
    }
}
