/*
 * Lets a shop compose and publish a post, either a normal post or a time-bounded promotion, with
 * text, pictures or one short video, a region and a category. Launch extras pick the mode: pubType
 * chooses normal or activity, and DYNAMIC_TYPE plus a bean turns on edit mode with the fields
 * prefilled. The send action runs postDynamic, which validates the input. It then either uploads
 * the pictures and calls the publish endpoint, or uploads the video to the storage endpoint (one
 * request, or slice init, sequential slices and finish) and publishes with the returned access
 * URL. postAble blocks a second send while a request is in flight, and failure branches in the
 * callbacks set it back to true. DynamicPublish handles the publish reply, renames the local
 * video, closes this screen and opens the success screen.
 */
package com.soldavik.activity.mycenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.braretec.callback.DialogCallback;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.activity.shop.ShopDynamicPubSuccessActivity;
import com.soldavik.activity.shop.ShopDynamicRuleActivity;
import com.soldavik.bean.DynamicBean;
import com.soldavik.bean.VideoSignResponse;
import com.soldavik.bean.shop.CateBean;
import com.soldavik.bean.shop.CateBeanResponse;
import com.soldavik.bean.shop.ShopDynamicListBean;
import com.soldavik.bean.shop.ShopDynamicPubSuccessResponse;
import com.soldavik.flutter.FlutterUtil;
import com.soldavik.ui.goodspublish.ChoiceBean;
import com.soldavik.ui.goodspublish.GoodsPublishChoiceAdapter;
import com.soldavik.ui.goodspublish.GoodsPublishChoiceView;
import com.soldavik.utils.DateUtils;
import com.soldavik.utils.EmojiFilter;
import com.soldavik.utils.FileUtils;
import com.soldavik.utils.LocationManager;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.model.HttpParams;
import com.okhttputils.request.PostRequest;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.DynamicPostEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.adderssselector.OnAddressSelectedListener;
import com.view.adderssselector.districtdialog.BottomDialog;
import com.view.adderssselector.model.AddressBean;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.view.picpick.PostPickImageView;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布动态
 */
@RouterPage(key = "shopdynamicpub")
public class DynamicPostActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener {

    /**
     * Extra key for the mode int, DYNAMIC_TYPE_POST (0) or DYNAMIC_TYPE_MODIFY (1); setVideoData
     * forces post mode when no bean came with the intent.
     */
    public static final String DYNAMIC_TYPE = "dynamic_type";
    /**
     * Extra key for the pubType string; initView and initTitleData treat any value other than
     * "normal" as an activity, while initData and postDynamic compare against "active" exactly.
     */
    public static final String DYNAMIC_PUBTYPE = "pubType";
    public static final String DYNAMIC_BEAN_EXTRA = "dynamic_bean_extra";//传入编辑的动态内容 只有编辑模式传入 否则为null
    /**
     * Only the exact string "1" enables the video option in setVideoData and in the picture delete
     * listener.
     */
    public static final String DYNAMIC_SUPPORT = "isSupportVideo";//标记当前地区是否支持上传视频-1是-0否
    /**
     * When this extra is non-empty, initModifyData switches the picker to a single video item and
     * keeps the path for upload and rename.
     */
    public static final String VIDEO_PATH = "videoPath";//标记视频本地路径

    private static final String PUB_TYPE_NORMAL = "normal";//动态
    private static final String PUB_TYPE_ACTIVE = "active";//活动

    /**
     * Read from the intent at the start of initView; initView, initData, initTitleData and
     * postDynamic all branch on it, so it must be set before any of them run.
     */
    private String pubType;
    TitleBar tb_dynamic_post;
    ImageView iv_dynamic_post_video_cancel;
    RelativeLayout rl_dynamic_post_video_hint;
    EditText et_content_dynamic_post;
    PostPickImageView ppiv_dynamic_post;//图片控件
    TextView tv_upload_hint;

    private TextView tvDynamicCity, tvDynamicClassic;
    public static final int DYNAMIC_TYPE_POST = 0;
    public static final int DYNAMIC_TYPE_MODIFY = 1;
    /**
     * Passed to setSheetState on the picker when an existing video is being edited.
     */
    private final int STATE_MODIFY_VIDEO = 4;//编辑视频

    private RelativeLayout rlDynamicSelect,rlDynamicTime;//需要根据推广活动类型显示的东西
    private TextView tvPubRule;
    /**
     * Set in setVideoData from DYNAMIC_TYPE; it defaults to 0 (post) until then, so initModifyData
     * only runs after setVideoData has filled it.
     */
    int type;

    private TextView tvActiveStartTime, tvActiveEndTime;//活动起始时间
    /**
     * Time strings in the form parsed as "yyyy-MM-dd HH:mm" by checkTime and onClick; edit mode
     * copies them from the bean. Both are sent as startTime and endTime in every publish request,
     * even for normal posts where they may still be null.
     */
    private String activeStartTime, activeEndTime;

    /**
     * The four calendars are created only in initStartTime, which runs only when pubType is
     * "active"; the time labels that use them are visible only in activity mode.
     */
    private Calendar setFromStartCalendar;//设置都心开始时间
    private Calendar norFromCalendar;//限制最早开始时间
    private Calendar setToStartCalendar;//设置都心结束时间
    private Calendar norToCalendar;//限制最早结束时间

    /**
     * The ids come from onAddressSelected or from the edit bean. onAddressSelected fills cityId
     * from the first (province) level, areaId from the second and districtId from the third.
     */
    private String areaId;
    private String districtId;
    private String cityId;
    private String cateId;

    private GoodsPublishChoiceView gppvDynamicClassic;

    DynamicBean dynamicBeanOld;
    /**
     * Kept so onAddressSelected can dismiss the dialog once a non-empty address is chosen;
     * showLocationDialog replaces it on each open.
     */
    BottomDialog dialog;
    private String videoPath;
    private String thumbnailPath;
    /**
     * Set by uploadVideoDynamic just before publishing, and read by DynamicPublish to rename the
     * local video after a successful publish.
     */
    private String publishedVideoUrl;
    /**
     * "0" for a normal post and "1" for an activity, set in initView; it is sent as infoType and
     * picks the analytics event in postDynamic.
     */
    private String infoType;

