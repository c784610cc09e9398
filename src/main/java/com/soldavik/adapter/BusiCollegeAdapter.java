/*
 * Lists business-college entries in a RecyclerView. Each row shows either an article or a course,
 * and a course's price area depends on whether it is bought and whether it costs money or 通宝
 * points. onBindViewHolder hands each list item to bindDataToHolder, which resets the visibility,
 * text, spans and layout anchors of the price labels on each bind, so a recycled row does not keep
 * another entry's look. Tapping a row checks the local like table for the signed-in user, opens
 * the detail screen in a hybrid activity, and stores that row's holder and id. A later call to
 * refreshItem uses the stored pair to fetch the one entry again, put it into the shared list and
 * rebind its row.
 */
package com.soldavik.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braretec.callback.DialogCallback;
import com.db.dao.CollegeDetailIsLike;
import com.db.dao.gen.CollegeDetailIsLikeDao;
import com.db.helper.CollegeDetailIsLikeOperate;
import com.soldavik.R;
import com.soldavik.activity.mycenter.BusiCollegeDetailActivity;
import com.soldavik.bean.BusiCollegeListData;
import com.soldavik.bean.BusiCollegeSingleResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.DisplayUtils;
import com.view.base.BaseHybridActivity;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class BusiCollegeAdapter extends RecyclerView.Adapter<BusiCollegeAdapter.BusiCollegeViewHolder> {

    /**
     * Used to inflate rows, load images with Glide, build text-appearance spans and start the
     * detail screen; refreshItem casts it to Activity, so it must be one when that method runs.
     */
    Context context;

    /**
     * Business id of the row tapped most recently; it stays 0 until the first tap, and refreshItem
     * treats 0 as nothing to refresh.
     */
    long id;

    /**
     * Holder of the row tapped most recently, which refreshItem rebinds directly once the fresh
     * data arrives.
     */
    BusiCollegeViewHolder viewHolder;

    /**
     * Held by reference rather than copied here, so refreshItem writes updated entries back into
     * the caller's own list.
     */
    List<BusiCollegeListData> busiList;
    public BusiCollegeAdapter(Context context, List<BusiCollegeListData> busiLis) {
        this.context = context;
        this.busiList = busiLis;
    }

    @NonNull
    @Override
    public BusiCollegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_busi_college,parent,false);
        return new BusiCollegeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BusiCollegeViewHolder holder, int position) {
        bindDataToHolder(holder, busiList.get(position));
    }

    /**
     * Sets every view of one row from one entry; refreshItem calls it too, to repaint a single
     * holder after it fetches that entry again.
     */
    private void bindDataToHolder(BusiCollegeViewHolder holder, BusiCollegeListData data) {
        String title = data.getTitle();
        String title_show = "";
        // Titles longer than 20 characters are cut, so a 25-character title shows its first 20
        // plus "...", while one of exactly 20 stays whole.
        if(title.length()>20){
            title_show = title.substring(0,20)+"...";
        }else{
            title_show = title;
        }
        holder.tv_busi_college_title.setText(title_show);
        //判断是不是文章
        if(data.getType() == 1){
            //图文
            holder.tv_busi_college_article.setVisibility(View.VISIBLE);//显示“图文”
            // Article rows hide every price and course label, so nothing from a course bound to
            // this holder before shows through.
            holder.tv_busi_college_price.setVisibility(View.GONE);//隐藏“1/0元/通宝”
            holder.tv_busi_college_done.setVisibility(View.GONE);//隐藏“已购”
            holder.tv_busi_college_course.setVisibility(View.GONE);//隐藏“课程”
            holder.tv_busi_college_done_price.setVisibility(View.GONE);//隐藏“1/0元-已购价”
            holder.tv_busi_college_score.setVisibility(View.GONE);//隐藏“通宝价格”
        } else {
            //课程
            holder.tv_busi_college_price.setText("\uffe5"+data.getPrice());//显示“1/0元/通宝”
            holder.tv_busi_college_article.setVisibility(View.GONE);//隐藏“图文”
            holder.tv_busi_college_course.setVisibility(View.VISIBLE);//显示“课程”
            holder.tv_busi_college_score.setVisibility(View.GONE);//隐藏“通宝价格”
            // isPay 1 means bought: the course label moves after the 已购 label, and the plain price
            // is emptied and made INVISIBLE, so it still takes up its space.
            if(data.getIsPay()==1){
                //已购 重新设置课程的LayoutParams
                RelativeLayout.LayoutParams params_course = (RelativeLayout.LayoutParams) holder.tv_busi_college_course.getLayoutParams();
                // RIGHT_OF has one anchor slot, so this addRule replaces whatever anchor an
                // earlier bind set, and the rule flips cleanly between the bought label and the
                // price label as holders are reused.
                params_course.addRule(RelativeLayout.RIGHT_OF,R.id.tv_busi_college_done);
                holder.tv_busi_college_course.setLayoutParams(params_course);
                holder.tv_busi_college_done.setVisibility(View.VISIBLE);//显示“已购”
                holder.tv_busi_college_price.setText(""); //清空“1/0元/通宝”
                holder.tv_busi_college_price.setVisibility(View.INVISIBLE);//隐藏“1/0元/通宝”
                // costType 0 shows the bought price as currency; any other value shows the 通宝
                // score instead.
                if(data.getCostType() == 0){
                    //价格
                    holder.tv_busi_college_done_price.setTextSize(12);//设置“1/0元-已购价”字体大小
                    holder.tv_busi_college_done_price.setText("\uffe5"+data.getPrice());//设置“1/0元-已购价” 文字
                }else{
                    //通宝
                    String scoreStr = data.getScore()+"通宝";//设置“1/0元-已购价” 文字
                    SpannableString spannableString = new SpannableString(scoreStr);
                    // The last two characters are the 通宝 suffix: for score 50, "50通宝" has length
                    // 4, so 0..2 gets the score style and 2..4 gets the hint style.
                    spannableString.setSpan(new TextAppearanceSpan(context, R.style.BusiSchoolDoneScore),0,scoreStr.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(context, R.style.BusiSchoolDoneScoreHint),scoreStr.length()-2,scoreStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_busi_college_done_price.setText(spannableString);//设置“1/0元-已购价” 文字
                }
                holder.tv_busi_college_done_price.setVisibility(View.VISIBLE);//显示“1/0元-已购价”
            }else{
                //未购
                RelativeLayout.LayoutParams params_course = (RelativeLayout.LayoutParams) holder.tv_busi_college_course.getLayoutParams();
                // Unbought rows anchor the course label after the price label instead.
                params_course.addRule(RelativeLayout.RIGHT_OF,R.id.tv_busi_college_price);
                holder.tv_busi_college_course.setLayoutParams(params_course);
                holder.tv_busi_college_done.setVisibility(View.GONE);//隐藏“已购”
                holder.tv_busi_college_done_price.setVisibility(View.GONE);//隐藏“1/0元-已购价”
                // For a money-priced course, the "￥"-prefixed price text set above stays as it is
                // and is made visible.
                if(data.getCostType() == 0){
                    //价格
                    holder.tv_busi_college_price.setVisibility(View.VISIBLE);//显示“1/0元/通宝”
                } else {
                    //通宝
                    holder.tv_busi_college_price.setText("");//清空“1/0元/通宝”文字
                    holder.tv_busi_college_price.setVisibility(View.INVISIBLE);//隐藏“1/0元/通宝”
                    // The text is score, 通宝, two spaces, the fullwidth currency sign and the
                    // price, so that the three spans below can split it by counting back from the
                    // end.
                    String scoreStr = data.getScore()+"通宝"+"  \uffe5" +data.getPrice();//设置“通宝价格”文字
                    // With score 50 and price "9.9", the text "50通宝  ￥9.9" has length 10, so
                    // scoreRedStart is 10-5-3 = 2 (the start of 通宝) and scoreRedEnd is 10-3-1 = 6
                    // (the currency sign).
                    int scoreRedStart = scoreStr.length()-5-data.getPrice().length();
                    int scoreRedEnd = scoreStr.length()-data.getPrice().length()-1;
                    SpannableString spannableString_score = new SpannableString(scoreStr);
                    spannableString_score.setSpan(new TextAppearanceSpan(context, R.style.BusiSchoolScore),0,scoreRedStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString_score.setSpan(new TextAppearanceSpan(context, R.style.BusiSchoolScoreHint),scoreRedStart,scoreRedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // In that example, 0..2 holds the score digits, 2..6 holds "通宝  ", and the
                    // strikethrough covers "￥9.9" from 6 to 10.
                    spannableString_score.setSpan(new StrikethroughSpan(),scoreRedEnd,scoreStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_busi_college_score.setText(spannableString_score);//设置“通宝价格”文字
                    holder.tv_busi_college_score.setVisibility(View.VISIBLE);//显示“通宝价格”
                }
            }
        }

        // The view and like counts are joined to an empty string to turn them into text for
        // setText.
        holder.tv_busi_college_browse.setText(data.getPv()+"");
        holder.tv_busi_college_fabulous.setText(data.getLikeNum()+"");
        holder.tv_busi_college_date.setText(data.getDate());
        // Glide shows the no-picture image both while the image loads and when it fails to load.
        Glide.with(context).load(data.getPic()).placeholder(R.mipmap.info_detail_no_pic).error(R.mipmap.info_detail_no_pic).into(holder.iv_busi_college_pic);

        // The listener holds this bind's entry, so a tap on a reused row acts on the entry bound
        // to it most recently.
        holder.rl_busi_college_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                long businessId = data.getId();

                String isLike = "";
                // The like flag is added to the detail address only when a local like record
                // exists for this user and entry.
                if(isCollegeDetailLike(businessId)){
                    isLike = "&islike=true";
                }
                String url = "https://app.soldavik.example/app/school/article/detail?id="+businessId+isLike;
                // String extras for BaseHybridActivity.newIntent: they ask for the title bar and
                // close button, and carry the share link and title, the id and the page address.
                Map<String,Object> map = new HashMap<>();
                map.put("isTitleBarShow","true");
                map.put("title","本地服务商学院");
                map.put("isTitleCloseShow","true");
                map.put("shareUrl",data.getShareUrl());
                map.put("shareTitle",data.getTitle());
                map.put("businessId",businessId+"");
                map.put("url",url);
                context.startActivity(BaseHybridActivity.newIntent(context, map, BusiCollegeDetailActivity.class));

                // Stored after the detail screen starts, so that a later refreshItem call knows
                // which entry and row to update.
                viewHolder = holder;
                id = businessId;
            }
        });
    }

    /**
     * Looks up like records in the local table that match both the signed-in user's id and this
     * business id.
     */
    private boolean isCollegeDetailLike(long businessId){
        String userName = LoginClient.getUserID(context);
        ArrayList<CollegeDetailIsLike> isLikes = CollegeDetailIsLikeOperate.queryLimitByCondition(CollegeDetailIsLikeDao.Properties.UserId.eq(userName),CollegeDetailIsLikeDao.Properties.BusinessId.eq(businessId));
        // A null or empty result means not liked; one or more matching records count as liked.
        if(isLikes == null || isLikes.size()==0){
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if(busiList != null && busiList.size()>0){
            return busiList.size();
        } else {
            return 0;
        }
    }

    /**
     * Fetches the entry last tapped from the server and, on success, replaces it in the list and
     * repaints its stored row; nothing happens before the first tap.
     */
    public void refreshItem() {
        if(id>0){
            OkHttpUtils.get("https://app.soldavik.example/app/school/articles/single")
                    .params("id", id + "")
                    .execute(new DialogCallback<BusiCollegeSingleResponse>((Activity) context) {
                        @Override
                        public void onResponse(boolean isFromCache, BusiCollegeSingleResponse busiCollegeSingleResponse, Request request, @Nullable Response response) {
                            // A null response or null data leaves both the list and the row
                            // untouched.
                            if(busiCollegeSingleResponse != null && busiCollegeSingleResponse.getData() != null){
                                // Every list entry whose id matches is replaced, so duplicates of
                                // the same id all get the new data.
                                for(int i = 0; i < busiList.size(); i++){
                                    if(busiList.get(i).getId() == id){
                                        busiList.set(i, busiCollegeSingleResponse.getData());
                                    }
                                }
                                // Rebinds the stored holder directly rather than through the
                                // adapter's notify methods, so only that holder's views change.
                                bindDataToHolder(viewHolder,busiCollegeSingleResponse.getData());
                            }
                        }
                    });
        }
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so that each bind only sets
     * values.
     */
    public class BusiCollegeViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_busi_college_item;
        TextView tv_busi_college_title,tv_busi_college_price,tv_busi_college_article,tv_busi_college_done,tv_busi_college_course,tv_busi_college_score,tv_busi_college_done_price,tv_busi_college_browse,tv_busi_college_fabulous,tv_busi_college_date;
        ImageView iv_busi_college_pic;
        public BusiCollegeViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_busi_college_item = itemView.findViewById(R.id.rl_busi_college_item);
            tv_busi_college_title = itemView.findViewById(R.id.tv_busi_college_title);
            tv_busi_college_price = itemView.findViewById(R.id.tv_busi_college_price);
            tv_busi_college_article = itemView.findViewById(R.id.tv_busi_college_article);
            tv_busi_college_done = itemView.findViewById(R.id.tv_busi_college_done);
            tv_busi_college_course = itemView.findViewById(R.id.tv_busi_college_course);
            tv_busi_college_score = itemView.findViewById(R.id.tv_busi_college_score);
            tv_busi_college_done_price = itemView.findViewById(R.id.tv_busi_college_done_price);
            tv_busi_college_browse = itemView.findViewById(R.id.tv_busi_college_browse);
            tv_busi_college_fabulous = itemView.findViewById(R.id.tv_busi_college_fabulous);
            tv_busi_college_date = itemView.findViewById(R.id.tv_busi_college_date);
            iv_busi_college_pic = itemView.findViewById(R.id.iv_busi_college_pic);
        }
    }
}
