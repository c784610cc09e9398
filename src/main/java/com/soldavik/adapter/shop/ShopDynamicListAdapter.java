/*
 * Binds a merchant's list of posted updates to a RecyclerView, with one row per
 * ShopDynamicListBean and one extra end row at the position just past the data. bindDataToItemView
 * first picks a layout variant from the item's info type and state (showNormalMessage or
 * showActiveMessage). It then fills the shared text fields, builds the image or video thumbnail
 * strip and wires the more, edit, share and refresh buttons. The more menu leads to
 * showStickDialog or showInfoDialog, which share one confirmation dialog field, send a GET with
 * the item id through OkHttpUtils and call the SwitchListener when the response comes back.
 * Picture taps go out through OnPicClickListener, and refresh goes to the presenter given in the
 * constructor.
 */
package com.soldavik.adapter.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.activity.mycenter.DynamicPostActivity;
import com.soldavik.activity.mycenter.VideoPlayActivity;
import com.soldavik.bean.shop.ShopDynamicListBean;
import com.soldavik.bean.shop.ShopDynamicPrePubReponse;
import com.soldavik.presenter.shop.ShopDynamicListPresenter;
import com.soldavik.utils.ShopDynamicStateEnum;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.ShopDynamicTimeTextView;
import com.view.commonview.CommonDialog;
import com.view.sharecompview.MYSHARE_MEDIA;
import com.view.sharecompview.ShareCompUtils;
import com.view.sharecompview.ShareEntity;
import com.view.sheet.NormalActionSheet;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Items are beans and rows use ShopDynamicListViewHolder; the base adapter supplies the context,
 * mList, getItem and inflateItemView used below.
 */
public class ShopDynamicListAdapter extends BaseRecyclerViewAdapter<ShopDynamicListBean, ShopDynamicListAdapter.ShopDynamicListViewHolder> {
    private static final String TAG = ShopDynamicListAdapter.class.getName();
    /**
     * Set from outside via setOnPicClickListener and may stay null, so each use checks it first.
     */
    private OnPicClickListener onPicClickListener;
    /**
     * Told when any stick, unstick, close or open request gets a response; null is allowed and is
     * then skipped.
     */
    private SwitchListener switchListener;
    /**
     * Receives refresh requests and the jump back to the top after a stick change; it is used
     * without a null check, so the constructor must get a real presenter.
     */
    private ShopDynamicListPresenter mPresenter;
    /**
     * View type for data rows; getItemViewType returns it for every position except the one just
     * past the list.
     */
    private static final int NORMAL_TYPE = 0;
    /**
     * View type for the end row, returned only at position mList.size().
     */
    private static final int END_TYPE = 1;
    //普通消息
    private static final String NORMAL_MESSAGE = "0";
    //活动类型
    private static final String ACTIVE_MESSAGE = "1";
    //没有图片，没有视频
    private static final int MEDIA_TYPE_NONE = 0;
    //图片
    private static final int MEDIA_TYPE_IMG = 1;
    //视频
    private static final int MEDIA_TYPE_VIDEO = 2;
    //二次确认弹窗
    private CommonDialog mConfirmDialog;

    /**
     * The presenter is kept for the refresh button and for setToFirst after a stick change; list
     * storage is left to the base adapter.
     */
    public ShopDynamicListAdapter(Context context, ArrayList<ShopDynamicListBean> mList, ShopDynamicListPresenter presenter) {
        super(context, mList);
        this.mPresenter = presenter;
    }


