/*
 * Renders a merchant ranking list in a RecyclerView, styling each row by its adapter position
 * rather than by its rank text. Positions 0 to 2 get their own corner icon, avatar frame, avatar
 * stroke, name icons and tag colors, and every later position shares one default look that shows
 * the rank number. onBindViewHolder first lets applyOmitLayout turn "ellipsis" items into a bare
 * placeholder and stop. Otherwise it loads the avatar, builds a RankStyle with getRankStyle and
 * passes it through applyRankStyle, applyLayoutDataTags and applyAdvantageTags. Rows are recycled,
 * so these methods set visibility in both branches instead of relying on layout defaults.
 */
package com.soldavik.holder.shop

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.soldavik.R
import com.soldavik.bean.shop.MerchantRankItem

/**
 * Data arrives through submitList, and ListAdapter diffs old and new lists with DiffCallback
 * before dispatching changes.
 */
class MerchantRankAdapter : ListAdapter<MerchantRankItem, MerchantRankAdapter.VH>(DiffCallback()) {

    /**
     * Visual settings for one rank position, built fresh by getRankStyle on each bind. A null
     * avatarBgRes or topIconRes hides that view, and a null avatarStrokeColor sets the stroke
     * width to zero. A zero icon or line resource clears that drawable.
     */
    data class RankStyle(
        val avatarBgRes: Int?,
        val bgRes: Int,
        val topIconRes: Int?,
        val avatarStrokeColor: Int?,
        val nameColor: Int,
        val avatarSizeDp: Float,
        val showRankText: Boolean,

        //name左右icon
        val leftIcon: Int = 0,
        val rightIcon: Int = 0,
        //广告与浏览量、客户数用到的颜色
        val advantageTagsColor: Int = 0,
        //广告与浏览量、客户数用到的竖线
        val advantageLineRes: Int = 0
    )

    /**
     * Background and text color for the chips in layoutDataTags, chosen by position in
     * getTagStyle.
     */
    data class TagStyle(
        val bgRes: Int,
        val textColor: Int
    )

    /**
     * Looks up every row view once per inflated row, so binding avoids repeated findViewById
     * calls; an id missing from the row layout makes construction fail with a null error.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.root)
        val tvRank: TextView = itemView.findViewById(R.id.tvRank)
        val tvTopMark: ImageView = itemView.findViewById(R.id.tvTopMark)
        val ivAvatarBg: ImageView = itemView.findViewById(R.id.ivAvatarBg)
        val ivAvatar: ShapeableImageView = itemView.findViewById(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvViewsLine: View = itemView.findViewById(R.id.tvViewsLine)
        val tvCustomersLine: View = itemView.findViewById(R.id.tvCustomersLine)
        val tvExposure: TextView = itemView.findViewById(R.id.tvExposure)
        val tvViews: TextView = itemView.findViewById(R.id.tvViews)
        val tvCustomers: TextView = itemView.findViewById(R.id.tvCustomers)
        val tvCurrentUser: TextView = itemView.findViewById(R.id.tvCurrentUser)
        val layoutDataTags: FlexboxLayout = itemView.findViewById(R.id.layoutDataTags)
        /**
         * Placeholder text shown alone for "ellipsis" rows.
         */
        val omit: TextView = itemView.findViewById(R.id.omit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params apply.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shop_merchant_ranking_item, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // For placeholder rows the rest of the binding is skipped, so rootLayout is simply hidden
        // with whatever content it last held.
        if (applyOmitLayout(holder, item)) return
        holder.tvName.text = item.merchantName
        holder.tvRank.text = item.rank

        //头像
        Glide.with(holder.ivAvatar.context)
            .load(item.avatar)
            .placeholder(R.mipmap.info_detail_no_pic)
            .error(R.mipmap.info_detail_no_pic)
            .into(holder.ivAvatar)

        //排名
        val rankStyle = getRankStyle(position)
        // Style is chosen by position, so an item at position 3 gets the default look even if its
        // rank text reads "1".
        applyRankStyle(holder, rankStyle, item, position)
        //数据标签
        applyLayoutDataTags(holder, item, position)
        //广告与浏览量、客户数
        applyAdvantageTags(holder, item.dataTags, rankStyle)
        holder.tvCurrentUser.visibility = if (item.isCurrentUser)
            View.VISIBLE else View.GONE

    }

