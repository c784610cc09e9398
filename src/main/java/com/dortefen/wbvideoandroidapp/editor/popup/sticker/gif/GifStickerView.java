/*
 * Shows an animated GIF as a sticker that can be moved, scaled and rotated, with an outline box
 * and two handle bitmaps drawn around it. translate, scale and rotate each add one step to mMatrix
 * and to running totals, then updatePoint maps the ten source points (four corners and the centre)
 * into view space, and the help box, handle rectangles and pivot are rebuilt from those points.
 * onTouch turns drag, handle and two-finger gestures into those calls, and the hit tests map a
 * touch back through the inverted matrix into unmoved sticker space. onPlaytime maps an outside
 * playback time to a frame inside the GIF's length. updateStickerView saves the totals, and
 * reDrawSticker rebuilds the matrix from that saved copy.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.BaseStickerView;

public class GifStickerView extends BaseStickerView {
    /**
     * Build.MODEL values, matched by exact string equality, for which initView switches this view
     * to software layer rendering.
     */
    private static final String[] ADAPTER_MODELS = {"PLK-TL01H", "OPPO R9m", "vivo X6S A", "MI NOTE LTE", "MI 4LTE"};
    /**
     * Stays null with the single-argument constructor or if decoding yields nothing; drawContent
     * then draws nothing and the sticker box is sized from zero width and height.
     */
    private Movie movie;
    private int movieWidth;
    private int movieHeight;
    /**
     * Playback time at which the GIF starts; onPlaytime ignores earlier times and subtracts it
     * from later ones.
     */
    private long startTime;
    /**
     * GIF length in milliseconds, forced to 100 when it is 0 so the modulo in onPlaytime never
     * divides by zero.
     */
    private int duration;
    /**
     * Position inside the GIF, always in 0 to duration-1, passed to Movie.setTime before each
     * draw.
     */
    private int relTime;
    private Context mContext;
    private Bitmap mDeleteBitmap;
    private Bitmap mOperateBitmap;
    private boolean isShowHelpBox = true;
    private Paint mHelpPaint = new Paint();
    private RectF mHelpBoxRect = new RectF();
    private RectF mDeleteBoxRect = new RectF();
    private RectF mOperateBoxRect = new RectF();
    /**
     * Help box widened right and down by twice the handle bitmap's width; kept in step with
     * mHelpBoxRect by initView and updatePoint.
     */
    private RectF mdexBoxRect = new RectF();
    private float mLastDistance;
    private PointF mFirstPoint = new PointF();
    private PointF mSecondPoint = new PointF();
    /**
     * Sticker centre in view coordinates; the pivot for every scale and rotate, the centre for
     * handle-drag distances, and the source of getDdx and getDdy.
     */
    private PointF mMidPointF;
    private PointF mLastDistanceVector = new PointF();
    private PointF mDistanceVector = new PointF();
    private PointF mOperatePoint = new PointF();
    private PointF mLastSinglePoint = new PointF();
    /**
     * Full transform from unmoved sticker space to view space, built only through translate, scale
     * and rotate so it stays in step with the totals below.
     */
    private Matrix mMatrix;
    /**
     * Running totals: summed translation, product of scale factors and summed rotation in degrees;
     * drawContent draws the GIF from these rather than from mMatrix.
     */
    float ddx = 0;
    float ddy = 0;
    float totalscale = 1;
    float totalDegree = 0;

    /**
     * Copy of the four totals made by updateStickerView and replayed by setDate.
     */
    float redraw_ddx;
    float redraw_ddy;
    float redraw_totalscale;
    float redraw_totalDegree;
    /**
     * These three bounds are in unmoved sticker space and are compared only against touch points
     * mapped through the inverse of mMatrix.
     */
    private RectF mStickerBound;
    private RectF mDelBound;
    private RectF mOperateBound;
    /**
     * Both arrays hold x,y pairs in this order: top-left, top-right, bottom-right, bottom-left,
     * then the centre at indices 8 and 9; mSrcPoints is fixed and mDstPoints is its image under
     * mMatrix.
     */
    private float[] mDstPoints;
    private float[] mSrcPoints;
    /**
     * Gesture state: set on ACTION_DOWN or a second finger down, read on ACTION_MOVE, cleared to
     * MODE_NONE on ACTION_UP by reset.
     */
    protected int mCurrentMode;

    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE_DOUBLE = 2;
    public static final int MODE_MULTIPLE_SINGLE = 3;
    private int gifId;

    public GifStickerView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Decodes the GIF from the raw resource id in gifData; the finally block closes the stream
     * even when decoding throws, and close failures are ignored.
     */
    public GifStickerView(Context context, AttributeSet attrs, GifData gifData, int previewW, int previewH, long timePass) {
        super(context, attrs);
        mContext = context;
        gifId = gifData.getId();
        InputStream gifStream = getResources().openRawResource(gifData.getId());
        try {
            movie = Movie.decodeStream(gifStream);
        } finally {
            try {
                gifStream.close();
            } catch (IOException ignored) {
            }
        }
        startTime = timePass;
        initView();
        this.previewW = previewW;
        this.previewH = previewH;
    }

    @Override
    public void updateStickerView() {
        // Saves the current placement so a later reDrawSticker can rebuild it from scratch.
        redraw_ddx = ddx;
        redraw_ddy = ddy;
        redraw_totalscale = totalscale;
        redraw_totalDegree = totalDegree;
    }

    @Override
    public void reDrawSticker() {
        setDate();
        invalidate();
    }

    /**
     * Resets totals, matrix, mapped points and pivot to the unmoved state, then replays the saved
     * placement as one translate, one scale and one rotate. Translate must come first because it
     * moves mMidPointF, the pivot the other two use. The saved scale is always at least 0.5, since
     * scale never lets the total drop below that, so the replayed scale is never rejected.
     */
    private void setDate() {
        ddx = 0;
        ddy = 0;
        totalDegree = 0;
        totalscale = 1;
        mMatrix = new Matrix();
        mDstPoints = mSrcPoints.clone();
        mMidPointF.set(mSrcPoints[8], mSrcPoints[9]);
        translate(redraw_ddx, redraw_ddy);
        scale(redraw_totalscale, redraw_totalscale);
        rotate(redraw_totalDegree);
    }

    private void initView() {
        // Software rendering is forced for the listed device models and for API level 19 or lower.
        String systemModel = Build.MODEL;
        if (null != systemModel) {
            Log.d("systemModel", "systemModel:" + systemModel);
            for (String s : ADAPTER_MODELS) {
                if (s.equals(systemModel)) {
                    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
        }

        if (Build.VERSION.SDK_INT <= 19) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if (movie != null) {
            movieWidth = movie.width();
            movieHeight = movie.height();
            duration = movie.duration();
        }
        // Also covers the single-argument constructor, where movie is null and duration is never
        // read from it.
        if (duration == 0) {
            duration = 100;
        }

        mMatrix = new Matrix();

        mMidPointF = new PointF();
        mDeleteBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.wbvideoapp_editor_gif_delete);
        mOperateBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.wbvideoapp_editor_gif_pull);

        // The box is the GIF plus 60 on each axis, so the GIF sits inset by pading (30) on every
        // side and the centre is the GIF centre shifted by pading. Example: a 200x100 GIF gives a
        // 260x160 box with centre (130, 80).
        mSrcPoints = new float[]{
                0,
                0,
                movieWidth + 60,
                0,
                movieWidth + 60,
                movieHeight + 60,
                0,
                movieHeight + 60,
                movieWidth / 2 + pading,
                movieHeight / 2 + pading
        };
        mHelpBoxRect.set(mSrcPoints[0], mSrcPoints[1], mSrcPoints[4], mSrcPoints[5]);
        mdexBoxRect.set(mSrcPoints[0], mSrcPoints[1], mSrcPoints[4] + mOperateBitmap.getWidth() * 2, mSrcPoints[5] + mOperateBitmap.getWidth() * 2);
        // Delete hit area centred on the top-left corner, reaching one full bitmap width and
        // height each way; the operate area below does the same at the bottom-right corner.
        mDeleteBoxRect.set(mHelpBoxRect.left - mDeleteBitmap.getWidth(),
                mHelpBoxRect.top - mDeleteBitmap.getHeight(),
                mHelpBoxRect.left + mDeleteBitmap.getWidth(),
                mHelpBoxRect.top + mDeleteBitmap.getHeight());
        mOperateBoxRect.set(mHelpBoxRect.right - mOperateBitmap.getWidth(),
                mHelpBoxRect.bottom - mOperateBitmap.getHeight(),
                mHelpBoxRect.right + mOperateBitmap.getWidth(),
                mHelpBoxRect.bottom + mOperateBitmap.getHeight());
        mMidPointF.set(mSrcPoints[8], mSrcPoints[9]);
        mDstPoints = mSrcPoints.clone();
        mHelpPaint.setColor(getResources().getColor(R.color.wbvideoapp_editor_colorWrite));
        mHelpPaint.setStrokeWidth(2);

        // Sticker-space hit bounds: the box itself, a half-bitmap square around the top-left
        // corner for delete, and one around the bottom-right corner for the drag handle.
        mStickerBound = new RectF(0, 0, movieWidth + 60, movieHeight + 60);
        mDelBound = new RectF(0 - mDeleteBitmap.getWidth() / 2, 0 - mDeleteBitmap.getHeight() / 2, mDeleteBitmap.getWidth() / 2, mDeleteBitmap.getHeight() / 2);
        mOperateBound = new RectF(mStickerBound.right - mOperateBitmap.getWidth() / 2, mStickerBound.bottom - mOperateBitmap.getHeight() / 2
                , mStickerBound.right + mOperateBitmap.getWidth() / 2, mStickerBound.bottom + mOperateBitmap.getHeight() / 2);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        if (isInitLayout) {//首次布局时移到视图中央
            isInitLayout = false;
            // The offset puts the box centre (movieWidth/2 + pading) at the view centre. Example:
            // a 1080-wide view and a 200-wide GIF give 540 - 100 - 30 = 410, moving centre x from
            // 130 to 540.
            translate(getMeasuredWidth() / 2 - movieWidth / 2 - pading, getMeasuredHeight() / 2 - movieHeight / 2 - pading);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//图片 抗锯齿
        // Content is drawn before the help box so the outline and handles stay on top of the GIF.
        drawContent(canvas);
        drawHelp(canvas);
        super.onDraw(canvas);
    }


    private void drawContent(Canvas canvas) {
        if (movie != null) {
            movie.setTime(relTime);
            canvas.save();
            // The pading shift matches the inset in mSrcPoints. Rotation and scale pivot on the
            // GIF centre in this translated space, which is where the matrix pivot mMidPointF
            // lands, so the frame and outline stay aligned.
            canvas.translate(ddx + pading, ddy + pading);
            canvas.rotate(totalDegree, movieWidth / 2, movieHeight / 2);
            canvas.scale(totalscale, totalscale, movieWidth / 2, movieHeight / 2);
            movie.draw(canvas, 0, 0);
            canvas.restore();
        }
    }

    @Override
    public void onPlaytime(long pts) {
        // Times before the start leave the current frame unchanged and trigger no redraw.
        if (pts < startTime) {
            return;
        }
        // Loops playback. Example: startTime 1000, pts 3500, duration 1000 gives relTime 500.
        relTime = (int) ((pts - startTime) % (duration));
        invalidate();
    }

    int measuredWidth;
    int measuredHeight;
    private boolean isInitLayout = true;
    /**
     * Inset around the GIF; the 60 added in initView is twice this value.
     */
    public static final int pading = 30;

    private void drawHelp(Canvas canvas) {
        if (isShowHelpBox) {
            // Joins the four mapped corners in order, so the outline follows rotation; the handle
            // bitmaps are centred on corners 0 and 2 and are drawn without rotation.
            canvas.drawLine(mDstPoints[0], mDstPoints[1],
                    mDstPoints[2], mDstPoints[3], mHelpPaint);
            canvas.drawLine(mDstPoints[2], mDstPoints[3],
                    mDstPoints[4], mDstPoints[5], mHelpPaint);
            canvas.drawLine(mDstPoints[4], mDstPoints[5],
                    mDstPoints[6], mDstPoints[7], mHelpPaint);
            canvas.drawLine(mDstPoints[6], mDstPoints[7],
                    mDstPoints[0], mDstPoints[1], mHelpPaint);

            canvas.drawBitmap(mDeleteBitmap,
                    mDstPoints[0] - mDeleteBitmap.getWidth() / 2,
                    mDstPoints[1] - mDeleteBitmap.getHeight() / 2,
                    mHelpPaint);
            canvas.drawBitmap(mOperateBitmap,
                    mDstPoints[4] - mOperateBitmap.getWidth() / 2,
                    mDstPoints[5] - mOperateBitmap.getHeight() / 2,
                    mHelpPaint);
        }
    }

    /**
     * The parameters hide the fields of the same name; the fields collect the total and the matrix
     * gets this step in view space.
     */
    private void translate(float ddx, float ddy) {
        this.ddx += ddx;
        this.ddy += ddy;
        mMatrix.postTranslate(ddx, ddy);
        updatePoint();
    }

    private void scale(float ddx, float ddy) {
        // Only the x factor is checked and kept in the total, and a step that would bring the
        // total below 0.5 is dropped; there is no upper limit. Example: total 0.6 and factor 0.8
        // gives 0.48, so nothing changes.
        if (totalscale * ddx < 0.5) {
            return;
        }
        totalscale = totalscale * ddx;
        mMatrix.postScale(ddx, ddy, mMidPointF.x, mMidPointF.y);
        updatePoint();
    }

    private void rotate(float ddegrees) {
        // Positive degrees turn clockwise on screen, matching Canvas.rotate in drawContent.
        this.totalDegree += ddegrees;
        mMatrix.postRotate(ddegrees, mMidPointF.x, mMidPointF.y);
        updatePoint();
    }

    private void updatePoint() {
        // Always maps from the fixed source points, so the corners never pick up rounding error
        // from earlier steps; the pivot then follows the mapped centre.
        mMatrix.mapPoints(mDstPoints, mSrcPoints);
        mMidPointF.set(mDstPoints[8], mDstPoints[9]);
        // Set from two opposite corners (top-left and bottom-right) without sorting, as are
        // afterWidth and afterHeight.
        mHelpBoxRect.set(mDstPoints[0], mDstPoints[1], mDstPoints[4], mDstPoints[5]);
        mdexBoxRect.set(mDstPoints[0], mDstPoints[1], mDstPoints[4] + mOperateBitmap.getWidth() * 2, mDstPoints[5] + mOperateBitmap.getWidth() * 2);
        mDeleteBoxRect.set(mHelpBoxRect.left - mDeleteBitmap.getWidth(),
                mHelpBoxRect.top - mDeleteBitmap.getHeight(),
                mHelpBoxRect.left + mDeleteBitmap.getWidth(),
                mHelpBoxRect.top + mDeleteBitmap.getHeight());
        mOperateBoxRect.set(mHelpBoxRect.right - mOperateBitmap.getWidth(),
                mHelpBoxRect.bottom - mOperateBitmap.getHeight(),
                mHelpBoxRect.right + mOperateBitmap.getWidth(),
                mHelpBoxRect.bottom + mOperateBitmap.getHeight());
        afterWidth = mDstPoints[4] - mDstPoints[0];
        afterHeight = mDstPoints[5] - mDstPoints[1];
    }


    float lastL;
    float lastD;

    float afterWidth;
    float afterHeight;
    float heightScale;
    float weightScale;


    private PointF mPreMovePointF = new PointF();


    private float calculateDistance(PointF firstPoint, PointF secondPoint) { //两点之间的距离
        float dx = firstPoint.x - secondPoint.x;
        float dy = firstPoint.y - secondPoint.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns the signed change in direction from the first vector to the second, in degrees, from
     * the difference of their atan2 angles.
     */
    private float calculateDegree(PointF lastDistanceVector, PointF distanceVector) { //两个向量之间的角度
        float lastRadius = (float) Math.atan2(lastDistanceVector.y, lastDistanceVector.x);
        float radius = (float) Math.atan2(distanceVector.y, distanceVector.x);
        return (float) Math.toDegrees(radius - lastRadius);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The mask removes the pointer index bits, so the second-finger down event reaches
        // ACTION_POINTER_DOWN.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A press on the bottom-right handle starts handle scaling and rotation; any other
                // press starts a drag. lastL is the starting distance from the press to the
                // centre.
                if (touchOperatBoxRect(motionEvent.getX(), motionEvent.getY())) { //多点缩放
                    mCurrentMode = MODE_MULTIPLE_SINGLE;
                    mOperatePoint.set(motionEvent.getX(), motionEvent.getY());
                    lastL = (float) Math.sqrt((mOperatePoint.x - mMidPointF.x) * (mOperatePoint.x - mMidPointF.x) +
                            (mOperatePoint.y - mMidPointF.y) * (mOperatePoint.y - mMidPointF.y));
                } else { //单点拖拽
                    mCurrentMode = MODE_SINGLE;
                }
                mLastSinglePoint.set(motionEvent.getX(), motionEvent.getY());
                // Start point for the rotation angle in handle mode.
                mPreMovePointF.set(motionEvent.getX(), motionEvent.getY());
                break;
            }
            case MotionEvent.ACTION_UP: {
                mPreMovePointF.set(motionEvent.getX(), motionEvent.getY());
                reset();
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Only the change to exactly two fingers starts pinch mode; it stores the starting
                // distance and the vector between them.
                if (motionEvent.getPointerCount() == 2) { //双点放大 旋转
                    mCurrentMode = MODE_MULTIPLE_DOUBLE;
                    mFirstPoint.set(motionEvent.getX(0), motionEvent.getY(0));
                    mSecondPoint.set(motionEvent.getX(1), motionEvent.getY(1));
                    mLastDistanceVector.set(mFirstPoint.x - mSecondPoint.x, mFirstPoint.y - mSecondPoint.y);
                    mLastDistance = calculateDistance(mFirstPoint, mSecondPoint);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mCurrentMode == MODE_SINGLE) { //单点拖拽
                    // Moves by the change since the previous move event, then stores this point as
                    // the new previous one.
                    float ddx = motionEvent.getX() - mLastSinglePoint.x;
                    float ddy = motionEvent.getY() - mLastSinglePoint.y;
                    translate(ddx, ddy);
                    mLastSinglePoint.set(motionEvent.getX(), motionEvent.getY());
                }

                if (mCurrentMode == MODE_MULTIPLE_SINGLE && motionEvent.getPointerCount() == 1) { //多点缩放
                    mOperatePoint.set(motionEvent.getX(), motionEvent.getY());
                    // In this mode mLastSinglePoint is still the press point, so a move back to
                    // exactly that spot returns early without redrawing.
                    if (mOperatePoint.x == mLastSinglePoint.x && mOperatePoint.y == mLastSinglePoint.y) {
                        return true;
                    }

                    float currentL = (float) Math.sqrt((mOperatePoint.x - mMidPointF.x) * (mOperatePoint.x - mMidPointF.x) +
                            (mOperatePoint.y - mMidPointF.y) * (mOperatePoint.y - mMidPointF.y));
                    // The scale step is the ratio of new to old distance from the centre. Example:
                    // lastL 100 and currentL 120 give 1.2. lastL is updated even when scale drops
                    // the step.
                    float ddx = currentL / lastL;
                    float ddy = currentL / lastL;
                    scale(ddx, ddy);
                    lastL = currentL;

                    // Law of cosines on the triangle of centre, previous point and current point
                    // gives the cosine of the angle at the centre, capped at 1 so rounding cannot
                    // push acos past its range.
                    double nearSideLength = calculateDistance(mMidPointF, mPreMovePointF);
                    double faraway = calculateDistance(mPreMovePointF, mOperatePoint);
                    double longSideLength = calculateDistance(mMidPointF, mOperatePoint);
                    double childDegree = (nearSideLength * nearSideLength + longSideLength * longSideLength - faraway * faraway) / (2 * nearSideLength * longSideLength);
                    double sin = childDegree >= 1 ? 1 : childDegree;
                    double radianToDegree = radianToDegree(Math.acos(sin));

                    PointF AA = new PointF(mPreMovePointF.x - mMidPointF.x, (mPreMovePointF.y - mMidPointF.y));
                    PointF BB = new PointF(mOperatePoint.x - mMidPointF.x, (mOperatePoint.y - mMidPointF.y));
                    // The sign of the 2D cross product of the two centre-relative vectors gives
                    // the turn direction, so the sticker follows the finger either way.
                    float corssAB = (float) (AA.x * BB.y - AA.y * BB.x);
                    if (corssAB < 0) { //逆时针旋转
                        radianToDegree = -radianToDegree;
                    }
                    rotate((float) radianToDegree);

                    mPreMovePointF.set(mOperatePoint.x, mOperatePoint.y);
                }

                if (mCurrentMode == MODE_MULTIPLE_DOUBLE && motionEvent.getPointerCount() == 2) { //双点放大
                    mFirstPoint.set(motionEvent.getX(0), motionEvent.getY(0));
                    mSecondPoint.set(motionEvent.getX(1), motionEvent.getY(1));
                    {
                        // Pinch scale step is the ratio of finger distances. Example: 200 to 250
                        // gives 1.25.
                        float density = calculateDistance(mFirstPoint, mSecondPoint);
                        float ddx = density / mLastDistance;
                        float ddy = density / mLastDistance;
                        scale(ddx, ddy);
                        mLastDistance = density;
                    }

                    // Rotation step is the angle change of the vector between the two fingers
                    // since the last move.
                    mDistanceVector.set(mFirstPoint.x - mSecondPoint.x, mFirstPoint.y - mSecondPoint.y);//旋转
                    float offsetRotateAngle = calculateDegree(mLastDistanceVector, mDistanceVector);
                    rotate(offsetRotateAngle);
                    mLastDistanceVector.set(mDistanceVector.x, mDistanceVector.y);
                }
                break;
            }
        }
        // Reached after every action except the early return above, so each gesture step is
        // redrawn.
        invalidate();
        return true;
    }


    /**
     * Clears gesture state after a finger lifts; mPreMovePointF and lastL are left alone because
     * the next ACTION_DOWN sets them again.
     */
    private void reset() {
        mLastSinglePoint.set(0, 0);
        mLastDistanceVector.set(0, 0);
        mDistanceVector.set(0, 0);
        mLastDistance = 0;
        mCurrentMode = MODE_NONE;
    }


    @Override
    public int getGifId() {
        return this.gifId;
    }

    @Override
    public void cancelEditorModel() {
        setShowHelpBox(false);
    }

    @Override
    public void setShowHelpBox(boolean isShowHelpBox) {
        this.isShowHelpBox = isShowHelpBox;
        invalidate();
    }

    @Override
    public void setHidden(boolean hidden) {
        if (hidden) {
            // GONE also removes the view from layout, not just from drawing.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void setStartTime(long time) {
        // Used only as the offset in onPlaytime; the current relTime is kept until the next call.
        this.startTime = time;
    }

    @Override
    public boolean touchHelpBoxRect(float x, float y) { //判断触点是否落在绘制区域内
        // Maps the touch through the inverse of mMatrix into unmoved sticker space. Example: after
        // only translate(410, 300), a touch at (450, 320) maps to (40, 20), inside mStickerBound.
        float[] src = new float[2];
        {
            float[] dest = new float[]{x, y};
            Matrix matrix = new Matrix();
            mMatrix.invert(matrix);
            matrix.mapPoints(src, dest);
        }
        // The handle bound is included because half of it sticks out past the box corner.
        if (mStickerBound.contains(src[0], src[1]) || mOperateBound.contains(src[0], src[1])) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean touchDeleteBoxRect(float x, float y) { //判断触点是否落在删除按钮上
        // Same inverse mapping as touchHelpBoxRect, tested against the half-bitmap square around
        // the top-left corner.
        float[] src = new float[2];
        {
            float[] dest = new float[]{x, y};
            Matrix matrix = new Matrix();
            mMatrix.invert(matrix);
            matrix.mapPoints(src, dest);
        }
        if (mDelBound.contains(src[0], src[1])) {
            return true;
        } else {
            return false;
        }
    }

    public float getTotalscale() {
        // Scale relative to the view's shorter side. Example: a 1080x1920 view, a 200-wide GIF and
        // totalscale 1.5 give 1.5 * 200 / 1080, about 0.28.
        return measuredWidth <= measuredHeight ? (totalscale * movieWidth / measuredWidth) : (totalscale * movieHeight / measuredHeight);
    }

    public float getTotalDegree() {
        return totalDegree;
    }

    public float getDdx() {
        // Centre offset from the view middle as a fraction of width: 0 at the middle, -0.5 and 0.5
        // at the left and right edges. getDdy does the same with height.
        return (float) (mMidPointF.x / getWidth() - 0.5);
    }

    public float getDdy() {
        return (float) (mMidPointF.y / getHeight() - 0.5);
    }

    /**
     * Used on ACTION_DOWN to choose handle mode; same inverse mapping as the other hit tests.
     */
    public boolean touchOperatBoxRect(float x, float y) {//判断触点是否落在缩放按钮上
        float[] src = new float[2];
        {
            float[] dest = new float[]{x, y};
            Matrix matrix = new Matrix();
            mMatrix.invert(matrix);
            matrix.mapPoints(src, dest);
        }

        if (mOperateBound.contains(src[0], src[1])) {
            return true;
        } else {
            return false;
        }
    }

    public static double radianToDegree(double radian) {
        // Same result as Math.toDegrees; used for the handle rotation angle.
        return radian * 180.0 / Math.PI;
    }

    /**
     * Preview size given to the six-argument constructor.
     */
    int previewW;
    int previewH;
}
