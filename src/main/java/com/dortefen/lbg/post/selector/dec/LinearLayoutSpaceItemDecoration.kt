package com.dortefen.lbg.post.selector.dec

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表间距：条目之间留 space，首条左侧留 start，末条右侧留 end
 */
class LinearLayoutSpaceItemDecoration(private val space: Int, private val start: Int, private val end: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) {
            return
        }
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) start else space
        if (position == count - 1) {
            outRect.right = end
        }
    }
}
