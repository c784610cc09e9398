/*
 * Lists business services as cards with a title, a description and a price line built from a
 * currency sign, the price and a two-character suffix, each sized by its own span. Each bind logs
 * an exposure point. Tapping the card opens the service URL in CommonHybridActicity and logs a
 * click point. Both points go through point(), which adds the city code and the title.
 */
package com.soldavik.adapter.growup;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.growup.BusinessBean;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubBusinessServiceAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<BusinessBean> mData;

    public SubBusinessServiceAdapter(Context context, ArrayList<BusinessBean> data){
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root drops the item layout's root layout params, so the LayoutManager's defaults
        // apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_sub_business,null);
        return new SubBusinessServiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BusinessBean businessBean = mData.get(position);
        ((ViewHolder)holder).tvName.setText(businessBean.getTitle());
        ((ViewHolder)holder).tvDescribe.setText(businessBean.getDesc());
        String priceText;
        Spanned rmb;
        // Html.fromHtml(String, int) exists from API 24; older versions use the deprecated
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {//低版本适配
            rmb = Html.fromHtml("&yen", Html.FROM_HTML_MODE_LEGACY);
        }else{
            rmb = Html.fromHtml("&yen");
        }
        // The spans below assume the converted sign is one character at index 0 and the suffix is
        // the last two characters. For price "99" the text has 5 characters: index 0 is set at 10
        // dp, 1 to 2 at 16 dp, and 3 to 4 at 10 dp.
        priceText = String.format("%s%s/起", rmb, businessBean.getPrice());
        SpannableString spannableString = new SpannableString(priceText);
        // With dip set to true, AbsoluteSizeSpan treats 10 and 16 as dp values, scaled by screen
        // density.
        AbsoluteSizeSpan spanSign = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(spanSign, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spanPrice = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(spanPrice, 1, priceText.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spanSuffix = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(spanSuffix, priceText.length() - 2, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((ViewHolder)holder).tvStartPrice.setText(spannableString);
        ((ViewHolder)holder).mRootView.setOnClickListener(view -> {
            // businessBean is captured per bind, so each card opens its own URL and logs its own
            // title.
            mContext.startActivity(CommonHybridActicity.newIntent(mContext,"",businessBean.getUrl(),"true"));
            point(10400, businessBean);
        });
        // The exposure point fires on every bind, including rebinds after scrolling.
        point(10399, businessBean);
    }

    /**
     * Every event gets the city code and the title. next_url is added only when eventId equals
     * 10398.
     */
    private void point(long eventId, BusinessBean bean) {
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("businessServiceCity", UserUtils.getCityCode(mContext));
        map.put("incon_name", bean.getTitle());
        if (10398 == eventId) {
            map.put("next_url", bean.getUrl());
        }
        WMDAUtils.points(eventId, mContext, map);

    }

    @Override
    public int getItemCount() {
        return mData!=null && !mData.isEmpty() ? mData.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private TextView tvDescribe;
        private TextView tvStartPrice;
        private View mRootView;


        public ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.root_view);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStartPrice = itemView.findViewById(R.id.tv_start_price);
            tvDescribe = itemView.findViewById(R.id.tv_describe);
        }
    }
}
