/*
 * A custom View that draws a row of text tabs, a rounded indicator bar under the current tab, and
 * optional count badges or plain dots beside tab titles, and maps taps back to tab indexes. Sizes
 * and paints come from styled attributes once at construction. initTab must run before the first
 * measure or draw, because mTabs and mPositionInterval are lateinit. onMeasure fills
 * mPositionInterval with boundaries used for hit testing, and onDraw places the indicator from
 * mDefaultPosition and mPositionOffset, which the ViewPager listener updates while paging. A tap
 * that starts and ends in the same tab sets the ViewPager page and notifies the listener.
 */
package com.soldavik.ui.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.soldavik.R
import com.utils.DpPxUtil

/**
 * 自定义tab view
 */
class HyTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Read by onMeasure, onDraw and touch handling, so accessing them before initTab throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTabs : Array<String>                              // tab数组
    private var mIndicatorWidth : Int = 0                                       // 指示器宽度
    private var mMeasuredWidth : Int = 0                                        // 控件宽度
    private var mMeasuredHeight : Int = 0                                       // 控件高度
    private var mTextSize : Int = 0                                             // 文字大小
    private var mRedPointTextSize : Int = 0                                     // 红点文字size
    /**
     * Down and up x are compared in onTouchEvent, so a drag across tabs is not treated as a click.
     */
    private var mTouchDownX : Int = 0                                           // 手势触摸坐标
    private var mTouchUpX : Int = 0                                             // 手势触摸坐标
    private var mIndicatorHeight : Int = 0                                      // 指示器高度
    private var mTabPadding : Int = 0                                           // tab间间隔
    private var mIndicatorPaddingText : Int = 0                                 // 指示器与文字间距
    private var mRedPointBgHeight : Int = 0                                     // 红点背景圆角的高度
    private var mIndicatorCor : Int = 0                                         // 指示器圆角
    /**
     * Written by getIndicatorRectF during onDraw and read right after by
     * calculateSelectedPosition, so the selected text follows the indicator's left edge.
     */
    private var mLeftMargin : Int = 0                                           // 指示器左边间隔
    /**
     * Page index reported by onPageScrolled; it also picks which tab the indicator sits under.
     */
    private var mDefaultPosition : Int = 0                                      // tab标记索引
    /**
     * Fraction of the way toward the next page, as reported by onPageScrolled; it slides the
     * indicator between tabs.
     */
    private var mPositionOffset : Float = 0.toFloat()                           // 页面滑动偏移
    /**
     * Hit-test boundaries filled in onMeasure; a tap x belongs to the first index whose value
     * exceeds it.
     */
    private lateinit var mPositionInterval : IntArray                                 // tab每一位距离起点的间隔

    private var mViewPager : ViewPager? = null                                  // 关联viewPager
    private lateinit var mIndicatorPaint : Paint                                      // 指示器画笔
    private lateinit var mSelectedTextPaint : TextPaint                               // 选中文字画笔
    private lateinit var mUnSelectedTextPaint : TextPaint                             // 未选标题文字画笔
    /**
     * Keyed by text and never cleared, so a size measured once is reused even if paint or width
     * later change.
     */
    private val mCachedPoints = mutableMapOf<String, Point>()                   // 标题宽高尺寸存储
    private lateinit var mRedPointTextPaint : TextPaint                               // 红点文字画笔
    private lateinit var mRedPointBgPaint : Paint                                     // 红点背景画笔
    /**
     * Tab name to badge text; an empty value draws no badge.
     */
    private val mRedNumPoint = mutableMapOf<String, String>()            // 红点角标
    /**
     * Tab name to a value that must parse as an integer; a dot is drawn only when it is above
     * zero.
     */
    private val mRedPoint = mutableMapOf<String, String>()            // 红点

    private var mOnTabClickListener : OnTabClickListener? = null         // 外部监听

    init {
        // 初始化画笔：指示器画笔；文字画笔
        initAttributes(context, attrs)
    }

    /**
     * 初始化画笔：指示器画笔；文字画笔
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Attributes are read by index into the HyTabLayout styleable array, each with a dp or sp
        // default converted to pixels.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HyTabLayout)

        // The attribute height is kept unless onMeasure receives an EXACTLY height spec.
        mMeasuredHeight = typedArray.getDimensionPixelSize(0, DpPxUtil.dip2px(context, 20f))
        mTabPadding = typedArray.getDimensionPixelSize(11, DpPxUtil.dip2px(context, 20f))
        mTextSize = typedArray.getDimensionPixelSize(12, DpPxUtil.sp2px(context, 15f))
        mRedPointTextSize = typedArray.getDimensionPixelSize(9, DpPxUtil.sp2px(context, 9f))
        mIndicatorPaddingText = typedArray.getDimensionPixelSize(4, DpPxUtil.dip2px(context, 5f))
        mIndicatorHeight = typedArray.getDimensionPixelSize(3, DpPxUtil.dip2px(context, 4f))
        mIndicatorWidth = typedArray.getDimensionPixelSize(5, DpPxUtil.dip2px(context, 20f))
        mIndicatorCor = typedArray.getDimensionPixelSize(2, DpPxUtil.dip2px(context, 2f))
        mRedPointBgHeight = typedArray.getDimensionPixelSize(7, DpPxUtil.dip2px(context, 13f))

        // Selected and unselected paints differ only in color and are both fake bold, so sizes
        // measured with the selected paint also fit unselected text.
        mSelectedTextPaint = TextPaint().apply {
            color = typedArray.getColor(10, ContextCompat.getColor(context, R.color.lc_333333))
            isAntiAlias = true
            textSize = mTextSize.toFloat()
            style = Paint.Style.FILL
            isFakeBoldText = true
        }
        mUnSelectedTextPaint = TextPaint().apply {
            color = typedArray.getColor(13, ContextCompat.getColor(context, R.color.lc_999999))
            isAntiAlias = true
            textSize = mTextSize.toFloat()
            style = Paint.Style.FILL
            isFakeBoldText = true
        }
        mIndicatorPaint = Paint().apply {
            color = typedArray.getColor(1, ContextCompat.getColor(context, R.color.common_orange))
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
        mRedPointTextPaint = TextPaint().apply {
            color = typedArray.getColor(8, ContextCompat.getColor(context, R.color.lc_ffffff))
            isAntiAlias = true
            textSize = mRedPointTextSize.toFloat()
            style = Paint.Style.FILL
            // Center alignment makes the x passed to drawText the badge's horizontal center.
            textAlign = Paint.Align.CENTER
        }
        mRedPointBgPaint = Paint().apply {
            color = typedArray.getColor(6, ContextCompat.getColor(context, R.color.common_orange))
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
        // Recycled only after every attribute and color has been read from it.
        typedArray.recycle()
    }

    /**
     * 初始化tab
     */
    fun initTab(tabs : Array<String>?) {
        // Null or empty input is ignored and leaves the previous tabs in place.
        if (tabs == null || tabs.isEmpty()) {
            return
        }
        this.mTabs = tabs
        mDefaultPosition = 0
        // Sizes the boundary array to the new tabs; it stays zero-filled until the next onMeasure.
        initPositionInterval()
        invalidate()
    }

    /**
     * 初始化tab位于起点间隔
     */
    private fun initPositionInterval() {
        mPositionInterval = IntArray(mTabs.size)
    }

    /**
     * 测量控件尺寸
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact height from the parent overrides the attribute height; otherwise the attribute
        // height is used.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            mMeasuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        }
        mMeasuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        // Boundaries start from the first tab's indicator offset. With tab widths 60 and 40,
        // padding 20, indicator 20 and offset 0: start 20, then 20+60+10=90, then 90+40+20=150.
        var left = getInitLeftMargin()
        for (i in mTabs.indices) {
            val w = getTextRect(mTabs[i]).x
            val padding = if (i == 0) mTabPadding / 2 else mTabPadding
            left += w + padding
            mPositionInterval[i] = left
        }
        // Height is forced to EXACTLY so the view takes mMeasuredHeight whatever the parent spec
        // mode was.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(mMeasuredHeight, View.MeasureSpec.EXACTLY))
    }

    /**
     * 绘制view，指示器和文字，红点
     */
    override fun onDraw(canvas: Canvas) {
        // 绘制指示器
        val indicatorRectF = getIndicatorRectF()
        // The indicator is drawn first so tab text paints over it.
        canvas.drawRoundRect(indicatorRectF, mIndicatorCor.toFloat(), mIndicatorCor.toFloat(), mIndicatorPaint)

        // The baseline is computed once from the selected paint and shared by every tab.
        var textY = -1
        var tabLeft = 0
        // 绘制文字
        for (i in mTabs.indices) {
            val tabName = mTabs[i]

            val point = getTextRect(tabName)
            val x = point.x

            if (textY < 0) {
                val metrics = mSelectedTextPaint.fontMetrics
                val textHeight = (metrics.bottom - metrics.top) / 2
                val textBaseY = (textHeight - metrics.bottom).toInt()

                // Half the font height minus its bottom gives the baseline offset from the
                // vertical center; the result is then moved up 2 pixels.
                textY = mMeasuredHeight / 2 + textBaseY - 2
            }

            // Selection is found by hit testing the indicator's left edge, which getIndicatorRectF
            // has just updated.
            if (calculateSelectedPosition() == i) {
                canvas.drawText(tabName, tabLeft.toFloat(), textY.toFloat(), mSelectedTextPaint)
            } else {
                canvas.drawText(tabName, tabLeft.toFloat(), textY.toFloat(), mUnSelectedTextPaint)
            }

            // 画带数字的红点，宽度不小于红点背景高度
            if (mRedNumPoint.containsKey(tabName) && !TextUtils.isEmpty(mRedNumPoint[tabName])) {
                val redPointText = mRedNumPoint.getValue(tabName)
                var redPointTextLen = getTextRect(redPointText).x
                // Width is at least the badge height, so a one-digit count still gets a round
                // badge.
                redPointTextLen = Math.max(redPointTextLen, mRedPointBgHeight)

                val redPointBgRect = RectF()
                val top = (mMeasuredHeight / 5).toFloat()
                // The badge starts half its height left of the text's right edge, so it overlaps
                // the end of the title; its top is one fifth down the view.
                val left = (tabLeft + x - mRedPointBgHeight / 2).toFloat()
                redPointBgRect.top = top
                redPointBgRect.left = left
                redPointBgRect.right = left + redPointTextLen
                redPointBgRect.bottom = top + mRedPointBgHeight

                canvas.drawRoundRect(redPointBgRect, (mRedPointBgHeight / 2).toFloat(), (mRedPointBgHeight / 2).toFloat(), mRedPointBgPaint)

                // 画红点文字
                val metrics = mRedPointTextPaint.fontMetrics
                val textHeight = (metrics.bottom - metrics.top) / 2
                val textBaseY = (textHeight - metrics.bottom).toInt()

                val textY = top + mRedPointBgHeight / 2 + textBaseY
                // The x is the badge's midpoint, which matches the centered paint.
                val textX = left + redPointTextLen / 2

                canvas.drawText(redPointText, textX, textY, mRedPointTextPaint)
            }

            // 画红点，没文字
            if (mRedPoint.containsKey(tabName) && !TextUtils.isEmpty(mRedPoint[tabName])
                    && mRedPoint.getValue(tabName).toInt() > 0) {

                val redPointBgRect = RectF()
                val top = (mMeasuredHeight / 5).toFloat()
                // The plain dot begins exactly at the text's right edge and is half the badge
                // height square.
                val left = (tabLeft + x).toFloat()
                redPointBgRect.top = top
                redPointBgRect.left = left
                redPointBgRect.right = left + mRedPointBgHeight / 2
                redPointBgRect.bottom = top + mRedPointBgHeight / 2

                canvas.drawRoundRect(redPointBgRect, (mRedPointBgHeight / 2).toFloat(), (mRedPointBgHeight / 2).toFloat(), mRedPointBgPaint)
            }
            // Tabs are laid out as text width plus full padding, starting at x 0.
            tabLeft += x + mTabPadding
        }
    }

    /**
     * 绘制哪一个位置的文字，即哪一个位置有指示器
     */
    private fun calculateSelectedPosition() : Int = getClickPosition(mLeftMargin)

    /**
     * 获取指示器位置
     */
    private fun getIndicatorRectF() : RectF {
        val rectF = RectF()
        val topMargin = getTopMargin()
        // Storing this is a side effect that calculateSelectedPosition relies on later in the same
        // onDraw.
        mLeftMargin = getLeftMargin()
        val bottomMargin = topMargin + mIndicatorHeight

        rectF.top = topMargin.toFloat()
        rectF.left = mLeftMargin.toFloat()
        rectF.right = (mLeftMargin + mIndicatorWidth).toFloat()
        rectF.bottom = bottomMargin.toFloat()
        return rectF
    }

    /**
     * 指示器顶部距离起始点距离
     */
    private fun getTopMargin() : Int {
        val head = mTabs[mDefaultPosition]
        val point = getTextRect(head)

        // Text is centered vertically and the indicator starts the padding gap below its bottom:
        // height 60, text height 20 and gap 5 give 20+20+5=45.
        val topMargin = (mMeasuredHeight - point.y) / 2 + point.y + mIndicatorPaddingText
        return topMargin
    }

    /**
     * 指示器当前位置的左边距
     */
    private fun getLeftMargin() : Int {
        val head = mTabs[mDefaultPosition]
        val point = getTextRect(head)

        // Sums the widths plus padding of the earlier tabs, centers the indicator under the
        // current tab, then slides by offset times (width + padding). With widths 60 and 40,
        // padding 20 and indicator 20: position 0 at offset 0.5 gives 20+40=60, and position 1 at
        // offset 0 gives 80+10=90.
        val selectedLeft = mTabs.take(mDefaultPosition).sumOf { getTextRect(it).x + mTabPadding } + (point.x - mIndicatorWidth) / 2 + ((point.x + mTabPadding) * mPositionOffset).toInt()
        return selectedLeft
    }

    /**
     * 指示器最左位置左边距
     */
    private fun getInitLeftMargin() : Int {
        val head = mTabs[0]
        val point = getTextRect(head)

        // The zero product leaves only the centering term and the scroll term, so these boundaries
        // depend on mPositionOffset at the time of measuring.
        val selectedLeft = 0 * (point.x + mTabPadding) + (point.x - mIndicatorWidth) / 2 + ((point.x + mTabPadding) * mPositionOffset).toInt()
        return selectedLeft
    }

    /**
     * 获得标签宽高，如果已经存储的为空，临时生成并添加到存储中
     */
    private fun getTextRect(text : String) : Point {
        if (!mCachedPoints.containsKey(text)) {
            // Laid out with the selected paint and wrapped at mMeasuredWidth; the cached width is
            // the first line's and the height is the whole layout's.
            val staticLayout = StaticLayout(text, mSelectedTextPaint, mMeasuredWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            mCachedPoints[text] = Point(staticLayout.getLineWidth(0).toInt(), staticLayout.height)
        }
        return mCachedPoints.getValue(text)
    }

    /**
     * 设置ViewPager和tab相互关联
     */
    fun setUpWithViewPager(viewPager: ViewPager?) {
        // Each call adds another listener to the pager; earlier ones stay attached.
        this.mViewPager = viewPager
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The indicator moves only through these scroll callbacks; onPageSelected does
                // nothing.
                this@HyTabLayout.mDefaultPosition = position
                this@HyTabLayout.mPositionOffset = positionOffset
                invalidate()
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Returning true for every event keeps the whole gesture, so ACTION_UP always arrives after
     * ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mTouchDownX = event.x.toInt()
            MotionEvent.ACTION_UP -> {

                mTouchUpX = event.x.toInt()

                // Up must land left of the last boundary, so taps past the final tab are ignored
                // instead of using the fallback index.
                if (getClickPosition(mTouchDownX) == getClickPosition(mTouchUpX)
                    && mTouchUpX < mPositionInterval[mPositionInterval.size - 1]) {

                    val clickPosition = getClickPosition(mTouchDownX)

                    // Changing the page starts scroll callbacks, which then move the indicator.
                    mViewPager?.currentItem = clickPosition
                    mOnTabClickListener?.onTabClick(mTabs[clickPosition], clickPosition)

                }
            }
        }
        return true
    }

    /**
     * 获取点击位置
     */
    private fun getClickPosition(x: Int) : Int {
        // Linear scan: with boundaries 90 and 150, x 100 gives 1, and x 200 falls back to
        // mDefaultPosition.
        for (i in mPositionInterval.indices) {
            if (x < mPositionInterval[i]) {
                return i
            }
        }
        return mDefaultPosition
    }

    /**
     * 重置当前位置和tab数组
     */
    fun updateTab(tabs: Array<String>?, position: Int) {
        // Only the tabs and position change; mPositionInterval keeps the size set by the last
        // initTab and the values from the last onMeasure.
        if (tabs == null || tabs.isEmpty()) {
            return
        }
        this.mTabs = tabs
        // The position must be a valid index into the new tabs, because getTopMargin and
        // getLeftMargin index mTabs with it.
        mDefaultPosition = position
        invalidate()
    }

    /**
     * 更新小红点数量
     */
    fun updateRedPointNumWithTabName(tabName : String, count : String) {
        // Badges are keyed by tab name, so tabs with the same title share one badge.
        mRedNumPoint[tabName] = count
        invalidate()
    }

    /**
     * 更新小红点
     */
    fun updateRedPointWithTabName(tabName : String, count : String) {
        // The value is parsed as an integer on every draw, and the dot shows only when it is
        // positive.
        mRedPoint[tabName] = count
        invalidate()
    }


    /**
     * Passing null stops click callbacks.
     */
    fun setOnTabClickListener(tabClickListener : OnTabClickListener?) {
        this.mOnTabClickListener = tabClickListener
    }

    /**
     * Called on a completed tap with the tab's title and index.
     */
    interface OnTabClickListener {
        fun onTabClick(tabName : String, position: Int)
    }
}
