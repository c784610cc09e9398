/*
 * Drives the merchant service-area screen for ServiceAreaActivity: initView binds the widgets,
 * then initData sets up the title bar and the location-row click handler and fetches the
 * merchant's service info. The fetch callback fills the logo, name and address, rebuilds the
 * service-state toggle, and stores coordinates and description lines in fields that the click
 * handlers read later. Switching the toggle on sends the new state at once, while switching it off
 * first asks for confirmation in a dialog. Returning from the location screen with RESULT_OK
 * refreshes the address, fetches again, and posts a ServiceLocationEvent on the default EventBus.
 */
package com.soldavik.model.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.ServiceAreaActivity;
import com.soldavik.activity.mycenter.ServiceLocationActivity;
import com.soldavik.activity.mycenter.ServiceOnlyIntroductionActivity;
import com.soldavik.bean.ServiceLocationInfoResponse;
import com.soldavik.ui.SettingToggleGroup;
import com.soldavik.utils.BDLocationUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;
import com.utils.eventbus.ServiceLocationEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 商户服务信息实体类
 */
public class ServiceAreaModel extends BaseModel {

    /**
     * Owning activity, used for view lookups, for starting other screens, and as the context of
     * request callbacks and dialogs.
     */
    private ServiceAreaActivity context;

    private TitleBar tb_service_title;
    //商户logo,根据性别决定
    private ImageView iv_service_logo;
    //商户姓名
    private TextView tv_service_name;
    //商户位置
    private RelativeLayout rl_service_area;
    //服务地址内容
    private TextView tv_location_content;
    //设置中的条目
    private SettingToggleGroup sg_service_items;

    /**
     * Shop address from the last fetch, shown in the address row and passed to the location screen
     * as "service_address".
     */
    private String shopLocal;

    /**
     * Latitude and longitude stay null until a fetch returns them, and the address row ignores
     * clicks while either is empty.
     */
    private String latitude;

    private String longitude;

    /**
     * Raw state string from the server, where "1" means on; updateState sends the same "1"/"0"
     * encoding back.
     */
    private String serviceState;

    /**
     * Request code that onActivityResult checks to recognise the result of the location screen.
     */
    private int requestLocationCode = 120;

    /**
     * Description lines from the last fetch, null before one finishes, forwarded under the
     * "serveDesc" extra to the description-only screen.
     */
    private ArrayList<String> serveDesc;

    /**
     * The single dialog this model keeps; it is replaced on each confirmation and dismissed in
     * destroyView.
     */
    private CommonDialog mAlertDialog;

    public ServiceAreaModel(ServiceAreaActivity context) {
        this.context = context;
    }


    /**
     * Must run before initData, which uses every widget bound here.
     */
    public void initView() {
        tb_service_title = (TitleBar) context.findViewById(R.id.tb_service_title);
        iv_service_logo = (ImageView) context.findViewById(R.id.iv_service_logo);
        tv_service_name = (TextView) context.findViewById(R.id.tv_service_name);
        rl_service_area = (RelativeLayout) context.findViewById(R.id.rl_service_area);
        tv_location_content = (TextView) context.findViewById(R.id.tv_location_content);
        sg_service_items = (SettingToggleGroup) context.findViewById(R.id.sg_service_items);
    }

    public void initData() {

        initTitleData();

        initListener();
        //默认先获取一遍数据
        getData();
    }

