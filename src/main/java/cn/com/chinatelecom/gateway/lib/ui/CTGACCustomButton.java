/*
 * Compound login widget: a RelativeLayout that inflates a layout holding a Button and a TextView,
 * styles both from custom_button_style XML attributes with fallbacks, and writes a notice line
 * naming the host app into the TextView. The setters restyle the children at runtime and treat
 * zero as a request for the default. The getters read the children back, returning zero or empty
 * when the children were not found. getButtonMsg collects these readings with the widget's size,
 * screen position and visibility into a JSON string.
 */
package cn.com.chinatelecom.gateway.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.chinatelecom.gateway.R;
import cn.com.chinatelecom.gateway.lib.utils.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面快速登录按钮类，可设置按钮相关样式。<br>
 */
public final class CTGACCustomButton extends RelativeLayout {
    public static final int getStaticMinW = 88;
    public static final int getStaticMinH = 48;
    private Context mContext;
    private Button bt;
    private TextView tv;
    /**
     * Passed as the fallback to getDimensionPixelOffset, so it counts raw pixels and is not scaled
     * by density, like the height default.
     */
    private static final int defValueMinWidth = 165;        // 默认宽度
    private static final int defValueMinHeight = 120;       // 默认高度
    private static final Boolean defTextViewVisibility = true;    // 提示文字是否显示
    /**
     * Sizes in sp; the constructor scales them by density for its pixel fallbacks, while the
     * setters pass them straight to setTextSize, which takes sp.
     */
    private static final int defValueMinButtonTextSize = 14;    // 默认按钮字体大小
    private static final int defValueTvTextSize = 12;    // 默认提示文字大小


    public CTGACCustomButton(Context context) {
        // A null AttributeSet makes obtainStyledAttributes return only defaults, so every fallback
        // below applies.
        this(context, null);
    }

    public CTGACCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Returning here leaves bt and tv null, which is why every setter and getter checks them
        // first.
        if (mContext == null) {
            return;
        }
        // Attaching to this layout is what lets findViewById find bt and tv as its children.
        LayoutInflater.from(mContext).inflate(R.layout.custom_button, this);
        bt = (Button) findViewById(R.id.bt);
        tv = (TextView) findViewById(R.id.tv);
        if (bt == null || tv == null) {
            return;
        }

