/*
 * Lists improvement tasks in a RecyclerView, each row with a title, description, icon and action
 * button. submitList replaces all items, and updateTaskStatus marks items done by type; both
 * redraw every row. Completed tasks get a disabled, dimmed button. A button click opens actionUrl,
 * logs the task title and then calls onBtnActionClick.
 */
package com.soldavik.holder.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.soldavik.R
import com.soldavik.bean.shop.ImprovementItem
import com.utils.maidian.WMDAUtils
import com.utils.router.HyPageRouterUtils
import java.util.HashMap

class ImprovementItemAdapter : RecyclerView.Adapter<ImprovementItemAdapter.VH>() {


    private val data = mutableListOf<ImprovementItem>()
    /**
     * Replaces the contents, not a merge, then redraws the whole list.
     */
    fun submitList(list: List<ImprovementItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shop_improvement_plan_item, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]

        holder.tvRate.text = item.title
        holder.tvDesc.text = item.description
        // Set on each bind so the click uses the item now shown in this recycled row.
        holder.btnAction.setOnClickListener {
            HyPageRouterUtils.openPageByUrl(holder.btnAction.context,item.actionUrl, HashMap<String, String>());

            val m = mutableMapOf<String, String>().apply {
                put("page_mode", "rank")
                put("pagetype", "main")
                put("actiontype", "task_button_click")
                put("task_name", item.title)
            }
            WMDAUtils.points(2107505257L, holder.btnAction.context, m)

            // Runs after routing and logging; when unset, nothing more happens.
            onBtnActionClick?.invoke()
        }


        Glide.with(holder.imgIcon.context)
            .load(item.icon)
            .into(holder.imgIcon)
        // Both branches set text, enabled state and alpha so a recycled row keeps none of a
        // previous item's button state.
        if (item.isCompleted) {
            holder.btnAction.text = "已完成"
            holder.btnAction.isEnabled = false
            holder.btnAction.alpha = 0.6f
        } else {
            holder.btnAction.text = item.actionText
            holder.btnAction.isEnabled = true
            holder.btnAction.alpha = 1f
        }

    }

    override fun getItemCount() = data.size

    var onBtnActionClick: (() -> Unit)? = null

    /**
     * For each status only the first item of that type changes, e.g. two items of type "sign" with
     * status ("sign", true) mark just the first; statuses with no match are ignored.
     */
    fun updateTaskStatus(statusList: List<TaskStatus>) {
        statusList.forEach { status ->
            val target = data.firstOrNull { it.type == status.type }
            target?.run {
                isCompleted = status.completed
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Input to updateTaskStatus, matched to items by type.
     */
    data class TaskStatus(
        val type: String,      // 任务类型
        val completed: Boolean // 是否完成
    )

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val tvRate: TextView = view.findViewById(R.id.tvRate)           // 任务标题 / 名称
        val tvDesc: TextView = view.findViewById(R.id.tvDesc)           // 任务描述
        val btnAction: TextView = view.findViewById(R.id.btnAction)     // 操作按钮
        val imgIcon: ImageView = view.findViewById(R.id.imgIcon)        // 图标图片
    }
}
