/*
 * Shows picked image paths as rows, plus one trailing add tile while fewer than maxPicNum images
 * are present. The adapter keeps a reference to the caller's list instead of a copy, so the caller
 * edits that list and notifies the adapter. Taps and deletes go out only through the two listener
 * interfaces and carry the position from bind time.
 */
package com.view.picupload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.librarys.R

import java.util.ArrayList

class PicUploadAdapter : RecyclerView.Adapter<PicViewHolder> {

    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    var maxPicNum: Int = 1
    private var images: ArrayList<String> = arrayListOf()
    val context: Context
    private var deleteListener: DeletePhoto? = null

    constructor(context: Context, images: ArrayList<String>, maxPicNum: Int = 1) {
        this.context = context
        this.images = images
        this.maxPicNum = maxPicNum
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        return PicViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pic_upload, parent, false))
    }

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        // A position equal to images.size is the add tile, which exists only when getItemCount
        // added one extra row.
        if (position == images.size) {
            Glide.with(context).load(R.drawable.publish_add).into(holder.image)
            holder.delete.visibility = View.GONE
        } else {
            Glide.with(context).load(images.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image)
            holder.delete.visibility = View.VISIBLE
        }
        // Only the add tile shows the remaining-count label; for example, maxPicNum 9 with 3
        // images reads 还可传6张图.
        holder.leftCountText.visibility = if (position == images.size) View.VISIBLE else View.GONE
        holder.leftCountText.setText("还可传" + (maxPicNum - images.size) + "张图")
        holder.delete.setOnClickListener {
            if (deleteListener != null) deleteListener!!.delete(position)
        }
        holder.image.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(it, position)
            }
        }
    }

    interface DeletePhoto {
        fun delete(position: Int)
    }


    override fun getItemCount(): Int {
        // With maxPicNum 9, 3 images give 4 rows (3 images plus the add tile), 9 images give 9
        // rows and no add tile, and 10 or more give 0 rows, so no image is shown.
        return if (maxPicNum > images.size) images.size + 1 else if (images.size == maxPicNum) maxPicNum else 0
    }


    interface OnRecyclerViewItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        this.mOnItemClickListener = listener
    }

    fun setDeleteListener(deleteListener: DeletePhoto) {
        this.deleteListener = deleteListener
    }

}