    /**
     * 2 MiB = 2,097,152 bytes. It is the slice length sent to the init call, the size used to
     * split the file, and the step between slice offsets, so slice 3 starts at 6,291,456.
     */
    private static final int SLICE_SIZE = 2 * 1024 * 1024;

    private CommonDialog editConfirmDialog;

    /**
     * Cleared when a send starts and set back to true by error branches and by the exit dialog's
     * cancel; while false, the send action does nothing.
     */
    private boolean postAble = true;

    /**
     * Refilled in place by initCateData on each click-triggered category load, so the choice view
     * always shows the latest city's categories.
     */
    List<ChoiceBean> choiceBeanList = new ArrayList<>();
    /**
     * The category shown as selected in the choice view; it persists across loads, so a user's
     * earlier choice survives a reload.
     */
    ChoiceBean selectedChoiceBean = null;
    /**
     * The edited post from DYNAMIC_BEAN_EXTRA, null in post mode. Its id, or "0" when absent, is
     * sent as the publish id.
     */
    ShopDynamicListBean dynamicBean;

    /**
     * initView must run first: it reads pubType and binds the views that initData fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_post);
        initView();
        initData();
    }


    /**
     * Builds a bare intent: none of the arguments are put as extras, so the activity starts with
     * every extra absent.
     */
    public static Intent newIntent(Context context, DynamicBean bean, int dypeType, String isSupportVideo, String pubType) {
        return new Intent(context, DynamicPostActivity.class);
    }

