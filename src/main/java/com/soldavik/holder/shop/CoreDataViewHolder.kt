/*
 * Binds one shop core-data block into a card with a title, a bracketed subtitle and metric figures
 * chosen by metric key. Every bind first resets the counts to "--", hides the customer section and
 * applies a bold asset font, then walks the metrics and fills the matching views. A customerVolume
 * metric shows the customer section, wires its click to open a native customer page and log a
 * tracking event, and fills the followed and unfollowed counts from its sub-metrics.
 */
package com.soldavik.holder.shop

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.soldavik.R
import com.soldavik.bean.shop.CoreDataBlock
import com.utils.maidian.WMDAUtils
import com.utils.router.HyPageRouterUtils

class CoreDataViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_shop_core_data, parent, false)
) {
    /**
     * View references are looked up once per holder and reused across binds.
     */
    private val tvShopCoreTitle: TextView = itemView.findViewById(R.id.tv_shop_core_title)
    private val tvShopCoreDesc: TextView = itemView.findViewById(R.id.tv_shop_core_desc)
    private val tvShopSoreExposureTitle: TextView = itemView.findViewById(R.id.tv_shop_core_exposure_title)
    private val tvShopSoreExposureCount: TextView = itemView.findViewById(R.id.tv_shop_core_exposure_count)
    private val tvShopSorBrowseTitle: TextView = itemView.findViewById(R.id.tv_shop_core_browse_title)
    private val tvShopSorBrowseCount: TextView = itemView.findViewById(R.id.tv_shop_core_browse_count)
    private val tvShopSorCustomerTitle: TextView = itemView.findViewById(R.id.tv_shop_core_customer_title)
    private val tvShopSorCustomerCount: TextView = itemView.findViewById(R.id.tv_shop_core_customer_count)

    private val tvNumberOfCustomersFollowedUpTitle: TextView = itemView.findViewById(R.id.tv_number_of_customers_followed_up_title)
    private val tvNumberOfCustomersFollowedUpCount: TextView = itemView.findViewById(R.id.tv_number_of_customers_followed_up_count)
    private val tvNumberOfCustomersNotFollowedUpTitle: TextView = itemView.findViewById(R.id.tv_number_of_customers_not_followed_up_title)
    private val tvNumberOfCustomersNotFollowedUpCount: TextView = itemView.findViewById(R.id.tv_number_of_customers_not_followed_up_count)
    private val clCustomer: ConstraintLayout = itemView.findViewById(R.id.cl_customer)



    fun bind(data: CoreDataBlock) {
        tvShopCoreTitle.text = data.title
        tvShopCoreDesc.text =   "(${data.subtitle})"
        // Counts are reset first because a recycled holder still shows the previous block's
        // values; any metric missing from data keeps "--".
        tvShopSoreExposureCount.text = "--"
        tvShopSorBrowseCount.text = "--"
        tvShopSorCustomerCount.text = "--"

        tvNumberOfCustomersFollowedUpCount.text = "--"
        tvNumberOfCustomersNotFollowedUpCount.text = "--"
        // Hidden by default; only the customerVolume branch below makes it visible again.
        clCustomer.visibility = View.GONE
        // A font-loading failure is caught and printed, so the views keep their current typeface
        // and binding continues.
        try {
            val typeface = Typeface.createFromAsset(
                tvShopSoreExposureCount.context.assets, "58SmileFont-Bold_1.41.ttf")
            tvShopSoreExposureCount.typeface = typeface
            tvShopSorBrowseCount.typeface = typeface
            tvShopSorCustomerCount.typeface = typeface
            tvNumberOfCustomersNotFollowedUpCount.typeface = typeface
            tvNumberOfCustomersFollowedUpCount.typeface = typeface
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Keys not matched below are skipped, and if a key appears twice, the later metric
        // overwrites the earlier one's texts.
        for(metric in data.metrics){
            when(metric.key){
                "displayPostExposure"->{
                    tvShopSoreExposureTitle.text = metric.name
                    tvShopSoreExposureCount.text = metric.value
                }
                "displayPostViews"->{
                    tvShopSorBrowseTitle.text = metric.name
                    tvShopSorBrowseCount.text = metric.value
                }
                "customerVolume"->{
                   clCustomer.visibility = View.VISIBLE
                    tvShopSorCustomerTitle.text = metric.name
                    tvShopSorCustomerCount.text = metric.value
                    // Setting the listener replaces any listener left from an earlier bind.
                    clCustomer.setOnClickListener {
                        // Opens the customer page through a route URL with an empty
                        // extra-parameter map.
                        HyPageRouterUtils.openPageByUrl(itemView.context,
                            """hysjt://native/func/core/jumpCustomer?params={"tabName":"商机"}""", hashMapOf<String, String>()
                        )
                        // Reports the card click to the tracking utility with page mode, page type
                        // and action type.
                        WMDAUtils.points(2107505254, clCustomer.context, mutableMapOf(
                                "page_mode" to  "rank",
                                "pagetype" to  "main",
                                "actiontype" to  "customer_volume_card_click"
                            )
                        )
                    }
                    // A null sub-metric list is skipped, leaving both follow-up counts at "--";
                    // unknown sub-metric keys are ignored.
                    metric.subMetrics?.forEach {
                        when(it.key){
                            "followedUpCustomers"->{
                                tvNumberOfCustomersFollowedUpTitle.text = it.name
                                tvNumberOfCustomersFollowedUpCount.text = it.value
                            }
                            "unfollowedCustomers"->{
                                tvNumberOfCustomersNotFollowedUpTitle.text = it.name
                                tvNumberOfCustomersNotFollowedUpCount.text = it.value
                            }
                        }
                    }
                }
            }
        }

    }





}
