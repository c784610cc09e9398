/*
 * Binds a list of DynamicBean posts into a RecyclerView and adds one footer row after the last
 * post. getItemViewType picks a video layout for beans whose type is "2", a picture layout for the
 * rest, and the footer layout at the position equal to the bean count. onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder fills it with the date, state, content, media and
 * action buttons. The open and close buttons go through showDialog, which asks for confirmation,
 * sends a GET with the post id and reports back through SwitchListener. Picture taps go to
 * OnPicClickListener, and the edit button fetches a location before asking the server whether
 * editing may go on; the context must be an Activity, since several steps cast it.
 */
package com.soldavik.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.activity.mycenter.DynamicPostActivity;
import com.soldavik.activity.mycenter.VideoPlayActivity;
import com.soldavik.bean.DynamicBean;
import com.soldavik.bean.DynamicPublishResponse;
import com.soldavik.utils.DynamicStateEnum;
import com.soldavik.utils.LocationManager;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.CalendarUtil;
import com.utils.DpPxUtil;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The single confirmation dialog in use; showDialog dismisses a showing one before replacing
     * it, so this adapter has at most one open at a time.
     */
    private CommonDialog mConfirmDialog;

    /**
     * View types returned by getItemViewType. onCreateViewHolder compares against the literal 0
     * for the picture layout, so NORMAL_TYPE must stay 0 for that match to hold.
     */
    private static final int NORMAL_TYPE = 0;
    private static final int END_TYPE = NORMAL_TYPE + 1;
    private static final int VIDEO_TYPE = NORMAL_TYPE + 2;

    /**
     * Stored by reference, so changes the caller makes to this list show up after a notify call;
     * it may be null, which getItemCount treats as empty.
     */
    private List<DynamicBean> dynamicBeanList;
    Context context;
    /**
     * Listeners set by the owner; both may stay null, and each use checks for that first.
     */
    SwitchListener switchListener;
    OnPicClickListener onPicClickListener;
    /**
     * The context is later cast to Activity for the screen width and for the request callbacks, so
     * a non-Activity context fails at bind or click time.
     */
    public DynamicListAdapter(Context context, List<DynamicBean> dynamicBeans){
        this.context = context;
        dynamicBeanList = dynamicBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 and VIDEO_TYPE, which in practice is END_TYPE, gets the footer
        // layout, which binds nothing.
        if (viewType == 0) {
            return new DynamicListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_list, parent, false));
        }else if (viewType == VIDEO_TYPE){
            return new DynamicVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_video,parent,false));
        }else {
            return new ViewHolderEnd(LayoutInflater.from(context).inflate(R.layout.item_dynamic_list_end,parent,false));

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // Footer holders match neither branch and stay as inflated, so i is always a real bean
        // index here, because the footer sits at index size.
        if (holder instanceof DynamicListViewHolder){
            final DynamicBean dynamicBean = dynamicBeanList.get(i);
            // The parsed Calendar is used without a null check, so the bean's date string must
            // parse.
            Calendar calendar = CalendarUtil.stringToCalendar(dynamicBean.getDate());
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH)+1;
            // The day is padded to two digits plus a space, so the first three characters are
            // always the day block. For day 5 and month 3 the text is "05 3月": the bold span
            // covers "05 " and the 13dp size span covers "3月".
            String dayStr = day+" ";
            if (day < 10){
                dayStr = "0"+dayStr;
            }
            SpannableString spannableString = new SpannableString(dayStr+month+"月");
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// bold
            spannableString.setSpan(new AbsoluteSizeSpan(DpPxUtil.dip2px(context,13)), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 月份部分字体大小
            ((DynamicListViewHolder)holder).tv_date_dynamic_list.setText(spannableString);
            // A state code unknown to DynamicStateEnum yields null. The state text and colour are
            // then not set, and the open button is hidden further down.
            final DynamicStateEnum stateEnum = DynamicStateEnum.getEnumByState(dynamicBean.getState());
            if (stateEnum != null){
                ((DynamicListViewHolder)holder).tv_statue_dynamic_list.setText(stateEnum.getStr());
                // A failing colour lookup is logged, and the state text keeps its previous colour
                // instead of crashing the bind.
                try {
                    ((DynamicListViewHolder)holder).tv_statue_dynamic_list.setTextColor(context.getResources().getColor(stateEnum.getColorRes()));
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e("Dynamic","state颜色获取异常");
                }

            }
            ((DynamicListViewHolder)holder).tv_content_dynamic_list.setText(dynamicBean.getContent());
            // FAIL switches several views together: this overlay, the not-shown icon and, further
            // down, the reason row with the warn text.
            if (stateEnum == DynamicStateEnum.FAIL){
                ((DynamicListViewHolder)holder).fg_dynamic_list.setVisibility(View.VISIBLE);
            }else {
                ((DynamicListViewHolder)holder).fg_dynamic_list.setVisibility(View.GONE);

            }
            if (stateEnum == DynamicStateEnum.FAIL){
                ((DynamicListViewHolder)holder).iv_not_show_dynamic_list.setVisibility(View.VISIBLE);
            }else {
                ((DynamicListViewHolder)holder).iv_not_show_dynamic_list.setVisibility(View.GONE);

            }
            ((DynamicListViewHolder)holder).ll_pic_dynamic_list.removeAllViews();
            // Pictures are rebuilt on every bind. The container was just emptied so that a
            // recycled holder does not keep the previous post's images.
            if (dynamicBean.getPics() != null && dynamicBean.getPics().size() > 0){
                List<LinearLayout> linearLayoutList = new ArrayList<>();
                LinearLayout linearLayout = null;
                for (int j = 0;j < dynamicBean.getPics().size();j++) {
                    // Pictures are laid out two per row. An even index starts a new horizontal row
                    // with a 5dp top margin, and an odd index joins the row created just before
                    // it, so linearLayout is never null when an image is added.
                    int asset = j % 2;
                    if (asset == 0) {
                        linearLayout = new LinearLayout(context);
                        LinearLayout.LayoutParams paramsRow = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        paramsRow.setMargins(0, DpPxUtil.dip2px(context, 5), 0, 0);
                        linearLayout.setLayoutParams(paramsRow);
                        linearLayoutList.add(linearLayout);
                    }
                    final String pathThumb = dynamicBean.getPics().get(j);
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Each tile is a square of half the screen width left after 113dp of side
                    // space and a 6dp gap. On a 1080px screen at density 3 that is (1080 - 339 -
                    // 18) / 2 = 361px with integer division.
                    int oneWidth = (((Activity)context).getWindowManager().getDefaultDisplay().getWidth() - DpPxUtil.dip2px(context, 86+14+13) - DpPxUtil.dip2px(context, 6))/2;
                    LinearLayout.LayoutParams paramsCol = new LinearLayout.LayoutParams(oneWidth,oneWidth);
                    // Only the left tile of a row gets the 6dp right margin, which forms the gap
                    // between the pair.
                    if (asset == 0){
                        paramsCol.setMargins(0, 0, DpPxUtil.dip2px(context, 6), 0);
                    }
                    imageView.setLayoutParams(paramsCol);
                    // Glide shows the no-picture image while loading and on failure.
                    Glide.with(context).load(pathThumb).placeholder(R.mipmap.info_list_no_pic).error(R.mipmap.info_list_no_pic).into(imageView);
                    linearLayout.addView(imageView);
                    // The index is captured per image, so the listener reports which picture was
                    // tapped along with the full list.
                    final int index = j;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            if (onPicClickListener != null){
                                onPicClickListener.onPic(dynamicBean.getPics(),index);
                            }
                        }
                    });
                }
                // Rows are attached after the loop in the order they were created, so the grid
                // keeps the picture order.
                for(LinearLayout linearLayout1 : linearLayoutList){
                    ((DynamicListViewHolder)holder).ll_pic_dynamic_list.addView(linearLayout1);
                }
            }
            if (stateEnum == DynamicStateEnum.FAIL){
                ((DynamicListViewHolder)holder).ll_reason_dynamic_list.setVisibility(View.VISIBLE);
                ((DynamicListViewHolder)holder).tv_reason_dynamic_list.setText(dynamicBean.getWarn());
            }else {
                ((DynamicListViewHolder)holder).ll_reason_dynamic_list.setVisibility(View.GONE);

            }
            // SHOWING offers the close action (showDialog with false), CLOSED offers the open
            // action (showDialog with true), and CHECKING, FAIL or an unknown state hide the
            // button. Each visible case sets its own listener, which replaces one left by a
            // recycled holder.
            if (stateEnum == null) ((DynamicListViewHolder)holder).tv_open_dynamic_list.setVisibility(View.GONE);
            else switch (stateEnum){
                case CHECKING:
                    // 审核中
                    ((DynamicListViewHolder)holder).tv_open_dynamic_list.setVisibility(View.GONE);
                    break;
                case SHOWING:
                    // 展示中
                    ((DynamicListViewHolder)holder).tv_open_dynamic_list.setVisibility(View.VISIBLE);
                    ((DynamicListViewHolder)holder).tv_open_dynamic_list.setText("关闭");
                    ((DynamicListViewHolder)holder).tv_open_dynamic_list.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            showDialog(dynamicBean,false);
                            LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_KQ);

                        }
                    });
                    break;
                case CLOSED:
                    // 已关闭
                    ((DynamicListViewHolder)holder).tv_open_dynamic_list.setVisibility(View.VISIBLE);
                    ((DynamicListViewHolder)holder).tv_open_dynamic_list.setText("打开");
                    ((DynamicListViewHolder)holder).tv_open_dynamic_list.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            showDialog(dynamicBean,true);
                            LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_GB);
                        }
                    });
                    break;
                case FAIL:
                    // 校验失败
                    ((DynamicListViewHolder)holder).tv_open_dynamic_list.setVisibility(View.GONE);
                    break;
            }
            // 编辑
            ((DynamicListViewHolder)holder).tv_modify_dynamic_list.setText("编辑");
            ((DynamicListViewHolder)holder).tv_modify_dynamic_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_BJ);
                    // Editing first asks LocationManager for coordinates, and the request is sent
                    // only in its callback, so nothing happens until a location result arrives.
                    new LocationManager(context, new LocationManager.LatLonListener() {
                        @Override
                        public void onReceive(String longitude, String latitude) {

                        // Empty coordinates are sent as "0", so the request always carries both
                        // parameters.
                        if (!StringUtil.isNotEmpty(longitude)){
                            longitude = "0";
                        }
                        if (!StringUtil.isNotEmpty(latitude)){
                            latitude = "0";
                        }
                        GetRequest getRequest = OkHttpUtils.get("https://app.shop.example/app/shop/dynamic/beforepub");
                            getRequest.params("longitude",longitude).params("latitude",latitude);
                            // DialogCallback takes the Activity, which is why the context is cast
                            // here.
                            getRequest.execute(new DialogCallback<String>((Activity) context) {
                            @Override
                            public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                                if (StringUtil.isNotEmpty(s)){
                                    try {
                                        // The reply is a JSON object whose "result" field holds
                                        // another JSON string, which Gson parses into
                                        // DynamicPublishResponse. A literal "null" result means no
                                        // data, and then the "msg" field, when present, is shown
                                        // as a toast.
                                        JSONObject object = new JSONObject(s);
                                        String msg = object.optString("msg", "");
                                        String result = object.optString("result", "");
                                        if (!TextUtils.equals(result, "null")) {
                                            DynamicPublishResponse tempResponse = new Gson().fromJson(result,DynamicPublishResponse.class);
                                            if (tempResponse != null && tempResponse.getData() != null) {
                                                String isSupportVideo = tempResponse.getData().getIsSupportVideo();
                                                // Opens the post editor with this bean, the fixed
                                                // values 1 and "normal", and the video-support flag
                                                // sent by the server.
                                                context.startActivity(DynamicPostActivity.newIntent(context, dynamicBean, 1, isSupportVideo, "normal"));
                                            }
                                        } else if (StringUtil.isNotEmpty(msg)) {
                                            ToastUtils.showShortToast(msg);
                                        }
                                    }catch (JSONException e){
                                        // A malformed reply is only printed, so the user sees no
                                        // feedback.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        }
                    });
                }
            });
        }else if(holder instanceof DynamicVideoViewHolder){
            // The video branch repeats the picture branch's date, state, content and FAIL handling
            // on the video holder's views. A change to one branch usually needs the same change in
            // the other.
            final DynamicBean dynamicBean = dynamicBeanList.get(i);
            Calendar calendar = CalendarUtil.stringToCalendar(dynamicBean.getDate());
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH)+1;
            String dayStr = day+" ";
            if (day < 10){
                dayStr = "0"+dayStr;
            }
            SpannableString spannableString = new SpannableString(dayStr+month+"月");
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// bold
            spannableString.setSpan(new AbsoluteSizeSpan(DpPxUtil.dip2px(context,13)), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 月份部分字体大小
            ((DynamicVideoViewHolder)holder).tv_date_dynamic_video.setText(spannableString);
            final DynamicStateEnum stateEnum = DynamicStateEnum.getEnumByState(dynamicBean.getState());
            if (stateEnum != null){
                ((DynamicVideoViewHolder)holder).tv_state_dynamic_video.setText(stateEnum.getStr());
                try {
                    ((DynamicVideoViewHolder)holder).tv_state_dynamic_video.setTextColor(context.getResources().getColor(stateEnum.getColorRes()));
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e("Dynamic","state颜色获取异常");
                }

            }
            ((DynamicVideoViewHolder)holder).tv_content_dynamic_video.setText(dynamicBean.getContent());
            if (stateEnum == DynamicStateEnum.FAIL){
                ((DynamicVideoViewHolder)holder).fg_video_dynamic.setVisibility(View.VISIBLE);
            }else {
                ((DynamicVideoViewHolder)holder).fg_video_dynamic.setVisibility(View.GONE);

            }
            if (stateEnum == DynamicStateEnum.FAIL){
                ((DynamicVideoViewHolder)holder).iv_not_show_dynamic_video.setVisibility(View.VISIBLE);
            }else {
                ((DynamicVideoViewHolder)holder).iv_not_show_dynamic_video.setVisibility(View.GONE);

            }

            // A thumbnail is loaded only when there is exactly one picture. With zero or several
            // pictures, the no-video image is shown instead.
            if (dynamicBean.getPics()!=null && dynamicBean.getPics().size() == 1){
                Glide.with(context).load(dynamicBean.getPics().get(0)).placeholder(R.mipmap.info_list_no_video).error(R.mipmap.info_list_no_video).into(((DynamicVideoViewHolder)holder).iv_video_thumb_dynamic);

            }else {
                // Loading a null model makes Glide show the no-video placeholder, which also
                // replaces a thumbnail left by a recycled holder.
                Glide.with(context).load((String) null).placeholder(R.mipmap.info_list_no_video).error(R.mipmap.info_list_no_video).into(((DynamicVideoViewHolder)holder).iv_video_thumb_dynamic);
            }
            ((DynamicVideoViewHolder)holder).iv_video_dynamic.setImageResource(R.mipmap.icon_video_display);
            ((DynamicVideoViewHolder)holder).iv_video_thumb_dynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Tapping the thumbnail opens VideoPlayActivity with the bean's video URL
                    // under the "videoPath" key.
                    HashMap<String,String> map = new HashMap<>();
                    map.put("videoPath",dynamicBean.getVideoUrl());
                    PageSwitchUtils.goToActivityWithString(context, VideoPlayActivity.class,map);
                }
            });
            if (stateEnum == DynamicStateEnum.FAIL){
                ((DynamicVideoViewHolder)holder).ll_reason_dynamic_video.setVisibility(View.VISIBLE);
                ((DynamicVideoViewHolder)holder).tv_reason_dynamic_video.setText(dynamicBean.getWarn());
            }else {
                ((DynamicVideoViewHolder)holder).ll_reason_dynamic_video.setVisibility(View.GONE);

            }
            // Uses the same open-button rules as the picture branch: SHOWING leads to close,
            // CLOSED leads to open, and the other states hide the button.
            if (stateEnum == null) ((DynamicVideoViewHolder)holder).tv_open_dynamic_video.setVisibility(View.GONE);
            else switch (stateEnum){
                case CHECKING:
                    // 审核中
                    ((DynamicVideoViewHolder)holder).tv_open_dynamic_video.setVisibility(View.GONE);
                    break;
                case SHOWING:
                    // 展示中
                    ((DynamicVideoViewHolder)holder).tv_open_dynamic_video.setVisibility(View.VISIBLE);
                    ((DynamicVideoViewHolder)holder).tv_open_dynamic_video.setText("关闭");
                    ((DynamicVideoViewHolder)holder).tv_open_dynamic_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            showDialog(dynamicBean,false);
                            LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_KQ);

                        }
                    });
                    break;
                case CLOSED:
                    // 已关闭
                    ((DynamicVideoViewHolder)holder).tv_open_dynamic_video.setVisibility(View.VISIBLE);
                    ((DynamicVideoViewHolder)holder).tv_open_dynamic_video.setText("打开");
                    ((DynamicVideoViewHolder)holder).tv_open_dynamic_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            showDialog(dynamicBean,true);
                            LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_GB);
                        }
                    });
                    break;
                case FAIL:
                    // 校验失败
                    ((DynamicVideoViewHolder)holder).tv_open_dynamic_video.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when there is at least one bean, while a null or empty list
        // shows nothing, not even the footer. For 4 beans the count is 5, with the footer at
        // position 4.
        return dynamicBeanList != null && dynamicBeanList.size() > 0 ? dynamicBeanList.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer position equals the bean count. For an empty list it would be 0, but
        // getItemCount is then 0, so no position is ever asked for.
        int endPosition = dynamicBeanList != null && dynamicBeanList.size() > 0 ? dynamicBeanList.size() : 0;
        if (position == endPosition) {
            return END_TYPE;
        }
        // Only a type string exactly equal to "2" selects the video layout; null or any other
        // value falls back to the picture layout.
        if ("2".equals(dynamicBeanList.get(position).getType())){
            return VIDEO_TYPE;
        }
        return NORMAL_TYPE;
    }

    public SwitchListener getSwitchListener() {
        return switchListener;
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }
    /**
     * Implemented by the owner to hear that an open or close request has returned a response.
     */
    public interface SwitchListener{
        public void done();
    }
    /**
     * Holds the views of item_dynamic_list, looked up once, so that binding only sets values.
     */
    class DynamicListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_left_part_dynamic_list;
        TextView tv_date_dynamic_list;
        TextView tv_statue_dynamic_list;
        LinearLayout ll_right_part_dynamic_list;
        TextView tv_content_dynamic_list;
        LinearLayout ll_pic_dynamic_list;
        View fg_dynamic_list;
        LinearLayout ll_reason_dynamic_list;
        TextView tv_reason_dynamic_list;
        ImageView iv_not_show_dynamic_list;
        TextView tv_open_dynamic_list;
        TextView tv_modify_dynamic_list;
        public DynamicListViewHolder(View itemView) {
            super(itemView);
            rl_left_part_dynamic_list  = itemView.findViewById(R.id.rl_left_part_dynamic_list);
            tv_date_dynamic_list  = itemView.findViewById(R.id.tv_date_dynamic_list);
            tv_statue_dynamic_list  = itemView.findViewById(R.id.tv_statue_dynamic_list);
            ll_right_part_dynamic_list  = itemView.findViewById(R.id.ll_right_part_dynamic_list);
            tv_content_dynamic_list  = itemView.findViewById(R.id.tv_content_dynamic_list);
            ll_pic_dynamic_list  = itemView.findViewById(R.id.ll_pic_dynamic_list);
            fg_dynamic_list  = itemView.findViewById(R.id.fg_dynamic_list);
            ll_reason_dynamic_list  = itemView.findViewById(R.id.ll_reason_dynamic_list);
            tv_reason_dynamic_list  = itemView.findViewById(R.id.tv_reason_dynamic_list);
            iv_not_show_dynamic_list  = itemView.findViewById(R.id.iv_not_show_dynamic_list);
            tv_open_dynamic_list  = itemView.findViewById(R.id.tv_open_dynamic_list);
            tv_modify_dynamic_list  = itemView.findViewById(R.id.tv_modify_dynamic_list);
        }
    }

    /**
     * Holds the views of item_dynamic_video that onBindViewHolder fills for video posts.
     */
    class DynamicVideoViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_date_dynamic_video;
        private TextView tv_state_dynamic_video;
        private TextView tv_content_dynamic_video;
        private ImageView iv_video_thumb_dynamic;
        private ImageView iv_video_dynamic;
        View fg_video_dynamic;
        private LinearLayout ll_reason_dynamic_video;
        private TextView tv_reason_dynamic_video;
        private TextView tv_open_dynamic_video;
        private ImageView iv_not_show_dynamic_video;

        public DynamicVideoViewHolder(View itemView) {
            super(itemView);
            tv_date_dynamic_video = (TextView) itemView.findViewById(R.id.tv_date_dynamic_video);
            tv_state_dynamic_video = (TextView) itemView.findViewById(R.id.tv_state_dynamic_video);
            tv_content_dynamic_video = (TextView) itemView.findViewById(R.id.tv_content_dynamic_video);
            iv_video_thumb_dynamic = (ImageView) itemView.findViewById(R.id.iv_video_thumb_dynamic);
            iv_video_dynamic = (ImageView) itemView.findViewById(R.id.iv_video_dynamic);
            fg_video_dynamic = itemView.findViewById(R.id.fg_video_dynamic);
            ll_reason_dynamic_video = (LinearLayout) itemView.findViewById(R.id.ll_reason_dynamic_video);
            tv_reason_dynamic_video = (TextView) itemView.findViewById(R.id.tv_reason_dynamic_video);
            tv_open_dynamic_video = (TextView) itemView.findViewById(R.id.tv_open_dynamic_video);
            iv_not_show_dynamic_video = (ImageView) itemView.findViewById(R.id.iv_not_show_dynamic_video);
        }
    }

    /**
     * The footer holder has no views to bind and only shows the end layout after the last post.
     */
    class ViewHolderEnd extends RecyclerView.ViewHolder {
        public ViewHolderEnd(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds and shows a fresh confirmation dialog in which isOpen picks the texts and the request
     * to send. Back presses and outside touches are disabled, so only its two buttons close it.
     */
    private void showDialog(final DynamicBean dynamicBean, final boolean isOpen){
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        mConfirmDialog = new CommonDialog(context);
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setBtnSureColor(R.color.common_text_orange);
        if (isOpen){
            mConfirmDialog.setTitle("确定打开本条动态？");
            mConfirmDialog.setContent("“打开”动态，会让用户看到本条动态。");
            mConfirmDialog.setBtnSureText("打开");

        }else {
            mConfirmDialog.setTitle("确定关闭本条动态？");
            mConfirmDialog.setContent("“关闭”动态，会让用户无法看到本条动态。");
            mConfirmDialog.setBtnSureText("关闭");
        }
        mConfirmDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                // On confirm, the dialog is dismissed and a GET with the post id goes to the open
                // or close endpoint; switchListener.done() runs when DialogCallback delivers the
                // response.
                mConfirmDialog.dismiss();
                if (isOpen){
                    GetRequest getRequest = OkHttpUtils.get("https://app.shop.example/app/shop/dynamic/open");
                    getRequest.params("id",dynamicBean.getId());
                    getRequest.execute(new DialogCallback<TempResponse>((Activity) context) {
                        @Override
                        public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                            if(switchListener != null){
                                switchListener.done();
                            }
                        }
                    });

                }else {
                    GetRequest getRequest = OkHttpUtils.get("https://app.shop.example/app/shop/dynamic/close");
                    getRequest.params("id",dynamicBean.getId());
                    getRequest.execute(new DialogCallback<TempResponse>((Activity) context) {
                        @Override
                        public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                            if(switchListener != null){
                                switchListener.done();
                            }
                        }
                    });
                }
                // Runs right after the request is sent, before any response, so the list is
                // redrawn with the beans as they stand; a state change appears only once the beans
                // themselves are updated.
                notifyDataSetChanged();
            }

            @Override
            public void onDialogClickCancel() {
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }

    /**
     * The listener is read at click time, so it may be set after the rows are bound.
     */
    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    /**
     * Receives the post's full picture list and the index of the tapped picture within it.
     */
    public interface OnPicClickListener{
        public void onPic(List<String> pics,int position);
    }
}
