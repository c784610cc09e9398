/*
 * Shows a splash advertisement before the home screen. A caller builds the launch Intent with
 * newIntent. onCreate binds the views, starts a one-second countdown, then reads the extras and
 * compares the stored last-display time with now. Inside the recycle interval it goes straight
 * home; otherwise it saves the current time, and showPic loads the image and wires the ad click.
 * Going home always goes through jump, which opens HomepageActivity and finishes. canJump, set by
 * onResume and onPause, stops the countdown from leaving while another page is in front, and
 * isAdClicked sends the user home on return from the ad's page.
 */
package com.soldavik.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.bean.AdListBean;
import com.soldavik.bean.appinforecord.ConfigData;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.router.RouterUtil;
import com.soldavik.sp.PerfermanceSpUtils;
import com.soldavik.utils.DateUtils;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 广告页面
 */
public class AdvertisementActivity extends BaseActivity<BaseModel> {

    private ImageView ad_image;
    private TextView tv_count_down;
    private TextView tv_ad_tag;
    private LinearLayout ll_count_down;
    private LinearLayout ll_ad_click_jump;
    private ObjectAnimator oa = null;
    private boolean canJump = false;//判断是否可以跳转
    private boolean isAdClicked = false;//判断有没有点击广告
    private AdListBean adListBean;
    private String picPath;//开屏图片路径（网络地址或本地文件）
    /**
     * 广告图片数量
     */
    private int ad_pic_num = 0;
    /**
     * 控制广告页面先后显示,第一次显示展示 0图片，第二次展示1图片。
     */
    private int picNum = 0;
    /**
     * 广告页面回收间隔时间。
     */
    private String recycleSecond = "";
    /**
     * Countdown value. The first tick comes one second after initView and decrements before
     * display, so the screen shows 3, 2 and 1, and at four seconds count reaches 0 and jump runs
     * if the page is resumed.
     */
    private int count = 4;
    /**
     * Extra keys written by both newIntent overloads and read back in initData.
     */
    private static final String AD_LIST_BEAN = "ad_list_bean";
    private static final String AD_PIC_PATH = "ad_pic_path";
    private static final String AD_PIC_NUM = "ad_pic_num";
    private static final String AD_RECYCLE_TIME = "ad_recycletime";
    /**
     * Key and value of the extra that jump passes to the home page.
     */
    private static final String LOGIN_ACTION = "action";
    private static final String REQEUST_POPUP = "request_popup";
    /**
     * Banner type for which showPic records a display timestamp instead of incrementing the
     * display counter.
     */
    private static final String SCREEN_FOR_CARE = "5";
    /**
     * Created during field initialisation, so it runs on the activity's main thread. Message 0
     * updates the label and re-posts itself every second until onDestroy clears the queue.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                tv_count_down.setText(getCount() + "");
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * 跳转开屏广告页面
     *
     * @param context 上下文
     * @return 开屏广告页面的intent
     */
    public static Intent newIntent(Context context, AdListBean adListBean, int adPicNum, String adRecycleTime) {
        // This overload never sets AD_PIC_PATH, so initData reads a null picPath.
        Intent intent = new Intent(context, AdvertisementActivity.class);
        intent.putExtra(AD_LIST_BEAN, adListBean);
        intent.putExtra(AD_PIC_NUM, adPicNum);
        intent.putExtra(AD_RECYCLE_TIME, adRecycleTime);
        return intent;
    }

    /**
     * 跳转开屏广告页面
     *
     * @param content  上下文
     * @param adList   广告信息
     * @param picPath  图片本地位置
     * @param picNum   图片数量
     * @param callTime 图片回收时间
     * @return 跳转广告intent
     */
    public static Intent newIntent(Context content, AdListBean adList, String picPath, int picNum, String callTime) {
        Intent intent = new Intent(content, AdvertisementActivity.class);
        intent.putExtra(AD_LIST_BEAN, adList);
        intent.putExtra(AD_PIC_NUM, picNum);
        intent.putExtra(AD_RECYCLE_TIME, callTime);
        intent.putExtra(AD_PIC_PATH, picPath);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        init();
    }

