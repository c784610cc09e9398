/*
 * Shows recent action-log lines in a floating system window drawn above other apps, for checking
 * what is being logged. writeLog, gated by ActionLogSetting.getDumpActionLog, builds and adds the
 * view on demand, then hands each line to a main-thread Handler that appends it to a buffer capped
 * at 2000 and re-renders it newest first as HTML. Buttons on the overlay collapse or expand it,
 * clear the buffer, enlarge the log area, open a filter input for pagetype or actiontype, or close
 * the overlay and switch the dump setting off. One lazily created instance holds the views,
 * buffer, filters and drag offsets.
 */
package com.dortefen.actionlog.floatlog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.actionlog.R;
import com.dortefen.actionlog.utils.ActionLogSetting;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.LinkedList;
import java.util.List;

/**
 * 显示日志的浮窗
 *
 */
public class FloatLogWindow implements OnClickListener {

    /**
     * Created on the first getInstance call and reused afterwards for the life of the process.
     */
    private static FloatLogWindow instance;

    /**
     * Last raw touch point and the finger's offset inside the move button; showFloatView places a
     * rebuilt overlay from them, and after ACTION_UP the offsets are 0, so it uses the last raw
     * point.
     */
    private float rawX, rawY, touchOffsetX, touchOffsetY;
    private Button toggleButton, moveButton, clearButton, pagetypeButton;
    private Button actiontypeButton;
    private Button closeButton, resizeButton;

    private Context appContext;
    private ScrollView scrollView;
    private TextView textView;
    /**
     * Bound to the main looper so appendLine may be called from any thread while view updates run
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Oldest line at index 0; appendLine keeps at most 2000 entries.
     */
    private List<String> logLines = new LinkedList<>();

    private LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * scrollView height saved when enlarging, restored on the next resize click.
     */
    private int savedHeight;
    private View floatView;

    /**
     * Filter texts set from the input dialog; empty means no filter and the buttons then show
     * "未过滤".
     */
    private String pagetypeFilter = "";
    private String actiontypeFilter = "";

    // 弹窗
    private Button searchButton;
    private EditText filterEdit;
    private View filterView;
    private final int TYPE_PAGE = 0;
    private final int TYPE_ACTION = 1;

    /**
     * True until the permission hint has been shown once, so the toast appears at most once per
     * instance.
     */
    private boolean toastShown = true;

    private FloatLogWindow(Context ctx) {
        // Only the application context is kept, so the long-lived instance holds no Activity.
        appContext = ctx.getApplicationContext();
    }

    public static FloatLogWindow getInstance(Context ctx) {
        if (instance == null) {
            instance = new FloatLogWindow(ctx);
        }
        return instance;
    }

