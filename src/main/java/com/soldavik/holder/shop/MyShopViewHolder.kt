/*
 * Binds a shop-summary card that either shows an opened shop's details (rating, name, city and
 * category, picture, tag chips laid out by a Flow helper) or an open-a-shop prompt, chosen by
 * whether data.state is exactly "1". onBindView and onRefreshView follow the same path:
 * updateTitleTopUI fills the title row and the Zhima certification banner, then shopInfoUI or
 * showNeedOpenUI switches the content. Only onBindView also sends exposure tracking events through
 * WMDAUtils. Each branch posts a RefreshOpenShopBgEvent on the default EventBus, false for an
 * opened shop and true for the prompt, so subscribers learn which state the card shows. Click
 * listeners are reassigned on every bind and capture that bind's data.
 */
package com.soldavik.holder.shop

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.soldavik.R
import com.soldavik.bean.shop.HomeMyShopData
import com.soldavik.bean.shop.ShopPageTypeBean
import com.soldavik.holder.BaseViewHolder
import com.soldavik.utils.AuthCheckUtils
import com.utils.DpPxUtil
import com.utils.GlideUtils
import com.utils.eventbus.RefreshOpenShopBgEvent
import com.utils.maidian.WMDAUtils
import org.greenrobot.eventbus.EventBus

/**
 * 功能描述：门店信息
 */
