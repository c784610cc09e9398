/*
 * Full-screen pager that previews a list of selected media items under a current/total counter.
 * launch puts the items in a static list and passes only the start index through the Intent.
 * onCreate copies that list into the activity, gives the copy to the pager adapter and then clears
 * the static list. The counter follows a LiveData index that onPageSelected updates on every
 * swipe.
 */
package com.dortefen.lbg.post.selector

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.dortefen.lbg.post.selector.R
import com.dortefen.lbg.post.selector.adapter.MediaSelectorPreviewAdapter
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemLbg
import com.dortefen.lbg.sdk.common.util.ToastUtils

class BigImagePreViewActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {
    companion object {
        /**
         * Items travel through this shared list, not through the Intent; each launch replaces its
         * contents.
         */
        private val images: MutableList<LbgMediaItemSelectedItemLbg> = mutableListOf()
        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, paths: List<LbgMediaItemSelectedItemLbg>, index: Int = 0) {
            images.clear()
            images.addAll(paths)
            val intent = Intent()
            intent.setClass(context.applicationContext, BigImagePreViewActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    val imageList = mutableListOf<LbgMediaItemSelectedItemLbg>()
    private var imageCount = 0
    private val viewPager by lazy { findViewById<ViewPager>(R.id.view_pager) }
    private val flClose by lazy { findViewById<FrameLayout>(R.id.fl_close) }
    private val tvIndex by lazy { findViewById<TextView>(R.id.tv_index) }
    private val formatIndex = "%d/%d"
    private var currentIndex = MutableLiveData<Int>(0)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK;
        setContentView(R.layout.activity_lbg_img_preview)
        intent?.extras?.let {
            currentIndex.value = it.getInt("index", 0)
        }
        // Because the static list is cleared further down, any later onCreate of this activity,
        // such as after recreation, finds it empty and closes with the toast.
        if (images.isEmpty()) {
            ToastUtils.showToast("图片张数不能为0")
            finish()
            return
        }
        imageList.clear()
        imageList.addAll(images)
        imageCount = imageList.size
        viewPager.addOnPageChangeListener(this)
        // Registered before the adapter and current page are set, so the counter shows the start
        // index at once; for example index 2 with 5 images shows "3/5".
        currentIndex.observe(this, Observer {
            tvIndex.text = String.format(formatIndex, (it + 1), imageCount)
        })
        viewPager.adapter = MediaSelectorPreviewAdapter(this@BigImagePreViewActivity, imageList)
        // Safe to clear only after the copy into imageList, which the adapter holds.
        images.clear()

        flClose.setOnClickListener {
            finish()
        }
        // Set after the adapter is attached so the pager can move to the start page; the index
        // from the Intent is not range-checked here.
        viewPager.currentItem = currentIndex.value!!
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Each selected page updates the LiveData, which rewrites the counter text through the
        // observer.
        currentIndex.value = position
    }
}
