/*
 * Bottom-anchored comment dialog where the user types text, inserts emotions from a paged grid and
 * sends the result through SendBackListener along with the current mention data. onCreateDialog
 * builds the window, then initView, initViewPager and setListener wire up the views. Text staged
 * in bufferText by setAtUser or setReply before creation is loaded into the input. isFaceShow
 * records whether the emotion panel has replaced the soft keyboard; onStart, the focus listener
 * and the switch button all read it. The mention text held in atText is painted red after each
 * edit and is deleted as one unit by the delete key.
 */
package com.dortefen.wbvideoandroidapp.baselive.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.adapter.EmotionGridViewAdapter;
import com.soldavik.hychat.util.EmotionUtils;
import com.utils.GlobalOnItemClickManagerUtils;
import com.utils.Utils;
import com.view.IndicatorView;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.adapter.FacePagerAdapter;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 评论弹框，显示表情和输入评论
 */
public class WBFaceKeyMapDialog extends DialogFragment {

    /**
     * 输入框
     */
    private EditText mInputEditText;
    /**
     * 切换表情和键盘
     */
    private ImageView mSwitchKeyBoard;
    /**
     * 发送按钮
     */
    private TextView mSend;
    /**
     * 表情布局
     */
    private LinearLayout mKeyBoardLayout;
    /**
     * 表情布局
     */
    private ViewPager mViewPager;
    /**
     * 小圆点
     */
    private IndicatorView mIndicator;

    /**
     * Mention target id, its JSON extra and its source code are passed unchanged to sendBack, and
     * clearAtUser resets them after each send.
     */
    private String atUserId;
    private String extra;
    private int source;
    private String atText;
    // 输入框缓存文本
    private String bufferText = "";
    // 表情面板是否显示
    private boolean isFaceShow = false;
    // 标记对话框是否显示
    private boolean isDialogShow = false;
    /**
     * 判断是否展示表情面板
     */
    private boolean isDirectDisplayFaceDialog = false;

    public interface SendBackListener {
        void sendBack(String data, String at, String ext, int src);
    }

    /**
     * Receives the sent text and is called without a null check, so it must be set; only the
     * two-argument constructor sets it.
     */
    public SendBackListener sendBackListener;
    /**
     * Only the two-argument constructor sets this; when it is null, initEmotion returns early and
     * no emotion pages are built.
     */
    private Context mContext;
    private Dialog mDialog;

    private static final String TAG = "WBFaceKeyMapDialog";

    public WBFaceKeyMapDialog() {
        super();
    }

    public WBFaceKeyMapDialog(Context mContext, SendBackListener sendBackListener) {
        super();
        this.sendBackListener = sendBackListener;
        this.mContext = mContext;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();

        // When the dialog opens straight to the emotion panel, the soft keyboard is kept hidden so
        // it does not cover the panel.
        if (isFaceShow == true) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is pinned to the bottom at full width, dims what is behind it by half, and
        // resizes with the keyboard so the input row stays above it.
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.wbvideoapp_comment_layout, null);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置宽度
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawableResource(R.color.wbvideoapptransparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView(contentView);
        initViewPager();
        setListener();
        // Text staged by setAtUser or setReply before creation is converted to emotion-rendered
        // content, and the caret is moved to its end.
        if (!TextUtils.isEmpty(bufferText)) {
            mInputEditText.setText(Utils.getEmotionContent(mContext, mInputEditText, bufferText));
            mInputEditText.setSelection(mInputEditText.getText().length());
        }

        // A tap on the root view itself, not consumed by a child, dismisses the dialog.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });

        return mDialog;
    }


    public void initView(View contentview) {
        mInputEditText = (EditText) contentview.findViewById(R.id.wbvideoapp_face_content_comment);
        mSend = (TextView) contentview.findViewById(R.id.publish_face_comment);
        mKeyBoardLayout = (LinearLayout) contentview.findViewById(R.id.wbvideoapp_viewPagerInfo);
        mSwitchKeyBoard = (ImageView) contentview.findViewById(R.id.wbvideoapp_comment_keyboard_switch);
        // A normal opening focuses the input so the keyboard appears. faceDialogShow instead shows
        // the panel and swaps the icon, then the flag is cleared so the next creation opens the
        // keyboard again.
        if (!isDirectDisplayFaceDialog) {
            mInputEditText.requestFocus();
        } else {
            mKeyBoardLayout.setVisibility(View.VISIBLE);
            mSwitchKeyBoard.setImageResource(R.mipmap.wbvideoapp_keybroad);
            isDirectDisplayFaceDialog = false;
        }
        mIndicator = (IndicatorView) contentview
                .findViewById(R.id.wbvideoapp_indicator);
        mViewPager = (ViewPager) contentview.findViewById(R.id.wbvideoapp_face_viewPager);

    }


