/*
 * Binds a to-do card: it takes the title and "more" link from upComing and shows up to five
 * cardlist items in a RecyclerView through ShopTodoAdapter, or an empty placeholder when the list
 * is null or empty. dataBeans is the list handed to the adapter. initList clears and refills it,
 * then either creates the adapter once or notifies the existing one, and the adapter's remove
 * callback rechecks the same list to switch visibility.
 */
package com.soldavik.holder.shop

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldavik.R
import com.soldavik.adapter.shop.ShopTodoAdapter
import com.soldavik.bean.shop.HintCardDataBean
import com.soldavik.bean.shop.HintCardDataResponse
import com.soldavik.bean.shop.ShopPageTypeBean
import com.soldavik.holder.BaseViewHolder
import com.soldavik.utils.AuthCheckUtils
import com.utils.maidian.WMDAUtils

/**
 * 功能描述：待办
 */
class TodoListViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Created on the first bind whose list is non-empty and reused by later binds.
     */
    private var adapter: ShopTodoAdapter? = null

    private val tvTitle: TextView? = itemView.findViewById(R.id.tv_todo_title)
    private val tvMore: TextView? = itemView.findViewById(R.id.tv_todo_more)
    private val rvTodoList: RecyclerView? = itemView.findViewById(R.id.rv_todo_list)
    private val llEmptyContainer: LinearLayout? = itemView.findViewById(R.id.ll_empty_container)
    /**
     * Passed to ShopTodoAdapter when the adapter is created; later binds clear and refill this
     * same instance instead of replacing it, and then notify the adapter.
     */
    private val dataBeans = mutableListOf<HintCardDataBean>()


    override fun onBindView(typeBean: ShopPageTypeBean<*>) {
        val data = typeBean.data as HintCardDataResponse
        initTitle(data)
        initList(data)
    }

    /**
     * A refresh is ignored when the layout has no rv_todo_list view.
     */
    override fun onRefreshView(bean: ShopPageTypeBean<*>?) {
        if (bean == null) return
        if (rvTodoList == null) return
        // Null data leaves the card unchanged.
        bean.data?.run {
            this as HintCardDataResponse
            initTitle(this)
            initList(this)
        }

    }


    private fun initList(beans: HintCardDataResponse) {
        // Visibility is decided from the full cardlist before it is cut to five items.
        updateViewVisible(beans.cardlist)
        // 8 is View.GONE, which updateViewVisible sets for an empty list; in that case dataBeans
        // and the adapter are left untouched.
        if (rvTodoList?.visibility == 8) {
            return
        }
        // 4 is View.INVISIBLE.
        if (rvTodoList?.visibility == 4) {
            return
        }
        rvTodoList?.layoutManager = LinearLayoutManager(itemView.context)
        dataBeans.clear()
        // At most five entries are kept: 7 items yield the first 5, and 3 items yield all 3.
        dataBeans.addAll(beans.cardlist.take(5))
        if (adapter == null) {
            adapter = ShopTodoAdapter(itemView.context, dataBeans);
            adapter?.setOnItemRemoveListener(object : ShopTodoAdapter.OnItemRemoveListener {
                // After the adapter reports a removal, visibility is recomputed from dataBeans.
                override fun onItemRemove(index: Int) {
                    updateViewVisible(dataBeans)
                }

            })
            rvTodoList?.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The parameter shadows the field; null or empty hides the list and the "more" link and shows
     * the empty container.
     */
    private fun updateViewVisible(dataBeans: List<HintCardDataBean>?) {
        val hasData = !dataBeans.isNullOrEmpty()
        tvMore?.visibility = if (hasData) View.VISIBLE else View.GONE
        rvTodoList?.visibility = if (hasData) View.VISIBLE else View.GONE
        llEmptyContainer?.visibility = if (hasData) View.GONE else View.VISIBLE
    }

    private fun initTitle(beans: HintCardDataResponse) {
        // When upComing is null, the title and "more" texts and the click listener keep their
        // previous values.
        beans.upComing?.run {
            tvTitle?.text = this.title
            tvMore?.text = this.subTitle
            tvMore?.setOnClickListener {
                AuthCheckUtils.authCheck(tvMore!!.context, this.authCheckParam, this.link)
                // A null link is reported as an empty string.
                WMDAUtils.points(10458, tvMore!!.context, HashMap<String, String>(1).apply {
                    put("url", link ?: "")
                })
            }
        }
    }

}
