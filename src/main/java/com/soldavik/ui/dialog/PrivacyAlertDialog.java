/*
 * Shows a full-screen privacy consent dialog that blocks the back key and outside taps, so only
 * its two buttons can close it. When the dialog is first shown, onCreate sizes the window,
 * inflates the layout and fills two text views with HTML that has tappable links. Agree saves a
 * "dialog shown" flag, updates the Pangle privacy config, dismisses the dialog and calls
 * onConfirmClick. Cancel only dismisses and calls onDismiss. Callers register the callbacks
 * through setOnDismissListener before the user taps a button.
 */
package com.soldavik.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavik.R;
import com.soldavik.pangle.PangleInitConfig;
import com.soldavik.pangle.PangleSdkBootstrap;
import com.utils.DisplayUtils;
import com.utils.SpUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 隐私协议 dialog
 */

public class PrivacyAlertDialog extends AlertDialog {
    /**
     * Kept as the activity so it can serve the layout inflater, the DisplayUtils size queries and
     * SpUtils persistence.
     */
    private AppCompatActivity context;
    private TextView tv_agree_protocol;
    private TextView tv_cancel_protocol;
    private TextView tv_privacy_fix_content;
    private TextView tv_privacy_scroll_content;
    /**
     * May be null; both click handlers check for null before calling it.
     */
    private OnDialogListener onDialogListener;

    public PrivacyAlertDialog(AppCompatActivity context) {
        super(context, R.style.DialogWithAnim);
        this.context = context;
    }