    /**
     * Fills three fixed text slots from dataTags and shows the divider lines between them. For
     * example, ["a", "b"] shows exposure and views, hides customers, shows the views line and
     * hides the customers line. Null or empty tags hide all five views.
     */
    private fun applyAdvantageTags(holder: VH, tags: List<String>?, style: RankStyle) {
        // Entries past the third are dropped, because only three slots exist.
        val list = (tags ?: emptyList()).take(3)

        val tagViews = listOf(
            holder.tvExposure,
            holder.tvViews,
            holder.tvCustomers
        )

        tagViews.forEachIndexed { i, tv ->
            if (i < list.size) {
                tv.visibility = View.VISIBLE
                tv.text = list[i]
                tv.setTextColor(style.advantageTagsColor)
            } else {
                tv.visibility = View.GONE
            }
        }

        // Both dividers take the rank style's drawable even when they end up hidden.
        holder.tvViewsLine.setBackgroundResource(style.advantageLineRes)
        holder.tvCustomersLine.setBackgroundResource(style.advantageLineRes)

        // A divider sits before its slot, so it is shown only when that slot has text.
        holder.tvViewsLine.visibility =
            if (list.size > 1) View.VISIBLE else View.GONE

        holder.tvCustomersLine.visibility =
            if (list.size > 2) View.VISIBLE else View.GONE
    }

    /**
     * Returns true only when type equals "ellipsis"; a null type compares false. Both branches set
     * all three visibilities, so a holder that switches between placeholder and normal row is
     * restored.
     */
    private fun applyOmitLayout(holder: VH, item: MerchantRankItem): Boolean {
        return if ("ellipsis" == item.type) {
            holder.omit.visibility = View.VISIBLE
            holder.rootLayout.visibility = View.GONE
            holder.tvRank.visibility = View.GONE
            true
        } else {
            holder.omit.visibility = View.GONE
            holder.rootLayout.visibility = View.VISIBLE
            holder.tvRank.visibility = View.VISIBLE
            false
        }
    }

    //根据position排名，返回不同的样式
    private fun getRankStyle(position: Int): RankStyle {
        // Positions 0, 1 and 2 each get their own drawables and colors, a 44dp avatar and a hidden
        // rank number. All other positions share a 42dp avatar, show the rank number, and have no
        // corner icon, avatar frame or stroke.
        return when (position) {
            0 -> RankStyle(
                avatarBgRes = R.mipmap.ic_rank_avatar_top1,
                bgRes = R.drawable.bg_merchant_rank_top1,
                topIconRes = R.mipmap.ic_merchant_rank_top1,
                avatarStrokeColor = "#FFBF73".toColorInt(),
                nameColor = "#8E4B07".toColorInt(),
                avatarSizeDp = 44f,
                showRankText = false,
                leftIcon = R.mipmap.ic_merchant_rank_top1_name_left,
                rightIcon = R.mipmap.ic_merchant_rank_top1_name_right,
                advantageTagsColor = "#8E4B07".toColorInt(),
                advantageLineRes = R.mipmap.ic_merchant_line_top1,
            )

            1 -> RankStyle(
                avatarBgRes = R.mipmap.ic_rank_avatar_top2,
                bgRes = R.drawable.bg_merchant_rank_top2,
                topIconRes = R.mipmap.ic_merchant_rank_top2,
                avatarStrokeColor = "#7EC0F5".toColorInt(),
                nameColor = "#3A475C".toColorInt(),
                avatarSizeDp = 44f,
                showRankText = false,
                leftIcon = R.mipmap.ic_merchant_rank_top2_name_left,
                rightIcon = R.mipmap.ic_merchant_rank_top2_name_right,
                advantageTagsColor = "#3A475C".toColorInt(),
                advantageLineRes = R.mipmap.ic_merchant_line_top2
            )

            2 -> RankStyle(
                avatarBgRes = R.mipmap.ic_rank_avatar_top3,
                bgRes = R.drawable.bg_merchant_rank_top3,
                topIconRes = R.mipmap.ic_merchant_rank_top3,
                avatarStrokeColor = "#F09968".toColorInt(),
                nameColor = "#874500".toColorInt(),
                avatarSizeDp = 44f,
                showRankText = false,
                leftIcon = R.mipmap.ic_merchant_rank_top3_name_left,
                rightIcon = R.mipmap.ic_merchant_rank_top3_name_right,
                advantageTagsColor = "#874500".toColorInt(),
                advantageLineRes = R.mipmap.ic_merchant_line_top3
            )

            else -> RankStyle(
                avatarBgRes = null,
                bgRes = R.drawable.bg_merchant_rank_top_default,
                topIconRes = null,
                avatarStrokeColor = null,
                nameColor = "#111111".toColorInt(),
                avatarSizeDp = 42f,
                showRankText = true,
                advantageTagsColor = "#666666".toColorInt(),
                advantageLineRes = R.mipmap.ic_merchant_line_top4
            )
        }
    }

