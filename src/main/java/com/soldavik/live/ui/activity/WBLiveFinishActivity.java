/*
 * Shows the end-of-broadcast screen. The streamer's name, round photo and view count arrive as
 * intent extras, and a back button logs an analytics event and closes the screen. onCreate hands
 * off to initView, which injects the extras through ARouter, binds views through ButterKnife and
 * only then fills them, so neither of those steps can move after the view code. The presenter and
 * the other hooks do nothing.
 */
package com.soldavik.live.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

public class WBLiveFinishActivity extends MvpBaseActivity {
    /**
     * These are the extra keys, and the injector reads the same literal strings, so renaming one
     * here alone stops that value from arriving.
     */
    public static final String USER_NAME = "username";
    public static final String USER_PHOTO = "userphoto";
    public static final String LIVE_COUNT = "live_count";
    @Autowired(name = USER_NAME)
    public String username;

    @Autowired(name = USER_PHOTO)
    public String userphoto;

    /**
     * Stays 0 when the caller passes no "live_count" extra.
     */
    @Autowired(name = LIVE_COUNT)
    public int livecount;
    @BindView(R.id.wbvideoapp_finishlive_back)
    public Button mbutton;
    @BindView(R.id.wbvideoapp_livefinish_name)
    public TextView mName;
    @BindView(R.id.wbvideoapp_finishlive_browsecount)
    public TextView mBrower;
    @BindView(R.id.wbvideoapp_livefinish_photo)
    public ImageView mPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wbvideoapp_activity_finish_live;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                //埋点，直播结束返回按钮
                LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("zhubjs", "zhubjs_fh"));
                finish();
            }
        });
        // A null or empty name leaves the layout's own text, and the photo below is likewise
        // loaded only when a non-empty value is present.
        if (!TextUtils.isEmpty(username)) {
            mName.setText(username);
        }
        if (!TextUtils.isEmpty(userphoto)) {
            ImageUtil.getmInstance().loadCircleImage(this, mPhoto, userphoto);
        }
        // A count of 12 reads "12次浏览", and 0 is shown when the extra was absent.
        mBrower.setText(livecount + "次浏览");
    }

}
