/*
 * Lets the user pick images and returns their uploaded URLs to the caller. The caller passes a
 * "|"-separated path string that pre-fills the picker view. Pressing save asks the view to upload.
 * On success, the URLs are joined with "|" and returned under RESULT_CODE, both as a plain extra
 * and inside a map. onDestroy unregisters the view from its event bus.
 */
package com.view.picpick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.librarys.R;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发表界面，
 * 展示图片选择框
 */

public class PostPickActivity extends BaseActivity {

    /**
     * Intent key for the "|"-separated list of initial image paths read in onCreate.
     */
    public static final String PICS = "pics";
    /**
     * Intent key for the picture limit; onCreate falls back to 4 when it is absent.
     */
    public static final String MAX_NUMBER = "max_number";

    /**
     * Result key holding the "|"-joined uploaded URLs; RESULT_CODE is the code sent with them.
     */
    public static final String RESULT_STRING = "picList";
    public static final int RESULT_CODE = 901;

    TitleBar titleBar;

    Button bt_goods_publish_save;

    PostPickImageView piv_post_pick;

    public static Intent newIntent(Context context, String pics, int max_number) {
        Intent intent = new Intent(context, PostPickActivity.class);
        intent.putExtra(PICS, pics);
        intent.putExtra(MAX_NUMBER, max_number);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_pick);
        titleBar = findViewById(R.id.tb_post_pick);
        piv_post_pick = findViewById(R.id.piv_post_pick);
        bt_goods_publish_save = findViewById(R.id.bt_goods_publish_save);

        String pics = getIntent().getStringExtra(PICS);
        // The limit must reach the view before setImages so the initial list is judged against it.
        int max_number = getIntent().getIntExtra(MAX_NUMBER, 4);
        piv_post_pick.setMaxPicNum(max_number);
        ArrayList<String> picList = new ArrayList<>();
        String[] split = null;
        if (StringUtil.isNotEmpty(pics)) {
            // The bar is escaped because split takes a regex; "a.jpg|b.jpg" gives two paths, and
            // trailing empty pieces are dropped.
            split = pics.split("\\|");
        }
        if (split != null && split.length > 0) {
            for (String path : split) {
                picList.add(path);
            }
            piv_post_pick.setImages(picList);
        }

        titleBar.setTitle("选择图片");
        CommonTitleBarBuilder.makeCommonTitleBar(titleBar, this);
        bt_goods_publish_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Upload failures only show the message, and the screen stays open.
                piv_post_pick.uploadPic(new PostPickImageView.UploadCallBackWithFail() {
                    @Override
                    public void onFail(String what) {
                        ToastUtils.showToast(what);
                    }

                    @Override
                    public void onSuccess(ArrayList<String> imagsUrls) {
                        // An empty or null URL list shows a prompt instead of finishing.
                        if (imagsUrls != null && imagsUrls.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (String path : imagsUrls) {
                                sb.append(path).append("|");
                            }
                            String path = sb.toString();
                            // Drops the final separator, so [u1, u2] gives "u1|u2|", which becomes
                            // "u1|u2".
                            path = path.substring(0, path.length() - 1);
                            Intent intent = new Intent();
                            intent.putExtra(RESULT_STRING, path);
                            // The same string is also placed in a one-entry map under "pics",
                            // stored as the "_flutter_result_" extra.
                            HashMap<String, String> data = new HashMap<>(1);
                            data.put("pics", path);
                            intent.putExtra("_flutter_result_", data);
                            setResult(RESULT_CODE, intent);
                            finish();
                        } else {
                            ToastUtils.showShortToast("请选择图片");
                        }
                    }
                });

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregisters and clears the view so a repeated destroy does not unregister twice.
        if (piv_post_pick != null) {
            piv_post_pick.unResisterEventBus();
            piv_post_pick = null;
        }
        super.onDestroy();
    }

    @Override
    public BaseModel createModel() {
        return null;
    }


}