    protected PrivacyAlertDialog(AppCompatActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    protected PrivacyAlertDialog(AppCompatActivity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The views are inflated here, not in the constructor, so the TextView fields stay null until
     * the first show() triggers onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Order matters: initData uses the TextViews that initView looks up, so swapping them would
     * cause a NullPointerException.
     */
    private void init() {
        initWindowAttrs();
        initView();
        initData();
    }


    private void initView() {
        // Stays 0 on every board except "davinci", where the bottom bar height is added to the
        // content height.
        int paddingBottom = 0;
        //davinci 设备的高度需额外加上底部栏高度
        if ("davinci".equals(Build.BOARD)) {
            paddingBottom = DisplayUtils.getBottomBarHeight(context);
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_alert_layout, null);
        // The content height is the window height plus the padding. For example, a window height
        // of 2200 with a bottom bar of 130 gives 2330.
        setContentView(inflate, new ViewGroup.LayoutParams(DisplayUtils.getWindowWidth(context), DisplayUtils.getWindowHeight(context) + paddingBottom));
        tv_agree_protocol = (TextView) inflate.findViewById(R.id.tv_agree_protocol);
        tv_cancel_protocol = (TextView) inflate.findViewById(R.id.tv_cancel_protocol);
        tv_privacy_fix_content = (TextView) inflate.findViewById(R.id.tv_privacy_fix_content);
        tv_privacy_scroll_content = (TextView) inflate.findViewById(R.id.tv_privacy_scroll_content);
    }

    private void initData() {
        // Without LinkMovementMethod, the <a> links from Html.fromHtml would still look like links
        // but would not respond to taps.
        tv_privacy_fix_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_fix_content.setText(Html.fromHtml("亲爱的用户，感谢您信任并使用58同城商家版！为了更好的的保障您的个人权益，在使用本产品前，请先阅读以下内容：<br>" +
                "我们依据相关法律制定了<a href=https://help.company.example/rules/detail?siteId=5502&terminal=APP&contentId=318009&sourceType=58app-nr-sjb-sz&spReturn=1>《使用协议》</a>和" +
                "<a href=https://help.company.example/rules/detail?siteId=5502&terminal=APP&contentId=318226&sourceType=58app-nr-sjb-sz&spReturn=1>《个人信息保护政策》</a>，其中的重点条款已为您标注，方便您了解自己的权利。您可通过“58同城商家版APP-我的-设置-公示专区”查看平台资质和协议。"));

        tv_privacy_scroll_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_scroll_content.setText(Html.fromHtml("我们非常注重保护您的个人信息。为了以简洁、清晰、易懂的方式让您了解58同城商家版APP如何收集和使用您的个人信息情况，我们拟定如下摘要，供您快速知悉了解。<br>" +

                "一、我们如何收集和使用您的个人信息<br>" +
                "（一）58同城商家版基本业务功能是面向本地生活服务提供者提供本地生活服务信息发布、推广服务，基本功能必要的个人信息是注册用户移动电话号码。<br>" +
                "（二）为确保相关业务功能的正常实现，我们需要根据具体的使用场景调用对应的必要权限，并在调用前向您弹窗询问。<br>" +
                "（三）您在使用我们的产品功能时收集的信息<br>" +
                "1、注册信息<br>" +
                "收集个人信息的类型：您需要向我们提供您本人的手机号码，我们将通过发送短信验证码的方式来验证您的身份是否有效。<br>" +
                "使用场景及目的：您注册、登录58同城商家版APP的账户。<br>" +
                "2、信息发布<br>" +
                "收集个人信息的类型：当您使用发布功能时，我们会收集您的联系方式、地址信息。<br>" +
                "使用场景及目的：58同城商家版平台最主要的功能就是信息发布功能，您可以根据您的需要选择发布信息的种类，填写完整信息后您可以进行信息的发布。<br>" +
                "3、位置<br>" +
                "收集个人信息的类型：位置信息。您可以在移动设备的系统中关闭定位服务停止我们对您所在位置信息的收集，但因此会无法使用我们基于地理位置为您提供的服务，或者无法达到相关服务的预期效果。<br>" +
                "使用场景及目的：我们收集和使用您的位置信息为了向您提供周边消费者的服务需求，提升您的信息展示、效率和功能。<br>" +
                "4、相机<br>" +
                "收集个人信息的类型：访问您的摄像头。您可以自行选择开启或关闭相机的授权，一旦关闭您将无法使用发布信息时拍摄图片、上传服务相册中的图片/视频，进行扫一扫，上传认证材料的功能。<br>" +
                "使用场景及目的：用于发布信息时拍摄图片、上传服务相册中的图片/视频，进行扫一扫，上传认证材料。<br>" +
                "5、其他<br>" +
                "除法律另有规定外，我们仅会在实现目的所必需的最短时间内留存您的相关个人信息。您可通过查阅<a href=https://help.company.example/rules/detail?siteId=5502&terminal=APP&contentId=318226&sourceType=58app-nr-sjb-sz&spReturn=1>《58同城商家版个人信息保护政策》（详细版）</a>正文，详细了解我们所收集的具体各项个人信息及对应的场景。<br>" +
                "二、我们如何共享您的个人信息<br>" +
                "我们不会与58同城商家版以外的任何公司、组织和个人分享您的个人信息，但以下情况除外：在获得明确同意的情况下；根据法律法规的规定和行政、司法机构的要求；与我们的关联公司共享；与授权合作伙伴共享：仅为实现本政策中声明的目的，我们的某些服务将由授权合作伙伴提供。我们会与合作伙伴共享您的某些个人信息，以提供更好的客户服务和用户体验。对于我们使用的第三方的SDK，您可以点击<a href=https://help.company.example/rules/detail?siteId=5502&terminal=APP&contentId=318024&sourceType=58app-nr-sjb-sz&spReturn=1>《与第三方共享个人信息清单》</a>。<br>" +

                "三、我们如何管理您的个人信息<br>" +
                "（一）您有权管理您的个人信息，您可以通过我们的APP中提供的功能设置进行上述操作。如果您无法通过上述方式进行管理，您可以通过我们以下提供的联系方式联系我们，我们将在15天内回复您的要求。<br>" +
                "（二）注销账号：您可以在我们的产品或服务中直接申请注销账户。“注销账户”页面的查询方式：58同城商家版APP首页下方“我的”-“设置”-“注销账号”。<br>" +
                "四、您如何联系我们<br>" +
                "您可以通过以下任一方式与我们取得联系，我们将在15天内答复您的请求：<br>" +
                "（一）联系地址：示例信息技术有限公司，注册地址为示例市示例区示例路1号示例园一层101室；常用联系地址：示例市示例区示例大街2号院1号楼。<br>" +
                "（二）联系电话：4000000000。<br>" +
                "（三）个人信息保护专用邮箱：privacy@company.example。"));

        // Consent path. The flag is saved and the privacy config updated before the listener runs,
        // so code in onConfirmClick already sees the consented state.
        tv_agree_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                SpUtils.setShowedPrivacyDialog(context, true);
                //更新初始化参数
                PangleSdkBootstrap.updatePrivacyConfig(PangleInitConfig.merchantDefaults(false));
                dismiss();
                if (onDialogListener != null) {
                    onDialogListener.onConfirmClick();
                }
            }
        });

        // Decline path. It leaves the SpUtils flag and the Pangle config unchanged and only
        // reports onDismiss.
        tv_cancel_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
                if (onDialogListener != null) {
                    onDialogListener.onDismiss();
                }
            }
        });
    }

    private void initWindowAttrs() {
        Window window = getWindow();
        WindowManager.LayoutParams mParams = window.getAttributes();

        // MATCH_PARENT on both axes makes the window fill the screen, which matches the
        // full-window content size set in initView.
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(mParams);

        // With both turned off, neither the back key nor a tap outside the content can close the
        // dialog, so the user must choose Agree or Cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // super.show() is skipped when context is null, and any exception it throws is printed
        // instead of passed to the caller.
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
        dismiss(false);
    }

    /**
     * Wraps super.dismiss() so an exception during dismissal is printed, not thrown. The
     * isForceClose argument does not change what happens here.
     */
    public void dismiss(boolean isForceClose) {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Agree calls onConfirmClick, and only Cancel calls onDismiss.
     */
    public interface OnDialogListener {
        /**
         * 确认事件
         */
        public void onConfirmClick();

        /**
         * 消失
         */
        public void onDismiss();

    }

    /**
     * This overloads AlertDialog's setOnDismissListener by parameter type. Passing a
     * DialogInterface.OnDismissListener still reaches the superclass method, not this one.
     */
    public void setOnDismissListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }
}
