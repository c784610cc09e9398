/*
 * Full-screen guide shown once. On creation it stores a preference flag set to false under the
 * guide key. Each tap advances through the image array and closes the screen after the last image,
 * but only for the home guide type. The back key is ignored, so tapping through is the only way
 * out.
 */
package com.soldavik.saas.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.saas.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class GuideActivity extends MvpBaseActivity {

    public static final int TYPE_HOME_GUIDE = 0;


    /**
     * The array holds one drawable, so a single tap moves index to 1, which equals the length, and
     * the screen finishes.
     */
    private int[] images = new int[]{R.drawable.guide};
    private ImageView guideImage;
    private int index = 0;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, which is TYPE_HOME_GUIDE.
        mType = getIntent().getIntExtra("type", 0);

        initView();
        initData();
        initListener();
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.avtivity_guide;
    }

    @Override
    public void initView() {
        guideImage = (ImageView) findViewById(R.id.iv_guide);
        // For any other type no image is set, and taps never finish the screen.
        if (mType == TYPE_HOME_GUIDE) {
            guideImage.setBackground(getResources().getDrawable(images[index]));
        }
    }

    @Override
    public void initData() {
        //设置不显示引导页面
        SharedPreferences preferences = GuideActivity
                .this.getSharedPreferences("saas_show_guide_page", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("saas_show_guide_page", false);
        // commit writes synchronously and returns only after the write is done.
        editor.commit();
    }

    @Override
    public void initListener() {
        guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                index++;
                int imageCount = images.length;
                if (index >= imageCount && mType == TYPE_HOME_GUIDE) {
                    finish();
                }
            }
        });
    }

    public static void startImageGuideActivity(Context context, int type) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void showToast(String msg) {

    }


    /**
     * Left empty, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
