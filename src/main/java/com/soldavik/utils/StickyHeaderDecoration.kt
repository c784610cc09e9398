/*
 * Draws a pinned copy of the nearest type-1 row above the top of a RecyclerView. On each pass it
 * takes the first attached child's adapter position and walks back to the closest type-1 position.
 * It binds that position into one cached holder, lays it out at the parent's width and draws it at
 * y 0. If the child at the header's bottom edge is also type 1, the canvas shifts up so that row
 * pushes the pinned copy off.
 */
package com.soldavik.utils

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soldavik.adapter.shop.ShopTrialModuleAdapter

class StickyHeaderDecoration(private val adapter: ShopTrialModuleAdapter) :
    RecyclerView.ItemDecoration() {

    /**
     * Created once from the adapter and reused; it is rebound to the current header position on
     * every draw.
     */
    private var headerView: View? = null

    private var headerHolder: RecyclerView.ViewHolder? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // 获取屏幕可见区域顶部的第一个 Item 位置
        val topChildPosition = parent.getChildAdapterPosition(parent.getChildAt(0) ?: return)
        // Nothing is drawn while the first child has no adapter position.
        if (topChildPosition == RecyclerView.NO_POSITION) return

        // 向上查找最近的 Header 位置
        val headerPos = findHeaderPosition(topChildPosition)
        // No type-1 row exists at or above the top item, so there is nothing to pin.
        if (headerPos == RecyclerView.NO_POSITION) return

        // 获取 Header View
        val headerView = getHeaderView(parent, headerPos)
        
        // 计算 Header 应该绘制的位置
        // 默认贴顶，但如果在下一个 Header 到达时需上推
        val childInContact = getChildInContact(parent, headerView.height, headerPos)
        
        val saveCount = c.save()
        if (childInContact != null) {
             // 核心逻辑：检测是否有即将上推的 Header
             val adapterPosition = parent.getChildAdapterPosition(childInContact)
             if (adapter.getItemViewType(adapterPosition) == 1) { // 1 为 Header 类型
                 // Example: a 50px header and an incoming type-1 row with top 30 give a translate
                 // of -20, so the pinned copy ends exactly where the incoming row begins.
                 val top = childInContact.top - headerView.height
                 c.translate(0f, top.toFloat())
             }
        }
        
        headerView.draw(c)
        // Restoring undoes the translate so the shift does not carry into later drawing on this
        // canvas.
        c.restoreToCount(saveCount)
    }

    /**
     * Scans backwards one position at a time, so the cost grows with the distance to the previous
     * header.
     */
    private fun findHeaderPosition(startPos: Int): Int {
        for (i in startPos downTo 0) {
            if (adapter.getItemViewType(i) == 1) return i
        }
        return RecyclerView.NO_POSITION
    }

    private fun getHeaderView(parent: RecyclerView, pos: Int): View {
        if (headerView == null) {
            // 创建一个独立的 ViewHolder 手动绑定
            val holder = adapter.onCreateViewHolder(parent, 1)
            headerHolder = holder
            headerView = holder.itemView
        }
        bindHeader(adapter, headerHolder!!, pos)
        
        // 测量布局：宽度与 parent 一致，高度不限制
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets the header take its natural height; that height is also the contact
        // point used to find the pushing row.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        headerView!!.measure(widthSpec, heightSpec)
        headerView!!.layout(0, 0, headerView!!.measuredWidth, headerView!!.measuredHeight)
        return headerView!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <VH : RecyclerView.ViewHolder> bindHeader(
        a: RecyclerView.Adapter<VH>, holder: RecyclerView.ViewHolder, pos: Int
    ) {
        // The cast lets a holder typed as the base ViewHolder be passed to the adapter's own bind
        // method.
        a.onBindViewHolder(holder as VH, pos)
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                // 返回与 contactPoint 接触的可见 Child
                 return child
            }
        }
        return null
    }
}
