/*
 * Shows a new-user reward screen whose "get" button opens a hybrid category-selection page and
 * whose "next" button dismisses the screen. The stored profession id and name, read and written
 * through UserUtils, are the state shared with that page. Returning to this screen with both
 * values set closes it. Leaving through the "next" button or the back key clears both values
 * instead. Analytics events are sent on creation and on each button press, all tagged with the
 * city code and a city type derived from the new-user guide flag.
 */
package com.soldavik.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class NewUserAwardActivity extends MvpBaseActivity {
    private View ivRedPackage;
    private View ivGet;
    private View tvNextGet;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_user_award;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        // The city type is "zx" only when the guide flag is exactly "1"; any other value, null
        // included, gives "qd". For example, flag "0" gives cityType "qd".
        Map<String,String> commonMap = new HashMap<>(2);
        commonMap.put("local", UserUtils.getCityCode(this));
        commonMap.put("cityType", "1".equals(UserUtils.getNewUserGuideFlag(this))?"zx":"qd");
        WMDAUtils.points(10267L, this, commonMap);
    }

    @Override
    public void initView() {
        ivRedPackage = findViewById(R.id.iv_red_package);
        ivGet = findViewById(R.id.iv_get);
        tvNextGet = findViewById(R.id.tv_next_get);
    }

    @Override
    public void initData() {
        // Calling equals on the literal keeps a null flag from throwing, and a null flag hides the
        // red package.
        String isTopCity = UserUtils.getUserGuideCityFlag(this);
        ivRedPackage.setVisibility("1".equals(isTopCity)?View.VISIBLE:View.GONE);
    }

    @Override
    public void initListener() {
        ivGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The user id is appended to the query string as it is, with no encoding.
                String url = "https://h5.platform.example/baroute/selectCate?isH5=1&userId="+ UserUtils.getUserId(NewUserAwardActivity.this);
                Map<String,Object> map = new HashMap<String,Object>();
                map.put("title", "选择行业,激活福利");
                map.put("url", url);
                map.put("isTitleBarShow", "true");
                map.put("location", "xyhyd");
                //jump to caterogy select page
                startActivity(CommonHybridActicity.newIntent(NewUserAwardActivity.this, map));

                Map<String,String> commonMap = new HashMap<>(2);
                commonMap.put("local", UserUtils.getCityCode(NewUserAwardActivity.this));
                commonMap.put("cityType", "1".equals(UserUtils.getNewUserGuideFlag(NewUserAwardActivity.this))?"zx":"qd");
                WMDAUtils.points(10268L,NewUserAwardActivity.this, commonMap);

                // This second event repeats the two common fields and adds "from", which holds the
                // same value as the "location" key passed to the hybrid page.
                Map<String,String> data = new HashMap<>(3);
                data.put("local", UserUtils.getCityCode(NewUserAwardActivity.this));
                data.put("cityType", "1".equals(UserUtils.getNewUserGuideFlag(NewUserAwardActivity.this))?"zx":"qd");
                data.put("from", "xyhyd");
                WMDAUtils.points(613L, NewUserAwardActivity.this, data);
            }
        });
        tvNextGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // finish only schedules the close, so the clearing and the event below still run
                // in this handler.
                finish();
                clearProfessionInfo();

                Map<String,String> commonMap = new HashMap<>(2);
                commonMap.put("local", UserUtils.getCityCode(NewUserAwardActivity.this));
                commonMap.put("cityType", "1".equals(UserUtils.getNewUserGuideFlag(NewUserAwardActivity.this))?"zx":"qd");
                WMDAUtils.points(10269L, NewUserAwardActivity.this, commonMap);
            }
        });
    }

    /**
     *清除用户的行业信息
     */
    private void clearProfessionInfo() {
        // Empty strings count as unset for TextUtils.isEmpty, so after this call onRestart will
        // not close the screen.
        UserUtils.setProfessionId(NewUserAwardActivity.this, "");
        UserUtils.setProfessionName(NewUserAwardActivity.this, "");
    }

    @Override
    protected void onRestart() {
        // onRestart runs when this stopped activity comes back to the front, for example after the
        // selection page opened by the get button is closed.
        super.onRestart();
        //close once a profession has been chosen.
        if(!TextUtils.isEmpty(UserUtils.getProfessionName(NewUserAwardActivity.this))
                && !TextUtils.isEmpty(UserUtils.getProfessionId(NewUserAwardActivity.this))) {
            finish();
        }
    }

    /**
     * No presenter is used; the screen calls UserUtils and the analytics helpers directly.
     */
    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key wipes the stored profession before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearProfessionInfo();
        }
        // Returning the base result keeps the default back handling, so the screen still closes
        // after the values are cleared.
        return super.onKeyDown(keyCode, event);
    }

}
