/*
 * Lets the user pick local images from a paged grid, keep an ordered selection in a horizontal
 * strip, reorder or delete it, upload it and return the remote URLs to the caller. launch packs
 * JSON options into intent extras; initData reads them and then checkPermission gates loading the
 * grid and showing URLs passed in. Adapter callbacks update selectedList and each item's
 * selectedIndex, and the item at index 0 is treated as the cover: whenever the cover changes it is
 * uploaded or sent for prediction. Pressing next waits for the cover upload, uploads the remaining
 * items, and on success sets the result and finishes.
 */
package com.dortefen.lbg.post.selector.select

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.huangye.post.image.log.LbgLogDataAdapterImpl
import com.dortefen.lbg.post.selector.LBGPostImageSelectorSDK
import com.dortefen.lbg.post.selector.R
import com.dortefen.lbg.post.selector.TakePhotosActivity
import com.dortefen.lbg.post.selector.base.LbgImgSelectLibBaseActivity
import com.dortefen.lbg.post.selector.bridge.ImageSelectorPageDialogAdapter
import com.dortefen.lbg.post.selector.config.ILbgUploadImgConfig
import com.dortefen.lbg.post.selector.config.SDKInnerConfig
import com.dortefen.lbg.post.selector.dec.GridSpaceItemDecoration
import com.dortefen.lbg.post.selector.dec.LinearLayoutSpaceItemDecoration
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg
import com.dortefen.lbg.post.selector.model.ProtocolModel
import com.dortefen.lbg.post.selector.select.dialog.ImageSelectorExitDialog
import com.dortefen.lbg.post.selector.utils.ItemTouchHelperCallback
import com.dortefen.lbg.post.selector.utils.JsonUtil
import com.dortefen.lbg.post.selector.utils.queryImagesWithPage
import com.dortefen.lbg.sdk.common.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections

/**
 * selectedList is the one place the selection order lives; the adapters, the drag helper and the
 * delete button report back through the three listener interfaces so that every change goes
 * through this class.
 */
