/*
 * Shows a fixed list of service accounts in a RecyclerView, with one row per entry holding a name
 * and a network-loaded icon. Tapping a row opens ServiceAccountActivity with that entry's talk
 * type, id and source, then records an analytics point with the name and row position. The row
 * count is always the list size.
 */
package com.soldavik.hychat.adapter.serviceaccount

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldavik.R
import com.soldavik.hotfix.util.HyApplicationContext
import com.soldavik.hychat.entity.serviceaccount.ServiceAccountItemBean
import com.soldavik.hychat.ui.activity.ServiceAccountActivity
import com.soldavik.hychat.ui.widget.NetworkImageView
import com.utils.maidian.WMDAUtils

class ConversionServiceAccountAdapter(val mList: List<ServiceAccountItemBean>) :
     RecyclerView.Adapter<ConversionServiceAccountAdapter.ServiceAccountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceAccountViewHolder {
        return ServiceAccountViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_service_account, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ServiceAccountViewHolder, position: Int) {
      val bean = mList[position]
        holder.tvTitle.text = bean.serviceAccountName
        holder.ivIcon.run {
            // The same default avatar is the placeholder and the error image, so a row whose icon
            // URL is empty or fails to load still shows an icon.
            setDefaultImageResId(R.drawable.gmacs_ic_default_avatar)
                .setErrorImageResId(R.drawable.gmacs_ic_default_avatar)
                .setImageUrl(bean.serviceAccountIcon)
        }

        holder.itemView.setOnClickListener {
            // The entry is captured at bind time, so the extras come from the bean shown when the
            // row was bound.
            val intent = Intent(holder.itemView.context, ServiceAccountActivity::class.java).apply {
                putExtra("talkType", bean.talkType)
                putExtra("serviceAccountId", bean.serviceAccountId)
                putExtra("serviceAccountSource", bean.serviceAccountSource)
            }
            holder.itemView.context.startActivity(intent)
            val params = HashMap<String, String>()
            params["content"] = bean.serviceAccountName
            // Read at click time rather than using the bind-time position, so it follows later
            // moves; it is RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
            params["position"] = "${holder.bindingAdapterPosition}"
            // Sent after startActivity, so the point is only recorded if starting the activity did
            // not throw.
            WMDAUtils.points(
                10646L,
                HyApplicationContext.getApplication(),
                params
            )
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ServiceAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The casts throw at holder creation if the layout lacks these ids or they hold other view
         * types.
         */
        val tvTitle = itemView.findViewById(R.id.iv_title) as TextView
        val ivIcon = itemView.findViewById(R.id.iv_icon) as NetworkImageView

    }
}
