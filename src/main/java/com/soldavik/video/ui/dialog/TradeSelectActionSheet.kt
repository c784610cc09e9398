/*
 * Shows a bottom-anchored dialog for picking a two-level category, with first-level entries in one
 * list and the children of the chosen entry in the other. onCreate sizes the window, inflates the
 * layout, builds both adapters, fetches the category tree over HTTP and then wires the clicks.
 * Four string fields hold the current first- and second-level name and id. setSelectedTrade can
 * seed them before or after creation, item clicks change them, and the confirm button reports them
 * to the registered listener.
 */
package com.soldavik.video.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braretec.callback.JsonCallback
import com.soldavik.R
import com.soldavik.video.adapter.FirstTradeAdapter
import com.soldavik.video.adapter.SecondTradeAdapter
import com.soldavik.video.bean.TradeListBean
import com.soldavik.video.bean.TradeListData
import com.okhttputils.OkHttpUtils
import com.utils.DpPxUtil
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

/**
 * 底部行业分类弹窗
 */
class TradeSelectActionSheet(mContext: Context) : AlertDialog(mContext, R.style.ActionSheetDialogStyle) {

    private var mTvTitle: TextView? = null

    /**
     * 一级行业数据
     */
    private var mTradeList: MutableList<TradeListBean>? = ArrayList()

    /**
     * 一级行业适配器
     */
    private var mFirstTradeAdapter: FirstTradeAdapter? = null

    /**
     * 二级行业适配器
     */
    private var mSecondTradeAdapter: SecondTradeAdapter? = null

    /**
     * 一级行业列表控件
     */
    private var mRvFirstKind: RecyclerView? = null

    /**
     * 二级行业列表控件
     */
    private var mRvSecondKind: RecyclerView? = null

    /**
     * 分割线
     */
    private var mViewDivider: View? = null

    /**
     * 取消按钮
     */
    private var mTvCancel: TextView? = null

    /**
     * 确定按钮
     */
    private var mTvConfirm: TextView? = null

    /**
     * 控制一级二级行业更新联动
     */
    private var mFirstSelectTradeName: String = ""
    /**
     * An empty string means nothing is selected; initRecyclerView and initData both test the
     * first-level id for emptiness to decide whether a preselection exists.
     */
    private var mFirstSelectTradeId: String = ""
    private var mSecondSelectTradeName: String = ""
    private var mSecondSelectTradeId: String = ""

    /**
     * Updates the selection fields that confirm reports and the adapters. Before onCreate runs the
     * adapters are null; the stored selection is applied to them when they are created.
     */
    fun setSelectedTrade(firstTradeName: String, firstTradeId: String, secondTradeName: String, secondTradeId: String) {
        mFirstSelectTradeName = firstTradeName
        mFirstSelectTradeId = firstTradeId
        mSecondSelectTradeName = secondTradeName
        mSecondSelectTradeId = secondTradeId
        mFirstTradeAdapter?.setSelectedTrade(firstTradeName, firstTradeId)
        mSecondTradeAdapter?.setSelectedTrade(secondTradeName, secondTradeId)
    }

    var mContext: Context = mContext

    /**
     * 监听内容点击事件
     */
    private var mOnTradeSelectClickListener: OnTradeSelectClickListener? = null