    /**
     * The bean must be Serializable because setVideoData reads it back with getSerializableExtra;
     * a null bean makes the screen fall back to post mode.
     */
    public static Intent newIntent(Context context, ShopDynamicListBean bean, int dypeType, String isSupportVideo, String videoPath, String pubType) {
        Intent intent = new Intent(context, DynamicPostActivity.class);
        intent.putExtra(DYNAMIC_TYPE,dypeType);//发布-0-编辑-1
        intent.putExtra(DYNAMIC_PUBTYPE, pubType);
        intent.putExtra(DYNAMIC_BEAN_EXTRA,bean);
        intent.putExtra(DYNAMIC_SUPPORT, isSupportVideo);
        intent.putExtra(VIDEO_PATH, videoPath);
        return intent;
    }
    private void initView() {
        pubType = getIntent().getStringExtra(DYNAMIC_PUBTYPE);

        rlDynamicTime = findViewById(R.id.rl_dynamic_activetime);
        tvActiveStartTime = findViewById(R.id.tv_shopdynamic_time_start);
        tvActiveEndTime = findViewById(R.id.tv_shopdynamic_time_end);
        tb_dynamic_post = findViewById(R.id.tb_dynamic_post);
        et_content_dynamic_post = findViewById(R.id.et_content_dynamic_post);
        ppiv_dynamic_post = findViewById(R.id.ppiv_dynamic_post);
        tv_upload_hint = findViewById(R.id.tv_upload_hint);
        rl_dynamic_post_video_hint = findViewById(R.id.rl_dynamic_post_video_hint);
        iv_dynamic_post_video_cancel = findViewById(R.id.iv_dynamic_post_video_cancel);
        // Dismissing the video hint stores a flag, and setVideoData reads that flag to keep the
        // hint hidden on later visits.
        iv_dynamic_post_video_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                rl_dynamic_post_video_hint.setVisibility(View.GONE);
                UserUtils.setHasSeeDynamicVideoHint(DynamicPostActivity.this,true);
            }
        });
        rlDynamicSelect = findViewById(R.id.rl_dynamic_select);
        // The filter is applied to typed and pasted input before the length watcher sees the text.
        et_content_dynamic_post.setFilters(new InputFilter[]{new EmojiFilter()});
        tvDynamicCity = findViewById(R.id.tv_address);
        tvDynamicClassic = findViewById(R.id.tv_classic);
        gppvDynamicClassic = findViewById(R.id.gppv_shopdynamic_classic);
        tvPubRule = findViewById(R.id.tv_rule);

        // Enforces a 100-character limit. Pasting 120 characters makes the watcher keep the first
        // 100 and move the cursor to the end. That setText fires the watcher again with length
        // 100, which shows the limit toast.
        et_content_dynamic_post.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 100) {
                    ToastUtils.showShortToast("最长可以输入100个字");
                } else if (s.length() > 100) {
                    et_content_dynamic_post.setText(s.subSequence(0, 100));
                    et_content_dynamic_post.setSelection(100);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //设置图片
        ppiv_dynamic_post.setMaxPicNum(6);
        // The delete listener below resets the picker to image mode on any deletion. It removes
        // the local video and thumbnail files and blanks both paths, so postDynamic then takes the
        // picture branch. When the last item is gone, the six-picture limit and, if video is
        // supported, the video label come back.
        ppiv_dynamic_post.setShowFirst(false);
        ppiv_dynamic_post.setOnPicDeleteListener(new PostPickImageView.OnPicDeleteListener() {
            @Override
            public void onDelete(int numbers) {
                ppiv_dynamic_post.setImageType("image");
                FileUtils.deleteFile(videoPath);
                FileUtils.deleteFile(thumbnailPath);
                videoPath = "";
                thumbnailPath = "";
                if (numbers == 0) {
                    ppiv_dynamic_post.setMaxPicNum(6);
                    if ("1".equals(getIntent().getStringExtra(DYNAMIC_SUPPORT))) {
                        ArrayList<String[]> labels = new ArrayList<>();
                        // The third element is the string "true" or "false": true while the user
                        // has not yet seen the video red dot.
                        labels.add(new String[]{"小视频", "限拍一个20秒的小视频", !UserUtils.getHasSeeDynamicVideoRedDot(DynamicPostActivity.this) + ""});
                        ppiv_dynamic_post.setVideoLabels(labels);
                    }
                }
            }
        });

        // Any pubType other than "normal" shows the time row and sends infoType "1".
        if (PUB_TYPE_NORMAL.equals(pubType)) {
            infoType = "0";
            rlDynamicTime.setVisibility(View.GONE);
        } else {
            infoType = "1";
            rlDynamicTime.setVisibility(View.VISIBLE);

        }



        tvActiveStartTime.setOnClickListener(this);
        tvActiveEndTime.setOnClickListener(this);
        tvDynamicCity.setOnClickListener(this);
        tvDynamicClassic.setOnClickListener(this);
        tvPubRule.setOnClickListener(this);
    }

    /**
     * A new intent to this instance may carry a video and thumbnail path pair; getVideoData loads
     * it into the picker.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getVideoData(intent);
    }

    /**
     * Order matters. setVideoData sets type and dynamicBean, which initModifyData needs.
     * initModifyData fills activeStartTime and activeEndTime before initStartTime parses them in
     * edit mode.
     */
    private void initData() {
        setVideoData();//初始化视频数据
        initTitleData();
        if(type==DYNAMIC_TYPE_MODIFY){
            initModifyData();
        }
        if (PUB_TYPE_ACTIVE.equals(pubType)) {
            initStartTime();
        }
    }

    /**
     * Reads the bean and mode from the intent, then sets up the video hint and video label when
     * the region supports video.
     */
    private void setVideoData() {
        dynamicBean = (ShopDynamicListBean) getIntent().getSerializableExtra(DYNAMIC_BEAN_EXTRA);
        type = getIntent().getIntExtra(DYNAMIC_TYPE,DYNAMIC_TYPE_POST);
        // Without a bean there is nothing to edit, so the mode is forced to post; this keeps later
        // code from reading a null bean.
        if (dynamicBean==null)type=DYNAMIC_TYPE_POST;
        if ("1".equals(getIntent().getStringExtra(DYNAMIC_SUPPORT))) {
            tv_upload_hint.setText("您可以上传6张照片或一个小视频哦~");
            if (UserUtils.getHasSeeDynamicVideoHint(DynamicPostActivity.this)) {
                rl_dynamic_post_video_hint.setVisibility(View.GONE);
            } else {
                rl_dynamic_post_video_hint.setVisibility(View.VISIBLE);
            }

            // The video label is offered only when there are no pictures: a new post, or an edit
            // whose pic list is null or empty.
            if(type==DYNAMIC_TYPE_POST || (type==DYNAMIC_TYPE_MODIFY && dynamicBean.getPics()==null)
                            ||(type==DYNAMIC_TYPE_MODIFY && dynamicBean.getPics()!=null
                            &&dynamicBean.getPics().size()==0)){
                ArrayList<String[]> labels = new ArrayList<>();
                labels.add(new String[]{"小视频", "限拍一个20秒的小视频", !UserUtils.getHasSeeDynamicVideoRedDot(DynamicPostActivity.this) + ""});
                ppiv_dynamic_post.setVideoLabels(labels);
            }
        }
    }

    /**
     * Null extras become "" so the later equality and emptiness checks work. The picker switches
     * to a single video thumbnail only when both paths are present; otherwise both fields are
     * still overwritten and the picker is left as it was.
     */
    private void getVideoData(Intent intent) {
        videoPath = intent.getStringExtra("postVideoPath");
        thumbnailPath = intent.getStringExtra("postVideoThumbPath");
        videoPath = videoPath == null ? "" : videoPath;
        thumbnailPath = thumbnailPath == null ? "" : thumbnailPath;

        //本地视频的截图用于显示
        if (!"".equals(videoPath) && !"".equals(thumbnailPath)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(thumbnailPath);
            ppiv_dynamic_post.setMaxPicNum(1);
            ppiv_dynamic_post.setVideoPicList(list);
            ppiv_dynamic_post.setVideoPath(videoPath);
            ppiv_dynamic_post.setImageType("video");
        }
    }

    /**
     * Edit mode parses the bean's start and end strings into the calendars and labels. Post mode
     * sets only the start, to one hour after now: 14:25 becomes 15:25, and 23:10 rolls over to
     * 00:10 the next day because Calendar normalizes hour 24. The end stays empty.
     */
    private void initStartTime() {
        setFromStartCalendar = Calendar.getInstance();
        norFromCalendar = Calendar.getInstance();

        setToStartCalendar = Calendar.getInstance();
        norToCalendar = Calendar.getInstance();
        if (type == DYNAMIC_TYPE_MODIFY) {
            setFromStartCalendar.setTime(DateUtils.formatStringToDate1(activeStartTime));
            tvActiveStartTime.setText(DateUtils.formatDateTimeTomdhs(setFromStartCalendar.getTime()));
            setToStartCalendar.setTime(DateUtils.formatStringToDate1(activeEndTime));
            tvActiveEndTime.setText(DateUtils.formatDateTimeTomdhs(setToStartCalendar.getTime()));

        } else {
            setFromStartCalendar.set(Calendar.HOUR_OF_DAY, setFromStartCalendar.get(Calendar.HOUR_OF_DAY)+1);
            activeStartTime = DateUtils.formatDateTimeToymdhm(DateUtils.formatDateToDate(setFromStartCalendar.getTime()));
            tvActiveStartTime.setText(DateUtils.formatDateTimeTomdhs(DateUtils.formatDateToDate(setFromStartCalendar.getTime())));
        }
    }


    /**
     * Upper bound for both pickers: month 11 is December in Calendar's zero-based months, so this
     * is 31 December 2099 at the current time of day.
     */
    private Calendar getEndCal() {
        Calendar endCal = Calendar.getInstance();
        endCal.set(2099, 11 , 31);
        return endCal;
    }


    /**
     * The picker shows year, month, day and hour. A pick is accepted only if it is after now and,
     * once an end exists, before that end. An accepted pick updates the string, the label, the
     * start calendar and norToCalendar, which becomes the earliest allowed end.
     */
    private void initStartTimePicker(final Calendar setDate, final Calendar minDate) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime() <= System.currentTimeMillis()) {
                    ToastUtils.showToast("开始时间必须大于当前时间");
                } else {
                    if (setToStartCalendar != null && StringUtil.isNotEmpty(activeEndTime) && date.getTime() >= setToStartCalendar.getTime().getTime()) {
                        ToastUtils.showToast("开始时间不能大于结束时间");
                    } else {
                        activeStartTime = DateUtils.formatDateTimeToymdhm(DateUtils.formatDateToDate(date));
                        tvActiveStartTime.setText(DateUtils.formatDateTimeTomdhs(DateUtils.formatDateToDate(date)));
                        setFromStartCalendar.setTime(date);
                        //开始时间作为最早的结束时间
                        norToCalendar.setTime(date);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, false, false})
                .setDate(setDate)
                .setRangDate(minDate, getEndCal())
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }


    /**
     * An end is rejected if it is before now or not strictly after the start calendar. An accepted
     * end updates the string, the label and setToStartCalendar, which later start picks are
     * checked against.
     */
    private void initEndTimePicker(final Calendar setDate, final Calendar minDate) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime() < System.currentTimeMillis()) {
                    ToastUtils.showToast("结束时间必须大于当前时间");
                } else {
                    if ((date.getTime() <= setFromStartCalendar.getTime().getTime())) {
                        ToastUtils.showToast("结束时间不能小于开始时间");
                    } else {
                        activeEndTime = DateUtils.formatDateTimeToymdhm(DateUtils.formatDateToDate(date));
                        tvActiveEndTime.setText(DateUtils.formatDateTimeTomdhs(DateUtils.formatDateToDate(date)));
                        setToStartCalendar.setTime(date);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, false, false})
                .setDate(setDate)
                .setRangDate(minDate, getEndCal())
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(false)
                .build();
        pvTime.show();

    }

    /**
     * 隐藏系统键盘
     *
     */
    private void hideInputMethod(View view) {
        //关闭键盘事件
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Every click is reported to WmdaAgent, then dispatched by view id to the time pickers, the
     * region dialog, the rules page or the category loader.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_shopdynamic_time_start:
                //防止在输入的状态下弹出时间控件 出现问题
                hideInputMethod(view);
                LogUmengAgent.ins().log(LogUmengEnum.SJDT_HDTIME);

                norFromCalendar.set(Calendar.HOUR_OF_DAY, norFromCalendar.get(Calendar.HOUR_OF_DAY));

                // Opens at the current start value, bounded below by norFromCalendar, which holds
                // the time initStartTime ran.
                initStartTimePicker(setFromStartCalendar, norFromCalendar);
                break;

            case R.id.tv_shopdynamic_time_end:
                //防止在输入的状态下弹出时间控件 出现问题
                hideInputMethod(view);
                LogUmengAgent.ins().log(LogUmengEnum.SJDT_HDTIME);
                // In edit mode the earliest end is one hour after the start, and the picker opens
                // at the current end. In post mode nothing opens until a start is chosen. There
                // the earliest end is the parsed start plus one hour, so a 15:00 start gives
                // 16:00. With no end yet the picker opens at that minimum. Otherwise it opens on
                // the stored end's day with the hour replaced by the minimum's hour.
                try {
                    if (type == DYNAMIC_TYPE_MODIFY) {
                        //最早结束时间由开始时间决定
                        norToCalendar.setTime(setFromStartCalendar.getTime());
                        norToCalendar.set(Calendar.HOUR_OF_DAY, setFromStartCalendar.get(Calendar.HOUR_OF_DAY)+1);
                        initEndTimePicker(setToStartCalendar, norToCalendar);
                    } else {
                        if (!TextUtils.isEmpty(activeStartTime)) {
                            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date = sfd.parse(activeStartTime);
                            norToCalendar.setTime(date);
                            norToCalendar.set(Calendar.HOUR_OF_DAY, norToCalendar.get(Calendar.HOUR_OF_DAY)+1);
                            if (StringUtil.isEmpty(activeEndTime)) {
                                initEndTimePicker(norToCalendar, norToCalendar);//结束时间和开始时间一致时候
                            } else {
                                Date endDate = sfd.parse(activeEndTime);
                                setToStartCalendar.setTime(endDate);
                                setToStartCalendar.set(Calendar.HOUR_OF_DAY, norToCalendar.get(Calendar.HOUR_OF_DAY));
                                initEndTimePicker(setToStartCalendar, norToCalendar);
                            }
                        }

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_address:
                LogUmengAgent.ins().log(LogUmengEnum.SJDT_DIZHI);
                showLocationDialog();

                break;
            case R.id.tv_rule:
                LogUmengAgent.ins().log(LogUmengEnum.SJDT_GUIZE1);
                Intent intent = new Intent(this, ShopDynamicRuleActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_classic:
                LogUmengAgent.ins().log(LogUmengEnum.SJDT_LEIMU);

                // Passing true means the loaded categories are shown in the choice view, not just
                // auto-selected.
                getSelcates(true);

                break;
        }
    }

    /**
     * 检查文字长度
     *
     * @return
     */
    private boolean checkContent() {
        // Together with the 100-character watcher, valid content is 10 to 100 characters.
        if (et_content_dynamic_post.getText().toString().length() < 10) {
            ToastUtils.showToast("动态内容少于10个字");
            return false;
        }
        return true;
    }

    /**
     * Both times must be set. Equal start and end pass, since only start after end is rejected. A
     * parse failure is printed and the check still returns true.
     */
    private boolean checkTime() {
        if(StringUtil.isEmpty(activeStartTime)){
            ToastUtils.showToast("请选择活动开始时间");
            return false;
        }
        if(StringUtil.isEmpty(activeEndTime)){
            ToastUtils.showToast("请选择活动结束时间");
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d1 = format.parse(activeStartTime);
            Date d2 = format.parse(activeEndTime);
            if(d1.getTime()>d2.getTime()){
                ToastUtils.showToast("开始时间须小于结束时间");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 判断控件中是否不存在图片
     *
     * @return
     */
    private boolean checkMeida() {
        Log.v("keyes", ppiv_dynamic_post.getImages().size() + " ,TextUtils.isEmpty(thumbnailPath) = " + thumbnailPath + TextUtils.isEmpty(thumbnailPath) + " ,TextUtils.isEmpty(videoPath) = " + videoPath + TextUtils.isEmpty(videoPath));
        // Fails only when the picker returns a list with no items; a null list passes.
        if (ppiv_dynamic_post.getImages() != null && ppiv_dynamic_post.getImages().size() < 1) {
            ToastUtils.showToast("图片不能为空");
            return false;
        }
        return true;
    }

    /**
     * 检查发布地址是否为空
     *
     * @return
     */
    private boolean checkAddress() {
        // Needs both the visible address and cityId, so text prefilled in edit mode without an id
        // still fails.
        if (StringUtil.isEmpty(tvDynamicCity.getText().toString()) || StringUtil.isEmpty(cityId)) {
            ToastUtils.showToast("请选择区域");
            return false;
        }
        return true;
    }

    /**
     * 检查发布的品类
     *
     * @return
     */
    private boolean checkClassic() {
        // Needs both the shown category name and cateId.
        if (StringUtil.isEmpty(tvDynamicClassic.getText().toString()) || StringUtil.isEmpty(cateId)) {
            ToastUtils.showToast("请选择类别");
            return false;
        }
        return true;
    }

    /**
     * Loads categories for the current cityId. isFromClick true shows the full choice list; false
     * comes from a region change and only auto-picks a sole category.
     */
    private void getSelcates(final boolean isFromClick) {
        OkHttpUtils.get("https://api.example/app/shop/dynamic/selcates").params("cityId", cityId).execute(new DialogCallback<CateBeanResponse>(this) {

            @Override
            public void onResponse(boolean b, CateBeanResponse cateBeanResponse, Request request, Response response) {
                if (cateBeanResponse != null && cateBeanResponse.getData() != null) {
                    initCateData(cateBeanResponse, isFromClick);
                } else {
                    ToastUtils.showToast("类目加载失败，请点击类目重试!");

                }
            }
        });
    }

    /**
     * On a click load the list is rebuilt, and the first item becomes the default selection if
     * none exists. An existing cateId and label then override that default, and the selection is
     * written back to the label and cateId. With categories [A, B] and nothing chosen, A is
     * selected and its id becomes cateId without a tap.
     */
    private void initCateData(CateBeanResponse cateBeanResponse, boolean isFromClick) {
        List<CateBean> list = cateBeanResponse.getData();
        if (list != null && list.size() > 0){
            if (isFromClick) {
                gppvDynamicClassic.setVisibility(View.VISIBLE);
                if (choiceBeanList != null) {
                    choiceBeanList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        ChoiceBean choiceBean = new ChoiceBean();
                        choiceBean.setId(list.get(i).getId());
                        choiceBean.setContent(list.get(i).getName());
                        choiceBeanList.add(choiceBean);
                    }
                    //设置默认选中项
                    if (selectedChoiceBean == null) {
                        selectedChoiceBean = new ChoiceBean();
                        selectedChoiceBean.setContent(choiceBeanList.get(0).getContent());
                        selectedChoiceBean.setId(choiceBeanList.get(0).getId());
                    }
                    if(StringUtil.isNotEmpty(cateId)&&StringUtil.isNotEmpty(tvDynamicClassic.getText().toString())){
                        //传过来进行初始化
                        selectedChoiceBean.setContent(tvDynamicClassic.getText().toString());
                        selectedChoiceBean.setId(cateId);
                    }
                    gppvDynamicClassic.setData(choiceBeanList, "更改类目", selectedChoiceBean);
                    if(selectedChoiceBean!=null){
                        tvDynamicClassic.setText(selectedChoiceBean.getContent());
                        cateId = selectedChoiceBean.getId();
                    }
                    // A tap in the choice view updates cateId and the label directly.
                    gppvDynamicClassic.setOnItemClickListener(new GoodsPublishChoiceAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(ChoiceBean choiceBean) {
                            cateId = choiceBean.getId();
                            tvDynamicClassic.setText(choiceBean.getContent());
                        }
                    });
                }
            } else {

                // After a silent reload with several categories, the earlier cateId and label are
                // kept unchanged.
                if (list.size() == 1) {
                    selectedChoiceBean = new ChoiceBean();
                    selectedChoiceBean.setId(list.get(0).getId());
                    selectedChoiceBean.setContent(list.get(0).getName());
                    if(selectedChoiceBean!=null){
                        tvDynamicClassic.setText(selectedChoiceBean.getContent());
                        cateId = selectedChoiceBean.getId();
                    }

                }
            }
        }

    }

    /**
     * 选择区域回调
     *
     * @param province
     * @param city
     * @param district
     */
    @Override
    public void onAddressSelected(AddressBean province, AddressBean city, AddressBean district) {
        String address = "";
        address += (province == null ? "" : province.getName())
                + (city == null ? "" : "." + city.getName())
                + (district == null ? "" : "." + district.getName());
        this.cityId = province == null ? "" : "" + province.getId();
        this.areaId = city == null ? "" : "" + city.getId();
        this.districtId = district == null ? "" : "" + district.getId();
        if (!TextUtils.isEmpty(address)) {
            dialog.dismiss();
            tvDynamicCity.setText(address);
        } else {
            ToastUtils.showToast("请选择商圈");
        }
        // A new non-empty cityId reloads categories silently, because categories depend on the
        // city.
        if(StringUtil.isNotEmpty(cityId)){
            //如果城市改变 重新获取类目信息
            getSelcates(false);
        }

    }

    /**
     * 发送动态
     */
    private void postDynamic() {
        LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_FB2);
        if ("0".equals(infoType)) {
            LogUmengAgent.ins().log(LogUmengEnum.SJDT_DPDT);
        } else {
            LogUmengAgent.ins().log(LogUmengEnum.SJDT_TGHD);
        }

        if(PUB_TYPE_ACTIVE.equals(pubType)){
            //活动发布需要一起校验发布时间
            if(!checkTime()){
                return;
            }
        }

        if (!checkContent()) {
            return;
        }
        if (!checkAddress()) {
            return;
        }
        if (!checkClassic()) {
            return;
        }
        if (!checkMeida()) {
            return;
        }

        postAble = false;

        // Picture path: the picker uploads its images, and the URLs are joined with a trailing bar
        // each, so [u1, u2] becomes "u1|u2|". The request is built inside the location callback,
        // so it is sent only after LocationManager answers. Type "1" marks a picture post.
        if (TextUtils.isEmpty(thumbnailPath) && TextUtils.isEmpty(videoPath)) {//发布图片动态
            ppiv_dynamic_post.uploadPic(new PostPickImageView.UploadCallBack() {
                @Override
                public void onSuccess(ArrayList<String> urlList) {
                    final String content = et_content_dynamic_post.getText().toString();
                    final StringBuilder builder = new StringBuilder();
                    for (String url : urlList) {
                        builder.append(url + "|");
                    }
                    final String pics = builder.toString();
                    final String id = dynamicBean!= null && StringUtil.isNotEmpty(dynamicBean.getId())?dynamicBean.getId():"0";
                    new LocationManager(DynamicPostActivity.this, new LocationManager.LatLonListener() {
                        @Override
                        public void onReceive(String longitude, String latitude) {
                            if (StringUtil.isNotEmpty(longitude) || StringUtil.isNotEmpty(latitude)) {

                            }
                            HttpParams params = new HttpParams();
                            params.put("id", id);
                            params.put("infoType",infoType);
                            params.put("content", content);
                            params.put("pics", pics);
                            params.put("cityId",cityId);
                            if(StringUtil.isNotEmpty(areaId)){
                                params.put("areaId",areaId);
                            }
                            if(StringUtil.isNotEmpty(districtId)){
                                params.put("districtId",districtId);
                            }
                            params.put("startTime", activeStartTime);
                            params.put("endTime", activeEndTime);
                            params.put("cateId", cateId);
                            params.put("type", "1");
                            OkHttpUtils.get("https://api.example/app/shop/dynamic/pub")//
                                    .params(params)//
                                    .execute(new DynamicPublish(DynamicPostActivity.this, false));
                        }
                    });
                }
            });
        } else if (!TextUtils.isEmpty(thumbnailPath) && !TextUtils.isEmpty(videoPath)){
            if(thumbnailPath.startsWith("http")&&videoPath.startsWith("http")){
                uploadVideoDynamic(et_content_dynamic_post.getText().toString(),thumbnailPath,videoPath);
            }else {
                handleAndUploadVideo();
            }
        } else {
            postAble = true;
            Toast.makeText(this,"获取视频路径，请检查是否允许获取存储权限！",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The picker upload runs first so its first returned URL can serve as the cover. A storage
     * token and file name are then fetched. The file size value for unit code 3 decides the route:
     * 4 or more uses sliced upload, anything less a single request.
     */
    private void handleAndUploadVideo() {
        ppiv_dynamic_post.uploadPic(new PostPickImageView.UploadCallBack() {
            @Override
            public void onSuccess(ArrayList<String> urlList) {
                final String content = et_content_dynamic_post.getText().toString();
                String picUrl = "";
                if(urlList!=null&&urlList.size()>0){
                    picUrl = urlList.get(0);
                }
                final String finalPicUrl = picUrl;
                OkHttpUtils.get("https://api.example/app/wos/token").execute(new DialogCallback<VideoSignResponse>(DynamicPostActivity.this,false) {
                    @Override
                    public void onResponse(boolean b, VideoSignResponse videoSignResponse, Request request, Response response) {
                        // The token is sent as the Authorization header, and fileName forms the
                        // storage path in every upload request.
                        String token = videoSignResponse.getData().getData();
                        String fileName = videoSignResponse.getData().getFileName();
                        File videoFile = new File(videoPath);
                        double fileSize = FileUtils.getFileOrFilesSize(videoPath, 3);
                        if (fileSize >= 4) {//使用分片接口
                            sliceVideoUploadInit(token, fileName, videoFile, content, finalPicUrl);
                        } else {
                            //使用简单接口
                            simpleVideoUpload(token, fileName, videoFile, content, finalPicUrl);
                        }
                    }
                });
            }
        });
    }

    /**
     * 简单单文件接口上传视频文件
     * @param token
     * @param fileName
     * @param videoFile
     * @param content
     * @param finalPicUrl
     */
    private void simpleVideoUpload(String token, String fileName, File videoFile, final String content, final String finalPicUrl) {
        // Sends the whole file in one multipart request with op=upload. When parseResult returns
        // data, its access_url is published with the cover URL.
        OkHttpUtils.post("https://storage.example/YOUR_APP_ID/YOUR_BUCKET/" + fileName)
                .headers("Host", "storage.example")
                .headers("Authorization", token)
                .headers("Content-Type", "multipart/form-data;boundary=" + UUID.randomUUID().toString())
                .params("op", "upload")
                .params("filecontent", videoFile)
                .execute(new DialogCallback<String>(DynamicPostActivity.this,true) {
                    @Override
                    public void onResponse(boolean b, String s, Request request, Response response) {
                        try {
                            JSONObject dataObj = parseResult(s);
                            if(dataObj!=null){
                                String access_url = dataObj.optString("access_url");
                                uploadVideoDynamic(content,finalPicUrl,access_url);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(DynamicPostActivity.this, "视频上传失败，请重试！", Toast.LENGTH_SHORT).show();
                            postAble = true;
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns the data object when code is 0. Otherwise it toasts the server message, releases
     * postAble and returns null, and callers stop on null. A reply without a code counts as
     * success, because optInt returns 0 for a missing key.
     */
    private JSONObject parseResult(String string) throws JSONException {
        JSONObject jsObj = new JSONObject(string);
        int code = jsObj.optInt("code");
        if(code==0){
            return jsObj.optJSONObject("data");
        }else {
            String message = jsObj.optString("message");
            Toast.makeText(DynamicPostActivity.this, message, Toast.LENGTH_SHORT).show();
            postAble = true;
        }
        return null;
    }

    /**
     * 分片接口上传文件
     * @param token
     * @param fileName
     * @param videoFile
     * @param content
     * @param finalPicUrl
     */
    private void sliceVideoUploadInit(final String token, final String fileName, final File videoFile, final String content, final String finalPicUrl) {
        OkHttpUtils.post("https://storage.example/YOUR_APP_ID/YOUR_BUCKET/" + fileName)
                .headers("Host", "storage.example")
                .headers("Authorization", token)
                .headers("Content-Type", "multipart/form-data;boundary=" + UUID.randomUUID().toString())
                .params("op","upload_slice_init")
                .params("filesize", "" + (int) FileUtils.getFileOrFilesSize(videoPath, 1))
                .params("slice_size",SLICE_SIZE+"")
                .execute(new DialogCallback<String>(DynamicPostActivity.this,true) {
                    @Override
                    public void onResponse(boolean b, String s, Request request, Response response) {
                        try {
                            JSONObject dataObj = parseResult(s);
                            if(dataObj!=null){
                                String session = dataObj.optString("session");
                                ArrayList<File> fileList = FileUtils.getSliceFiles(DynamicPostActivity.this, videoFile, SLICE_SIZE);
                                if(fileList!=null&&fileList.size()>0){
                                    loopUploadSliceFiles(token, session, fileName, 0,fileList, content, finalPicUrl);
                                }
                            }
                        } catch (JSONException e) {
                            Toast.makeText(DynamicPostActivity.this, "视频上传失败，请重试！", Toast.LENGTH_SHORT).show();
                            postAble = true;
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Slices go one at a time: each success callback starts the next index, so slices never
     * overlap. The offset is index times SLICE_SIZE, so three slices go at 0, 2097152 and 4194304.
     * After the last slice the temp directory is cleared and the upload is finished. Any non-zero
     * code or bad JSON stops the chain and releases postAble.
     */
    private void loopUploadSliceFiles(final String token, final String session, final String fileName, final int index, final ArrayList<File> fileList, final String content, final String finalPicUrl) {
        PostRequest postRequest = OkHttpUtils.post("https://storage.example/YOUR_APP_ID/YOUR_BUCKET/" + fileName)
                .headers("Host", "storage.example")
                .headers("Authorization", token)
                .headers("Content-Type", "multipart/form-data;boundary=" + UUID.randomUUID().toString())
                .params("op","upload_slice_data")
                .params("filecontent",fileList.get(index))
                .params("session",session)
                .params("offset",SLICE_SIZE*index+"");
        postRequest.execute(new DialogCallback<String>(DynamicPostActivity.this,true) {
            @Override
            public void onResponse(boolean b, String s, Request request, Response response) {
                try {
                    JSONObject jsObj = new JSONObject(s);
                    int code = jsObj.optInt("code");
                    if(code==0){//上传成功
                        if(index+1<fileList.size()){//继续向下上传
                            loopUploadSliceFiles(token,session,fileName,index+1,fileList, content, finalPicUrl);
                        }else {//分片上传完成
                            deleteTempVideoFile();
                            finishUploadSlice(token,session,fileName, content, finalPicUrl);
                        }
                    }else {//直接就是上传失败
                        postAble = true;
                        Toast.makeText(DynamicPostActivity.this, "文件上传失败，请检查您的网络并重试！", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    postAble = true;
                    Toast.makeText(DynamicPostActivity.this, "文件上传失败，请检查您的网络并重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Deletes the directory from getTempDirPath; it runs only after every slice has been accepted.
     */
    private void deleteTempVideoFile() {
        String tmpDirPath = FileUtils.getTempDirPath(this);
        FileUtils.deleteDolderFile(tmpDirPath,true);
    }

    /**
     * Closes the session with the file size. The access_url from the reply is what gets published
     * as videoUrl.
     */
    private void finishUploadSlice(String token, String session, final String fileName, final String content, final String finalPicUrl) {
        PostRequest postRequest = OkHttpUtils.post("https://storage.example/YOUR_APP_ID/YOUR_BUCKET/" + fileName)
                .headers("Host", "storage.example")
                .headers("Authorization", token)
                .headers("Content-Type", "multipart/form-data;boundary=" + UUID.randomUUID().toString())
                .params("op","upload_slice_finish")
                .params("session",session)
                .params("filesize", "" + (int) FileUtils.getFileOrFilesSize(videoPath, 1));
        postRequest.execute(new DialogCallback<String>(DynamicPostActivity.this,true) {
            @Override
            public void onResponse(boolean b, String s, Request request, Response response) {
                try {
                    JSONObject dataObj = parseResult(s);
                    if(dataObj!=null){
                        String access_url = dataObj.optString("access_url");
                        uploadVideoDynamic(content,finalPicUrl,access_url);
                    }
                } catch (JSONException e) {
                    Toast.makeText(DynamicPostActivity.this, "视频上传失败，请重试！", Toast.LENGTH_SHORT).show();
                    postAble = true;
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Publishes a video post with type "2". The cover URL is sent as pics and the uploaded or
     * existing video address as videoUrl. It waits for the location callback, as the picture path
     * does.
     */
    private void uploadVideoDynamic(final String content, final String pics, final String access_url) {
        new LocationManager(DynamicPostActivity.this, new LocationManager.LatLonListener() {
            @Override
            public void onReceive(String longitude, String latitude) {
                if (StringUtil.isNotEmpty(longitude) || StringUtil.isNotEmpty(latitude)) {

                }
                // After a successful upload, the local video is renamed to the hashed form of its
                // remote URL. This happens once the publish request succeeds.
                publishedVideoUrl = access_url;
                // A new post sends id "0"; an edit sends the existing post's id.
                String id = dynamicBean!=null && StringUtil.isNotEmpty(dynamicBean.getId())?dynamicBean.getId():"0";
                HttpParams params = new HttpParams();
                params.put("id", id);
                params.put("infoType",infoType);
                params.put("content", content);
                params.put("pics", pics);
                params.put("cityId",cityId);
                if(StringUtil.isNotEmpty(areaId)){
                    params.put("areaId",areaId);
                }
                if(StringUtil.isNotEmpty(districtId)){
                    params.put("districtId",districtId);
                }
                params.put("cateId", cateId);
                params.put("type", "2");
                params.put("startTime", activeStartTime);
                params.put("endTime", activeEndTime);
                params.put("videoUrl",access_url);
                OkHttpUtils.get("https://api.example/app/shop/dynamic/pub")//
                        .params(params)//
                        .execute(new DynamicPublish(DynamicPostActivity.this, false));
            }
        });
    }

    /**
     * The new name is the MD5 hex of the remote URL plus ".mp4".
     */
    private void renameLocalVideoFile(String access_url, String videoPath) {
        FileUtils.renameFile(videoPath,hashKeyForDisk(access_url));
    }

    /**
     * Sets up the title bar: the back arrow goes through onBackPressed so the exit confirmation
     * applies, and the title depends on pubType.
     */
    private void initTitleData() {
        tb_dynamic_post.setImmersive(true);//沉浸
        tb_dynamic_post.setBackgroundColor(Color.WHITE);
        tb_dynamic_post.setLeftImageResource(R.mipmap.title_back);
        tb_dynamic_post.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                onBackPressed();
            }
        });
        if (PUB_TYPE_NORMAL.equals(pubType)) {
            tb_dynamic_post.setTitle("店铺动态");
        } else {
            tb_dynamic_post.setTitle("推广活动");
        }

        tb_dynamic_post.setTitleColor(Color.BLACK);
        tb_dynamic_post.setActionTextColor(getResources().getColor(R.color.common_orange));
        // The send action does nothing while postAble is false, which stops a second tap during an
        // upload from starting another one.
        tb_dynamic_post.addAction(new TitleBar.TextAction("发送") {
            @Override
            public void performAction(View view) {
                if (postAble) {
                    postDynamic();
                }
            }
        });
        tb_dynamic_post.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    /**
     * 初始化编辑数据
     */
    private void initModifyData() {
        Log.v("keyes","initModifyData");
        if (dynamicBean != null && dynamicBean.getPics() != null && dynamicBean.getPics().size() > 0) {
            ppiv_dynamic_post.setImages((ArrayList<String>)dynamicBean.getPics());
            // With a local video path, the first picture is the video's cover, so it becomes
            // thumbnailPath.
            if(StringUtil.isNotEmpty(getIntent().getStringExtra(VIDEO_PATH))){
                thumbnailPath = dynamicBean.getPics().get(0);
            }
        }
        if(StringUtil.isNotEmpty(getIntent().getStringExtra(VIDEO_PATH))){
            videoPath = getIntent().getStringExtra(VIDEO_PATH);
            ppiv_dynamic_post.setVideoPath(videoPath);
            ppiv_dynamic_post.setMaxPicNum(1);
            // A video edit limits the picker to one item and puts it in the video edit state.
            ppiv_dynamic_post.setSheetState(STATE_MODIFY_VIDEO);
        }
        et_content_dynamic_post.setText(dynamicBean.getContent());
        if (PUB_TYPE_ACTIVE.equals(pubType)){
            activeStartTime = dynamicBean.getStartTime();
            activeEndTime = dynamicBean.getEndTime();
        }
        // For a type 2 post, the first picture is used as the thumbnail whether or not a local
        // video path was passed.
        if(dynamicBean.getType()==2&&dynamicBean.getPics()!=null&&dynamicBean.getPics().size()>=1){
            thumbnailPath = dynamicBean.getPics().get(0);
        }
        tvDynamicCity.setText(dynamicBean.getLocalName());
        tvDynamicClassic.setText(dynamicBean.getCateName());
        cateId = dynamicBean.getCateId();
        cityId = dynamicBean.getCityId();
        areaId = dynamicBean.getAreaId();
        districtId = dynamicBean.getDistrictId();

    }

    @Override
    protected void onDestroy() {
        // Unregisters the picker's EventBus subscription before the activity is torn down.
        ppiv_dynamic_post.unResisterEventBus();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(et_content_dynamic_post.getText().toString()) && ppiv_dynamic_post.getImages().size() <= 0) {
            super.onBackPressed();
        } else {
            //弹出提示框
            editConfirmDialog = new CommonDialog(this);
            editConfirmDialog.setContent("您的动态还未编辑完，确认退出吗？");
            editConfirmDialog.setBtnSureText("确定");
            editConfirmDialog.setBtnCancelText("取消");
            editConfirmDialog.setCancelable(true);
            editConfirmDialog.setCanceledOnTouchOutside(false);
            editConfirmDialog.setOnDialogClickListener(new onEditConfirmDialog());
            editConfirmDialog.show();
        }
    }

    /**
     * Confirming closes the screen; cancelling keeps it open and releases postAble.
     */
    private class onEditConfirmDialog implements CommonDialog.OnDialogClickListener {

        @Override
        public void onDialogClickSure() {
            editConfirmDialog.dismiss();
            //关闭当前的页面
            finish();
        }

        @Override
        public void onDialogClickCancel() {
            postAble = true;
            editConfirmDialog.dismiss();
        }

    }

    /**
     * Reads the publish reply as JSON with status, msg and result fields, where result holds a
     * JSON string. Status "0" means success; any other status releases postAble and toasts msg.
     */
    private class DynamicPublish extends DialogCallback<String> {

        public DynamicPublish(Activity activity, boolean isShowProgress) {
            super(activity, isShowProgress);
        }

        @Override
        public void onResponse(boolean b, String result, Request request, Response response) {
            if (StringUtil.isNotEmpty(result)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("msg", "");
                    String data = jsonObject.optString("result", "");
                    String status = jsonObject.optString("status", "");
                    if (!StringUtil.isEmpty(status) && status.equals("0")) {
                        // A video published from a local file is renamed to the hashed form of its
                        // remote URL only after the server accepts the post.
                        if (StringUtil.isNotEmpty(publishedVideoUrl) && StringUtil.isNotEmpty(videoPath)) {
                            renameLocalVideoFile(publishedVideoUrl, videoPath);
                        }
                        finish();
                        // finish() does not end this method, so the reply is still parsed, the
                        // success screen opened and the event posted afterwards. The Flutter
                        // event, the success screen and the EventBus post all need a parsed data
                        // object.
                        ShopDynamicPubSuccessResponse pubSuccessResponse = new Gson().fromJson(data, ShopDynamicPubSuccessResponse.class);
                        if (pubSuccessResponse != null && pubSuccessResponse.getData() != null) {
                            FlutterUtil.sendSuccessEvent("dynamic_post_success");
                            String dynamicId = pubSuccessResponse.getData().getId();
                            Intent intent = new Intent(DynamicPostActivity.this, ShopDynamicPubSuccessActivity.class);
                            intent.putExtra("dynamicid", dynamicId);
                            intent.putExtra("dynamiccontent", et_content_dynamic_post.getText().toString());
                            startActivity(intent);
                            EventBus.getDefault().post(new DynamicPostEvent());
                        }
                    } else {
                        postAble = true;
                        ToastUtils.showShortToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    postAble = true;
                }
            }
        }
    }


    /**
     * Gives a file name from the key: 32 hex characters of its MD5 plus ".mp4". If MD5 is
     * unavailable, the decimal String.hashCode is used instead, which can be negative, as in
     * "-12345.mp4".
     */
    public String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
            cacheKey = cacheKey + ".mp4";
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
            cacheKey = cacheKey + ".mp4";
        }
        return cacheKey;
    }
    /**
     * Masking with 0xFF turns negative bytes positive, so -1 becomes "ff". Single-digit values are
     * zero-padded, so 0x0A becomes "0a", keeping two characters per byte.
     */
    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }



    /**
     * A fresh region dialog is built on each open and reports its choice to onAddressSelected.
     */
    private void showLocationDialog() {
        //弹出区域选择框
        dialog = new BottomDialog(DynamicPostActivity.this, "https://api.example/app/shop/dynamic/sellocal");
        dialog.setOnAddressSelectedListener(DynamicPostActivity.this);
        dialog.show();
    }


    @Override
    public BaseModel createModel() {
        return null;
    }

}
