/*
 * Shows a full-window prompt to pick a trade. A picture opens a hybrid web page and an exit button
 * closes the prompt, and both are tagged with the location the caller passed in. On creation it
 * builds the views, wires both buttons, loads an optional picture from external storage, and logs
 * a display point. Every tracking point carries the city code, a city type chosen from the
 * new-user guide flag, and the location as "from". show() and dismiss() print exceptions from the
 * window instead of throwing them.
 */
package com.soldavik.ui.guide;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.utils.DisplayUtils;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 引导选择行业dialog
 */
public class UserTradeSelectDialog extends AlertDialog {
    private Context context;
    /**
     * Passed to the web page parameters and to every tracking point, and used as the prefix of the
     * picture file name.
     */
    private final String location;

    private ImageView ivPic,ivExit;

    public UserTradeSelectDialog(Context context,String location) {
        super(context, R.style.DialogWithAnim);
        this.context = context;
        this.location = location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        initView();
        initListener();
        initData();

        // cityType is "zx" only when the new-user guide flag is exactly "1". Any other value,
        // including null, gives "qd".
        Map<String,String> params = new HashMap<>(3);
        params.put("local", UserUtils.getCityCode(context));
        params.put("cityType","1".equals(UserUtils.getNewUserGuideFlag(context)) ? "zx" :"qd" );
        params.put("from",location);
        WMDAUtils.points(10270L,context,params);
    }

    private void initView(){
        // The content view is sized to the full window width and height that DisplayUtils reports.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_user_trade_select,null),new ViewGroup.LayoutParams(DisplayUtils.getWindowWidth(context),DisplayUtils.getWindowHeight(context)));
        ivPic = findViewById(R.id.iv_pic);
        ivExit = findViewById(R.id.iv_exit);

    }

    private void initListener(){
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The page gets the current user id as a query parameter.
                String url = "https://merchant.example/baroute/selectCate"
                        + "?isH5=1"
                        + "&userId=" + UserUtils.getUserId(context);
                Map<String, Object> params = new HashMap<>();
                params.put("title", "选择行业,激活福利");
                params.put("url", url);
                params.put("isTitleBarShow", "true");
                params.put("location", location);
                // The intent from CommonHybridActicity carries the title, url, title-bar flag and
                // location, and it is started from the dialog's context.
                context.startActivity(CommonHybridActicity.newIntent(context, params));

                // The dialog closes right after the page is launched, and then the click points
                // 10271 and 613 are logged.
                dismiss();

                Map<String,String> p = new HashMap<>(3);
                p.put("local", UserUtils.getCityCode(context));
                p.put("cityType","1".equals(UserUtils.getNewUserGuideFlag(context)) ? "zx" :"qd" );
                p.put("from",location);
                WMDAUtils.points(10271L,context,p);

                Map<String,String> p2 = new HashMap<>(3);
                p2.put("local", UserUtils.getCityCode(context));
                p2.put("cityType","1".equals(UserUtils.getNewUserGuideFlag(context)) ? "zx" :"qd" );
                p2.put("from",location);
                WMDAUtils.points(613L,context,p);
            }
        });

        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The dialog closes first, and then 10272 is logged with the same three parameters
                // as the other points.
                dismiss();
                Map<String,String> params = new HashMap<>(3);
                params.put("local", UserUtils.getCityCode(context));
                params.put("cityType","1".equals(UserUtils.getNewUserGuideFlag(context)) ? "zx" :"qd" );
                params.put("from",location);
                WMDAUtils.points(10272L,context,params);
            }
        });
    }

    private void initData(){
        String str = location + "_";
        String userGuideFlag = UserUtils.getUserGuideCityFlag(context);
        // The file name is location + "_" + suffix. For location "home" with city flag "1" it
        // reads .../sjt/guide/home_zjs.png, and any other flag gives home_fzjs.png.
        String suffix = "1".equals(userGuideFlag) ? "zjs.png" : "fzjs.png";
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sjt/guide/" + str + suffix);
        // When the file is missing, the ImageView keeps whatever image the layout gives it.
        if (!file.exists()){
            return;
        }
        // If the file exists but fails to load, the bundled background image is shown instead.
        Glide.with(context).load(file)
                .error(R.mipmap.icon_user_trade_select_bg)
                .into(ivPic);
    }

    @Override
    public void show() {
        try {
            if (context != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void dismiss() {
        try {
            // Dismissing a dialog whose window is already gone can throw, so the error is printed
            // instead.
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