    private void initTitleData() {

        tb_service_title.setImmersive(true);
        tb_service_title.setBackgroundColor(Color.WHITE);
        tb_service_title.setLeftImageResource(R.mipmap.title_back);
        // Logs the back tap before handing over to the activity's own back handling.
        tb_service_title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_HT);
                context.onBackPressed();
            }
        });

        tb_service_title.setActionTextColor(Color.BLACK);
        // Opens the description-only screen with whatever serveDesc holds at tap time, which is
        // null if no fetch has finished yet.
        tb_service_title.addAction(new TitleBar.TextAction("服务说明") {
            @Override
            public void performAction(View view) {

                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_FWSM);

                Intent intent = new Intent();
                intent.setClass(context,ServiceOnlyIntroductionActivity.class);
                intent.putExtra("serveDesc",serveDesc);

                context.startActivity(intent);

            }
        });
        tb_service_title.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    private void getData() {

        OkHttpUtils.get("https://merchant.example/app/fwscope/info")
                .execute(new DialogCallback<ServiceLocationInfoResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, ServiceLocationInfoResponse serviceLocationInfoResponse, Request request, Response response) {

                        // A null response or missing data leaves every view and field unchanged.
                        if (serviceLocationInfoResponse != null && serviceLocationInfoResponse.getData() != null) {

                            String sex = serviceLocationInfoResponse.getData().getSex();
                            // Sex "2" selects the female logo and any other non-empty value the
                            // male one; an empty value keeps the current image.
                            if (!StringUtil.isEmpty(sex)) {
                                //表示女性
                                if (StringUtil.isEqual("2", sex)) {
                                    iv_service_logo.setImageResource(R.mipmap.iv_girl_user);
                                } else {
                                    iv_service_logo.setImageResource(R.mipmap.iv_boy_user);
                                }
                            }

                            String name = serviceLocationInfoResponse.getData().getName();
                            // Name and address are written only when non-empty, so a blank value
                            // keeps the previous text, though shopLocal itself is stored even when
                            // empty.
                            if (!TextUtils.isEmpty(name)) {
                                tv_service_name.setText(name);
                            }
                            shopLocal = serviceLocationInfoResponse.getData().getShopLocal();
                            if (!TextUtils.isEmpty(shopLocal)) {
                                tv_location_content.setText(shopLocal);
                            }

                            serviceState = serviceLocationInfoResponse.getData().getServiceState();
                            if(!TextUtils.isEmpty(serviceState)){
                                // The state is captured when the entry is built, so the listener
                                // sees the value from this fetch, for example true when
                                // serviceState is "1".
                                final boolean state = TextUtils.equals(serviceState,"1");
                                // Clearing first keeps a single entry when getData runs again
                                // after returning from the location screen.
                                sg_service_items.removeAllViews();
                                sg_service_items.addEntry()
                                        .title("服务状态")
                                        .toggleChecked(state)
                                        .toggleChangeClick(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

                                                // Programmatic setChecked calls, such as those from
                                                // the confirmation dialog, come without a press and
                                                // are ignored, so they trigger neither logging nor a
                                                // request.
                                                if (!buttonView.isPressed()) {
                                                    return;
                                                }

                                                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_KG);

                                                // Turning the switch off goes through the dialog;
                                                // turning it on sends "1" straight away and logs the
                                                // opening.
                                                if (!isChecked) {
                                                    showConfirmDialog(buttonView,isChecked,state);
                                                } else {
                                                    updateState(isChecked);
                                                    LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_KQFW);
                                                }

                                            }
                                        });
                            }
                            // Coordinates and description are stored even when the state branch
                            // above was skipped for an empty state.
                            longitude = serviceLocationInfoResponse.getData().getLongitude();
                            latitude = serviceLocationInfoResponse.getData().getLatitude();
                            serveDesc = (ArrayList<String>) serviceLocationInfoResponse.getData().getServeDesc();
                        }
                    }
                });
    }

    /**
     * 显示确认对话框
     */
    private void showConfirmDialog(final CompoundButton buttonView,final boolean isChecked,final boolean state) {

        // Dismisses an earlier dialog so repeated off-switches never stack two of them.
        if(mAlertDialog!=null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }

        mAlertDialog = new CommonDialog(context);
        // Neither back nor a touch outside closes it, so the toggle's final position is decided by
        // one of the two buttons.
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setContent("当您关闭服务用户就不可以看到您的实时位置，从而也会影响用户选择附近商户时列表页的排序，您确定关闭？");

        mAlertDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {

            @Override
            public void onDialogClickSure() {

                mAlertDialog.dismiss();

                // After the tap the switch already sits at isChecked; this sets it again without a
                // press, so the listener skips it, and then "0" is sent.
                buttonView.setChecked(isChecked);
                updateState(isChecked);

                // A BDLocationUtils is constructed on the application context after the state
                // change has been sent.
                new BDLocationUtils(context.getApplicationContext());
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_KG_QRGB);

            }

            @Override
            public void onDialogClickCancel() {

                mAlertDialog.dismiss();

                // Restores the position held before the tap. The button is not pressed, so the
                // listener ignores this change.
                buttonView.setChecked(!isChecked);

            }
        });

        mAlertDialog.show();
    }

    private void initListener() {
        // Opens the location screen for a result only once both coordinates are known.
        rl_service_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);

                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_DPWZ);

                    Intent intent = new Intent();
                    intent.setClass(context, ServiceLocationActivity.class);
                    intent.putExtra("service_address", shopLocal);//店铺地址
                    intent.putExtra("service_latitude", latitude);//店铺纬度
                    intent.putExtra("service_longitude", longitude);//店铺经度
                    context.startActivityForResult(intent, requestLocationCode);
                }
            }
        });
    }

    /**
     * 更新服务状态
     */
    private void updateState(boolean isOpen){

        // False maps to "0" and true to "1", the same encoding getData reads from serviceState.
        String state;
        if(isOpen){
            state = "1";
        }
        else {
            state = "0";
        }

        // The callback body is empty, so the toggle keeps the user's position whatever the server
        // answers.
        OkHttpUtils.get("https://merchant.example/app/fwscope/stateupdate")
                .params("serviceState",state)
                .execute(new DialogCallback<TempResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                    }
                });
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Other request codes and cancelled results are ignored.
        if (requestCode == requestLocationCode && resultCode == Activity.RESULT_OK) {
            // Shows the returned address at once, then fetches again so every field matches the
            // server; the posted event tells subscribers that the location changed.
            tv_location_content.setText(data.getStringExtra("service_address"));
            getData();

            //发送通知更新
            EventBus.getDefault().post(new ServiceLocationEvent());
        }
    }

    /**
     * Closes a showing dialog so it does not outlive the activity's window.
     */
    public void destroyView() {

        if(mAlertDialog!=null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }

    }

}
