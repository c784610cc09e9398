/*
 * Binds call-record rows from a list of PhoneBean: a call-type label with its color and icon, the
 * phone number with a repeat count, city, category and call date. Item storage, getItem and
 * inflateItemView come from BaseRecyclerViewAdapter, which receives the list in the constructor.
 * Tapping the detail area logs analytics events and opens CallDetailActivity with the record's id,
 * phone and infoId. A separate helper, formatSecondsToDetailTime, turns a count of seconds into an
 * hours-minutes-seconds text.
 */
package com.soldavik.adapter.conversation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.activity.conversation.CallDetailActivity;
import com.soldavik.bean.conversation.PhoneBean;
import com.soldavik.utils.DateUtils;
import com.utils.StringUtil;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class PhoneRecordAdapter extends BaseRecyclerViewAdapter<PhoneBean, PhoneRecordAdapter.PhoneRecordViewHolder> {
    /**
     * Kept for reading color resources and for starting the detail activity.
     */
    private Context context;
    public PhoneRecordAdapter(Context context, ArrayList<PhoneBean> mList) {
        super(context, mList);
        this.context = context;
    }




    @Override
    protected void bindDataToItemView(PhoneRecordViewHolder phoneRecordViewHolder, int position) {


        // Declared final so the click listener below can capture this row's record. Call type is
        // compared as a string, so a null type matches no branch.
        final PhoneBean phoneEntity = getItem(position);


        /**------------状态--------------*/
        //呼入 1 //呼出 2 //未接听 3 //其他按未接听显示
        if ("1".equals(phoneEntity.getCallType())) {

            phoneRecordViewHolder.tvState.setText("呼入");
            phoneRecordViewHolder.tvState.setTextColor(context.getResources().getColor(R.color.gray_999999));
            phoneRecordViewHolder.ivPhoneIcon.setImageResource(R.mipmap.icon_huru_yijie);
        } else if ("2".equals(phoneEntity.getCallType())) {

            phoneRecordViewHolder.tvState.setText("呼出");
            phoneRecordViewHolder.tvState.setTextColor(context.getResources().getColor(R.color.gray_999999));
            phoneRecordViewHolder.ivPhoneIcon.setImageResource(R.mipmap.icon_huchu_yijie);

        } else if ("3".equals(phoneEntity.getCallType())) {

            phoneRecordViewHolder.tvState.setText("未接听");
            phoneRecordViewHolder.tvState.setTextColor(context.getResources().getColor(R.color.home_bottom_color));
            phoneRecordViewHolder.ivPhoneIcon.setImageResource(R.mipmap.icon_weijeiting);

        } else {

            // Any call type other than 1, 2 or 3, including null, gets the same label, color and
            // icon as type 3.
            phoneRecordViewHolder.tvState.setText("未接听");
            phoneRecordViewHolder.tvState.setTextColor(context.getResources().getColor(R.color.home_bottom_color));
            phoneRecordViewHolder.ivPhoneIcon.setImageResource(R.mipmap.icon_weijeiting);

        }
        /**------------状态--------------*/


        phoneRecordViewHolder.tvPhoneName.setText(phoneEntity.getcPhone());

        //*******************手机号后面拼接通话次数****************************
        try {


            // The name label was just set to the phone number, so append adds the count after it.
            // A count of "3" adds " (3)", while 1 or less adds nothing. A null or non-numeric
            // count throws inside the try, where it is only printed, and the bare number stays.
            String numName = phoneEntity.getCallNum();


            if (Integer.parseInt(numName) > 1) {

                phoneRecordViewHolder.tvPhoneName.append(" ("+numName+")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        phoneRecordViewHolder.tvCity.setText(phoneEntity.getCity());



        phoneRecordViewHolder.tvCate.setText(phoneEntity.getCate());
        // DateUtils.phoneListTimeFormatYMD formats the call time for the date label.
        phoneRecordViewHolder.tvPhoneTime.setText(
                DateUtils.phoneListTimeFormatYMD(phoneEntity.getCallTime())
        );

        // A new listener is set on every bind, so a recycled row opens the record it currently
        // shows.
        phoneRecordViewHolder.rlDetail.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Two analytics events are logged before the detail screen starts.
                LogUmengAgent.ins().log(LogUmengEnum.DH.getEventid(), LogUmengAgent.ins().genKeyValueMap("DH_LB", "DH_BJ"));
                LogUmengAgent.ins().log(LogUmengEnum.THLBY_DJJRXQY);
                Intent intent = new Intent(context, CallDetailActivity.class);
                intent.putExtra("id", phoneEntity.getId());
                intent.putExtra("phone", phoneEntity.getcPhone());
                intent.putExtra("infoId", phoneEntity.getInfoId());
                context.startActivity(intent);
            }


        });

    }




    @Override
    public PhoneRecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PhoneRecordViewHolder(inflateItemView(viewGroup, R.layout.item_phone_main));
    }

    /**
     * Builds the text from whole hours, the remaining minutes and the remaining seconds. Example:
     * "3725" gives 1 hour, 2 minutes and 5 seconds, "65" gives minutes and seconds only, and "5"
     * gives seconds only. An empty or null string, or "0", returns "".
     */
    public String formatSecondsToDetailTime(String time) {
        String hour = "";
        String min = "";
        String sec = "";
        if (StringUtil.isNotEmpty(time)) {
            // Non-numeric text throws NumberFormatException here, and this method does not catch
            // it.
            long l = Long.parseLong(time);
            if (l != 0) {
                long shi = l / 3600;
                if (shi == 0) {
                    hour = "";
                } else {
                    hour = shi + "小时";
                }
                // Zero minutes are left out when there are no hours, but shown as 0 between hours
                // and seconds. Example: "3605" gives 1 hour, 0 minutes and 5 seconds.
                long fen = (l / 60) % 60;
                if (fen == 0) {
                    if (hour.equals("")) {
                        min = "";
                    } else {
                        min = "0分";
                    }
                } else {
                    min = fen + "分";
                }
                sec = l % 60 + "秒";

                return hour + min + sec;
            }
        }
        return "";
    }


    /**
     * Looks up the row views once when the holder is created, so binding only sets their content.
     */
    public class PhoneRecordViewHolder extends BaseRecyclerViewAdapter.SparseArrayViewHolder {

        RelativeLayout rlPhoneMain;
        RelativeLayout rlDetail;

        ImageView ivPhoneIcon;

        TextView tvPhoneName;
        TextView tvCity;
        TextView tvCate;

        TextView tvState;
        TextView tvPhoneTime;

        public PhoneRecordViewHolder(View itemView) {
            super(itemView);
            rlPhoneMain = (RelativeLayout) itemView.findViewById(R.id.rl_phone_main_item);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_time_detail);
            ivPhoneIcon = (ImageView)itemView.findViewById(R.id.iv_phone_listitem_icon);

            tvPhoneName = (TextView) itemView.findViewById(R.id.tv_phone_listitem_name);
            tvCity = (TextView) itemView.findViewById(R.id.tv_phone_listitem_city);
            tvCate = (TextView) itemView.findViewById(R.id.tv_phone_listitem_cate);

            tvState = (TextView) itemView.findViewById(R.id.tv_state_desc);
            tvPhoneTime = (TextView) itemView.findViewById(R.id.tv_phone_listitem_time);
        }
    }
}
