/*
 * Shows a modal image-verification prompt: a tappable image, an input whose text is filtered to
 * letters, digits and Chinese characters, a tip line, an unable link and positive/negative
 * buttons. Taps are forwarded with the attached data object to an AuthDialogListener, which
 * decides what happens next, while the dialog runs its own enter and exit animations. show starts
 * the enter animation and later raises the keyboard; dismiss plays the exit animation and closes
 * the window only once it ends. Both do nothing while the owning Activity is finishing, and
 * detaching from the window drops the Activity and data references.
 */
package com.dortefen.loginsdk.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.views.base.NativeLoadingLayout;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AuthenticationDialog extends Dialog implements View.OnClickListener, Animation.AnimationListener {


    private AuthDialogListener listener;

    /**
     * Opaque payload set by setData and passed back unchanged to every listener callback; it is
     * cleared to null on detach.
     */
    private Object data;

    /**
     * 图片验证
     **/
    View contentWrap;
    NativeLoadingLayout loadingLayout;
    View messageLayout;
    TextView messageView;
    TextView unableView;
    EditText phoneInput;
    TextView verifyTip;
    View buttonPanel;
    Button positiveBtn;
    Button negativeBtn;
    View leftSpacerView;
    View rightSpacerView;
    View dividerView;


    /**
     * 图片确认码
     **/
    View affirmView;
    View refreshView;

    /**
     * Asked first on a back press; when it returns true the dialog ignores the back key entirely.
     */
    private OnBackListener backListener;
    /**
     * Both animations are loaded once in the constructor and reset before each run; this dialog is
     * their listener, but only the end of exitAnimation triggers anything.
     */
    Animation enterAnimation;
    Animation exitAnimation;
    Activity activity;
    /**
     * Re-enters dismiss; posted to retry while the enter animation is still running.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            LOGGER.d("hh", "runnable");
            AuthenticationDialog.this.dismiss();
        }
    };
    /**
     * Posted 500 ms after show so focus and the keyboard are requested after the window is up; it
     * does nothing once activity is null or finishing, which covers a dialog detached in the
     * meantime.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            if (activity != null && !activity.isFinishing()) {
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                phoneInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(phoneInput, 0);
            }
        }
    };
    /**
     * Strips disallowed characters as the user types. setText below fires this watcher again, but
     * the second pass finds the text already filtered and stops, so there is no loop. Example:
     * typing 'ab-1' becomes 'ab1' with the cursor moved to the end.
     */
    private final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = phoneInput.getText().toString();
            String filterStr = filterInput(phone);

            if (!phone.equals(filterStr)) {
                phoneInput.setText(filterStr);
                phoneInput.setSelection(filterStr.length());
            }
        }
    };

    /**
     * Both animations are loaded before initViews so show and dismiss can rely on them; touches
     * outside the dialog don't cancel it.
     */
    public AuthenticationDialog(Activity activity) {
        super(activity, R.style.LoginSDK_RequestDialog);
        enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loginsdk_dialog_enter);
        enterAnimation.setInterpolator(new DialogEnterInterpolator());
        enterAnimation.setAnimationListener(this);
        exitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loginsdk_dialog_out);
        exitAnimation.setAnimationListener(this);
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        initViews(activity);
    }

    /**
     * False for a null context or a finishing Activity; any context that isn't an Activity counts
     * as valid.
     */
    private boolean isContextValid() {

        if (getContext() == null) {

            return false;
        }
        return !(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing();
    }

    /**
     * Empties both the input and the tip text; the tip's visibility is left unchanged.
     */
    public void clearInput() {
        phoneInput.setText("");
        verifyTip.setText("");
    }

    public String getInputText() {
        return phoneInput.getText().toString();
    }

    public Object getData() {
        return data;
    }

    /**
     * Never closes the window directly: it starts exitAnimation, and onAnimationEnd performs the
     * real dismiss. While the enter animation is still running the call is retried 100 ms later
     * through dismissRunnable; while any other animation on dialog_layout is active, such as a
     * running exit, the call is dropped, so repeated calls start only one exit.
     */
    @Override
    public void dismiss() {

        if (isContextValid()) {
            LOGGER.d("zzp", "dismiss");
            if (!isAnimationEnded()) {
                if (findViewById(R.id.dialog_layout).getAnimation() == enterAnimation) {
                    ThreadHelper.postDelayed(dismissRunnable, 100);
                }
                return;
            }
            exitAnimation.reset();
            findViewById(R.id.dialog_layout).startAnimation(exitAnimation);
        }

    }

    public EditText getPhoneInput() {
        return phoneInput;
    }

    public void hideKeyboard() {
        if (activity != null && !activity.isFinishing()) {
            DeviceUtils.hideSoftInputFromWindow(activity, phoneInput);
        }
    }

    // 把键盘设上
    public void showKeyboard() {
        if (activity != null && !activity.isFinishing()) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            activity.getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (null != phoneInput) {
                phoneInput.requestFocus();
                imm.showSoftInput(phoneInput, 0);
            }
        }
    }


    /**
     * Posts the real Dialog.dismiss instead of calling it inside the animation callback; super is
     * needed because this class's dismiss would start the exit animation again.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == exitAnimation) {
            LOGGER.d("zzp", "onAnimationEnd.......");
            ThreadHelper.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            AuthenticationDialog.super.dismiss();
                        }
                    });

        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * The default Dialog back handling runs only when backListener doesn't consume the key and the
     * context is still valid.
     */
    @Override
    public void onBackPressed() {
        if (this.backListener != null && this.backListener.onBack())
            return;

        if (isContextValid()) {
            super.onBackPressed();
        }

    }

    /**
     * A positive tap with no listener does nothing, while a negative tap with no listener falls
     * back to dismiss. The image maps to onAffirm and the unable link to onUnable; both are
     * ignored without a listener.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.positiveButton && listener != null) {
            listener.onPositive(data);

        } else if (v.getId() == R.id.negativeButton) {
            if (listener != null) {
                listener.onNegative(data);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.get_affirm_view) {
            if (listener != null) {
                listener.onAffirm(data);
            }
        } else if (v.getId() == R.id.verified_img_unable) {
            if (listener != null) {
                listener.onUnable(data);
            }
        }
    }

    /**
     * Dropping activity turns any pending keyboard runnable into a no-op; the filter watcher is
     * removed from the input here.
     */
    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        activity = null;
        data = null;
        if (phoneInput != null) {
            phoneInput.removeTextChangedListener(phoneWatcher);
        }
    }

    /**
     * If super.show left the dialog showing, the enter animation starts at once; otherwise it is
     * only attached to the layout. The keyboard request follows 500 ms later.
     */
    @Override
    public void show() {
        if (isContextValid()) {
            super.show();
            enterAnimation.reset();
            if (isShowing())
                findViewById(R.id.dialog_layout).startAnimation(enterAnimation);
            else
                findViewById(R.id.dialog_layout).setAnimation(enterAnimation);
            ThreadHelper.postDelayed(showKeyboardRunnable, 500);
        }
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setListener(AuthDialogListener listener) {
        this.listener = listener;
    }




    public void setDialogTitle(int title) {
        TextView titleView = findViewById(R.id.title);
        titleView.setText(title);
    }

    public void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            ImageView downloadActionImage = findViewById(R.id.get_affirm_view);
            downloadActionImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the link keeps its space in the layout; a null Boolean
     * throws on unboxing.
     */
    public void setUnableVisible(Boolean visiable) {
        int isVisiable = View.INVISIBLE;
        if (visiable) {
            isVisiable = View.VISIBLE;
        }
        unableView.setVisibility(isVisiable);
    }

    /**
     * Also clears the input, so showing a tip always starts a fresh entry; the tip text is set
     * even when it is hidden.
     */
    public void setVerifyTip(Boolean visiable, String tipStr) {
        int isVisiable = View.INVISIBLE;
        if (visiable) {
            isVisiable = View.VISIBLE;
        }
        verifyTip.setVisibility(isVisiable);
        phoneInput.setText("");
        verifyTip.setText(tipStr);

    }


    /**
     * Inflates the layout into the dialog window and wires each clickable view to this class's
     * onClick. The input must be a LoginAutoClearEditView in the layout, or the cast throws.
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.loginsdk_authentication_dialog, null);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        addContentView(
                view,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleView = findViewById(R.id.title);
        titleView.setText("提示");
        contentWrap = findViewById(R.id.content_wrap);
        loadingLayout = findViewById(R.id.loading_dialog_content_layout);
        messageLayout = findViewById(R.id.message_layout);
        messageView = findViewById(R.id.message);

        unableView = findViewById(R.id.verified_img_unable);
        unableView.setOnClickListener(this);


        buttonPanel = findViewById(R.id.buttonPanel);
        positiveBtn = findViewById(R.id.positiveButton);
        positiveBtn.setOnClickListener(this);
        negativeBtn = findViewById(R.id.negativeButton);
        negativeBtn.setOnClickListener(this);
        leftSpacerView = findViewById(R.id.leftSpacer);
        rightSpacerView = findViewById(R.id.rightSpacer);
        dividerView = findViewById(R.id.dialog_btn_divider);
        affirmView = findViewById(R.id.get_affirm_view);
        refreshView = findViewById(R.id.refresh_affirm_view);
        verifyTip = findViewById(R.id.verify_tip);
        affirmView.setOnClickListener(this);
        phoneInput = (LoginAutoClearEditView) findViewById(R.id.affirm_retrieve_phone);
        phoneInput.addTextChangedListener(phoneWatcher);

    }

    /**
     * Shows the refresh indicator and runs the given animation on it, or hides it and stops any
     * animation; INVISIBLE keeps the layout from shifting.
     */
    public void setRefreshAnimation(Animation animation, Boolean isShow) {
        if (isShow) {
            refreshView.setVisibility(View.VISIBLE);
            refreshView.startAnimation(animation);
        } else {
            refreshView.setVisibility(View.INVISIBLE);
            refreshView.clearAnimation();
        }
    }

    /**
     * 字符串过滤，只保留字母、数字和汉字
     */
    public static String filterInput(String input) throws PatternSyntaxException {
        // The pattern is compiled on every call and a null input throws. Example: ' a_b 3 ' trims
        // to 'a_b 3', then the underscore and space are removed, giving 'ab3'.
        Pattern regex = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
        Matcher matcher = regex.matcher(input.trim());
        return matcher.replaceAll("").trim();

    }

    public void setBackListener(OnBackListener listener) {
        backListener = listener;
    }


    /**
     * True when dialog_layout has no animation attached or its animation has finished; dismiss
     * uses this to decide whether to start the exit.
     */
    private boolean isAnimationEnded() {
        Animation animation = findViewById(R.id.dialog_layout).getAnimation();
        return animation == null || animation.hasEnded();
    }


    // 弹窗按钮点击回调
    public interface AuthDialogListener {
        /**
         * Each callback receives the object last passed to setData, or null after detach.
         */
        void onNegative(Object data);

        void onUnable(Object data);


        void onPositive(Object data);

        void onAffirm(Object data);
    }


}
