/*
 * Draws one line of text as a movable sticker. The text is centred on a stored layout point, with
 * an optional outlined help box around it and a delete button on the box's top-left corner.
 * onMeasure places the text once and records the view bounds, and drawText rebuilds the text, box
 * and button rectangles on every draw and remembers the point it drew at. Drags and setText change
 * the layout point or the pending text, and the invalidate override, through canInvalidate, keeps
 * a new point only if the padded box fits inside the view. A tap inside the box shows it, and a
 * second tap asks the listener to edit.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.BaseStickerView;

public class TextStickerView extends BaseStickerView {

    /**
     * Touch modes: drags move the sticker only while the mode is MOVE_MODE, which a press inside
     * the help box sets.
     */
    private static final int MOVE_MODE = 3, EDIT_MODE = 4, IDLE_MODE = 2;
    public final int TEXT_SIZE_DEFAULT = (int) getResources().getDimensionPixelSize(R.dimen.fontsize_default);
    public final int PADDING = getResources().getDimensionPixelSize(R.dimen.padding_default);
    /**
     * Half the side of the square delete button, which is drawn twice this size.
     */
    public final int STICKER_BTN_HALF_SIZE = getResources().getDimensionPixelSize(R.dimen.delete_half_default);
    public final int ROUND_RECT = (int) getResources().getDimensionPixelSize(R.dimen.round_rect);
    private EditText mEditText;
    /**
     * Text that is drawn, starting as the cursor hint string until setText accepts a new value.
     */
    private String mText = getResources().getString(R.string.input_cursor_hint);
    private TextPaint mPaint = new TextPaint();
    private Rect mTextRect = new Rect();
    private Paint mHelpPaint = new Paint();
    private RectF mHelpBoxRect = new RectF();
    private Bitmap mDeleteBitmap;
    private Rect mDeleteRect = new Rect();
    private RectF mDeleteDstRect = new RectF();
    private int mCurrentMode = IDLE_MODE;
    private Typeface type;

    private long currentTime;
    private float dx;
    private float dy;
    private boolean showEdit = false;
    private int layout_x = 0;
    private int layout_y = 0;
    private float last_x = 0;
    private float last_y = 0;
    /**
     * Point used by the last drawText call; invalidate rolls layout_x and layout_y back to it when
     * a new point does not fit.
     */
    private int x = 0;
    private int y = 0;
    private boolean isInitLayout = true;
    private boolean isShowHelpBox = true;
    /**
     * Snapshot taken by updateStickerView and restored by reDrawSticker.
     */
    private String redrawText;
    private int redrawLayout_x;
    private int redrawLayout_y;
    private OnEditClickListener mOnItemClickListener;
    /**
     * View bounds, refreshed on every measure, that every fit test checks against.
     */
    private Rect stickerRangeRect = new Rect();
    /**
     * Shared scratch rectangle: drawText stores the unpadded text bounds here, canInvalidate
     * overwrites it with the padded candidate box, and setText reads that box right after calling
     * canInvalidate.
     */
    private Rect nextTextRange = new Rect();
    /**
     * Lets the very first canInvalidate call pass without any fit test.
     */
    private boolean first = true;
    private String mLastText;
    /**
     * Pending text that canInvalidate measures; setText stores every value here even when mText is
     * left unchanged.
     */
    private String nextString = getResources().getString(R.string.input_cursor_hint);

    public TextStickerView(Context context, Typeface type) {
        super(context);
        initView(context, type);
    }

    public TextStickerView(Context context, AttributeSet attrs, Typeface type) {
        super(context, attrs);
        initView(context, type);
    }

    @Override
    public void updateStickerView() {
        redrawLayout_x = getLayout_x();
        redrawLayout_y = getLayout_y();
        redrawText = getmText();
    }

    @Override
    public void reDrawSticker() {
        // A snapshot with either coordinate equal to 0, or with no text, counts as absent and
        // nothing is restored.
        if (redrawLayout_x != 0 && redrawLayout_y != 0 && redrawText != null) {
            setmText(redrawText);
            setLayout_xAndsetLayout_y(redrawLayout_x, redrawLayout_y);
            invalidate();
        }
    }

    private void initView(Context context, Typeface type) {

        mDeleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wbvideoapp_editor_sticker_delete);
        // The source rectangle covers the whole icon, and the destination is a square of twice the
        // half size that drawText moves onto the box corner.
        mDeleteRect.set(0, 0, mDeleteBitmap.getWidth(), mDeleteBitmap.getHeight());
        mDeleteDstRect = new RectF(0, 0, STICKER_BTN_HALF_SIZE << 1, STICKER_BTN_HALF_SIZE << 1);

        mPaint.setColor(Color.WHITE);
        if (type != null) {
            mPaint.setTypeface(type);
        }
        // With centre alignment, layout_x is the horizontal middle of the text and layout_y is its
        // baseline.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TEXT_SIZE_DEFAULT);

        // Shadow with radius 4 and no offset, so it surrounds the white glyphs evenly.
        mPaint.setShadowLayer(4f, 0, 0, getResources().getColor(R.color.editor_text_shadow_color));
        mPaint.setAntiAlias(true);

        mHelpPaint.setColor(getResources().getColor(R.color.wbvideoapp_editor_colorWrite));
        mHelpPaint.setStyle(Paint.Style.STROKE);
        mHelpPaint.setAntiAlias(true);
        mHelpPaint.setStrokeCap(Paint.Cap.SQUARE);
        mHelpPaint.setStrokeWidth(4f);
        mLastText = mText;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("onMeasure", "width: " + getMeasuredWidth() + "---height:" + getMeasuredHeight());
        // Placement runs on the first measure only, with the help box half a delete button in from
        // the left and vertically centred. Later measures keep the user's position and only refresh
        // the bounds.
        if (isInitLayout) {
            isInitLayout = false;
            resetView();
        }
        stickerRangeRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Empty text draws nothing, not even the help box or the delete button.
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        // The filter adds anti-aliasing and bitmap filtering to everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        drawContent(canvas);
        super.onDraw(canvas);
    }

    private void resetView() {
        // The first position puts the padded box's left edge at STICKER_BTN_HALF_SIZE, so the
        // delete button centred on that edge touches x = 0; e.g. half size 20, padding 10 and text
        // 100 px wide give layout_x = 20 + 10 + 50 = 80.
        layout_x = STICKER_BTN_HALF_SIZE + PADDING + ((int) mPaint.measureText(mText) >> 1);
        layout_y = getMeasuredHeight() / 2;
    }

    private void drawContent(Canvas canvas) {
        drawText(canvas, layout_x, layout_y);
    }

    public void drawText(Canvas canvas, int x, int y) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        this.x = x;
        this.y = y;
        float moveLength = mPaint.measureText(mText);
        // ascent is negative, so adding it to the baseline gives the top of the glyphs.
        float ascent = mPaint.ascent();
        float baseline = mPaint.descent();
        mTextRect.set(0, 0, (int) moveLength, mTextRect.bottom);
        // Shifting left by half the width centres the text rectangle on x, matching the
        // centre-aligned text.
        mTextRect.offset(this.x - (mTextRect.width() >> 1), this.y);
        nextTextRange.set(mTextRect);
        // The help box pads the text by PADDING on each side, vertically from the baseline plus
        // ascent up to the baseline plus descent.
        mHelpBoxRect.set(mTextRect.left - PADDING, this.y - PADDING + ascent,
                mTextRect.right + PADDING, this.y + PADDING + baseline);

        if (isShowHelpBox) {
            canvas.drawRect(mHelpBoxRect, mHelpPaint);
            int delete_half = (int) mDeleteDstRect.width() >> 1;
            // Centring the delete button on the box's top-left corner keeps the area tested by
            // touchDeleteBoxRect equal to the drawn icon.
            mDeleteDstRect.offsetTo(mHelpBoxRect.left - delete_half,
                    mHelpBoxRect.top - delete_half);
            canvas.drawBitmap(mDeleteBitmap, mDeleteRect, mDeleteDstRect, null);
        } else {
            // Hiding the box clears the armed edit tap, so once it is shown again a further tap is
            // needed before onEditClick fires.
            showEdit = false;
        }
        mLastText = mText;
        canvas.save();
        canvas.drawText(mText, this.x, this.y, mPaint);
        canvas.restore();
    }

    /**
     * mText takes the new text only when its padded box fits, or when its top-left or bottom-right
     * corner lies outside and layout_x can be shifted; in every other case mText stays as it was.
     */
    public void setText(String text) {
        nextString = text;
        if (canInvalidate()) {
            mText = nextString;
            invalidate();
        } else if (!stickerRangeRect.contains(nextTextRange.left, nextTextRange.top)) {
            // nextTextRange now holds the padded box, so subtracting a negative left edge shifts
            // the text right until that edge is at 0; e.g. a left edge of -30 adds 30 to layout_x.
            // The invalidate that follows still rechecks the fit and may roll back to the last
            // drawn point.
            layout_x -= nextTextRange.left;
            mText = nextString;
            invalidate();
        } else if (!stickerRangeRect.contains(nextTextRange.right, nextTextRange.bottom)) {
            // Shifts left by the amount the padded box's right edge overruns the view, e.g. by 25
            // when the right edge is 25 px past stickerRangeRect.right.
            layout_x -= nextTextRange.right - stickerRangeRect.right;
            mText = nextString;
            invalidate();
        }
    }

    /**
     * Redraws at the new position only when the padded box fits the view. Otherwise it rolls layout
     * back to the last drawn position and redraws there, which stops drags at the edges.
     */
    @Override
    public void invalidate() {
        if (canInvalidate()) {
            super.invalidate();
        } else {
            layout_x = x;
            layout_y = y;
            super.invalidate();
        }
    }

    /**
     * Builds the padded box for nextString at the current layout point, using the same geometry as
     * drawText, and reports whether the view bounds contain it; the result is left in
     * nextTextRange.
     */
    private boolean canInvalidate() {
        if (first) {
            first = false;
            return true;
        }
        float moveLength = mPaint.measureText(nextString);
        float ascent = mPaint.ascent();
        float baseline = mPaint.descent();
        nextTextRange.set(0, 0, (int) moveLength, mTextRect.bottom);
        nextTextRange.offset(layout_x - (nextTextRange.width() >> 1), layout_y);
        int left = nextTextRange.left - PADDING;
        int top = (int) (layout_y - PADDING + ascent);
        int right = nextTextRange.right + PADDING;
        int bottomH = (int) (layout_y + PADDING + baseline);
        nextTextRange.set(left, top, right, bottomH);
        if (stickerRangeRect.contains(nextTextRange)) {
            return true;
        }
        return false;
    }

    public void setEditText(EditText mEditText) {
        this.mEditText = mEditText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The result of the view's own touch handling is returned for presses outside the box and
        // for unhandled actions.
        boolean result = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the help box hides it and starts no drag.
                if (!mHelpBoxRect.contains(x, y)) {
                    isShowHelpBox = false;
                    invalidate();
                    return result;
                }
                isShowHelpBox = true;
                mCurrentMode = MOVE_MODE;
                last_x = x;
                last_y = y;
                // The press time and the zeroed deltas feed the tap test on release.
                currentTime = System.currentTimeMillis();
                dx = 0;
                dy = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentMode == MOVE_MODE) {
                    mCurrentMode = MOVE_MODE;
                    dx = x - last_x;
                    dy = y - last_y;
                    // Each step moves by whole pixels; last_x and last_y advance by the same
                    // amount, so the fraction left over carries into the next step.
                    layout_x += (int) dx;
                    layout_y += (int) dy;
                    invalidate();
                    last_x += (int) dx;
                    last_y += (int) dy;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release counts as a tap only within 200 ms of the press and unless the last
                // move step was over 20 px in both x and y; otherwise the drag simply ends.
                if (System.currentTimeMillis() - currentTime > 200 || dx > 20 && dy > 20) {
                    mCurrentMode = IDLE_MODE;
                    return false;
                }
                // Without a listener, taps do nothing; with one, the first tap arms showEdit and
                // the next tap opens editing.
                if (mOnItemClickListener != null) {
                    if (showEdit) {
                        mOnItemClickListener.onEditClick(this);
                    } else {
                        showEdit = true;
                    }
                }
                return true;
        }
        return result;
    }

    @Override
    public void cancelEditorModel() {
        setShowHelpBox(false);
    }

    public void clearTextContent() {
        if (mEditText != null) {
            // Only clears the linked EditText; mText changes only if something passes that change
            // back through setText.
            mEditText.setText(null);
        }
    }

    public boolean isShowHelpBox() {
        return isShowHelpBox;
    }

    @Override
    public void setShowHelpBox(boolean showHelpBox) {
        isShowHelpBox = showHelpBox;
        invalidate();
    }

    @Override
    public void setHidden(boolean hidden) {
        if (hidden) {
            // GONE also removes the sticker from layout, unlike INVISIBLE.
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
    }

    public int getLayout_x() {
        return layout_x;
    }

    public int getLayout_y() {
        return layout_y;
    }

    /**
     * Stores the point without a redraw; reDrawSticker calls invalidate afterwards.
     */
    public void setLayout_xAndsetLayout_y(int x, int y) {
        layout_x = x;
        layout_y = y;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public String getmText() {
        return mText;
    }

    @Override
    public boolean touchHelpBoxRect(float x, float y) {
        // Uses the help box from the last draw, so it matches what is on screen.
        if (mHelpBoxRect.contains(x, y)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean touchDeleteBoxRect(float x, float y) {
        if (mDeleteDstRect.contains(x, y)) {
            return true;
        }
        return false;
    }

    public void setOnEditClickListener(OnEditClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnEditClickListener {
        void onEditClick(View view);
    }

}