    @Override
    protected void bindDataToItemView(ShopDynamicListViewHolder shopDynamicRuleViewHolder, int position) {
        // getItem may give null, and then the whole binding is skipped, so the recycled holder
        // keeps what it showed before.
        final ShopDynamicListBean shopDynamicListBean = getItem(position);
        if (shopDynamicListBean != null) {
            // infoType is a string compared against NORMAL_MESSAGE "0" and ACTIVE_MESSAGE "1"; any
            // other value takes neither layout branch, but the common fields below are still
            // filled.
            String infoType = shopDynamicListBean.getInfoType();
            // type chooses the media layout: MEDIA_TYPE_IMG (1) builds one thumbnail per picture,
            // and MEDIA_TYPE_VIDEO (2) builds a single cover with a play icon.
            final int type = shopDynamicListBean.getType();
            // stateEnum can be null when no enum matches the state, and each switch on it below is
            // guarded; it is final so the click listeners created here can capture it.
            final ShopDynamicStateEnum stateEnum = ShopDynamicStateEnum.getEnumByState(shopDynamicListBean.getState());
            // The layout helpers run first because they set visibility; the lines after this
            // switch then write the texts that both kinds of rows share.
            switch (infoType) {
                case ACTIVE_MESSAGE:
                    showActiveMessage(shopDynamicListBean, shopDynamicRuleViewHolder, stateEnum);
                    break;
                case NORMAL_MESSAGE:
                    showNormalMessage(shopDynamicListBean, shopDynamicRuleViewHolder, stateEnum);
                    break;
            }
            // Both state views get the same stateMsg; only one of them is visible, as set by the
            // helper above.
            shopDynamicRuleViewHolder.tvDynamicActiveState.setText(shopDynamicListBean.getStateMsg());
            shopDynamicRuleViewHolder.tvDynamicState.setText(shopDynamicListBean.getStateMsg());
            // The color lookup uses the enum's resource ids and casts the background to
            // GradientDrawable; any exception here, including one from a null stateEnum, is
            // printed and binding goes on with the old colors.
            try {
                shopDynamicRuleViewHolder.tvDynamicState.setTextColor(context.getResources().getColor(stateEnum.getColorRes()));
                // Setting the color on the background drawable keeps the shape defined in the
                // layout and changes only its fill.
                GradientDrawable gradientDrawable = (GradientDrawable) shopDynamicRuleViewHolder.tvDynamicState.getBackground();
                gradientDrawable.setColor(context.getResources().getColor(stateEnum.getBgColorRes()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getDate and getMonth slice the date string by position, so it must follow the
            // "yyyy-MM-dd HH:mm" layout; the month part gets a month suffix before display.
            shopDynamicRuleViewHolder.llDynamicTime.setDate(getDate(shopDynamicListBean.getDate()));
            shopDynamicRuleViewHolder.llDynamicTime.setMonth(getMonth(shopDynamicListBean.getDate()) + "月");
            shopDynamicRuleViewHolder.tvDynamicDesc.setText(shopDynamicListBean.getContent());
            // An empty location or category falls back to fixed placeholder text, so a recycled
            // row never keeps the previous item's value.
            if (StringUtil.isNotEmpty(shopDynamicListBean.getLocalName())) {
                shopDynamicRuleViewHolder.tvDynamicAddress.setText(shopDynamicListBean.getLocalName());
            } else {
                shopDynamicRuleViewHolder.tvDynamicAddress.setText("暂无地域");
            }
            if (StringUtil.isNotEmpty(shopDynamicListBean.getCateName())) {
                shopDynamicRuleViewHolder.tvDynamicClassic.setText(shopDynamicListBean.getCateName());
            } else {
                shopDynamicRuleViewHolder.tvDynamicClassic.setText("暂无类别");
            }
            // getTime takes characters 11 to 15 of the date string, which is the HH:mm part.
            shopDynamicRuleViewHolder.tvDynamicTime.setText(getTime(shopDynamicListBean.getDate()));
            //判断是否有图片或者有视频
            if (StringUtil.isNotEmpty(shopDynamicListBean.getVideoUrl()) || (shopDynamicListBean.getPics() != null && shopDynamicListBean.getPics().size() > 0)) {
                shopDynamicRuleViewHolder.hsvDynamicMedia.setVisibility(View.VISIBLE);
                // Recycled holders still hold the previous item's thumbnails, so the strip is
                // cleared before new ones are added.
                shopDynamicRuleViewHolder.llDynamicMedia.removeAllViews();
                //多图
                switch (type) {
                    // Builds one 80 by 80 dp view per picture, each with 10 dp of right padding as
                    // the gap to the next one.
                    case MEDIA_TYPE_IMG:
                        if (shopDynamicListBean.getPics() != null && shopDynamicListBean.getPics().size() > 0) {
                            shopDynamicRuleViewHolder.llDynamicMedia.removeAllViews();
                            for (int i = 0; i < shopDynamicListBean.getPics().size(); i++) {
                                String url = shopDynamicListBean.getPics().get(i);
                                ImageView imageView = new ImageView(context);
                                imageView.setPadding(0, 0, DpPxUtil.dip2px(context, 10), 0);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // CLOSED has no break and falls into FAIL, so both states draw
                                // thumbnails at half opacity; other states keep full opacity
                                // because each view here is new.
                                if (stateEnum != null) switch (stateEnum) {
                                    case CLOSED:
                                        //已关闭
                                    case FAIL:
                                        //不通过
                                        imageView.setAlpha(0.5f);
                                        break;
                                    default:
                                        break;
                                }
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(DpPxUtil.dip2px(context, 80), DpPxUtil.dip2px(context, 80)));
                                // The same placeholder drawable is shown while loading and when
                                // loading fails.
                                Glide.with(context).load(url).placeholder(R.mipmap.info_list_no_pic)
                                        .error(R.mipmap.info_list_no_pic).into(imageView);
                                shopDynamicRuleViewHolder.llDynamicMedia.addView(imageView);
                                // flag copies the loop index into a final local so each click
                                // handler reports its own picture; tapping the third picture
                                // passes the full list and 2.
                                final int flag = i;
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WmdaAgent.onViewClick(view);
                                        if (onPicClickListener != null) {
                                            // The receiver gets the list object held by the bean
                                            // together with the tapped index.
                                            onPicClickListener.onPic(shopDynamicListBean.getPics(), flag);
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    // A video item is drawn only when pics holds exactly one entry, which is used
                    // as the cover; with zero or several pictures the strip stays visible but
                    // empty.
                    case MEDIA_TYPE_VIDEO:
                        if (shopDynamicListBean.getPics() != null && shopDynamicListBean.getPics().size() == 1) {
                            shopDynamicRuleViewHolder.llDynamicMedia.removeAllViews();
                            // final so the Glide target below can reach this view once the cover
                            // has loaded.
                            final ImageView imageView = new ImageView(context);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if (stateEnum != null) switch (stateEnum) {
                                case CLOSED:
                                    //已关闭
                                case FAIL:
                                    //不通过
                                    imageView.setAlpha(0.5f);
                                    break;
                                default:
                                    break;
                            }
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(DpPxUtil.dip2px(context, 80), DpPxUtil.dip2px(context, 80)));
                            // Loading into a SimpleTarget instead of the view lets the cover
                            // become the background while the image slot is kept for the play
                            // icon.
                            Glide.with(context).load(shopDynamicListBean.getPics().get(0)).placeholder(R.mipmap.info_list_no_pic)
                                    .error(R.mipmap.info_list_no_pic).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    imageView.setBackgroundDrawable(resource);
                                    // CENTER scaling keeps the play icon at its own size in the
                                    // middle of the cover.
                                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                                    imageView.setImageResource(R.mipmap.icon_video_display);
                                }
                            });
                            shopDynamicRuleViewHolder.llDynamicMedia.addView(imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WmdaAgent.onViewClick(view);
                                    HashMap<String, String> map = new HashMap<>();
                                    // The video player gets the URL as a string extra under the
                                    // key videoPath.
                                    map.put("videoPath", shopDynamicListBean.getVideoUrl());
                                    PageSwitchUtils.goToActivityWithString(context, VideoPlayActivity.class, map);
                                }
                            });
                        }
                        break;
                }

            } else {
                // GONE also frees the strip's space for rows without media.
                shopDynamicRuleViewHolder.hsvDynamicMedia.setVisibility(View.GONE);
            }
            // The menu items depend on the state captured at bind time in stateEnum; the chosen
            // label is matched by exact string, so the lists passed to setItems and the equals
            // checks must stay in sync.
            shopDynamicRuleViewHolder.ivDynamicMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.SJDT_MORE);
                    NormalActionSheet sheet = new NormalActionSheet(context);
                    // A null state, or one without a case here such as CHECKING or FAIL, builds
                    // the sheet but never shows it.
                    if (stateEnum != null) switch (stateEnum) {
                        // Normal posts in this state get both the stick and the close action,
                        // while activity posts get only close.
                        case ACTIVING:
                            switch (infoType) {
                                case NORMAL_MESSAGE:
                                    // Choosing stick logs an extra tracking event before the
                                    // confirmation dialog opens.
                                    sheet.builder().setItems(Arrays.asList("热推", "暂不展示"), Color.BLACK).setListener(new NormalActionSheet.OnNormalItemClickListener() {
                                        @Override
                                        public void onClick(String str) {
                                            if ("暂不展示".equals(str)) {
                                                showInfoDialog(shopDynamicListBean, "closeinfo");
                                            }
                                            if ("热推".equals(str)) {
                                                LogUmengAgent.ins().log(LogUmengEnum.SJDT_RT);
                                                showStickDialog(shopDynamicListBean, "stick");
                                            }
                                        }
                                    }).show();
                                    break;
                                case ACTIVE_MESSAGE:
                                    sheet.builder().setItems(Arrays.asList("暂不展示"), Color.BLACK).setListener(new NormalActionSheet.OnNormalItemClickListener() {
                                        @Override
                                        public void onClick(String str) {
                                            if ("暂不展示".equals(str)) {
                                                showInfoDialog(shopDynamicListBean, "closeinfo");
                                            }
                                        }
                                    }).show();
                                    break;
                            }
                            break;
                        // Offers the same two actions as a running normal post, but without the
                        // extra stick tracking event.
                        case SHOWING:
                            sheet.builder().setItems(Arrays.asList("热推", "暂不展示"), Color.BLACK).setListener(new NormalActionSheet.OnNormalItemClickListener() {
                                @Override
                                public void onClick(String str) {
                                    if ("热推".equals(str)) {
                                        showStickDialog(shopDynamicListBean, "stick");
                                    }
                                    if ("暂不展示".equals(str)) {
                                        showInfoDialog(shopDynamicListBean, "closeinfo");
                                    }
                                }
                            }).show();
                            break;
                        // A post that is already stuck offers unstick in place of stick, and
                        // unstick logs its own tracking event.
                        case HOTPUSH:

                            sheet.builder().setItems(Arrays.asList("取消热推", "暂不展示"), Color.BLACK).setListener(new NormalActionSheet.OnNormalItemClickListener() {
                                @Override
                                public void onClick(String str) {
                                    if ("暂不展示".equals(str)) {
                                        showInfoDialog(shopDynamicListBean, "closeinfo");
                                    }
                                    if ("取消热推".equals(str)) {
                                        LogUmengAgent.ins().log(LogUmengEnum.SJDT_QXRT);
                                        showStickDialog(shopDynamicListBean, "unstick");
                                    }
                                }
                            }).show();
                            break;
                        // Only activity posts get a menu in this state; for a normal post in
                        // PREONLINE nothing is shown.
                        case PREONLINE:
                            switch (infoType) {
                                case ACTIVE_MESSAGE:
                                    sheet.builder().setItems(Arrays.asList("暂不展示"), Color.BLACK).setListener(new NormalActionSheet.OnNormalItemClickListener() {
                                        @Override
                                        public void onClick(String str) {
                                            if ("暂不展示".equals(str)) {
                                                showInfoDialog(shopDynamicListBean, "closeinfo");
                                            }
                                        }
                                    }).show();
                                    break;
                            }
                            break;
                        // The single item reopens the post; the handler does not compare the
                        // label, so any choice leads to the openinfo dialog.
                        case CLOSED:
                            sheet.builder().setItems(Arrays.asList("展示"), Color.BLACK).setListener(new NormalActionSheet.OnNormalItemClickListener() {
                                @Override
                                public void onClick(String str) {
                                    showInfoDialog(shopDynamicListBean, "openinfo");
                                }
                            }).show();
                            break;
                    }
                }
            });
            // Only a video item (type 2, the same value as MEDIA_TYPE_VIDEO) passes its video URL
            // to the edit page; every other item passes an empty string.
            final String videoPath = shopDynamicListBean.getType() == 2 ? shopDynamicListBean.getVideoUrl() : "";
            shopDynamicRuleViewHolder.ivDynamicEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Before editing, the server is asked whether the post may be edited, and the
                    // editor opens only on a success reply.
                    OkHttpUtils.get("https://app.example/app/shop/dynamic/upcheck")
                            .execute(new DialogCallback<String>(((Activity) context)) {
                                @Override
                                public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                                    JSONObject jsonObject = null;
                                    try {
                                        // An empty body ends the handler without any message to
                                        // the user.
                                        if (StringUtil.isEmpty(s)) {
                                            return;
                                        }
                                        jsonObject = new JSONObject(s);
                                        String msg = jsonObject.optString("msg", "");
                                        // result is read as a string and later handed to Gson;
                                        // when the server sends an object there, optString turns
                                        // it into its JSON text.
                                        String result = jsonObject.optString("result", "");
                                        String status = jsonObject.optString("status", "");
                                        // Status "0" means the check passed; any other status
                                        // shows the server's msg as a toast, which may be empty.
                                        if (!StringUtil.isEmpty(status) && status.equals("0")) {
                                            Gson gson = new Gson();
                                            ShopDynamicPrePubReponse data = gson.fromJson(result, ShopDynamicPrePubReponse.class);
                                            // Both the wrapper and its inner data must be present;
                                            // otherwise nothing opens and no message is shown.
                                            if (data != null && data.getData() != null) {
                                                ShopDynamicPrePubReponse.ShopDynamicPrePubBean shopDynamicPrePubBean = data.getData();
                                                //拦截成功，打开编辑页
                                                switch (infoType) {
                                                    case NORMAL_MESSAGE:
                                                        context.startActivity(DynamicPostActivity.newIntent(context, shopDynamicListBean,
                                                                1, shopDynamicPrePubBean.getIsSupportVideo(), videoPath, "normal"));
                                                        break;

                                                    case ACTIVE_MESSAGE:
                                                        context.startActivity(DynamicPostActivity.newIntent(context, shopDynamicListBean,
                                                                1, shopDynamicPrePubBean.getIsSupportVideo(), videoPath, "active"));
                                                        break;
                                                }
                                            }
                                        } else {
                                            ToastUtils.showShortToast(msg);

                                        }

                                    } catch (JSONException e) {
                                        // A malformed body is only printed, and the user sees no
                                        // feedback.
                                        e.printStackTrace();
                                    }
                                }
                            });


                }
            });
            shopDynamicRuleViewHolder.ivDynamicShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.SJDT_FX);

                    // The share link carries the post id as its query value; the title text is
                    // fixed and the description is the post content.
                    ShareEntity shareEntity = new ShareEntity("【商家动态】我正在酝酿大招，赶快来", shopDynamicListBean.getContent(), "https://mall.example/m/life/share?dynId=" + shopDynamicListBean.getId());
                    // The two channel arrays are matched by index, so each tracking enum must sit
                    // at the same position as its channel.
                    MYSHARE_MEDIA[] share_medias = new MYSHARE_MEDIA[2];
                    share_medias[0] = MYSHARE_MEDIA.WEIXIN;
                    share_medias[1] = MYSHARE_MEDIA.WEIXIN_CIRCLE;
                    LogUmengEnum[] umengEnums = new LogUmengEnum[2];
                    umengEnums[0] = LogUmengEnum.SJDT_WEIXIN;
                    umengEnums[1] = LogUmengEnum.SJDT_PENGYOUQ;
                    ShareCompUtils.getInstance().toShare(shareEntity, share_medias, umengEnums, context);
                }
            });
            shopDynamicRuleViewHolder.ivDynamicRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.SJDT_SX);
                    // The presenter handles the refresh for this post id; the adapter changes
                    // nothing itself here.
                    mPresenter.getDynamicRefreshData(shopDynamicListBean.getId());
                }
            });
        }
    }

    /**
     * 热推或者取消热推dialog
     *
     * @param dynamicListBean
     * @param stickType
     */
    private void showStickDialog(final ShopDynamicListBean dynamicListBean, final String stickType) {
        // Only one confirmation dialog exists at a time: a showing one is dismissed before the
        // field is replaced.
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        mConfirmDialog = new CommonDialog(context);
        // Both cancel routes are turned off, so the dialog closes only through its buttons.
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setBtnSureColor(R.color.common_text_orange);
        // stickType is "stick" or "unstick"; any other value leaves the dialog texts at their
        // defaults, and the sure button then sends nothing.
        switch (stickType) {
            case "unstick":
                mConfirmDialog.setTitle("确定取消热推本条动态？");
                mConfirmDialog.setContent("取消热推？");
                mConfirmDialog.setBtnSureText("继续");
                break;
            case "stick":
                mConfirmDialog.setTitle("确定热推本条动态？");
                mConfirmDialog.setContent("“您之前的热推信息将被置换掉，是否继续操作");
                mConfirmDialog.setBtnSureText("继续");
                break;
        }
        mConfirmDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mConfirmDialog.dismiss();
                switch (stickType) {
                    case "unstick":
                        // Each request sends the bean id as its only parameter.
                        OkHttpUtils.get("https://app.example/app/shop/dynamic/unstick")
                                .params("id", dynamicListBean.getId())
                                .execute(new DialogCallback<TempResponse>(((Activity) context)) {
                                    @Override
                                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                                        // The callback does not inspect tempResponse, so any
                                        // response that reaches onResponse ends in done().
                                        if (switchListener != null) {
                                            switchListener.done();
                                        }
                                    }
                                });
                        break;
                    case "stick":
                        OkHttpUtils.get("https://app.example/app/shop/dynamic/stick")
                                .params("id", dynamicListBean.getId())
                                .execute(new DialogCallback<TempResponse>(((Activity) context)) {
                                    @Override
                                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                                        if (switchListener != null) {
                                            switchListener.done();
                                        }
                                    }
                                });
                        break;
                }
                // These run right after the request is issued and not in its callback, so the list
                // is redrawn and moved to the top without waiting for the reply.
                notifyDataSetChanged();
                // setToFirst is called only for stick changes, not for close or open in
                // showInfoDialog.
                mPresenter.setToFirst();
            }

            @Override
            public void onDialogClickCancel() {
                // Cancel only closes the dialog, and no request is sent.
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }

    /**
     * 打开或者关闭的dialog
     *
     * @param dynamicListBean
     * @param infoType
     */
    private void showInfoDialog(final ShopDynamicListBean dynamicListBean, final String infoType) {
        // Follows the same single-dialog rule as showStickDialog, so the field always holds the
        // latest dialog.
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        mConfirmDialog = new CommonDialog(context);
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setBtnSureColor(R.color.common_text_orange);
        // infoType here is the action key "closeinfo" or "openinfo", not the item's info type
        // string used in bindDataToItemView; any other key leaves default texts and sends nothing.
        switch (infoType) {
            case "closeinfo":
                mConfirmDialog.setTitle("确定关闭本条动态？");
                mConfirmDialog.setContent("“关闭”动态，会让用户无法看到本条动态。");
                mConfirmDialog.setBtnSureText("关闭");
                break;
            case "openinfo":
                mConfirmDialog.setTitle("确定打开本条动态？");
                mConfirmDialog.setContent("“打开”动态，会让用户看到本条动态。");
                mConfirmDialog.setBtnSureText("打开");
                break;

        }
        mConfirmDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mConfirmDialog.dismiss();
                switch (infoType) {
                    case "closeinfo":
                        // Close and open follow the stick pattern: the id is sent and done() is
                        // called on the response without looking at its content.
                        OkHttpUtils.get("https://app.example/app/shop/dynamic/closeinfo")
                                .params("id", dynamicListBean.getId())
                                .execute(new DialogCallback<TempResponse>(((Activity) context)) {
                                    @Override
                                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                                        if (switchListener != null) {
                                            switchListener.done();
                                        }
                                    }
                                });
                        break;
                    case "openinfo":
                        OkHttpUtils.get("https://app.example/app/shop/dynamic/openinfo")
                                .params("id", dynamicListBean.getId())
                                .execute(new DialogCallback<TempResponse>(((Activity) context)) {
                                    @Override
                                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                                        if (switchListener != null) {
                                            switchListener.done();
                                        }
                                    }
                                });
                        break;
                }
                // Redraws right away without waiting for the reply and, unlike the stick dialog,
                // does not move the list to the top.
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
     * 普通消息
     *
     * @param shopDynamicListBean
     * @param shopDynamicRuleViewHolder
     */
    private void showNormalMessage(ShopDynamicListBean shopDynamicListBean, ShopDynamicListViewHolder shopDynamicRuleViewHolder,
                                   ShopDynamicStateEnum stateEnum) {
        // The date block and state chip are shown and the activity-only views hidden first, so a
        // holder last used by an activity post is reset.
        shopDynamicRuleViewHolder.llDynamicTime.setVisibility(View.VISIBLE);
        shopDynamicRuleViewHolder.tvDynamicState.setVisibility(View.VISIBLE);
        shopDynamicRuleViewHolder.tvDynamicActiveTime.setVisibility(View.GONE);
        shopDynamicRuleViewHolder.ivDynamicActiveState.setVisibility(View.GONE);
        shopDynamicRuleViewHolder.tvDynamicActiveState.setVisibility(View.GONE);
        // Each case sets every view it uses because the holder may come from any other state;
        // ACTIVING and PREONLINE set nothing more and keep the rest as the holder had it.
        if (stateEnum != null) switch (stateEnum) {
            case ACTIVING:
                break;
            // Displayed and stuck posts get dark text and the full action row except share, which
            // is hidden.
            case SHOWING:
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.home_bottom_not_color));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicMore.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicRefresh.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicShare.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicEdit.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.GONE);
                break;
            case HOTPUSH:
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.home_bottom_not_color));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicMore.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicRefresh.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicShare.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicEdit.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.GONE);
                break;
            // Posts under review hide the whole action row and divider, so none of the buttons can
            // be tapped.
            case CHECKING:
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.home_bottom_not_color));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.GONE);
                break;
            // Closed posts use the muted text color and keep more and edit, so they can be
            // reopened through the more menu or edited; refresh is hidden.
            case CLOSED:
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.a_grade_pressed));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicMore.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicRefresh.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicShare.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicEdit.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.GONE);
                break;
            // Rejected posts show the reason line and icon; the more button is hidden, which
            // leaves edit as the only action.
            case FAIL:
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.a_grade_pressed));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicMore.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicRefresh.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicShare.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicEdit.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.VISIBLE);
                // Font tags read by Html.fromHtml give the reason label and the server's warn text
                // two colors; warn is inserted into the markup as it is.
                String textOrange = "<font color='#FF552E'>不通过原因：</font><font color='#3F3F3F'>" + shopDynamicListBean.getWarn() + "</font>";
                shopDynamicRuleViewHolder.tvDynamicFail.setText(Html.fromHtml(textOrange));
                break;
            case PREONLINE:
                break;
        }

    }


    /**
     * 活动消息
     *
     * @param shopDynamicListBean
     * @param shopDynamicRuleViewHolder
     * @param stateEnum
     */
    private void showActiveMessage(ShopDynamicListBean shopDynamicListBean, ShopDynamicListViewHolder shopDynamicRuleViewHolder, ShopDynamicStateEnum stateEnum) {
        // The time range line is shown for every activity post; whether the date block or the
        // activity badge appears depends on the state below.
        shopDynamicRuleViewHolder.tvDynamicActiveTime.setVisibility(View.VISIBLE);
        if (stateEnum != null) switch (stateEnum) {
            // A running activity swaps the date block and state chip for a badge with its own icon
            // and the state message.
            case ACTIVING:
                shopDynamicRuleViewHolder.ivDynamicActiveState.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicActiveState.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicActiveState.setImageResource(R.mipmap.icon_shop_shopdynamic_active_ing);
                shopDynamicRuleViewHolder.tvDynamicActiveState.setText(shopDynamicListBean.getStateMsg());
                shopDynamicRuleViewHolder.llDynamicTime.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicState.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.home_bottom_not_color));
                // getActiveTime turns each end of the range into month, day and time text; the
                // label gets one color and the range another.
                String text_changTime_nolife = "<font color='#FF552e'>活动时间：</font><font color='#999999'>" + getActiveTime(shopDynamicListBean.getStartTime()) + " - " + getActiveTime(shopDynamicListBean.getEndTime() + "</font>");
                shopDynamicRuleViewHolder.tvDynamicActiveTime.setText(Html.fromHtml(text_changTime_nolife));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicRefresh.setVisibility(View.VISIBLE);
                // Edit is hidden while the activity runs, but refresh stays.
                shopDynamicRuleViewHolder.ivDynamicEdit.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.GONE);
                break;
            // Closed, reviewing and rejected activities use the date block and chip and hide the
            // action row entirely.
            case CLOSED:
                shopDynamicRuleViewHolder.ivDynamicActiveState.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicActiveState.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicState.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.llDynamicTime.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.a_grade_pressed));
                // Both parts of the line use the same light grey here, as they do for FAIL.
                String text_chang_close = "<font color='#CCCCCC'>活动时间：</font><font color='#CCCCCC'>" + getActiveTime(shopDynamicListBean.getStartTime()) + " - " + getActiveTime(shopDynamicListBean.getEndTime() + "</font>");
                shopDynamicRuleViewHolder.tvDynamicActiveTime.setText(Html.fromHtml(text_chang_close));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.GONE);
                break;
            case CHECKING:
                shopDynamicRuleViewHolder.ivDynamicActiveState.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicActiveState.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicState.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.llDynamicTime.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.a_grade_pressed));
                String text_changTime_checking = "<font color='#FF552e'>活动时间：</font><font color='#3F3F3F'>" + getActiveTime(shopDynamicListBean.getStartTime()) + " - " + getActiveTime(shopDynamicListBean.getEndTime() + "</font>");
                shopDynamicRuleViewHolder.tvDynamicActiveTime.setText(Html.fromHtml(text_changTime_checking));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.GONE);
                break;
            // Rejected activities also show the reason line, built the same way as for normal
            // posts.
            case FAIL:
                shopDynamicRuleViewHolder.ivDynamicActiveState.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicActiveState.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicActiveState.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicState.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.llDynamicTime.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.a_grade_pressed));
                String text_changTime_nofife = "<font color='#CCCCCC'>活动时间：</font><font color='#CCCCCC'>" + getActiveTime(shopDynamicListBean.getStartTime()) + " - " + getActiveTime(shopDynamicListBean.getEndTime() + "</font>");
                shopDynamicRuleViewHolder.tvDynamicActiveTime.setText(Html.fromHtml(text_changTime_nofife));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.VISIBLE);
                String text_changTime_fail = "<font color='#FF552E'>不通过原因：</font><font color='#3F3F3F'>" + shopDynamicListBean.getWarn() + "</font>";
                shopDynamicRuleViewHolder.tvDynamicFail.setText(Html.fromHtml(text_changTime_fail));
                break;
            // An activity that has not started yet shows its own badge icon and keeps more, edit
            // and refresh, with share hidden.
            case PREONLINE:
                shopDynamicRuleViewHolder.ivDynamicActiveState.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicActiveState.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicActiveState.setImageResource(R.mipmap.icon_shop_shopdynamic_active_pre);
                shopDynamicRuleViewHolder.tvDynamicActiveState.setText(shopDynamicListBean.getStateMsg());
                shopDynamicRuleViewHolder.llDynamicTime.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicState.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.tvDynamicDesc.setTextColor(context.getResources().getColor(R.color.home_bottom_not_color));
                String text_changTime_pre = "<font color='#FF552e'>活动时间：</font><font color='#3F3F3F'>" + getActiveTime(shopDynamicListBean.getStartTime()) + " - " + getActiveTime(shopDynamicListBean.getEndTime() + "</font>");
                shopDynamicRuleViewHolder.tvDynamicActiveTime.setText(Html.fromHtml(text_changTime_pre));
                shopDynamicRuleViewHolder.rlDynamicOperate.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.llDynamicDivider.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.tvDynamicFail.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicFail.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicMore.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicEdit.setVisibility(View.VISIBLE);
                shopDynamicRuleViewHolder.ivDynamicShare.setVisibility(View.GONE);
                shopDynamicRuleViewHolder.ivDynamicRefresh.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding only has to set values
     * on these fields.
     */
    public class ShopDynamicListViewHolder extends SparseArrayViewHolder {
        /**
         * Custom date view that takes the day and the month text through separate setters.
         */
        ShopDynamicTimeTextView llDynamicTime;
        /**
         * bindDataToItemView recolors this view's background as a GradientDrawable, so the layout
         * must give it such a background for the color to change.
         */
        TextView tvDynamicState;
        TextView tvDynamicActiveState;
        ImageView ivDynamicActiveState;
        TextView tvDynamicActiveTime;

        TextView tvDynamicDesc;
        /**
         * Scroll container for the media strip; its visibility is toggled, while llDynamicMedia
         * inside it holds the thumbnails.
         */
        HorizontalScrollView hsvDynamicMedia;
        LinearLayout llDynamicMedia;
        TextView tvDynamicAddress;
        TextView tvDynamicClassic;
        TextView tvDynamicTime;
        TextView tvDynamicFail;
        ImageView ivDynamicFail;
        ImageView ivDynamicMore;
        ImageView ivDynamicEdit;
        ImageView ivDynamicRefresh;
        ImageView ivDynamicShare;
        LinearLayout llDynamicDivider;
        /**
         * Holds the more, edit, refresh and share buttons and is hidden as a whole for some
         * states.
         */
        RelativeLayout rlDynamicOperate;

        public ShopDynamicListViewHolder(View itemView) {
            super(itemView);
            llDynamicTime = (ShopDynamicTimeTextView) itemView.findViewById(R.id.sdttv_shopdynamic_time);
            tvDynamicState = (TextView) itemView.findViewById(R.id.iv_shop_shopdynamic_state);
            tvDynamicActiveState = (TextView) itemView.findViewById(R.id.tv_shop_shopdynamic_activestate);
            ivDynamicActiveState = (ImageView) itemView.findViewById(R.id.iv_shop_shopdynamic_active);
            tvDynamicActiveTime = (TextView) itemView.findViewById(R.id.iv_shop_shopdynamic_active_time);

            tvDynamicDesc = (TextView) itemView.findViewById(R.id.tv_shop_shopdynamic_desc);
            hsvDynamicMedia = (HorizontalScrollView) itemView.findViewById(R.id.hsv_shop_shopdynamic_media);
            llDynamicMedia = (LinearLayout) itemView.findViewById(R.id.ll_shop_shopdynamic_media);
            tvDynamicAddress = (TextView) itemView.findViewById(R.id.tv_shop_shopdynamic_address);
            tvDynamicClassic = (TextView) itemView.findViewById(R.id.tv_shop_shopdynamic_classic);
            tvDynamicTime = (TextView) itemView.findViewById(R.id.tv_shop_shopdynamic_time);
            tvDynamicFail = (TextView) itemView.findViewById(R.id.tv_shop_shopdynamic_fail);
            ivDynamicFail = (ImageView) itemView.findViewById(R.id.iv_shop_shopdynamic_fail);
            ivDynamicMore = (ImageView) itemView.findViewById(R.id.iv_shop_shopdynamic_more);
            ivDynamicEdit = (ImageView) itemView.findViewById(R.id.iv_shop_shopdynamic_edit);
            ivDynamicRefresh = (ImageView) itemView.findViewById(R.id.iv_shop_shopdynamic_refresh);
            ivDynamicShare = (ImageView) itemView.findViewById(R.id.iv_shop_shopdynamic_share);
            llDynamicDivider = (LinearLayout) itemView.findViewById(R.id.ll_shop_shopdynamic_divider);
            rlDynamicOperate = (RelativeLayout) itemView.findViewById(R.id.rl_shopo_shopdynamic_opreate);
        }
    }

    /**
     * The end row reuses the data holder type so onCreateViewHolder can return it; the inherited
     * constructor searches the end layout for the same ids, and any id that layout lacks leaves
     * its field null.
     */
    class ViewHolderEnd extends ShopDynamicListViewHolder {
        public ViewHolderEnd(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ShopDynamicListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than NORMAL_TYPE gets the end layout.
        if (viewType == NORMAL_TYPE) {
            return new ShopDynamicListViewHolder(inflateItemView(parent, R.layout.item_shop_shopdynamic_list));
        }
        // Passing false for attachToRoot lets the RecyclerView add the view itself while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_list_end, parent, false);
        return new ViewHolderEnd(view);
    }


    @Override
    public int getItemViewType(int position) {
        // A null or empty list counts as 0, so position 0 is then the end row; with three items,
        // positions 0 to 2 are data rows and position 3 is the end row.
        int count1 = mList != null && mList.size() > 0 ? mList.size() : 0;
        if (position == count1) {
            return END_TYPE;
        }
        return NORMAL_TYPE;
    }

    /**
     * Characters 8 and 9 of a "yyyy-MM-dd..." string are the day, so the string needs at least 10
     * characters; an empty value is returned unchanged.
     */
    private String getDate(String date) {
        return StringUtil.isNotEmpty(date) ? date.substring(8, 10) : date;
    }

    /**
     * Characters 5 and 6 are the month, so at least 7 characters are needed.
     */
    private String getMonth(String date) {
        return StringUtil.isNotEmpty(date) ? date.substring(5, 7) : date;
    }

    /**
     * Characters 11 to 15 are the HH:mm part, so at least 16 characters are needed.
     */
    private String getTime(String date) {
        return StringUtil.isNotEmpty(date) ? date.substring(11, 16) : date;
    }

    /**
     * 获取活动日期
     */
    private String getActiveTime(String time) {
        // An empty value is returned unchanged.
        if (!StringUtil.isNotEmpty(time)) {
            return time;
        }
        // Traced on the pattern "yyyy-MM-dd HH:mm:ss": the space becomes 日, giving
        // "yyyy-MM-dd日HH:mm:ss", and the first two hyphens then become 年 and 月, giving
        // "yyyy年MM月dd日HH:mm:ss".
        time = time.replace(" ", "日");
        time = time.replaceFirst("-", "年");
        time = time.replaceFirst("-", "月");
        // Indices 5 to 15 skip "yyyy年" and keep the 11 characters "MM月dd日HH:mm"; a shorter input
        // makes substring throw.
        time = time.substring(5, 16);
        // Only a leading zero of the month is dropped, so "0M月..." becomes "M月..."; a zero in the
        // day is kept.
        if (time.startsWith("0")) {
            time = time.replaceFirst("0", "");
        }
        return time;
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns picture
     * taps into no-ops.
     */
    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    public interface OnPicClickListener {
        /**
         * Receives the tapped item's full picture list and the index of the tapped picture within
         * it.
         */
        void onPic(List<String> stringList, int position);
    }

    public SwitchListener getSwitchListener() {
        return switchListener;
    }

    /**
     * Follows the same single-listener rule; done() is called from the response handlers of the
     * stick, unstick, close and open requests.
     */
    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public interface SwitchListener {
        /**
         * Carries no arguments, so the listener cannot tell which action ran or what the server
         * answered.
         */
        void done();
    }
}
