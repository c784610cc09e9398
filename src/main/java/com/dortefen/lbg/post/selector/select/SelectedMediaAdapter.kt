package com.dortefen.lbg.post.selector.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.lbg.post.selector.R
import com.dortefen.lbg.post.selector.bridge.ImageSelectorViewAdapter
import com.dortefen.lbg.post.selector.config.SDKInnerConfig
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg

/**
 * 底部已选列表：按选中顺序展示，第一张为封面；可删除、点击预览
 */
class SelectedMediaAdapter(
    private val dataList: MutableList<LbgMediaItemSelectedItemWrapperLbg>,
    private val listener: OnDeleteSelectedListener
) : RecyclerView.Adapter<SelectedImageViewHolder>() {

    private val buildImageViewAdapter: ImageSelectorViewAdapter<View>? = SDKInnerConfig.viewAdapter
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lbg_item_image_selected, parent, false)
        return SelectedImageViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: SelectedImageViewHolder, position: Int) {
        bind(holder, position)
    }

    /**
     * 拖动时把 view 所在的条目按 position 的数据重新绑定
     */
    fun updateItem(view: View?, position: Int) {
        val holder = view?.let { recyclerView?.getChildViewHolder(it) } as? SelectedImageViewHolder ?: return
        bind(holder, position)
    }

    private fun bind(holder: SelectedImageViewHolder, position: Int) {
        val item = dataList[position]
        holder.imageView?.let {
            buildImageViewAdapter?.loadImage(it, item.localPath ?: item.netPath ?: "", 12f)
        }
        holder.tv_index?.text = if (position == 0) "封" else "${position + 1}"
        holder.fl_delete?.setOnClickListener {
            listener.onDeleteSelected(holder.adapterPosition, item)
        }
        holder.itemView.setOnClickListener {
            listener.onClickSelectedImage(holder.adapterPosition)
        }
    }
}
