/*
 * Binds the to-do list screen's views from its activity, fetches the reminder card list over HTTP
 * and shows it in a RecyclerView while keeping the title count in step. Call initView before
 * initTitleBar and requestData, because both dereference titleBar with !! and the list needs its
 * layout manager before an adapter is attached. dataBeans is the one list shared with
 * ShopTodoAdapter: the adapter is created on the first response that carries a card list and is
 * only notified after that. Removal callbacks from the adapter read the same list to refresh the
 * empty view and the title count.
 */
package com.soldavik.model.shop

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braretec.callback.DialogCallback
import com.soldavik.R
import com.soldavik.activity.shop.AllTodoListActivity
import com.soldavik.adapter.shop.ShopTodoAdapter
import com.soldavik.bean.shop.HintCardDataBean
import com.soldavik.bean.shop.HintCardResponse
import com.okhttputils.OkHttpUtils
import com.view.base.BaseModel
import com.view.commonview.CommonTitleBarBuilder
import com.view.commonview.TitleBar
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class AllTodoListModel(val mContext: AllTodoListActivity) : BaseModel() {
    var titleBar: TitleBar? = null
    var rvAllTodoList: RecyclerView? = null
    var llEmptyContainer: LinearLayout? = null
    /**
     * Mutated in place and never reassigned, since the adapter holds this exact instance.
     */
    val dataBeans: MutableList<HintCardDataBean> = arrayListOf()
    private var adapter: ShopTodoAdapter? = null

    fun initView() {
        titleBar = mContext.findViewById(R.id.title_bar)
        rvAllTodoList = mContext.findViewById(R.id.rv_all_todo_list)
        llEmptyContainer = mContext.findViewById(R.id.ll_empty_container)
        rvAllTodoList?.layoutManager = LinearLayoutManager(mContext)
    }

    fun initTitleBar() {
        // Throws if initView has not run first.
        titleBar!!.setTitle("待办事项")
        CommonTitleBarBuilder.makeCommonTitleBar(titleBar, mContext)
    }

    fun requestData() {
        val url = "https://app.example/app/remindcards/v2/list"
        OkHttpUtils.get(url).execute(object : DialogCallback<HintCardResponse>(mContext) {

            override fun onError(isFromCache: Boolean, call: Call?, response: Response?, e: Exception?) {}

            override fun onResponse(isFromCache: Boolean, data: HintCardResponse?, request: Request, response: Response?) {
                // A null body, or any failure reaching the empty onError, leaves the current list
                // and title as they are.
                data?.let {
                    // The list is cleared before cardlist is checked, so a response without a card
                    // list leaves the list empty and the title unchanged.
                    dataBeans.clear()
                    adapter?.notifyDataSetChanged()
                    it.data?.cardlist?.let { beans ->
                        dataBeans.addAll(beans)
                        // For example, three cards give the title "待办事项 (3)".
                        titleBar!!.setTitle("待办事项 (${dataBeans.size})")
                        adapter?.let {
                            adapter?.notifyDataSetChanged()
                        } ?: run {
                            // Runs only on the first populated response; later responses refill
                            // the shared list and just notify.
                            adapter = ShopTodoAdapter(mContext, dataBeans)
                            adapter?.setOnItemRemoveListener(object : ShopTodoAdapter.OnItemRemoveListener {
                                override fun onItemRemove(orderIndex: Int) {
                                    // The empty container is toggled only here, after the adapter
                                    // reports a removal.
                                    llEmptyContainer?.visibility = if (dataBeans.isEmpty()) View.VISIBLE else View.GONE
                                    titleBar!!.setTitle("待办事项 (${dataBeans.size})")
                                }
                            })
                            rvAllTodoList?.adapter = adapter
                        }
                    }
                }
            }
        })
    }
}
