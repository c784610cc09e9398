/*
 * Shows the user's current city and category and lets them change and save both. On creation, a
 * request loads the server's current values, writes them into the UserUtils store and fills the
 * two labels. The rows open hybrid selection pages, and onResume refreshes the labels from the
 * store whenever the screen comes back. The OK button requires a stored city code and profession
 * id, sends them to the save endpoint and, on response, copies them into the cate and area values.
 * ButterKnife.bind must run before initView, because initTitleBar dereferences the bound titleBar
 * field.
 */
package com.soldavik.activity.mycenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.bean.InitCityAndCateResponse;
import com.soldavik.bean.phone.SaveLabelResponse;
import com.soldavik.hychat.util.ToastUtil;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class CityCateActivity extends MvpBaseActivity {

    /**
     * The bound fields are package-private because the generated binding class assigns them
     * directly.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tb_cancel_account_title)
    TitleBar titleBar;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_cate)
    RelativeLayout rlCate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // Any exception from the analytics call is ignored, so it cannot abort screen creation.
        try {
            WMDAUtils.points(365L, CityCateActivity.this, new HashMap<String, String>());
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels are reread from the store each time the screen resumes, so they show whatever
        // was stored while another page was on top.
        if (!TextUtils.isEmpty(UserUtils.getProfessionName(this))) {
            tvCate.setText(UserUtils.getProfessionName(this));
        } else {
            tvCate.setText("");
        }

        if (!TextUtils.isEmpty(UserUtils.getCityName(this))) {
            tvCity.setText(UserUtils.getCityName(this));
        } else {
            tvCity.setText("");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_city_cate;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    @Override
    public void initData() {
        GetRequest request = OkHttpUtils.get("https://app.platform.example/app/home/cityAndCate");
        request.execute(new DialogCallback<InitCityAndCateResponse>(this) {
            @Override
            public void onResponse(boolean isCache, InitCityAndCateResponse initCityAndCateResponse, Request request, Response response) {

                // A null response or null data resets all six stored values and both labels to
                // empty, so no earlier selection survives.
                if (initCityAndCateResponse == null || initCityAndCateResponse.getData() == null) {
                    UserUtils.setProfessionId(CityCateActivity.this, "");
                    UserUtils.setProfessionName(CityCateActivity.this, "");
                    UserUtils.setCityCode(CityCateActivity.this, "");
                    UserUtils.setCityName(CityCateActivity.this, "");
                    UserUtils.setArea(CityCateActivity.this, "");
                    UserUtils.setCate(CityCateActivity.this, "");
                    tvCate.setText("");
                    tvCity.setText("");

                    return;
                }
                // Only a positive category id counts as set. For example, cateId 0 stores empty
                // strings, and the OK button then stops with the category prompt.
                if (initCityAndCateResponse.getData().getCateId() > 0) {
                    // The same id goes into both cate and profession id. The OK handler later
                    // copies profession id into cate after a save, so the two start out equal
                    // here.
                    UserUtils.setCate(CityCateActivity.this, initCityAndCateResponse.getData().getCateId() + "");
                    UserUtils.setProfessionId(CityCateActivity.this, initCityAndCateResponse.getData().getCateId() + "");
                } else {
                    UserUtils.setProfessionId(CityCateActivity.this, "");
                    UserUtils.setCate(CityCateActivity.this, "");
                }
                if (!TextUtils.isEmpty(initCityAndCateResponse.getData().getCateName())) {
                    UserUtils.setProfessionName(CityCateActivity.this, initCityAndCateResponse.getData().getCateName());
                    tvCate.setText(initCityAndCateResponse.getData().getCateName());
                } else {
                    UserUtils.setProfessionName(CityCateActivity.this, "");
                    tvCate.setText("");
                }

                // Unlike the category check, this accepts zero. A cityId of 0 is stored as "0",
                // which passes the OK button's emptiness check.
                if (initCityAndCateResponse.getData().getCityId() >= 0) {
                    UserUtils.setCityCode(CityCateActivity.this, initCityAndCateResponse.getData().getCityId() + "");
                    UserUtils.setArea(CityCateActivity.this, initCityAndCateResponse.getData().getCityId() + "");
                } else {
                    UserUtils.setCityCode(CityCateActivity.this, "");
                    UserUtils.setArea(CityCateActivity.this, "");
                }

                if (!TextUtils.isEmpty(initCityAndCateResponse.getData().getCityName())) {
                    UserUtils.setCityName(CityCateActivity.this, initCityAndCateResponse.getData().getCityName());
                    tvCity.setText(initCityAndCateResponse.getData().getCityName());
                } else {
                    UserUtils.setCityName(CityCateActivity.this, "");
                    tvCity.setText("");
                }

            }
        });
    }

    @Override
    public void initListener() {
        rlCate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The user id is appended unencoded. Any choice made on the opened page reaches
                // this screen only through the store read in onResume.
                String url = "https://h5.platform.example/baroute/selectCate?isH5=1&userId=" + UserUtils.getUserId(CityCateActivity.this);
                startActivity(CommonHybridActicity.newIntent(CityCateActivity.this, "", url, "true"));
                try {
                    WMDAUtils.points(367L, CityCateActivity.this);
                } catch (Exception e) {
                }
            }
        });

        rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                String url = "https://h5.platform.example/baroute/selectCity?isH5=1&userId=" + UserUtils.getUserId(CityCateActivity.this);
                startActivity(CommonHybridActicity.newIntent(CityCateActivity.this, "", url, "true"));
                try {
                    WMDAUtils.points(366L, CityCateActivity.this);
                } catch (Exception e) {
                }
            }
        });

        // The OK button is looked up by id here rather than bound as a field.
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // City is checked before category, so when both are missing only the city prompt
                // appears.
                if (TextUtils.isEmpty(UserUtils.getCityCode(CityCateActivity.this))) {
                    ToastUtil.showToast("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(UserUtils.getProfessionId(CityCateActivity.this))) {
                    ToastUtil.showToast("请选择行业");
                    return;
                }

                GetRequest request = OkHttpUtils.get("https://app.platform.example/app/home/save");
                request.params("cityId", UserUtils.getCityCode(CityCateActivity.this));
                request.params("cateId",UserUtils.getProfessionId(CityCateActivity.this));

                request.execute(new DialogCallback<SaveLabelResponse>(CityCateActivity.this) {
                    @Override
                    public void onResponse(boolean isCache, SaveLabelResponse saveLabelResponse, Request request, Response response) {

                        // This runs without inspecting the response body. Values are read from the
                        // store when the response arrives, not when the request was built.
                        UserUtils.setCate(CityCateActivity.this, UserUtils.getProfessionId(CityCateActivity.this));
                        UserUtils.setArea(CityCateActivity.this, UserUtils.getCityCode(CityCateActivity.this));
                        ToastUtil.showToast("保存成功");
                    }
                });

                // This event is sent as soon as the request is dispatched, before any response,
                // using the values stored at that moment.
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("form_city_id", UserUtils.getCityCode(CityCateActivity.this));
                    map.put("form_city_name", UserUtils.getCityName(CityCateActivity.this));
                    map.put("form_cate_id", UserUtils.getProfessionId(CityCateActivity.this));
                    map.put("form_cate_name", UserUtils.getProfessionName(CityCateActivity.this));
                    WMDAUtils.points(368L, CityCateActivity.this, map);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }


    @Override
    public void showToast(String s) {

    }


    /**
     * Styles the title bar and makes its left image act as the back button through onBackPressed.
     */
    private void initTitleBar() {
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitle("切换城市类目");
        titleBar.setTitleColor(Color.parseColor("#030303"));
        titleBar.setActionTextColor(getResources().getColor(R.color.common_text_black_dark));
        titleBar.setDividerColor(Color.parseColor("#FFFFFF"));
        titleBar.setLeftImageResource(R.mipmap.title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                onBackPressed();
            }
        });
    }
}
