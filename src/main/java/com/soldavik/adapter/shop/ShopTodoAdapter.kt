/*
 * Shows the home page to-do cards, each with an avatar, title, tip, time and action button, and
 * logs a view event on every bind. The button opens the card's jump url and, for any card whose
 * type is not 0, asks the server to remove that card type. The close icon appears only for
 * non-zero types. It removes the card from the list passed in, refreshes, sends the same remove
 * request and reports the old index to an optional listener. Because the list is changed in place,
 * the caller's list loses the card too.
 */
package com.soldavik.adapter.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braretec.callback.JsonCallback
import com.soldavik.R
import com.soldavik.bean.phone.SaveLabelResponse
import com.soldavik.bean.shop.HintCardDataBean
import com.soldavik.router.RouterUtil
import com.soldavik.utils.DateUtils
import com.okhttputils.OkHttpUtils
import com.utils.GlideUtils
import com.utils.maidian.WMDAUtils

import okhttp3.Request
import okhttp3.Response

/**
 * Adapter for the shop to-do cards shown on the home page.
 */
class ShopTodoAdapter(private val context: Context, private val mData: MutableList<HintCardDataBean>?) :
    RecyclerView.Adapter<ShopTodoAdapter.TodoViewHolder>() {

    /**
     * Null until setOnItemRemoveListener is called; removals still happen without a listener.
     */
    private var mOnItemRemoveListener: ShopTodoAdapter.OnItemRemoveListener? = null

    /**
     * Compose views for shop todo cards.
     */
    class TodoViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.iv_todo_avatar)
        val tvName: TextView = itemView.findViewById(R.id.tv_todo_name)
        val ivClose: ImageView = itemView.findViewById(R.id.iv_todo_close)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_todo_desc)
        val tvBtn: TextView = itemView.findViewById(R.id.tv_todo_btn)
        val tvTime: TextView = itemView.findViewById(R.id.tv_todo_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoViewHolder {
        // Inflated with the constructor's context rather than the parent's.
        val itemVal = LayoutInflater.from(context).inflate(R.layout.item_home_page_todo_card, parent, false)
        return TodoViewHolder(itemVal)
    }

    override fun onBindViewHolder(holder: TodoViewHolder, position: Int) {
        // A null list binds nothing, and getItemCount already returns 0 then.
        mData?.let { data ->
            val binder = data[position]
            if (binder != null) {
                GlideUtils.loadNetworkImage(context, holder.ivAvatar,binder?.pic)
                holder.tvName.text = binder?.maintitle
                holder.tvDesc.text = binder.tip
                holder.tvBtn.text = binder.jumpdesc
                holder.tvTime.text = DateUtils.hintCardMessageTimeFormat(binder.timeMills)
                holder.tvBtn.setOnClickListener {
                    // Type 0 cards are never removed on the server and never get a close icon.
                    if(binder?.type != 0){
                        this.removeCardRequest(binder?.type.toString())
                    }
                    RouterUtil.pageTrans(it.context, binder.jumapurl)
                    val map = hashMapOf("type" to binder?.type.toString())
                    WMDAUtils.points(344, context, map)
                }
                // Visibility is set on every bind because recycled holders keep the previous
                // value.
                holder.ivClose.visibility = if (binder?.type == 0) View.GONE else View.VISIBLE
                holder.ivClose.setOnClickListener {
                    // position is the value captured at bind time, and the range check stops
                    // removeAt from throwing if the list has already shrunk.
                    if (position >= 0 && position < mData.size) {
                        mData.removeAt(position)
                        // The full refresh rebinds every row so each close listener captures its
                        // new position. For example, removing index 1 of 3 cards moves the old
                        // index 2 card to 1, and its rebind captures 1.
                        this.notifyDataSetChanged()
                        this.removeCardRequest(binder?.type.toString())
                        mOnItemRemoveListener?.onItemRemove(position)
                        val map = hashMapOf("type" to binder?.type.toString())
                        WMDAUtils.points(345, context, map)
                    }
                }
                val map = hashMapOf("type" to binder?.type.toString())
                // Logged on every bind, so a card scrolled back into view logs again.
                WMDAUtils.points(342, context, map)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }


    override fun getItemId(position: Int): Long {
        // The id is the plain position, so an id follows the slot and not the card.
        return position.toLong()
    }

    /**
     * Sends a GET with the card type as its only parameter. The response handler is empty, so the
     * result never changes the list.
     */
    private fun removeCardRequest(type: String?){
        OkHttpUtils.get("https://api.example/app/remindcards/remove")
            .params("type",type)
            .execute(object : JsonCallback<SaveLabelResponse>() {
                override fun onResponse(isFromCache: Boolean, t: SaveLabelResponse?, request: Request?, response: Response?) {
                }
            })
    }

    /**
     * Define an interface for the todo card remove listener.
     */
    interface OnItemRemoveListener {
        /**
         * index is the position the card held before it was removed.
         */
        fun onItemRemove(index: Int)
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnItemRemoveListener(itemRemoveListener: OnItemRemoveListener) {
        mOnItemRemoveListener = itemRemoveListener
    }

}