    /**
     * The order matters: initView fills the RecyclerView fields that initRecyclerView uses, and
     * the adapters must exist before initListener, otherwise the safe calls there silently attach
     * no item listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initWindowAttrs()
        this.initView()
        this.initRecyclerView()
        this.initData()
        this.initListener()
    }

    private fun initWindowAttrs() {
        val window = this.window
        var attrs: WindowManager.LayoutParams? = null
        if (window != null) {
            attrs = window.attributes
        }
        // The sheet is 454 dp tall, converted to pixels for this context, spans the full width and
        // is pinned to the bottom edge; when there is no window, attrs stays null and nothing is
        // changed.
        attrs?.height = DpPxUtil.dip2px(this.mContext, 454f)
        attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attrs?.gravity = Gravity.BOTTOM
        window?.attributes = attrs
    }

    private fun initView() {
        val view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_trade_select, null)
        mTvTitle = view.findViewById(R.id.tv_trade_select_title)
        this.mRvFirstKind = view.findViewById(R.id.rv_trade_first_kind)
        this.mRvSecondKind = view.findViewById(R.id.rv_trade_second_kind)
        this.mViewDivider = view.findViewById(R.id.view_kind_divider)
        this.mTvCancel = view.findViewById(R.id.tv_trade_select_cancel)
        this.mTvConfirm = view.findViewById(R.id.tv_trade_select_confirm)
        this.setContentView(view)
    }

    private fun initRecyclerView() {
        this.mFirstTradeAdapter = FirstTradeAdapter(mContext, mTradeList)
        this.mSecondTradeAdapter = SecondTradeAdapter(mContext)
        // The stored selection is pushed into the adapters only when a first-level id was set, and
        // the second-level pair is passed along even if it is empty.
        if (mFirstSelectTradeId.isNotEmpty()) {
            this.mFirstTradeAdapter?.setSelectedTrade(mFirstSelectTradeName, mFirstSelectTradeId)
            this.mSecondTradeAdapter?.setSelectedTrade(mSecondSelectTradeName, mSecondSelectTradeId)
        }
        this.mRvFirstKind?.layoutManager = LinearLayoutManager(mContext)
        this.mRvFirstKind?.adapter = this.mFirstTradeAdapter
        this.mRvSecondKind?.layoutManager = LinearLayoutManager(mContext)
        this.mRvSecondKind?.adapter = this.mSecondTradeAdapter
    }

    private fun initData() {
        val request = OkHttpUtils.get("https://api.example/cate/allhycate")
        request.execute(object : JsonCallback<TradeListData>() {
            override fun onResponse(isFromCache: Boolean, customAuthBean: TradeListData?, request: Request, response: Response?) {
                // The list is cleared and refilled in place, so the object handed to
                // FirstTradeAdapter stays the same before notifyDataSetChanged; a null body leaves
                // it empty.
                mTradeList?.clear()
                //一级行业赋值
                if (customAuthBean?.data != null) {
                    mTradeList?.addAll(customAuthBean.data)
                }
                mFirstTradeAdapter?.notifyDataSetChanged()
                //默认二级行业赋值
                if (mTradeList?.size ?: 0 > 0) {
                    // Example: with a stored id of "12" and entries with ids "5" and "12", the
                    // second entry is chosen, the selection is kept and its children fill the
                    // right list. With a stored id of "99" that matches nothing, the first entry
                    // is used, its name and id replace the stored ones and the second-level pair
                    // is cleared.
                    val firstTradeBean = mTradeList?.firstOrNull { it.dispCateId == mFirstSelectTradeId } ?: mTradeList?.get(0)
                    if (firstTradeBean?.dispCateId != mFirstSelectTradeId || mFirstSelectTradeId.isEmpty()) {
                        mFirstSelectTradeName = firstTradeBean?.cateName ?: ""
                        mFirstSelectTradeId = firstTradeBean?.dispCateId ?: ""
                        mSecondSelectTradeName = ""
                        mSecondSelectTradeId = ""
                    }
                    mSecondTradeAdapter?.updateList(firstTradeBean?.subCateList)
                }
            }

            override fun onError(isFromCache: Boolean, call: Call, response: Response?, e: Exception?) {}
        })
    }

    private fun initListener() {
        this.mTvCancel?.setOnClickListener { this.dismiss() }
        this.mTvConfirm?.setOnClickListener {
            this.dismiss()
            // The dialog closes before the listener runs, and the reported name is the first-level
            // name joined directly to the second-level name with no separator. For example, "A"
            // and "B" give "AB", and with no second-level pick only "A" is reported.
            this.mOnTradeSelectClickListener?.onConfirmClick(mFirstSelectTradeName + mSecondSelectTradeName, mFirstSelectTradeId, mSecondSelectTradeId)
        }

        //一级行业选择点击事件
        mFirstTradeAdapter?.setOnItemClickListener(object : FirstTradeAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View, tradeName: String, tradeId: String, position: Int) {
                // The entry is read from mTradeList at the clicked position instead of from
                // tradeName and tradeId, so the adapter rows must follow the order of mTradeList.
                val firstTradeBean = mTradeList?.get(position)
                mFirstSelectTradeName = firstTradeBean?.cateName ?: ""
                mFirstSelectTradeId = firstTradeBean?.dispCateId ?: ""
                mSecondSelectTradeName = ""
                mSecondSelectTradeId = ""
                // The child adapter is told about the first-level click before it receives the new
                // sublist, and the second-level selection has already been reset to empty.
                mSecondTradeAdapter?.onFirstTradeClick()
                mSecondTradeAdapter?.updateList(firstTradeBean?.subCateList)
            }
        })

        //二级行业选择点击事件
        mSecondTradeAdapter?.setOnItemClickListener(object : SecondTradeAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View, tradeName: String?, tradeId: String?) {
                // A null id or name becomes an empty string, which confirm then reports as having
                // no second-level choice.
                mSecondSelectTradeId = tradeId ?: ""
                mSecondSelectTradeName = tradeName ?: ""
            }
        })
    }

    /**
     * Returns the dialog so the call can be chained; a listener set any time before confirm is
     * tapped is the one that gets notified.
     */
    fun setOnItemClickListener(listener: OnTradeSelectClickListener): TradeSelectActionSheet {
        this.mOnTradeSelectClickListener = listener
        return this
    }

    /**
     * 弹窗选项功能接口
     */
    interface OnTradeSelectClickListener {
        /**
         * 点击确定按钮时的回调方法
         * @param tradeName String? 选中内容的名称
         * @param firstTradeId String? 一级行业id
         * @param secondTradeId String? 二级行业id
         */
        fun onConfirmClick(tradeName: String?, firstTradeId: String?, secondTradeId: String?)
    }
}
