/*
 * Shows a full-screen sequence of guide images, advancing one image per tap, and after the last
 * image fetches a token and opens a hybrid web page. onCreate reads the "type" extra (default 0,
 * which is TYPE_BANG_BANG). It then calls initView, initData and initListener in that order,
 * because the tap handler uses the image view found in initView. The index field is shared by
 * initView and the tap handler. Only TYPE_BANG_BANG has images, so other types show no image and
 * never react to taps beyond counting.
 */
package com.soldavik.hychat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.hychat.util.ToastUtil;
import com.peltavan.BangbangTokenBean;
import com.okhttputils.OkHttpUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

public class ImageGuideActivity extends MvpBaseActivity{
    public final static int TYPE_BANG_BANG = 0;
    private ImageView guideImage;
    private int mType;
    /**
     * Guide drawables in display order; index points at the one currently shown.
     */
    private int[] bangbangImages = {R.mipmap.icon_bangbang_guide_one,R.mipmap.icon_bangbang_guide_two,R.mipmap.icon_bangbang_guide_three};
    private int index = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.avtivity_bangbang_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mType = getIntent().getIntExtra("type",0);
        this.initView();
        this.initData();
        this.initListener();
    }

    @Override
    public void initView() {
        guideImage = (ImageView) this.findViewById(R.id.iv_bangbang_guide_bg);
        switch (mType){
            case TYPE_BANG_BANG:
                // index is still 0 here, so the first image is shown.
                guideImage.setBackground(getResources().getDrawable(bangbangImages[index]));
                break;
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Trace with three images: taps one and two move index to 1 and 2 and swap the
                // background; the third tap makes index 3, which equals the length and ends the
                // guide.
                index++;
                int imageIndex = bangbangImages.length;
                if(index >= imageIndex){
                    switch (mType){
                        case TYPE_BANG_BANG:
                            // Asks for a token with action=token; DialogCallback receives this
                            // activity as its context.
                            OkHttpUtils.get("https://app.merchant-host.example/bangbang/action").params("action","token").execute(new DialogCallback<BangbangTokenBean>(ImageGuideActivity.this) {
                                @Override
                                public void onResponse(boolean isFromCache, BangbangTokenBean bangbangTokenBean, Request request, Response response) {
                                    // A null bean ends silently, while an empty btoken shows a
                                    // toast instead of opening the page.
                                    if(bangbangTokenBean == null){return;}
                                    if(TextUtils.isEmpty(bangbangTokenBean.btoken)){

                                        ToastUtil.showToast("帮帮商家获取token为空");

                                    }else{
                                        // The token is placed in the page URL along with fixed
                                        // query parameters, and the page opens titled "帮帮商家版".
                                        String url = "https://m.merchant-host.example/m/#/main/btoken=" + bangbangTokenBean.btoken + "&bizLineId=401&joinfrom=shangjiatong&client_type=shangjiatongandroidapp&show_head=false";
                                        Intent intent = CommonHybridActicity.newIntent(ImageGuideActivity.this,"帮帮商家版", url, "true");
                                        startActivity(intent);
                                    }
                                }
                            });
                            break;
                    }

                    // finish runs right after the request is queued, so the guide closes without
                    // waiting for the token response.
                    finish();
                }else {
                    switch (mType){
                        case TYPE_BANG_BANG:
                            guideImage.setBackground(getResources().getDrawable(bangbangImages[index]));
                            break;
                    }
                }
            }
        });
    }

    /**
     * 开启ImageGuideActivity
     */
    public static void startImageGuideActivity(Context context,int type) {
        // The type extra selects the image set; values other than TYPE_BANG_BANG leave the screen
        // without an image.
        Intent intent = new Intent(context,ImageGuideActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        // The screen runs without a presenter.
        return null;
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Empty and without a super call, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