        // 快捷多样属性设置
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.custom_button_style);

        if (t == null) {
            return;
        }

        /*
         * 按钮相关样式
         * */
        bt.setText(TextUtils.isEmpty(t.getString(R.styleable.custom_button_style_buttonText)) ? "登录" : t.getString(R.styleable.custom_button_style_buttonText));
        // When buttonTextColor is absent the text falls back to the white color resource.
        bt.setTextColor(t.getColor(R.styleable.custom_button_style_buttonTextColor, context.getResources().getColor(R.color.white)));
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        bt.setWidth(t.getDimensionPixelOffset(R.styleable.custom_button_style_buttonWidth, defValueMinWidth));
        bt.setHeight(t.getDimensionPixelOffset(R.styleable.custom_button_style_buttonHeight, defValueMinHeight));
        // setBackground exists only from API 16; older releases use setBackgroundDrawable. Both
        // paths fall back to btn_selector when no background attribute is given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bt.setBackground(t.getDrawable(R.styleable.custom_button_style_buttonBackground) == null ? mContext.getResources().getDrawable(R.drawable.btn_selector) : t.getDrawable(R.styleable.custom_button_style_buttonBackground));
        } else {
            bt.setBackgroundDrawable(t.getDrawable(R.styleable.custom_button_style_buttonBackground) == null ? mContext.getResources().getDrawable(R.drawable.btn_selector) : t.getDrawable(R.styleable.custom_button_style_buttonBackground));
        }

        /*
        * 按钮提示字样式
        * */
        tv.setTextColor(t.getColor(R.styleable.custom_button_style_textViewColor, context.getResources().getColor(R.color.default_tv_color)));

        /*
        * 文字大小：按当前密度换算为sp
        * */
        float nowScale = context.getResources().getDisplayMetrics().density; // 获取当前dpi
        // getDimension returns pixels; the fallback is 14 × density, e.g. 42 px at density 3.
        float buttonDSize = t.getDimension(R.styleable.custom_button_style_buttonTextSize, defValueMinButtonTextSize * nowScale);
        float textDSize = t.getDimension(R.styleable.custom_button_style_textViewSize, defValueTvTextSize * nowScale);
        // Dividing by density turns pixels back into sp: 42 px / 3 gives 14 sp, the default.
        bt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (buttonDSize / nowScale));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (textDSize / nowScale));

        // 设置提示文字是否显示
        if (t.getBoolean(R.styleable.custom_button_style_textViewVisibility, defTextViewVisibility)) {
            tv.setVisibility(VISIBLE);
        } else {
            tv.setVisibility(GONE);
        }


        // Set on every path, replacing any text the layout gave tv, whether or not tv is visible.
        tv.setText("登录即同意《示例账号服务与隐私协议》，\n并授权" + PackageInfo.getAppName(context, context.getPackageName()) + "获取本机号码");

        // Recycled only after every attribute has been read; t must not be used after this.
        t.recycle();
    }

    /**
     * defStyle is ignored; only the attributes reach the two-argument constructor.
     */
    public CTGACCustomButton(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public CTGACCustomButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        this(context, attrs);
    }

    /**
     * button文字
     */
    public void setButtonText(String text) {
        if (bt != null) {
            // Empty or null text falls back to "登录", matching the constructor.
            bt.setText(TextUtils.isEmpty(text) ? "登录" : text);
        }
    }

    /**
     * button文字颜色
     */
    public void setButtonTextColor(int color) {
        if (bt != null) {
            // Zero means "use the default", so fully transparent black cannot be set through this
            // method.
            if (color == 0) {
                bt.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                bt.setTextColor(color);
            }
        }
    }

    /**
     * button 宽
     */
    public void setButtonWidth(int w) {
        if (bt != null) {
            // Width in pixels, applied to the inner Button, not to this layout.
            bt.setWidth(w);
        }
    }

    /**
     * button 高
     */
    public void setButtonHeight(int h) {
        if (bt != null) {
            bt.setHeight(h);
        }
    }

    /**
     * button 文字大小 sp
     */
    public void setButtonTextSize(float size) {
        if (bt != null) {
            // Only +0.0 counts as zero here, since Float.compare(0, -0.0f) is non-zero; zero
            // selects the default 14 sp with no density scaling.
            if (0 == Float.compare(0, size)) {
                bt.setTextSize(defValueMinButtonTextSize);
            } else {
                bt.setTextSize(size);
            }
        }
    }

    /**
     * button 点击事件（自定义按钮监听）
     */
    public void setButtonOnClickListener(View.OnClickListener onclick) {
        if (bt != null) {
            // The listener goes on the inner Button, so taps on the notice text or padding do not
            // trigger it.
            bt.setOnClickListener(onclick);
        }
    }

    /**
     * textview 文字颜色
     */
    public void setTextViewColor(int color) {
        if (tv != null) {
            if (color == 0) {
                tv.setTextColor(mContext.getResources().getColor(R.color.default_tv_color));
            } else {
                tv.setTextColor(color);
            }
        }
    }

    /**
     * textview 文字大小
     */
    public void setTextViewSize(float size) {
        if (tv != null) {
            if (0 == Float.compare(0, size)) { // 等于0
                // Zero falls back to the 12 sp default.
                tv.setTextSize(defValueTvTextSize);
            } else {
                tv.setTextSize(size);
            }
        }
    }

    /**
     * button背景图片
     */
    public void setButtonBackgroundResource(int bgId) {
        if (bt != null) {
            if (bgId == 0) {
                // Resource id 0 selects the default btn_selector background.
                bt.setBackgroundResource(R.drawable.btn_selector);
            } else {
                bt.setBackgroundResource(bgId);
            }
        }
    }

    /**
     * 获取 button 宽
     */
    public int getButtonWidth() {
        if (bt != null) {
            // getWidth is 0 until the button has been laid out, so reads before layout return 0
            // even when bt exists.
            return bt.getWidth();
        }
        return 0;
    }

    /**
     * 获取 button 高
     */
    public int getButtonHeight() {
        if (bt != null) {
            return bt.getHeight();
        }
        return 0;
    }

    /**
     * 获取 button textsize
     */
    public float getButtonTextSize() {
        if (bt != null) {
            // getTextSize reports pixels, not sp: after setButtonTextSize(14) on a device with
            // scaled density 3 this returns 42.
            return bt.getTextSize();
        }
        return 0;
    }

    /**
     * 获取 button 文字
     */
    public String getButtonText() {

        if (bt != null) {
            return bt.getText().toString();
        }
        return "";
    }

    /**
     * 获取 button 文字色值
     */
    public int getButtonTextColor() {
        int colorVal = 0;
        if (bt != null) {
            colorVal = bt.getCurrentTextColor();
        }
        return colorVal;
    }

    /**
     * 获取 button 是否是显示状态
     */
    public boolean getButtonIsVisible() {
        if (bt != null) {
            // 0 equals View.VISIBLE; INVISIBLE and GONE both give false.
            if (bt.getVisibility() == 0) {
                return true;
            }
        }
        return false;
    }

    public int getTextViewColor() {
        int colorVal = 0;
        if (tv != null) {
            colorVal = tv.getCurrentTextColor();
        }
        return colorVal;
    }

    public float getTextViewSize() {
        if (tv != null) {
            return tv.getTextSize();
        }
        return 0;
    }

    /**
     * 是否显示 提示文字
     */
    public void isShowTextView(Boolean isShow) {
        if (tv != null) {
            // A null isShow throws NullPointerException when it is unboxed.
            if (isShow) {
                tv.setVisibility(VISIBLE);
            } else {
                tv.setVisibility(GONE);
            }
        }
    }
    /**
     * 获取当前button的信息
     *
     * @return button信息的JSON字符串
     */
    public static String getButtonMsg(CTGACCustomButton btn) {

        // A null btn skips the block, and the result is the empty object "{}".
        JSONObject json = new JSONObject();
        if (btn != null) {
            json = new JSONObject();
            try {
                int w = btn.getWidth();
                int h = btn.getHeight();
                int bh = btn.getButtonHeight();
                int bw = btn.getButtonWidth();
                String title = btn.getButtonText();
                int b_tColor = btn.getButtonTextColor();
                float titleSize = btn.getButtonTextSize();

                float authTextSize = btn.getTextViewSize();
                int authColor = btn.getTextViewColor();

                boolean isVis = false;
                // Counts as visible only if this layout is VISIBLE, isShown holds (attached, with
                // all ancestors visible) and the inner Button is VISIBLE.
                if (btn.getVisibility() == VISIBLE && btn.isShown() && btn.getButtonIsVisible()) {
                    isVis = true;
                }
                int[] location = new int[2];

                // Fills location with the layout's top-left corner in screen pixels.
                btn.getLocationOnScreen(location);
                json.put("isVisible", isVis);
                json.put("widgetSize", "(" + w + "," + h + ")");
                json.put("widgetLocation", "(" + location[0] + "," + location[1] + ")");
                json.put("btnSize", "(" + bw + "," + bh + ")");
                json.put("btnTitle", title);
                // Hex of the ARGB int, unpadded and upper-cased: opaque white (-1) gives
                // "FFFFFFFF" and 0 gives "0".
                json.put("btnTitleColor", Integer.toHexString(b_tColor).toUpperCase());
                // Both text sizes are in pixels, as returned by getTextSize.
                json.put("btnTitleSize", titleSize);
                json.put("authTvTextSize", authTextSize);
                json.put("authTvTextColor", Integer.toHexString(authColor).toUpperCase());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String jsonMsg = "";
        try {
            // Any failure here leaves the empty string as the result.
            jsonMsg = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonMsg;
    }

}