    /**
     * Applies a RankStyle to the row. The current user gets a highlighted background and name
     * color only from position 3 onward.
     */
    private fun applyRankStyle(holder: VH, style: RankStyle, item: MerchantRankItem, position: Int) {

        //rank数字
        holder.tvRank.visibility = if (style.showRankText) View.VISIBLE else View.INVISIBLE
        //设置字体
        try {
            // The font is loaded from assets on every bind; if that throws, the error is printed
            // and the previous typeface stays.
            holder.tvRank.typeface = Typeface.createFromAsset(
                holder.tvRank.context.assets,
                "58SmileFont-Bold_1.41.ttf"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 顶部角标
        if (style.topIconRes != null) {
            holder.tvTopMark.visibility = View.VISIBLE
            holder.tvTopMark.setImageResource(style.topIconRes)
        } else {
            // Only the background is cleared here; an image set by an earlier top-three bind stays
            // on the view, but the view is invisible.
            holder.tvTopMark.background = null
            holder.tvTopMark.visibility = View.INVISIBLE
        }

        // 头像背景
        if (style.avatarBgRes != null) {
            holder.ivAvatarBg.visibility = View.VISIBLE
            // The avatar frame is drawn as the view's background, not as its image.
            holder.ivAvatarBg.setBackgroundResource(style.avatarBgRes)
        } else {
            holder.ivAvatarBg.background = null
            holder.ivAvatarBg.visibility = View.INVISIBLE
        }

        // 头像边框颜色
        if (style.avatarStrokeColor != null) {
            holder.ivAvatar.strokeColor = ColorStateList.valueOf(style.avatarStrokeColor)
            // strokeWidth is in pixels. The zero width in the other branch hides any stroke color
            // left by a recycled top-three row.
            holder.ivAvatar.strokeWidth = 4f
        } else {
            holder.ivAvatar.strokeWidth = 0f
        }

        // 头像大小
        holder.ivAvatar.setSizeDpSafe(style.avatarSizeDp)
        //设置当前用户
        //用户名称
        if (item.isCurrentUser && position > 2) {
            // The branch below sets the name color again for every case and gives the same result.
            holder.tvName.setTextColor("#FF3C00".toColorInt())
        } else {
            holder.tvName.setTextColor(style.nameColor)
        }
        //用户名称图标

        holder.tvName.setCompoundDrawablesWithIntrinsicBounds(
            style.leftIcon,
            0,
            style.rightIcon,
            0
        )
        // From position 3 on, the current user's row gets bg_merchant_rank_top4 and #FF3C00. A
        // current user at position 0 to 2 keeps that position's own background and name color.
        if (position > 2) {

            //是当前用户的话，就改变背景和字体颜色
            if (item.isCurrentUser) {
                holder.tvName.setTextColor("#FF3C00".toColorInt())
                holder.rootLayout.setBackgroundResource(R.drawable.bg_merchant_rank_top4)
            } else {
                holder.rootLayout.setBackgroundResource(style.bgRes)
                holder.tvName.setTextColor(style.nameColor)
            }

        } else {
            holder.tvName.setTextColor(style.nameColor)
            holder.rootLayout.setBackgroundResource(style.bgRes)
        }

    }

    /**
     * Uses the same position split as getRankStyle: one style for each of positions 0 to 2 and a
     * shared style for the rest.
     */
    private fun getTagStyle(position: Int): TagStyle {
        return when (position) {
            0 -> TagStyle(
                bgRes = R.drawable.bg_ffe7bc_corner_4,
                textColor = "#8E5449".toColorInt()
            )

            1 -> TagStyle(
                bgRes = R.drawable.bg_d8e8f7_corner_4,
                textColor = "#5F6C8D".toColorInt()
            )

            2 -> TagStyle(
                bgRes = R.drawable.bg_ebcac2_corner_4,
                textColor = "#995930".toColorInt()
            )

            else -> TagStyle(
                bgRes = R.drawable.bg_f3f3f3_corner_4,
                textColor = "#444444".toColorInt()
            )
        }
    }

    /**
     * Reuses chip TextViews already inside the flexbox instead of clearing it. Surplus children
     * are removed from the front, the kept ones are overwritten in order, and missing ones are
     * inflated and appended. For example, 5 children and 2 tags removes 3 and reuses the other 2.
     * With 1 child and 3 tags, it reuses 1 and inflates 2.
     */
    private fun applyLayoutDataTags(holder: VH, item: MerchantRankItem, position: Int) {
        val tags = item.advantageTags ?: emptyList()

        holder.layoutDataTags.visibility =
            if (tags.isEmpty()) View.GONE else View.VISIBLE

        val style = getTagStyle(position)

        // 1. 清理多余的旧视图
        while (holder.layoutDataTags.childCount > tags.size) {
            holder.layoutDataTags.removeViewAt(0)
        }

        // 2. 遍历数据，复用或创建 TextView
        tags.forEachIndexed { i, text ->

            val tagView = if (i < holder.layoutDataTags.childCount) {
                // The cast fails if layoutDataTags holds a child that is not a TextView.
                holder.layoutDataTags.getChildAt(i) as TextView
            } else {
                LayoutInflater.from(holder.itemView.context)
                    .inflate(
                        R.layout.item_shop_merchant_ranking_tag,
                        holder.layoutDataTags,
                        false
                    ) as TextView
            }

            tagView.text = text
            tagView.setBackgroundResource(style.bgRes)
            tagView.setTextColor(style.textColor)

            // 3. 关键点：只在 parent 为 null 时添加
            if (tagView.parent == null) {
                holder.layoutDataTags.addView(tagView)
            }
        }
    }

    /**
     * Converts dp to pixels with the display density, so 44dp at density 2.0 gives 88px. It
     * returns without change when the view has no layout params yet. It only re-sets params and
     * requests layout when the size differs, so recycled rows of the same rank class trigger no
     * extra layout pass.
     */
    private fun ShapeableImageView.setSizeDpSafe(dp: Float) {
        val sizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()

        val lp = layoutParams ?: return

        if (lp.width != sizePx || lp.height != sizePx) {
            lp.width = sizePx
            lp.height = sizePx
            layoutParams = lp
            requestLayout()
        }
    }

    /**
     * Item identity is the rank string, so two items with equal rank count as the same item.
     * Content equality uses MerchantRankItem's equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<MerchantRankItem>() {

        override fun areItemsTheSame(
            oldItem: MerchantRankItem,
            newItem: MerchantRankItem
        ): Boolean {
            return oldItem.rank == newItem.rank
        }

        override fun areContentsTheSame(
            oldItem: MerchantRankItem,
            newItem: MerchantRankItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
