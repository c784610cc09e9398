/*
 * Holds the views of one item_pic_upload row: the image, its delete icon and the remaining-count
 * label. They are looked up once when the holder is created, so each bind in PicUploadAdapter can
 * reuse them.
 */
package com.view.picupload

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.librarys.R

class PicViewHolder : RecyclerView.ViewHolder{
    var image: ImageView
    var view: View
    var leftCountText: TextView
    var delete: ImageView
    constructor(view: View): super(view) {
        this.view = view
        image = view.findViewById<View>(R.id.image) as ImageView
        leftCountText = this.view.findViewById<View>(R.id.tv_left_count) as TextView
        delete = this.view.findViewById<View>(R.id.delete_icon) as ImageView
    }
}