    /**
     * 过滤dialog
     *
     * @param type 0:pagetype 1:actiontype
     */
    private void showFilterDialog(final int type) {
        if (null != floatView) {
            windowManager.removeView(floatView);
        }
        filterView = LayoutInflater.from(appContext).inflate(R.layout.filterlog_dialog, null, false);
        filterEdit = (EditText) filterView.findViewById(R.id.filter_edit);
        searchButton = (Button) filterView.findViewById(R.id.btn_serch);

        searchButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (type == TYPE_PAGE) {
                    pagetypeFilter = filterEdit.getText().toString().trim();
                } else {
                    actiontypeFilter = filterEdit.getText().toString().trim();
                }
                if (null != filterView) {
                    windowManager.removeView(filterView);
                }
                // Setting either filter to a non-empty value empties the buffer, so the display
                // restarts with new lines.
                if (!TextUtils.isEmpty(pagetypeFilter) || !TextUtils.isEmpty(actiontypeFilter)) {
                    logLines.clear();
                }
                showFloatView();
            }
        });

        // Fresh params replace the overlay's; showFloatView creates its own again when the overlay
        // is rebuilt.
        layoutParams = new LayoutParams();
        layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;

        // From API 26 on, a different overlay window type number is used in place of
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = 2038;
        }

        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        windowManager.addView(filterView, layoutParams);
    }

    /**
     * 提供写入日志方法
     *
     * @param ctx
     * @param log
     */
    public static void writeLog(Context ctx, final String log) {
        // With the dump switch off, nothing is built or shown.
        if (!ActionLogSetting.getDumpActionLog()) {
            return;
        }
        try {
            final FloatLogWindow logWindow = FloatLogWindow.getInstance(ctx);
            // floatView is null before the first write and after the close button, so the overlay
            // is rebuilt on demand.
            if (logWindow.floatView == null) {
                logWindow.showFloatView();
            }
            logWindow.appendLine(log);
        } catch (Exception e) {
            FloatLogWindow.getInstance(ctx).showToastHint();
        }
    }

    private void appendLine(final String line) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread; when a 2001st line arrives the oldest is dropped,
                // keeping 2000.
                logLines.add(line);
                if (logLines.size() > 2000) {
                    logLines.remove(0);
                }
                String result = buildLogHtml();
                textView.setText(Html.fromHtml(result));
                // Scroll position 0 shows the top, where buildLogHtml puts the newest line.
                scrollView.setScrollY(0);
            }
        });
    }

    private void showFloatView() {
        // Each call inflates a new view and new params, so the previous view must already be
        // removed or floatView null.
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        floatView = LayoutInflater.from(appContext).inflate(R.layout.actionfloat_view, null, false);
        textView = (TextView) floatView.findViewById(R.id.text_view);
        toggleButton = (Button) floatView.findViewById(R.id.btn);
        clearButton = (Button) floatView.findViewById(R.id.clear_btn);
        pagetypeButton = (Button) floatView.findViewById(R.id.search_pagetype_btn);
        actiontypeButton = (Button) floatView.findViewById(R.id.search_actiontype_btn);
        moveButton = (Button) floatView.findViewById(R.id.move_btn);
        closeButton = (Button) floatView.findViewById(R.id.close_btn);
        scrollView = (ScrollView) floatView.findViewById(R.id.scroll_view);
        resizeButton = (Button) floatView.findViewById(R.id.changesize_btn);

        pagetypeButton.setText("pagetype: " + (TextUtils.isEmpty(pagetypeFilter) ? "未过滤" : pagetypeFilter));
        actiontypeButton.setText("actiontype:" + (TextUtils.isEmpty(actiontypeFilter) ? "未过滤" : actiontypeFilter));
        closeButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        pagetypeButton.setOnClickListener(this);
        actiontypeButton.setOnClickListener(this);
        resizeButton.setOnClickListener(this);

        // ACTION_DOWN records the finger's offset inside the button, and each ACTION_MOVE places
        // the window so that point stays under the finger. Example: offset (20, 10) with raw (300,
        // 500) gives x=280, y=490. Returning false leaves the event unconsumed.
        moveButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchOffsetX = event.getX();
                        touchOffsetY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        layoutParams.x = (int) (rawX - touchOffsetX);
                        layoutParams.y = (int) (rawY - touchOffsetY);
                        windowManager.updateViewLayout(floatView, layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        touchOffsetX = touchOffsetY = 0;
                        break;
                }
                return false;
            }
        });

        layoutParams = new LayoutParams();
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = 2038;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // The overlay takes no focus and lets touches outside it pass through, so the app beneath
        // stays usable.
        layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        try {
            windowManager.addView(floatView, layoutParams);
        } catch (RuntimeException e) {
            // The window was not added, so the next write builds and adds it again.
            floatView = null;
            throw e;
        }

        // Renders lines already buffered so a rebuilt overlay shows the earlier history.
        String result = buildLogHtml();
        textView.setText(Html.fromHtml(result));
        scrollView.setScrollY(0);
    }

    private void showToastHint() {
        if (toastShown) {
            Toast.makeText(appContext, "埋点展示开关已打开,请确认是否已开启悬浮窗权限", Toast.LENGTH_LONG).show();
            toastShown = false;
        }
    }

    private String buildLogHtml() {
        // An empty buffer renders as the empty string.
        if (logLines == null || logLines.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Walks from the last index, so the newest line comes first; each line is preceded by a
        // break and followed by a closing font tag and another break.
        for (int i = logLines.size() - 1; i >= 0; i--) {
            sb.append("<br/>");
            sb.append(logLines.get(i)).append("</font><br/>");
        }
        return sb.toString();
    }

    public String getPagetypeFilter() {
        return pagetypeFilter;
    }

    public String getActiontypeFilter() {
        return actiontypeFilter;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.btn) {
            String text = toggleButton.getText().toString();
            // The button label holds the state: "收起" hides the log area and shrinks the window to
            // content width, "展开" shows it again at full width.
            if ("收起".equals(text)) {
                scrollView.setVisibility(View.GONE);
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                windowManager.updateViewLayout(floatView, layoutParams);
                text = "展开";
                toggleButton.setText(text);
            } else if ("展开".equals(text)) {
                scrollView.setVisibility(View.VISIBLE);
                layoutParams.width = LayoutParams.MATCH_PARENT;
                windowManager.updateViewLayout(floatView, layoutParams);
                text = "收起";
                toggleButton.setText(text);
            }
        } else if (v.getId() == R.id.clear_btn) {
            // Clears the buffer and sets the empty result directly, without Html parsing.
            logLines.clear();
            String result = buildLogHtml();
            textView.setText(result);
            scrollView.setScrollY(0);
        } else if (v.getId() == R.id.search_pagetype_btn) {// 启动弹窗
            showFilterDialog(TYPE_PAGE);
        } else if (v.getId() == R.id.search_actiontype_btn) {// 启动弹窗
            showFilterDialog(TYPE_ACTION);
        } else if (v.getId() == R.id.close_btn) {
            // Closing also turns the dump setting off, so later writeLog calls return early
            // instead of reopening the overlay.
            if (null != floatView) {
                windowManager.removeView(floatView);
                floatView = null;
                ActionLogSetting.setDumpActionLog(false);
            }
        } else if (v.getId() == R.id.changesize_btn) {
            String test = resizeButton.getText().toString();
            // The label toggles between "放大" and "缩小"; enlarging saves the current height into
            // savedHeight, and the other branch restores it.
            if ("放大".equals(test)) {
                test = "缩小";
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                savedHeight = layoutParams.height;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                scrollView.setLayoutParams(layoutParams);
                resizeButton.setText(test);
            } else {
                test = "放大";
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = savedHeight;
                scrollView.setLayoutParams(layoutParams);
                resizeButton.setText(test);
            }
        }
    }
}