    /**
     * canJump is set before the click check so that a countdown that already ran past zero can
     * jump on its next tick. Returning from the ad's detail page goes home at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        canJump = true;
        if (oa != null && (!oa.isStarted())) {
            oa.start();
        }
        if (isAdClicked) {
            jump();
        }
        isAdClicked = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown from leaving while another page, such as the ad target, is in front.
        canJump = false;
    }

    @Override
    public void onDestroy() {
        if (oa != null && oa.isRunning())
            oa.cancel();
        // Drops pending ticks so the handler does not update views or call jump after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public BaseModel createModel() {
        // This screen uses no model; all of its logic lives in the activity.
        return null;
    }

    /**
     * Views must be bound before initData, because showPic loads the image into ad_image and sets
     * its click listener.
     */
    private void init() {
        initView();
        initData();
        initListener();
    }

    public void initView() {
        ad_image = findViewById(R.id.ad_image);
        tv_count_down = findViewById(R.id.tv_count_down);
        tv_ad_tag = findViewById(R.id.tv_ad_tag);
        ll_count_down = findViewById(R.id.ll_count_down);
        ll_ad_click_jump = findViewById(R.id.ll_ad_click_jump);
        // An alpha of 50 out of 255 makes the backgrounds about 20% opaque.
        ll_count_down.getBackground().setAlpha(50);//0~255透明度值
        tv_ad_tag.getBackground().setAlpha(50);//0~255透明度值
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 第二次进入广告界面时，判断时间间隔是否大于回收间隔秒数
     *
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @return 相差时间是否大于回收间隔秒数
     */
    public boolean isMoreThanRecycleSecond(String beginTime, String endTime) throws ParseException {
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }
        // Both strings must match this pattern, or parse throws a ParseException that reaches the
        // caller.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar d1 = Calendar.getInstance();
        d1.setTime(df.parse(beginTime));
        long beginMills = d1.getTimeInMillis();
        d1.setTime(df.parse(endTime));
        long endMills = d1.getTimeInMillis();
        // Whole seconds, truncated. For example, 10:00:00 to 10:00:45 gives 45, which returns true
        // when recycleSecond is "30" and false when it is "60".
        long diff = (endMills - beginMills) / 1000;

        try {
            // A null or non-numeric recycleSecond makes parseLong throw, and the method then
            // returns false.
            if (diff > Long.parseLong(recycleSecond)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void initData() {
        // If reading the extras fails, the fields keep whatever values they had, and the error is
        // only logged.
        try {
            adListBean = (AdListBean) getIntent().getSerializableExtra(AD_LIST_BEAN);
            ad_pic_num = getIntent().getIntExtra(AD_PIC_NUM, 0);
            recycleSecond = getIntent().getStringExtra(AD_RECYCLE_TIME);
            picPath = getIntent().getStringExtra(AD_PIC_PATH);
            if (adListBean != null) {
                Map<String, String> params = new HashMap<>();
                params.put("url", adListBean.getUrl());
                params.put("symbol", adListBean.getSymbol());
                WMDAUtils.points(5, this, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AdvertisementActivity", "adListBean获取异常");
        }
        String nowTime = DateUtils.formatMillisToDateTime(System.currentTimeMillis());
        String lastTime = UserUtils.getLastTime(this);
        //再次进入广告页面，时间间隔大于回收间隔时显示广告，否则进入首页。
        try {
            // The ad is shown on the first visit (no stored time) or when the interval has passed;
            // otherwise the user goes home at once. On a ParseException neither branch runs, and
            // only the countdown leaves the page.
            if (!TextUtils.isEmpty(lastTime) && (!isMoreThanRecycleSecond(lastTime, nowTime))) {
                jump();
                return;
            } else {
                if (adListBean != null && "4".equals(adListBean.getBannerType())) {
                    LogUmengAgent.ins().log(LogUmengEnum.GGQDP_ZS);
                }
                // The time is saved before showPic, so a launch within the interval skips the ad
                // even if this image fails to load.
                UserUtils.setLastTime(this, nowTime);
                showPic();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报配置App数据流量配置信息
     */
    public void initAppInfoConfig() {
        // The request runs at most once per calendar day. Today's date is stored before the fetch
        // starts, so a failed request is not retried the same day.
        try {
            final String wConfigUpdateDateTime = UserUtils.getWConfigUpdateDateTime(this);
            if (!TextUtils.isEmpty(wConfigUpdateDateTime)) {
                if (!DateUtils.isTodayDate(wConfigUpdateDateTime)) {//不是今天,说明已经过了一天了.
                    UserUtils.setWConfigUpdateDateTime(AdvertisementActivity.this, DateUtils.getTodyaStringDate());
                    getWconfig();

                }
            } else {
                UserUtils.setWConfigUpdateDateTime(AdvertisementActivity.this, DateUtils.getTodyaStringDate());
                getWconfig();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs the GET on a new thread. Interval and remainder are stored only when both are
     * non-empty; a non-numeric value throws and leaves the earlier settings in place.
     */
    private void getWconfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GetRequest getRequest = OkHttpUtils.get("https://config.example/getWconfig").params("appType", "1");
                    getRequest.execute(new JsonCallback<ConfigData>() {
                        @Override
                        public void onResponse(boolean isFromCache, ConfigData data, Request request, Response response) {
                            try {
                                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getInterval()) && !TextUtils.isEmpty(data.getData().getRemainder())) {
                                    PerfermanceSpUtils.getInstance().setReportInterval(Integer.parseInt(data.getData().getInterval()));
                                    PerfermanceSpUtils.getInstance().setReportUserFilter(Integer.parseInt(data.getData().getRemainder()));
                                }

                            } catch (Exception e) {

                            }
                        }
                    });

                } catch (Exception e) {

                }
            }
        }).start();
    }

    public void initListener() {
        // The countdown area works as a skip button that goes home right away.
        ll_count_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (oa != null && oa.isRunning()) {
                    oa.cancel();
                }
                jump();
            }
        });
    }

    /**
     * 点击广告，记录点击统计并跳转到详情页面。
     */
    private void gotoDetailPage() {
            // Each of picNum 0 to 3 logs its own event, and higher values log nothing. showPic
            // keeps picNum below ad_pic_num.
            switch (picNum) {
                case 0:
                    LogUmengAgent.ins().log(LogUmengEnum.KPGG_1);
                    break;
                case 1:
                    LogUmengAgent.ins().log(LogUmengEnum.KPGG_2);
                    break;
                case 2:
                    LogUmengAgent.ins().log(LogUmengEnum.KPGG_3);
                    break;
                case 3:
                    LogUmengAgent.ins().log(LogUmengEnum.KPGG_4);
                    break;
            }

            // Jump type "1" opens a native page by symbol and does nothing when the symbol is
            // empty; any other type opens the URL as a web page.
            if ("1".equals(adListBean.getJumpType())) {
                if (!TextUtils.isEmpty(adListBean.getSymbol())) {
                    goToNativePage(adListBean.getSymbol());
                }
            } else {
                goToHtmlPage2(adListBean.getUrl());
            }
        }

    private void showPic() {
        // The image is shown only when there is ad data, a path and at least one picture;
        // otherwise the user goes home.
        if (adListBean != null && StringUtil.isNotEmpty(picPath) && ad_pic_num > 0) {
            // The display counter is stored per user. For example, with ad_pic_num 3 a stored 3
            // wraps to 0.
            picNum = UserUtils.getScreenBannerNum(this, UserUtils.getUserId(HyApplicationContext.getApplication()));
            //超出图片数量时从头循环使用.
            if (picNum >= ad_pic_num) {
                picNum = 0;
            }

            //取网络缓存，取本地。
            if (picPath.startsWith("http")) {
                // A ".gif" suffix loads the image as an animated GIF.
                if (picPath.endsWith(".gif")) {
                    Glide.with(getApplication()).load(picPath).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ad_image);
                } else {
                    Glide.with(getApplication()).load(picPath).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ad_image);
                }
            } else {
                File file = new File(picPath);
                if (file.exists()) {

                    if (picPath.endsWith(".gif")) {
                        Glide.with(getApplication()).load(file).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ad_image);
                    } else {
                        Glide.with(getApplication()).load(file).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ad_image);
                    }
                } else {
                    jump();
                    return;
                }
            }


            // 赋值播放次数递增
            if (SCREEN_FOR_CARE.equals(adListBean.getBannerType())) {
                UserUtils.setScreenCurrentTime(this, UserUtils.getUserId(HyApplicationContext.getApplication()), System.currentTimeMillis() + "");
            } else {
                // The counter is stored one past the current index. For example, picNum 1 saves 2
                // for the next launch to read.
                UserUtils.setScreenBannerNum(this, UserUtils.getUserId(HyApplicationContext.getApplication()), picNum+1);
            }

            // A tap counts only when the ad has a URL. isAdClicked makes onResume go home after
            // the user returns from the target page.
            ll_ad_click_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (adListBean != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("url", adListBean.getUrl());
                        params.put("symbol", adListBean.getSymbol());
                        WMDAUtils.points(6, AdvertisementActivity.this, params);
                    }

                    LogUmengAgent.ins().log(LogUmengEnum.DP_NEW, LogUmengAgent.ins().genKeyValueMap("sjt_yunying", "kaiping"));

                    if (StringUtil.isNotEmpty(adListBean.getUrl())) {

                        if ("4".equals(adListBean.getBannerType())) {
                            LogUmengAgent.ins().log(LogUmengEnum.GGQDP_DJ);
                        }
                        if (oa != null && oa.isRunning()) {
                            oa.cancel();
                        }
                        isAdClicked = true;
                        gotoDetailPage();
                    }
                }
            });
        } else {
            jump();
        }
    }

    private void goToNativePage(String symbol) {
        RouterCommonBean bean = new RouterCommonBean();
        bean.setState("1");
        bean.setJumpType("1");
        bean.setSymbol(symbol);

        // Only the "trace" symbol logs an extra event before routing.
        switch (symbol) {
            case "trace":
                LogUmengAgent.ins().log(LogUmengEnum.FKZJ_QDP_RK);
                break;
        }

        RouterUtil.Companion.pageTrans(this, bean);
    }

    private void goToHtmlPage2(String url) {
        RouterCommonBean bean2 = new RouterCommonBean();
        bean2.setState("1");
        // Jump type "2" opens the URL as a web page, with params
        // {"isShowTitleBar":"1","isShowClose":"1"} so it shows a title bar and a close button.
        bean2.setJumpType("2");
        bean2.setUrl(url);
        Map<String, String> params2 = new HashMap<>();
        params2.put("isShowTitleBar", "1");
        params2.put("isShowClose", "1");
        bean2.setParams(new JSONObject(params2).toString());
        RouterUtil.Companion.pageTrans(this, bean2);
    }

    private void timerTaskForJump() {
    }

    private void jump() {
        Map<String, String> params = new HashMap<>();
        params.put(LOGIN_ACTION, REQEUST_POPUP);
        // Event 7 is reported only when the ad has a URL, before the page switches to home.
        if (adListBean != null && StringUtil.isNotEmpty(adListBean.getUrl())) {
            Map<String, String> param = new HashMap<>();
            param.put("url", adListBean.getUrl());
            param.put("symbol", adListBean.getSymbol());
            WMDAUtils.points(7, this, param);

            switch (adListBean.getUrl()) {
                case "trace":
                    LogUmengAgent.ins().log(LogUmengEnum.FKZJ_QDP_TG);
                    break;
            }
        }

        PageSwitchUtils.goToActivityWithString(AdvertisementActivity.this, HomepageActivity.class, params);
        finish();
    }

    /**
     * The jump happens on the first tick at which count is 0 or below while the page is resumed.
     */
    private int getCount() {
        count--;
        if (count <= 0 && canJump) {
            jump();
        }
        return count;
    }
}