class LbgImgSelectActivity : LbgImgSelectLibBaseActivity(),
    OnSelectedListener,
    OnItemSwipedListener,
    OnDeleteSelectedListener {

    companion object {

        @JvmStatic
        fun launch(context: Activity, jsonObject: JSONObject) {
            val needCatePredict = jsonObject.optBoolean("needCatePredict", false)
            val cateID = jsonObject.optString("cateID")
            val maxCount = jsonObject.optInt("max_count")
            val urls = jsonObject.optJSONArray("urls")
            val openType = jsonObject.optInt("openType")
            val logParams = jsonObject.optJSONObject("logParams")
            val reqParams = jsonObject.optJSONObject("reqParams")
            val initExtendParams = jsonObject.optString("extendParams", "{}")
            val predictTimeout = jsonObject.optInt("predictTimeout")
            val intent = Intent()
            intent.setClass(context.applicationContext, LbgImgSelectActivity::class.java)
            intent.putExtra("maxCount", maxCount)
            intent.putExtra("hasCount", if (urls != null) urls.length() else 0)
            intent.putExtra("openType", openType)
            intent.putExtra("needCatePredict", needCatePredict)
            intent.putExtra("cateID", cateID)
            intent.putExtra("logParams", logParams?.toString())
            intent.putExtra("reqParams", reqParams?.toString())
            intent.putExtra("predictTimeout",predictTimeout)
            intent.putExtra("urls", urls?.toString())
            intent.putExtra("extendParams",initExtendParams)
            context.startActivityForResult(intent, REQUEST_CODE)
        }


        @JvmStatic
        val REQUEST_CODE = 69887
        /**
         * Set as the result code on a successful upload of the whole selection, so callers compare
         * the returned code against this value.
         */
        @JvmStatic
        var RESULT_CODE = REQUEST_CODE + 1;
    }

    /**
     * Raw JSON string sent with every upload; uploadImgs parses it and uses an empty object when
     * it is empty or cannot be parsed.
     */
    private var extendParams: String? = null

    private val iv_back: ImageView by lazy { findViewById(R.id.iv_back) }
    private val tv_title: TextView by lazy { findViewById(R.id.tv_title) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val tv_bottom_tip: TextView by lazy { findViewById(R.id.tv_bottom_tip) }
    private val recyclerViewBottom: RecyclerView by lazy { findViewById(R.id.recyclerViewBottom) }
    private val tv_next: TextView by lazy { findViewById(R.id.tv_next) }
    private val lbg_loading_container: FrameLayout by lazy { findViewById(R.id.lbg_loading_container) }

    /**
     * Read from the reqParams "city" field and passed to every startPredict call.
     */
    private var cityId = ""

    /**
     * Main.immediate with a SupervisorJob; onDestroy cancels it, which lets ensureActive in
     * checkPermission stop the work after the page is gone.
     */
    private val componentScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    }

    /**
     * Ordered user selection, shared with SelectedMediaAdapter. Each item's selectedIndex is kept
     * equal to its position, and position 0 is the cover image.
     */
    private val selectedList: MutableList<LbgMediaItemSelectedItemWrapperLbg> = ArrayList()
    /**
     * Grid data; position 0 holds the take-photo tile, so image positions in the grid are one
     * higher than in the image-only sublist.
     */
    private val selectorList: MutableList<LbgMediaItemSelectedItemWrapperLbg> = ArrayList()
    private val protocolModel: ProtocolModel = ProtocolModel()

    /**
     * Seconds or units as defined by startPredict; defaults to 10 and is overwritten from the
     * extras in initData.
     */
    private var predictTimeout = 10

    /**
     * Optional dialog supplied through the SDK view config; when it builds no dialog, back() falls
     * back to ImageSelectorExitDialog.
     */
    private val dialogAdapter: ImageSelectorPageDialogAdapter<AppCompatDialog>? =
        SDKInnerConfig.viewConfig?.buildSelectPageDialogAdapter()

    //用来传递给下游的log参数
    private val tranLogParams = mutableMapOf<String, Any>()

    /**
     * Supplies event id, page type, action type and extra params for each tracked event; missing
     * data is logged as 0 or empty strings.
     */
    public val logDataAdapter =
        LbgLogDataAdapterImpl()

    override fun initLayoutId(): Int = R.layout.activity_lbg_img_select

    override fun initView() {

        recyclerView.apply {
            // Three-column grid with spacing; initLoadImage later installs a fresh three-column
            // manager together with the adapter.
            layoutManager = GridLayoutManager(this@LbgImgSelectActivity, 3)
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    10
                )
            )
        }
        // The callback receives this activity as its listener, so drags in the bottom strip are
        // reported to onItemSwiped.
        val callback = ItemTouchHelperCallback(this)
        val helper = ItemTouchHelper(callback)
        recyclerViewBottom.apply {
            // Kept in a field because onItemSwiped looks up the visible item views by position.
            selectedMediaLayoutManager = LinearLayoutManager(
                this@LbgImgSelectActivity,
                OrientationHelper.HORIZONTAL, false
            )
            layoutManager = selectedMediaLayoutManager
            selectedMediaAdapter = SelectedMediaAdapter(selectedList, this@LbgImgSelectActivity)
            adapter = selectedMediaAdapter
            addItemDecoration(
                LinearLayoutSpaceItemDecoration(
                    dp2px(8f),
                    dp2px(15f),
                    dp2px(15f)
                )
            )
        }

        helper.attachToRecyclerView(recyclerViewBottom)
    }

    override fun initListener() {

        iv_back.setOnClickListener {
            back()
        }

        // With an empty selection or a cover that has no remote URL yet, the click only sets the
        // waiting flag and shows loading; the cover upload callback later re-clicks this button.
        tv_next.setOnClickListener {
            if (selectedList.isEmpty() || uploadingCoverImg()) {
                show_upload_cover_img_loading = true
                SDKInnerConfig.loadingConfig?.showLoading(this, lbg_loading_container)
                return@setOnClickListener
            }

            SDKInnerConfig.trackLog(
                this@LbgImgSelectActivity,
                logDataAdapter.getButtonClickLogData()?.eventId?:0,
                logDataAdapter.getButtonClickLogData()?.pageType?:"",
                logDataAdapter.getButtonClickLogData()?.actionType?:"",
                tranLogParams.apply {
                    put(
                        "buttonName",
                        "下一步"
                    )
                }
            )
            SDKInnerConfig.loadingConfig?.showLoading(this, lbg_loading_container)
            // Uploads every item after the cover, because the cover is uploaded on its own
            // whenever it becomes index 0. With four selected items this sends items 1 to 3, and
            // clickNext makes the success callback return the result and finish.
            uploadImgs(selectedList.subList(1, selectedList.size).toMutableList(), true)
        }
    }

    override fun initData() {

        intent.getBooleanExtra("needCatePredict", true)
        intent.getStringExtra("cateID")
        val openType = intent.getIntExtra("openType", 1)
        // openType defaults to 1, so is_add is true unless the caller passed another type.
        tranLogParams["is_add"] = openType == 1

        tranLogParams["userId"] = SDKInnerConfig.userId ?: ""

        intent.getStringExtra("logParams")
        val requestReq = intent.getStringExtra("reqParams")

        requestReq?.let {
            val reqParams = JSONObject(requestReq)
            cityId = reqParams.optString("city")
        }

        // The caller's log params go into tranLogParams, which every later tracked event reuses.
        intent.getStringExtra("logParams")?.let {
            val useLogMap = JsonUtil.jsonToMap(it)
            if (useLogMap.isNotEmpty()) {
                tranLogParams.putAll(useLogMap)
            }
        }

        extendParams = intent.getStringExtra("extendParams")

        predictTimeout = intent.getIntExtra("predictTimeout", 10)

        // launch always writes maxCount, so the default of 6 only applies when the activity is
        // started some other way; a launch JSON without max_count yields 0.
        val maxCount = intent.getIntExtra("maxCount", 6)
        intent.getIntExtra("hasCount", 0)
        protocolModel.maxCount = maxCount
        tv_bottom_tip.text = "长按素材可排序,最多支持${protocolModel.maxCount}个素材"
        checkPermission()
    }

    private fun checkPermission() {
        // The storage check runs inside componentScope. ensureActive throws if the scope was
        // cancelled in the meantime, and a refusal closes the page without setting a result.
        componentScope.launch {
            val granted = SDKInnerConfig.checkStoragePremiss(this@LbgImgSelectActivity)
            ensureActive()
            if (!granted) {
                finish()
            } else {
                // The initial button label counts the URLs handed in by the caller.
                val hasCount = intent.getIntExtra("hasCount", 0)
                updateCountDes(hasCount)
                initLoadImage()
                intent.getIntExtra("openType", 1)
                val paths = intent.getStringExtra("urls")
                if (!paths.isNullOrEmpty()) {
                    showPassedImg()
                }

                SDKInnerConfig.trackLog(
                    this@LbgImgSelectActivity,
                    logDataAdapter.getPageEnterLogData()?.eventId?:0,
                    logDataAdapter.getPageEnterLogData()?.pageType?:"",
                    logDataAdapter.getPageEnterLogData()?.actionType?:"",
                    tranLogParams.apply {
                        // apply mutates tranLogParams itself, so the page-enter params stay in it
                        // and go out with later events too.
                        logDataAdapter.getPageEnterLogData()?.logParams?.let {
                            putAll(it)
                        }
                    })
            }
        }
    }

    private fun initLoadImage() {
        // Builds the grid adapter over selectorList and puts the take-photo tile at its head
        // before any images arrive.
        mediaSelectorAdapter = MediaSelectorAdapter(selectorList, this)
        recyclerView.layoutManager = GridLayoutManager(this@LbgImgSelectActivity, 3)
        recyclerView.adapter = mediaSelectorAdapter
        mediaSelectorAdapter?.add2Head(
            LbgMediaItemSelectedItemWrapperLbg().apply {
                item_type = LbgMediaItemSelectedItemWrapperLbg.item_type_take_photo
            }
        )
        if (selectedList.size > 0) {
            if (selectedList.size >= protocolModel.maxCount) {
                mediaSelectorAdapter?.limitCount = true
            } else {
                mediaSelectorAdapter?.limitCount = false
            }
            selectedMediaAdapter?.notifyDataSetChanged()
        }
        // Starts the paged query at page 1 with 200 images per page; mStartTime is still 0 here.
        queryImageWithPage(1, 200, mStartTime)
    }

    /**
     * dateAdd of the first image of page 1. It is then passed unchanged to every later page, so
     * all pages query against the same time boundary.
     */
    var mStartTime: Long = 0L;

    /**
     * 以递归的方式批量获取本地图片
     */
    internal fun queryImageWithPage(pageIndex: Int, pageSize: Int, startTime: Long) {
        // Each page runs in lifecycleScope. Rows are mapped to wrappers on IO through flowOn and
        // appended to the grid on the main thread. A full page starts the next one, a short page
        // ends the chain: with 450 images and pages of 200, pages 1 and 2 are full and page 3
        // returns 50 and stops. With exactly 400, page 3 appends an empty list and stops.
        lifecycleScope.launch {
            queryImagesWithPage(
                this@LbgImgSelectActivity,
                protocolModel.format.map { "image/$it" }.toTypedArray(),
                pageIndex,
                pageSize,
                startTime
            )
                .map { list ->
                    list.map {
                        LbgMediaItemSelectedItemWrapperLbg().apply {
                            height = it.height
                            width = it.width
                            size = it.size
                            localPath = it.localPath
                            dateAdd = it.dateAdd
                            item_type = LbgMediaItemSelectedItemWrapperLbg.item_type_img
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    mediaSelectorAdapter?.add2Tail(it)
                    if (it.size >= pageSize) {
                        if (pageIndex == 1) {
                            mStartTime = it.get(0).dateAdd
                        }
                        queryImageWithPage(pageIndex + 1, pageSize, mStartTime)
                    }
                }
        }
    }

    var mediaSelectorAdapter: MediaSelectorAdapter? = null
    private var selectedMediaAdapter: SelectedMediaAdapter? = null
    private var selectedMediaLayoutManager: LinearLayoutManager? = null


    private fun showPassedImg() {
        // The urls extra is parsed as a JSON array. Each entry becomes a selected item whose
        // selectedIndex is its array position, so the caller's order and cover are kept. Because
        // netPath is set, uploadingCoverImg treats these items as already uploaded.
        val paths = intent.getStringExtra("urls")
        val array = JSONArray(paths)
        for (index in 0 until array.length()) {
            val netPath = array.optString(index)
            selectedList.add(LbgMediaItemSelectedItemWrapperLbg().apply {
                selectedIndex = index
                this.netPath = netPath
                // The stored netPath is the entry with a fixed host prefix placed in front of it.
                this.netPath = "https://pic1.imagehost.example/$netPath"
            })
        }
        selectedMediaAdapter?.notifyDataSetChanged()
    }

    override fun onExpectSelected(
        isSelected: Boolean,
        item: LbgMediaItemSelectedItemWrapperLbg
    ): Boolean {
        // Selection is approved only below the limit: with a max of 6 and 6 already selected, the
        // toast shows and false is returned. Deselect requests also return false.
        if (isSelected) {
            val hasCount = selectedList.size
            return if (hasCount < protocolModel.maxCount) {
                true
            } else {
                ToastUtils.showToast("最多支持${protocolModel.maxCount}个素材")
                false
            }
        }
        return false
    }

    override fun onSelected(isSelected: Boolean, item: LbgMediaItemSelectedItemWrapperLbg) {
        // doOnSelected gives a new item selectedIndex equal to the old list size, so only the
        // first item of an empty selection gets 0. When that cover has no remote URL, it is
        // uploaded at once.
        doOnSelected(isSelected, item)
        if (isSelected) {
            if (item.netPath.isNullOrEmpty() && item.selectedIndex == 0) {
                uploadImgs(mutableListOf(item))
            }
        }
    }

    /**
     * True while the next button is waiting for the cover upload; the success callback uses it to
     * re-trigger the click, and failure clears it.
     */
    private var show_upload_cover_img_loading = false

    private fun uploadImgs(
        item: MutableList<LbgMediaItemSelectedItemWrapperLbg>,
        clickNext: Boolean = false
    ) {
        // Only cover uploads reset the prediction; the upload started by next keeps it.
        if (!clickNext) {
            LBGPostImageSelectorSDK.resetPredict()
        }

        var paramsJson = JSONObject()

        if (!TextUtils.isEmpty(
                extendParams
            )
        ) {
            try {
                paramsJson = JSONObject(extendParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // When no upload config is set, nothing is uploaded and no callback runs.
        SDKInnerConfig.iLbgUploadImgConfig?.uploadImg(
            this,
            item,
            paramsJson,
            object : ILbgUploadImgConfig.IUploadImgCallback {
                // Starts prediction for the item at cover position when needCatePredict is set. It
                // then resumes a pending next click, and if this upload was started by next it
                // returns the result.
                override fun onMultiUploadSuccess(pics: List<LbgMediaItemSelectedItemWrapperLbg>) {
                    val needCatePredict = intent.getBooleanExtra("needCatePredict", false)
                    if (needCatePredict) {
                        pics.forEachIndexed { index, item ->
                            if (item.selectedIndex == 0) {
                                SDKInnerConfig.startPredict(
                                    this@LbgImgSelectActivity,
                                    predictTimeout,
                                    cityId,
                                    item.netPath ?: ""
                                )
                            }
                        }
                    }

                    if (show_upload_cover_img_loading) {
                        SDKInnerConfig.loadingConfig?.disMissLoading(lbg_loading_container)
                        show_upload_cover_img_loading = false
                        // callOnClick runs the next listener again; this time the cover has a
                        // netPath, so it goes on to upload the remaining items.
                        tv_next.callOnClick()
                    }

                    if (clickNext) {
                        SDKInnerConfig.loadingConfig?.disMissLoading(lbg_loading_container)
                        val resultIntent = Intent()
                        resultIntent.putExtra("imgChanged", true)
                        resultIntent.putExtra("needCatePredict", needCatePredict)
                        // The URLs are read from selectedList in its current order, cover
                        // included, using whatever netPath each item holds at this point.
                        val newImgs = selectedList.map { it.netPath }.toList()
                        if (newImgs.isNotEmpty()) {
                            resultIntent.putStringArrayListExtra(
                                "remote_image_urls", ArrayList(newImgs))
                        }
                        setResult(RESULT_CODE, resultIntent)
                        finish()
                    }
                }

                override fun onUploadSuccess(
                    localPath: String?,
                    resultUrl: String?,
                    result: Any?
                ) {
                }

                override fun onUploadFailure(msg: String) {
                    // Clearing the flag and hiding loading leaves the next button usable for
                    // another try.
                    show_upload_cover_img_loading = false
                    SDKInnerConfig.loadingConfig?.disMissLoading(lbg_loading_container)
                    ToastUtils.showToast(msg)
                }
            })
    }


    private fun doOnSelected(isSelected: Boolean, item: LbgMediaItemSelectedItemWrapperLbg) {
        // Selecting appends the item and yields -1, so the cover logic below is skipped;
        // onSelected handles a first cover instead. Deselecting shifts every later item down by
        // one before removal: with A0, B1, C2, removing B leaves C at 1, and removing A makes B
        // the new cover.
        val index = if (isSelected) {
            item.selectedIndex = selectedList.size
            item.selected = true
            selectedList.add(item)
            -1
        } else {
            val index = item.selectedIndex
            item.selectedIndex = -1
            item.selected = false
            selectedList.forEachIndexed { pairIndex, lbgItem ->
                if (pairIndex > index) {
                    lbgItem.selectedIndex = lbgItem.selectedIndex - 1
                }
            }
            selectedList.removeAt(index)
            index
        }
        // limitCount is recomputed after each change, so the grid can block picks once the
        // selection reaches maxCount.
        if (selectedList.size >= protocolModel.maxCount) {
            mediaSelectorAdapter?.limitCount = true
        } else {
            mediaSelectorAdapter?.limitCount = false
        }

        selectedMediaAdapter?.notifyDataSetChanged()
        mediaSelectorAdapter?.notifyDataSetChanged()
        updateCountDes(selectedList.size)

        if (index == 0) {
            onChangeCoverImg()
        }
    }


    override fun onClickImage(position: Int, item: LbgMediaItemSelectedItemWrapperLbg) {
        when {
            // Grid positions count the take-photo tile, so the preview gets position minus one
            // over the image-only sublist; grid position 3 opens image index 2.
            item.item_type == LbgMediaItemSelectedItemWrapperLbg.item_type_img -> {
                SDKInnerConfig.scanBigPicture(
                    this,
                    position - 1,
                    selectorList.subList(1, selectorList.size).toMutableList()
                )
            }

            item.item_type == LbgMediaItemSelectedItemWrapperLbg.item_type_take_photo -> {
                // The camera opens only while there is room, and receives the limit and the
                // current count.
                if (selectedList.size < protocolModel.maxCount) {
                    SDKInnerConfig.startTakePhotos(
                        this,
                        protocolModel.maxCount,
                        selectedList.size
                    )
                } else {
                    ToastUtils.showToast(
                        "最多支持${protocolModel.maxCount}个素材"
                    )
                }

                SDKInnerConfig.trackLog(
                    this@LbgImgSelectActivity,
                    logDataAdapter.getButtonClickLogData()?.eventId?:0,
                    logDataAdapter.getButtonClickLogData()?.pageType?:"",
                    logDataAdapter.getButtonClickLogData()?.actionType?:"",
                    tranLogParams.apply {
                        put(
                            "buttonName",
                            "拍照"
                        )
                    }
                )
            }
        }

    }

    override fun onClickSelectedImage(position: Int) {
        // Strip positions match selectedList positions directly, so no offset is needed.
        SDKInnerConfig.scanBigPicture(
            this,
            position,
            selectedList
        )
    }

    override fun onItemSwiped(from: Int, target: Int) {
        // Moving into or out of position 0 changes the cover, so the cover check runs after the
        // move.
        val needCateIdentify = from == 0 || target == 0

        // The item is moved by adjacent swaps, updating the visible views as it goes. From 0 to 2:
        // swap(0,1), then swap(1,2), so the old cover ends at 2 and the old second item becomes
        // the cover.
        if (from < target) {
            for (index in from until target) {
                val next = index + 1
                Collections.swap(selectedList, index, next)
                selectedMediaLayoutManager?.let { lm ->
                    val v1 = lm.findViewByPosition(index)
                    val v2 = lm.findViewByPosition(next)
                    selectedMediaAdapter?.updateItem(v1, next)
                    selectedMediaAdapter?.updateItem(v2, index)
                }
            }
        } else {
            for (index in from downTo target + 1) {
                val next = index - 1
                Collections.swap(selectedList, index, next)
                selectedMediaLayoutManager?.let { lm ->
                    val v1 = lm.findViewByPosition(index)
                    val v2 = lm.findViewByPosition(next)
                    selectedMediaAdapter?.updateItem(v1, next)
                    selectedMediaAdapter?.updateItem(v2, index)
                }
            }
        }
        // After the swaps every selectedIndex is reset to its position, keeping the index rule
        // that removals rely on.
        selectedList.forEachIndexed { i, lbgMediaItem ->
            lbgMediaItem.selectedIndex = i
        }
        selectedMediaAdapter?.notifyItemMoved(from, target)
        mediaSelectorAdapter?.notifyDataSetChanged()
        if (needCateIdentify) {
            onChangeCoverImg()
        }
    }

    override fun onDeleteSelected(position: Int, item: LbgMediaItemSelectedItemWrapperLbg) {
        // Same renumbering as the deselect branch of doOnSelected: later items move down by one
        // before removal, and losing index 0 picks a new cover.
        val index = item.selectedIndex
        item.selectedIndex = -1
        item.selected = false
        selectedList.forEachIndexed { pairIndex, lbgItem ->
            if (pairIndex > index) {
                lbgItem.selectedIndex = lbgItem.selectedIndex - 1
            }
        }
        selectedList.removeAt(index)
        mediaSelectorAdapter?.limitCount = selectedList.size >= protocolModel.maxCount
        selectedMediaAdapter?.notifyDataSetChanged()
        mediaSelectorAdapter?.notifyDataSetChanged()
        updateCountDes(selectedList.size)

        if (index == 0) {
            onChangeCoverImg()
        }
    }

    private fun onChangeCoverImg() {
        // The old prediction is always reset. An empty selection stops there; otherwise the new
        // cover is uploaded when it lacks a remote URL, or predicted right away when it has one
        // and prediction is enabled.
        LBGPostImageSelectorSDK.resetPredict()
        if (selectedList.isEmpty()) {
            return
        }
        if (selectedList[0]
                .netPath.isNullOrEmpty()
        ) {
            uploadImgs(selectedList.subList(0, 1).toMutableList())
        } else {
            if (intent.getBooleanExtra("needCatePredict", false)) {
                SDKInnerConfig.startPredict(
                    this@LbgImgSelectActivity,
                    predictTimeout,
                    cityId,
                    selectedList[0].netPath ?: ""
                )
            }
        }
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px
     */
    private fun dp2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 + 0.5 = 23.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun updateCountDes(count: Int) {
        // A count of 0 hides the strip and the next button; in both cases the button label shows
        // the count.
        if (count > 0) {
            recyclerViewBottom.visibility = View.VISIBLE
            tv_next.visibility = View.VISIBLE
            tv_bottom_tip.text = "长按素材可排序,最多支持${protocolModel.maxCount}个素材"
        } else {
            recyclerViewBottom.visibility = View.GONE
            tv_next.visibility = View.GONE
            tv_bottom_tip.text = "长按素材可排序,最多支持${protocolModel.maxCount}个素材"
        }
        tv_next.text = "下一步($count)"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with the camera page's result code are handled here.
        if (resultCode == TakePhotosActivity.RESULT_CODE) {
            val camera_list =
                data?.extras?.getStringArrayList(TakePhotosActivity.ALBUM_NEW_ADDED_CAMERA_LIST)
            var picked_back_data = camera_list?.map {
                return@map LbgMediaItemSelectedItemWrapperLbg().apply {
                    localPath = it
                    selected = true
                }
            }?: emptyList()

            // New photos go right after the take-photo tile; coerceAtMost puts them at index 0
            // when the grid list is still empty.
            selectorList.addAll(1.coerceAtMost(selectorList.size), picked_back_data)
            picked_back_data?.forEach {
                // Each photo is selected after a 100 ms delay posted on the main looper, and the
                // label is refreshed after 300 ms, once those selections have run.
                lbg_loading_container?.postDelayed({
                    onSelected(true, it)
                }, 100)
            }
            lbg_loading_container?.postDelayed({
                updateCountDes(
                    selectedList.size
                )
            }, 300)
        }
    }

    override fun onBackPressed() {
        val openType = intent.getIntExtra("openType", 1)
        // openType 1 asks for confirmation through back(); any other type closes the page the
        // default way.
        if (openType == 1) {
            back()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Cancelling the scope first stops a pending permission coroutine before the activity
        // tears down.
        componentScope.cancel()
        super.onDestroy()
    }

    private fun back() {
        // The selected count decides which dialog text is shown and is passed to the custom dialog
        // builder.
        val alreadlySelectedCount = selectedMediaAdapter?.itemCount ?: 0
        val dialog = dialogAdapter?.buildDialog(this, alreadlySelectedCount)
        if (dialog == null) {
            val content = if (alreadlySelectedCount == 0) {
                "确定要退出发布吗?"
            } else {
                "都已经选好了，确定要退出发布吗？"
            }

            // The click callback logs into a fresh map built from the popup params, then
            // tranLogParams, then the button name, so later keys override earlier ones and
            // tranLogParams stays unchanged.
            ImageSelectorExitDialog(
                this
            ) { nameStr ->
                SDKInnerConfig.trackLog(
                    this@LbgImgSelectActivity,
                    logDataAdapter.getPopupClickLogData()?.eventId?:0,
                    logDataAdapter.getPopupClickLogData()?.pageType?:"",
                    logDataAdapter.getPopupClickLogData()?.actionType?:"",
                    mutableMapOf<String, Any>().apply {
                        logDataAdapter.getPopupClickLogData()?.logParams?.let {
                            putAll(it)
                        }
                    }.apply { putAll(tranLogParams) }.apply {
                        put("buttonName", nameStr)
                    }
                )
            }.apply {
                initUI(content)
                show()
            }
        } else {
            dialog.show()
        }
        // The popup-show event is logged for both the custom and the built-in dialog.
        SDKInnerConfig.trackLog(
            this@LbgImgSelectActivity,
            logDataAdapter.getPopupShowLogData()?.eventId?:0,
            logDataAdapter.getPopupShowLogData()?.pageType?:"",
            logDataAdapter.getPopupShowLogData()?.actionType?:"",
            mutableMapOf<String, Any>().apply {
                logDataAdapter.getPopupShowLogData()?.logParams?.let {
                    putAll(it)
                }
            }.apply { putAll(tranLogParams) }
        )
    }

    private fun uploadingCoverImg(): Boolean {
        // True when the cover item has no remote URL yet; an empty selection returns false.
        selectedList.forEach {
            if (it.selectedIndex == 0 && (it.netPath == null || it.netPath!!.length == 0)) {
                return true
            }
        }
        return false
    }
}