    /**
     * 初始化表情ViewPager
     */
    public void initViewPager() {

        // The previous page is tracked so the indicator can animate from it to the newly selected
        // page, for example from 0 to 1.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int oldPagerPos = 0;

            @Override
            public void onPageSelected(int position) {
                mIndicator.playByStartPointToNext(oldPagerPos, position);
                oldPagerPos = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int status) {
            }
        });

        // Emotion clicks from every grid go through the shared GlobalOnItemClickManagerUtils
        // instance, which is bound to this input here.
        initEmotion();
        // 关联editText
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils
                .getInstance(mContext);
        globalOnItemClickManager.attachToEditText(mInputEditText);
    }


    public void setListener() {
        //删除一个表情
        mInputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On backspace with a bare caret, if the caret sits right at the end of a red
                // mention span, the whole span is deleted in one step and the event is consumed;
                // otherwise the default single-character delete runs.
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    int selection = mInputEditText.getSelectionStart();
                    if (selection < mInputEditText.getSelectionEnd())
                        //另一个分支处理选中区域
                        return false;
                    if (atText == null)
                        return false;
                    final Editable text = mInputEditText.getText();
                    ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
                    for (ForegroundColorSpan span : spans) {
                        int spanFrom = text.getSpanStart(span);
                        int spanTo = text.getSpanEnd(span);
                        if (selection == spanTo) {
                            text.replace(spanFrom, spanTo, "");
                            // Once no copy of the mention text remains, the mention data is
                            // dropped so it is not sent with the comment.
                            if (!text.toString().contains(atText)) {
                                clearAtUser();
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        mInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                // Send, Done or an Enter key-down all submit. Blank or whitespace-only input only
                // shows a toast and leaves the event unhandled.
                if (arg1 == EditorInfo.IME_ACTION_SEND || arg1 == EditorInfo.IME_ACTION_DONE
                        || (arg2 != null && KeyEvent.KEYCODE_ENTER == arg2.getKeyCode()
                        && KeyEvent.ACTION_DOWN == arg2.getAction())) {
                    if (TextUtils.isEmpty(mInputEditText.getText().toString().trim())) {
                        Toast.makeText(getActivity(), "输入内容为空", Toast.LENGTH_LONG).show();
                        return false;
                    } else {
                        // After the text and mention data go to the listener, the input and the
                        // mention fields are cleared for the next comment.
                        sendBackListener.sendBack(mInputEditText.getText().toString(), atUserId, extra, source);
                        mInputEditText.setText(null);
                        clearAtUser();
                        return true;
                    }
                }
                return false;
            }
        });


        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (TextUtils.isEmpty(mInputEditText.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "输入内容为空", Toast.LENGTH_LONG).show();
                } else {
                    sendBackListener.sendBack(mInputEditText.getText().toString(), atUserId, extra, source);
                    mInputEditText.setText(null);
                    clearAtUser();
                }
            }
        });

        mSwitchKeyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // hideSoftInputFromWindow returns true when a keyboard was showing; the panel is
                // then shown from the receiver callback once hiding finishes, so the two are not
                // on screen together. A false return means no keyboard was open, so the panel is
                // shown at once.
                if (isFaceShow == false) {
                    //隐藏键盘
                    boolean hasHideKeyBoardSuccess = false;
                    InputMethodManager inputManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    hasHideKeyBoardSuccess = inputManager
                            .hideSoftInputFromWindow(mInputEditText.getWindowToken(), 0, new ResultReceiver(new Handler() {
                                @Override
                                public void handleMessage(Message msg) {

                                }
                            }) {
                                //键盘隐藏回调监听
                                @Override
                                protected void onReceiveResult(int resultCode, Bundle resultData) {
                                    mKeyBoardLayout.setVisibility(View.VISIBLE);
                                    mSwitchKeyBoard.setImageResource(R.mipmap.wbvideoapp_keybroad);

                                    isFaceShow = true;
                                }
                            });
                    if (hasHideKeyBoardSuccess == false) {
                        //键盘本身没有弹出，直接展示表情面板
                        mKeyBoardLayout.setVisibility(View.VISIBLE);
                        isFaceShow = true;
                        mSwitchKeyBoard.setImageResource(R.mipmap.wbvideoapp_keybroad);
                    }
                } else {
                    // With the panel open, showSoftkeyboard closes it and brings the keyboard
                    // back.
                    showSoftkeyboard();
                }
            }
        });

        //edittext文字改变监听
        mInputEditText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s就是输入框中的内容
                // start 就是刚刚输入的这个内容的位置，从0开始计数。
                // before 被替换掉的旧文本长度
                // count 新输入文本的数量

                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change is mirrored to bufferText, and onCreateDialog reloads that text
                // into a newly built input.
                bufferText = s.toString();
                // Input over 250 characters is cut to its first 250. The setText call re-enters
                // this watcher with the shorter text, and that pass updates bufferText and the
                // highlighting.
                if (s.length() > 250) {
                    CharSequence charSequence = s.subSequence(0, 250);
                    mInputEditText.setText(charSequence);
                    mInputEditText.setSelection(250);
                    toastFull();
                } else if (atText != null) {
                    final String ss = s.toString();
                    int start = 0;
                    // Old red spans are removed first, then every occurrence of atText is marked
                    // again; for "hi @Ann @Ann " with atText "@Ann ", the spans cover 3 to 8 and 8
                    // to 13.
                    SpannableStringBuilder sp = (SpannableStringBuilder) s;
                    ForegroundColorSpan[] spans = sp.getSpans(0, sp.length(), ForegroundColorSpan.class);
                    for (ForegroundColorSpan span : spans) {
                        sp.removeSpan(span);
                    }
                    // 将所有@文本标红
                    while (start >= 0) {
                        int from = ss.indexOf(atText, start);
                        if (from >= 0) {
                            int to = from + atText.length();
                            sp.setSpan(new ForegroundColorSpan(Color.RED), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = to;
                        } else {
                            // indexOf returned -1 here, which ends the loop.
                            start = from;
                        }
                    }
                }

                if (temp.length() > 250) {
                    toastFull();
                }
            }
        });

        //监听软键盘点击事件
        mInputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Tapping the input while the panel is open closes the panel and restores the
                // emotion icon.
                if (mKeyBoardLayout.getVisibility() == View.VISIBLE) {
                    mKeyBoardLayout.setVisibility(View.GONE);
                    isFaceShow = false;
                    mSwitchKeyBoard.setImageResource(R.mipmap.wbvideoapp_face);
                }
            }
        });

        //监听焦点改变事件
        mInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus follows isFaceShow: in panel mode the keyboard is hidden and the
                // panel stays, otherwise the keyboard is requested.
                if (hasFocus) {
                    if (isFaceShow) {
                        mSwitchKeyBoard.setImageResource(R.mipmap.wbvideoapp_keybroad);//图片更换键盘
                        mKeyBoardLayout.setVisibility(View.VISIBLE);
                        hideSoftkeyboard();
                    } else {
                        showSoftkeyboard();
                    }
                }
            }
        });


        //对话框消失监听事件
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This listener and onDismiss both reset the showing flag and collapse the panel
                // or the keyboard.
                isDialogShow = false;
                hidellboard();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isDialogShow = false;
        hidellboard();
    }


    /**
     * 隐藏键盘
     */
    public void hidellboard() {

        // Collapses whichever input surface is up: the panel if it is visible, otherwise the soft
        // keyboard. Exceptions, such as a detached fragment returning a null activity, are
        // ignored.
        if (mKeyBoardLayout.getVisibility() == View.VISIBLE) {
            mKeyBoardLayout.setVisibility(View.GONE);
            isFaceShow = false;
            mSwitchKeyBoard.setImageResource(R.mipmap.wbvideoapp_face);
        } else {
            try {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mInputEditText.getWindowToken(), 0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 软键盘被隐藏
     */
    public void hideSoftkeyboard() {
        // Hides only the soft keyboard and ignores a NullPointerException, for example from a null
        // activity.
        try {

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mInputEditText.getWindowToken(), 0);

        } catch (NullPointerException e) {

        }
    }


    public void showSoftkeyboard() {
        // Acts only when the panel is visible: it refocuses the input, hides the panel, resets
        // isFaceShow and the icon, then asks for the keyboard. When the panel is hidden it does
        // nothing.
        if (mKeyBoardLayout.getVisibility() == View.VISIBLE) {
            if (!mInputEditText.hasFocus())
                mInputEditText.requestFocus();
            mKeyBoardLayout.setVisibility(View.GONE);
            isFaceShow = false;
            mSwitchKeyBoard.setImageResource(R.mipmap.wbvideoapp_face);

            try {
                //弹开键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mInputEditText, InputMethodManager.SHOW_IMPLICIT);
            } catch (NullPointerException e) {
            }

        }
    }


    public void toastFull() {
        ZenveLorUtil.toast(getActivity(), true, "评论最多250字");
    }


    public void setAtUser(String atUserId, int source, String extra) {
        this.atUserId = atUserId;
        this.source = source;
        this.extra = extra;
        if (!TextUtils.isEmpty(atUserId)) {
            try {
                JSONObject extraJSON = new JSONObject(extra);
                String nickname = extraJSON.getString("nickname");
                atText = String.format("@%s ", nickname);
            } catch (Exception exception) {
                exception.printStackTrace();
                atText = String.format("@%s ", atUserId);
            }
            if (bufferText == null) {
                bufferText = atText;
            } else {
                bufferText = bufferText + atText;
            }
        }
    }

    /**
     * Replaces any staged text with the given text plus a space. The parameter shadows the field,
     * so the atText field and its highlighting stay as they were.
     */
    public void setReply(String atText) {
        if (!TextUtils.isEmpty(bufferText)) {
            bufferText = "";
        }
        bufferText = atText + " ";
    }

    /**
     * Resets only the data sent with a comment and leaves atText set.
     */
    public void clearAtUser() {
        atUserId = null;
        source = 0;
        extra = null;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this fragment from the manager, marks it as showing and shows it; any
            // exception from these steps is printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            isDialogShow = true;
            super.show(manager, tag);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the flag set in show and cleared on dismiss, not the Dialog's own showing state.
     */
    public boolean getDialogShowing() {
        return isDialogShow;
    }

    /**
     * The flags set here are read during creation: isDirectDisplayFaceDialog opens the panel in
     * initView, and isFaceShow keeps the keyboard hidden in onStart and on focus.
     */
    public void faceDialogShow(FragmentManager manager, String tag) {
        isFaceShow = true;
        isDirectDisplayFaceDialog = true;
        show(manager, tag);
    }

    private void initEmotion() {
        if (mContext == null) {
            return;
        }
        // 一个屏幕的宽度
        int screenWidth = mContext.getApplicationContext()
                .getResources().getDisplayMetrics().widthPixels;
        // 表情之间的间距
        int gvw = UIUtils.dip2px(getActivity(), 12);
        int iw = 0;
        // 一个表情的宽度
        iw = (screenWidth - gvw * 9) / 8;

        // 表情布局的高度
        int gvh = iw * 3 + gvw * 6;

        // The page height gvh fits three icon rows plus six gaps; in the example above that is
        // 94*3 + 36*6 = 498.
        List<GridView> views = new ArrayList<GridView>();
        List<String> lists = null;
        // Keys are split into pages of 23 in the map's iteration order. Fifty keys give pages of
        // 23, 23 and 4, and the leftover page is added after the loop.
        for (String key : EmotionUtils.EMOTION_STATIC_MAP.keySet()) {
            if (lists == null) {
                lists = new ArrayList<String>();
            }
            lists.add(key);
            // 每23个表情作为一组,同时添加到ViewPager对应的view集合中
            if ((lists.size() == 23)) {
                GridView gv = createEmotionGridView(lists, screenWidth, gvw, iw,
                        gvh);
                views.add(gv);
                lists = null;
            }
        }
        if (lists != null && lists.size() > 0) {
            GridView gv = createEmotionGridView(lists, screenWidth, gvw, iw,
                    gvh);
            views.add(gv);
        }

        // The indicator gets one dot per page, the same count as the views handed to the adapter.
        mIndicator.initIndicator(views.size());


        FacePagerAdapter pageAdapter = new FacePagerAdapter(views);
        mViewPager.setAdapter(pageAdapter);

        // 设置ViewPager的宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screenWidth, gvh);
        mViewPager.setLayoutParams(params);
    }


    /**
     * Builds one page: an 8-column grid padded and spaced by the gap, with rows spaced twice as
     * far apart, sized to the full page. Its items use the shared emotion click listener.
     */
    private GridView createEmotionGridView(List<String> lists, int screenWidth, int padding,
                                           int iw, int gvh) {
        GridView gv;
        // 表情的gridview
        gv = new GridView(getActivity());
        // 去掉点击时的黑色背景
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(8);
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        gv.setVerticalSpacing(2 * padding);
        gv.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, gvh));
        gv.setAdapter(new EmotionGridViewAdapter(getActivity(), lists, iw));

        // 给gridview设置表情点击监听
        gv.setOnItemClickListener(GlobalOnItemClickManagerUtils
                .getInstance(getActivity()).getOnItemClickListener());
        return gv;
    }
}
