/*
 * Draws a string as a single column of characters, one per row, centered horizontally. XML
 * attributes set the text, size and color once in init, which also configures the paint.
 * setVerticalText and setSpacing change the content or the gap later, and each requests both a new
 * layout and a redraw. onMeasure sizes the view to fit the column, and onDraw places each
 * character one text size plus one spacing below the previous one.
 */
package com.soldavik.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.soldavik.R

class VerticalTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Empty text gives a desired height of only the vertical padding, and onDraw then draws
     * nothing.
     */
    private var text: String = ""
    private var textSize: Float = 50f
    private var textColor: Int = 0xFF333333.toInt()
    private var spacing: Float = 8f // 字符之间的间距（默认值）
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // 解析 XML 属性
        attrs?.let {
            // Both size and color keep the field defaults when their attributes are absent.
            val array = context.obtainStyledAttributes(it, R.styleable.VerticalTextView)
            text = array.getString(R.styleable.VerticalTextView_verticalText) ?: ""
            // 索引 2：字体大小，索引 1：字体颜色
            textSize = array.getDimension(2, textSize)
            textColor = array.getColor(1, textColor)
            array.recycle()
        }

        // 初始化画笔
        paint.textSize = textSize
        paint.color = textColor
        // CENTER alignment makes the x passed to drawText the middle of each glyph, so onDraw can
        // pass width / 2 directly.
        paint.textAlign = Paint.Align.CENTER
    }
    fun setSpacing(spacingPx: Float) {
        this.spacing = spacingPx
        requestLayout()
        invalidate() // 触发重绘
    }
    fun setVerticalText(text: String) {
        this.text = text
        requestLayout() // 重新计算尺寸
        invalidate() // 触发重绘
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view is one text size wide. resolveSize lets an EXACTLY spec replace this width or
        // an AT_MOST spec cap it.
        val desiredWidth = textSize.toInt() + paddingLeft + paddingRight // 根据字体大小动态调整宽度
        // Example: "abc" at size 50 and spacing 8 gives 3*50 + 2*8 = 166 px plus vertical padding.
        // A single character adds no spacing.
        val desiredHeight =
            (text.length * textSize + (if (text.length > 1) (text.length - 1) * spacing else 0f)).toInt() + paddingTop + paddingBottom // 动态间距
        setMeasuredDimension(
            View.resolveSize(desiredWidth, widthMeasureSpec),
            View.resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isEmpty()) return

        val centerX = width / 2f
        text.forEachIndexed { index, char ->
            val y =
                paddingTop + index * textSize + index * spacing + textSize // 加入间距计算
            canvas.drawText(char.toString(), centerX, y, paint)
        }
    }
}