class MyShopViewHolder(itemView: View, private val mContext: Activity) :
    BaseViewHolder(itemView) {
    private val mLlZhiMaContainer: LinearLayout = itemView.findViewById(R.id.ll_zhima_container)
    private val mTvZhiMaText: TextView = itemView.findViewById(R.id.tv_zhima_text)
    private val mTvShopName: TextView = itemView.findViewById(R.id.tv_my_shop_name)
    private val mTvShopMore: TextView = itemView.findViewById(R.id.tv_my_shop_more)
    private val mLlStoreRating: LinearLayout = itemView.findViewById(R.id.ll_store_rating)
    private val mTvStoreRating: TextView = itemView.findViewById(R.id.tv_store_rating)
    private val mTvStoreRatingContent: TextView = itemView.findViewById(R.id.tv_store_rating_content)
    private val mClShopInfoContainer: ConstraintLayout =
        itemView.findViewById(R.id.cl_shop_info_container)
    private val mTvShopTitle: TextView = itemView.findViewById(R.id.tv_shop_title)
    private val mTvShopCityTrade: TextView = itemView.findViewById(R.id.tv_shop_city_trade)
    private val mIvShopPic: ImageView = itemView.findViewById(R.id.iv_shop_pic)
    private val mFlowShopTag: Flow = itemView.findViewById(R.id.flow_shop_tag)

    private val mLlMyShopTitle: LinearLayout = itemView.findViewById(R.id.ll_my_shop_title)

    //无门店content
    private val mLlShopUnOpenContainer: LinearLayout =
        itemView.findViewById(R.id.ll_shop_info_unopen_container)
    private val mTvShopUnOpenBtn: TextView = itemView.findViewById(R.id.tv_shop_unopen_btn)

    /**
     * Ids of the tag TextViews that the last shopInfoUI call added to mClShopInfoContainer; it
     * starts empty, so the first removal loop does nothing.
     */
    private var mTagIds= intArrayOf()

    override fun onBindView(typeBean: ShopPageTypeBean<*>) {
        // With no data the method returns early and the views keep the previous bind's content.
        if (typeBean.data == null) return
        // The cast assumes this view type always carries HomeMyShopData.
        val data: HomeMyShopData = typeBean.data as HomeMyShopData
        updateTitleTopUI(data)
        (if (data.state == "1") {
            shopInfoUI(data)
            //芝麻认证埋点-曝光
            mLlZhiMaContainer.visibility =
                if (TextUtils.isEmpty(data.zhimaTagTip)) View.GONE else View.VISIBLE
            // The Zhima container's visibility is set only here, not in onRefreshView, so a
            // refresh keeps the visibility chosen by the last bind; the exposure event fires only
            // when the tip is non-empty.
            if (mLlZhiMaContainer.visibility == View.VISIBLE) {
                val parm = HashMap<String, String>()
                parm["pagetype"] = "lbg_business_center"
                parm["actiontype"] = "certification_show"
                parm["codestate"] = data.zhimaAuthCode
                WMDAUtils.points(90143, mContext, parm)
            }
            //门店卡片入口曝光点
            val parm = HashMap<String, String>()
            // A null shopId is reported as an empty string.
            parm["store_id"] = data.shopId ?: ""
            parm["pagetype"] = "lbg_business_center"
            parm["actiontype"] = "store_show"
            WMDAUtils.points(90090, mContext, parm)
        } else {
            showNeedOpenUI(data)
            //开店入口曝光点
            val parm = HashMap<String, String>()
            parm["url"] = data.postBtnUrl ?: ""
            parm["pagetype"] = "lbg_business_center"
            parm["actiontype"] = "open_shop_show"
            WMDAUtils.points(90088, mContext, parm)
        })
    }

    /**
     * Repeats the bind's UI path for non-null data but sends no exposure events.
     */
    override fun onRefreshView(bean: ShopPageTypeBean<*>?) {
        if (bean == null
            || bean.data == null) return
        val data: HomeMyShopData = bean.data as HomeMyShopData
        updateTitleTopUI(data)
        if (data.state == "1") {
            shopInfoUI(data)
        } else {
            showNeedOpenUI(data)
        }
    }

    /**
     * 顶部标题和认证信息
     */
    private fun updateTitleTopUI(data: HomeMyShopData) {

        //芝麻认证-头部信息
        mTvZhiMaText.text =
            if (TextUtils.isEmpty(data.zhimaTagTip)) "" else data.zhimaTagTip
        // The listener is replaced on each call and captures the current data, so a click uses the
        // latest zhimaTagPage and zhimaAuthCode.
        mLlZhiMaContainer.setOnClickListener {
            //芝麻认证埋点-点击
            val parm = HashMap<String, String>()
            parm["pagetype"] = "lbg_business_center"
            parm["actiontype"] = "certification_click"
            parm["codestate"] = data.zhimaAuthCode
            WMDAUtils.points(90144, mContext, parm)
            AuthCheckUtils.authCheck(mContext, null, data.zhimaTagPage)
        }
        //门店标题
        mTvShopName.text = data.topTitle
        mTvShopMore.text = data.allShop
        // The "all shops" link shows only for an opened shop; for any other state showNeedOpenUI
        // also hides the whole title row.
        mTvShopMore.visibility = if (data.state == "1") View.VISIBLE else View.GONE
        mTvShopMore.setOnClickListener {
            AuthCheckUtils.authCheck(mContext, null, data.allShopUrl)
            //点击门店管理埋点
            val parm = HashMap<String, String>()
            parm["pagetype"] = "lbg_business_center"
            parm["actiontype"] = "all_store_click"
            WMDAUtils.points(90092, mContext, parm)
        }
    }

    private fun shopInfoUI(data: HomeMyShopData) {
        mLlMyShopTitle.visibility = View.VISIBLE
        //开店信息和无店content显隐
        mClShopInfoContainer.visibility = View.VISIBLE
        mLlShopUnOpenContainer.visibility = View.GONE
        //通知刷新开店背景
        EventBus.getDefault().post(RefreshOpenShopBgEvent(false))
        //点击进入门店详情
        itemView.setOnClickListener {
            AuthCheckUtils.authCheck(mContext, null, data.detailShopUrl)
            //门店卡片入口点击埋点
            val parm = HashMap<String, String>()
            parm["store_id"] = data.shopId ?: ""
            parm["pagetype"] = "lbg_business_center"
            parm["actiontype"] = "store_click"
            WMDAUtils.points(90091, mContext, parm)
        }

        //评分
        mTvStoreRating.text = data.commentScore ?: "0.0"
        //评分描述，点击进入邀评
        mTvStoreRatingContent.text =
            data.commentDesc ?: "当前暂无评分，请尽快提升店铺评分"
        mLlStoreRating.setOnClickListener { AuthCheckUtils.authCheck(mContext, null, data.InviteCommentUrl) }

        //店铺名称
        mTvShopTitle.text = data.companyName
        //城市和主营
        mTvShopCityTrade.text = String.format(
            "%s·%s",
            data.cityName ?: "",
            data.dispCateName ?: ""
        )
        // 门店头像
        if (!TextUtils.isEmpty(data.pic)) {
            // Converts 3 dp to pixels, for example 6 px at density 2.0, and then passes it as an
            // Int corner radius.
            val cornerSize = DpPxUtil.dip2px(mContext, 3f).toFloat()
            GlideUtils.loadNetworkCornerImageWithPlaceholder(
                mContext,
                mIvShopPic,
                data.pic,
                R.mipmap.shop_icon_default,
                cornerSize.toInt()
            )
        }

        //移除之前添加标签
        mTagIds.forEach {
            mClShopInfoContainer.findViewById<View>(it)?.run {
                mClShopInfoContainer.removeView(this)
            }
        }
        //添加店铺设置的标签
        if (data.tags != null && data.tags.isNotEmpty()) {
            // The new array is sized to the tag list, and slot i receives the id of the view for
            // tags[i].
            mTagIds = IntArray(data.tags.size)
            data.tags.forEachIndexed { index: Int, s: String ->
                (mContext.layoutInflater.inflate(R.layout.item_home_shop_tag, null) as TextView)
                    .apply {
                        // A generated unique id lets the Flow reference the chip and lets the next
                        // bind find it for removal.
                        id = View.generateViewId()
                        text = s
                        mTagIds[index] = id
                        mClShopInfoContainer.addView(this)
                    }
            }
            //如果有标签，添加Flow设置，自动设置子View位置间距
            mFlowShopTag.referencedIds = mTagIds
        }
    }

    /**
     * Hides both the shop details and the title row and shows the open-shop prompt, the reverse of
     * shopInfoUI.
     */
    private fun showNeedOpenUI(data: HomeMyShopData) {
        //开店信息和无店content显隐
        mClShopInfoContainer.visibility = View.GONE
        mLlMyShopTitle.visibility = View.GONE
        mLlShopUnOpenContainer.visibility = View.VISIBLE
        //通知刷新开店背景
        EventBus.getDefault().post(RefreshOpenShopBgEvent(true))
        //点击进入开店流程
        mTvShopUnOpenBtn.setOnClickListener {
            AuthCheckUtils.authCheck(mContext, null, data.postBtnUrl)
            //开店入口点击埋点
            val parm = HashMap<String, String>()
            parm["url"] = data.postBtnUrl ?: ""
            parm["pagetype"] = "lbg_business_center"
            parm["actiontype"] = "open_shop_click"
            WMDAUtils.points(90089, mContext, parm)
        }
    }
}
