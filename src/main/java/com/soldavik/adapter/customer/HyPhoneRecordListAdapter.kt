/*
 * Shows a list of phone call records, one row per record, with the number, the call start time, an
 * outgoing-call icon and a horizontal row of tags. Tapping a row opens the record's detail page
 * and logs an event. The list, the record type and the source string all come in through the
 * constructor and are only read here. The type sets the number color and picks the event id, and
 * the source string goes along with each tap event.
 */
package com.soldavik.adapter.customer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.soldavik.R
import com.soldavik.bean.customer.PhoneRecordBean
import com.soldavik.enums.customer.PhoneRecord
import com.soldavik.extend.getColor
import com.soldavik.router.RouterUtil
import com.utils.maidian.WMDAUtils

/*
* 手机拨号记录通话记录
 */
class HyPhoneRecordListAdapter(val mList: MutableList<PhoneRecordBean>?, val mType: PhoneRecord,val source : String ) : RecyclerView.Adapter<HyPhoneRecordListAdapter.PhoneRecordViewHolder>() {
    /**
     * Inflating against the parent with attachToRoot false gives the row the parent's layout
     * params while letting RecyclerView add the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneRecordViewHolder {
        val itemVal = LayoutInflater.from(parent.context).inflate(R.layout.item_hy_phone_record_list, parent, false)
        return PhoneRecordViewHolder(itemVal)
    }

    override fun onBindViewHolder(holder: PhoneRecordViewHolder, position: Int) {
        // bean is null only when mList is null, and then getItemCount returns 0, so a bind never
        // happens in that case.
        val bean = if (mList != null) mList?.get(position) else null
        holder?.tvPhoneNum?.text = bean?.sim
        // The number is orange when the whole list is the missed-call type or this record reports
        // a missed call, otherwise the regular text color. Both branches set a color so a recycled
        // row never keeps the previous one.
        holder?.tvPhoneNum!!.setTextColor(holder?.tvPhoneNum!!.getColor(if (mType == PhoneRecord.MISSED_CALL || bean?.isMissedCall()==true) R.color.common_orange else R.color.color_333))
        holder?.tvCallTime?.text = bean?.callStartTimeStr
        // Only callType "1" shows the outgoing icon; any other value, or a null record, hides it.
        holder.tvCallOut?.visibility = if (bean?.callType =="1" ) View.VISIBLE else View.GONE
        // A fresh horizontal layout manager and tag adapter are set on every bind, so a recycled
        // row shows only this record's tags.
        holder.rvTagList?.apply {
            this.layoutManager = LinearLayoutManager(holder?.itemView?.context).apply {
                orientation =  LinearLayoutManager.HORIZONTAL
            }
            this.adapter = HyCustomerTagListAdapter( bean?.tags)
        }
        holder?.itemView?.setOnClickListener{
            // A record with no detail url passes an empty string.
            RouterUtil.pageTrans(it.context,bean?.mboDetailUrl ?: "")
            // The record-list type sends one event id and every other type sends the other, each
            // with the phone number and source attached.
            WMDAUtils.points(if (mType == PhoneRecord.RECORD_LIST) 10468 else 10470,holder?.itemView?.context,mapOf(
                "phone" to bean?.sim,
                "source" to source
            ))
        }
    }

    override fun getItemCount(): Int {
        return if (mList != null) {
            mList?.size!!
        } else {
            0
        }
    }
    /**
     * The four row views are looked up once per holder so binds do not search the view tree again.
     */
    class PhoneRecordViewHolder(itemVal: View) : RecyclerView.ViewHolder(itemVal) {
        val tvPhoneNum: TextView
        val rvTagList: RecyclerView
        val tvCallOut : ImageView
        val tvCallTime  : TextView
        init {
            tvPhoneNum = itemVal.findViewById(R.id.tv_phone_num)
            rvTagList = itemVal.findViewById(R.id.rv_phone_record_tags)
            tvCallOut = itemVal.findViewById(R.id.iv_phone_call_out)
            tvCallTime = itemVal.findViewById(R.id.tv_phone_call_time)
        }
    }
}
