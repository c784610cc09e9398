/*
 * Lets the user search points of interest by keyword within a chosen city and returns the one they
 * tap to the caller as an activity result. Typing schedules a delayed page-0 search through the
 * presenter. Scrolling to the end of a list holding ten or more entries requests the next page.
 * The presenter answers through onLocationSearchSuccess or onLocationSearchFailure, which replace
 * or extend the shared mPoiInfoList that the adapter displays. The city starts from the "cityName"
 * extra built by startIntent and can be changed through the SDK city picker; initData writes to
 * the city label, so it relies on initView having bound the views first.
 */
package com.dortefen.lbg.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiResult
import com.dortefen.lbg.R
import com.dortefen.lbg.adapter.PoiInfoListAdapter
import com.dortefen.lbg.base.BaseMvpActivity
import com.dortefen.lbg.base.LBGMapCoreSDK
import com.dortefen.lbg.listener.OnActivityFinishResultListener
import com.dortefen.lbg.listener.OnItemClickListener
import com.dortefen.lbg.mvp.contract.MapCoreLocationSearchContract
import com.dortefen.lbg.mvp.presenter.MapCoreLocationSearchPresenter
import com.dortefen.lbg.utils.SingleDelayedTask
import com.dortefen.lbg.sdk.common.util.ToastUtils
import com.dortefen.wmda.autobury.WmdaAgent

class LocationSearchActivity : BaseMvpActivity<MapCoreLocationSearchPresenter>(),MapCoreLocationSearchContract.View {

    override fun createPresenter(): MapCoreLocationSearchPresenter = MapCoreLocationSearchPresenter()

    override fun getLayoutId(): Int = R.layout.lbg_map_core_activity_location_search

    companion object {
        /**
         * Builds the launch intent; the "cityName" key must match the one initData reads as the
         * starting city.
         */
        fun startIntent(context: Context, cityName: String): Intent {
            val intent = Intent(context, LocationSearchActivity::class.java)
            intent.putExtra("cityName", cityName)
            return intent
        }
    }

    private lateinit var mIvBack: ImageView
    private lateinit var mTvCurrentCity: TextView
    private lateinit var mIvExpand: ImageView
    private lateinit var mEtSearch: EditText
    private lateinit var mIvClear: ImageView
    private lateinit var mRvSearchList: RecyclerView
    private lateinit var mAdapter: PoiInfoListAdapter

    /**
     * Shared by reference with the adapter and mutated in place, each change followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private val mPoiInfoList = mutableListOf<PoiInfo>()

    var mCurrentCity: String = ""
    var mKeyWord: String = ""
    /**
     * Zero-based page index sent to the presenter; each new keyword search resets it to 0 and each
     * load-more increments it.
     */
    var mPageNum: Int = 0
    /**
     * Keeps the scroll listener from firing several next-page requests while one is pending; both
     * result callbacks clear it.
     */
    private var mIsLoadingMore = false

    val mPoiSearchTask = SingleDelayedTask()

    // Returns the selected POI to the caller
    private val mPoiListItemClickListener = object : OnItemClickListener<PoiInfo> {
        // Latitude and longitude are added only when the POI has a location, so callers must
        // handle their absence; the other fields are passed through as they are and may be null.
        override fun onClick(t: PoiInfo) {
            val intent = Intent()
            intent.putExtra("name", t.name)
            intent.putExtra("address", t.address)
            intent.putExtra("area", t.area)
            intent.putExtra("city", t.city)
            intent.putExtra("province", t.province)
            if (t.location != null) {
                intent.putExtra("latitude", t.location.latitude)
                intent.putExtra("longitude", t.location.longitude)
            }
            intent.putExtra("postCode", t.postCode)
            intent.putExtra("direction", t.direction)
            intent.putExtra("uid", t.uid)
            intent.putExtra("streetId", t.street_id)
            setResult(RESULT_OK, intent)
            finish()
        }
    }


    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.view_search_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        mIvBack = findViewById(R.id.iv_search_back)
        mTvCurrentCity = findViewById(R.id.tv_search_location)
        mIvExpand = findViewById(R.id.iv_search_expand)
        mEtSearch = findViewById(R.id.et_search_location)
        mIvClear = findViewById(R.id.iv_search_clear)
        mRvSearchList = findViewById(R.id.rv_search_city_list)
        val manager = LinearLayoutManager(this)
        mRvSearchList.layoutManager = manager
        mAdapter = PoiInfoListAdapter(mPoiInfoList, mPoiListItemClickListener)
        mRvSearchList.adapter = mAdapter
        initListener()

    }

    private fun initListener() {
        mIvBack.setOnClickListener {
            WmdaAgent.onViewClick(it)
            finish()
        }

        mIvClear.setOnClickListener {
            WmdaAgent.onViewClick(it)
            // Emptying the text also fires afterTextChanged, which cancels any pending search and
            // hides this clear button.
            mEtSearch.setText("")
            mKeyWord = ""
            mPoiInfoList.clear()
            mAdapter.notifyDataSetChanged()
        }

        val cityListener = View.OnClickListener {
            LBGMapCoreSDK.startCitySelect(this, object : OnActivityFinishResultListener {
                override fun onResultOK(intent: Intent?) {
                    // Falls back to a fixed default city when the picker returns no name; the new
                    // city is used only by the next search, and the current list is not refreshed.
                    mCurrentCity = intent?.getStringExtra("localName") ?: "北京"
                    mTvCurrentCity.text = mCurrentCity

                }

                override fun onResultCancel() {}

            })
        }
        mTvCurrentCity.setOnClickListener(cityListener)
        mIvExpand.setOnClickListener(cityListener)

        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Cancelled on every edit, even one that empties the field, so a search queued for
                // older text does not run.
                mPoiSearchTask.cancelDelayedTask()

                if (s != null) {
                    val keyword = s.toString().trim()
                    mIvClear.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
                    if (keyword.isEmpty()) return
                    mKeyWord = keyword

                    // Debounce the search while the user is typing
                    mPoiSearchTask.startDelayedTask({
                        // Resetting to page 0 makes onLocationSearchSuccess clear the previous
                        // results instead of appending to them.
                        mPageNum = 0
                        mPresenter.searchLocation(
                            mCurrentCity, keyword, mPageNum
                        )
                    }, 500L)
                }
            }
        })

        // Load the next page once the list is scrolled to the bottom
        mRvSearchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires only when the list can no longer scroll down and holds at least ten items.
                // For example, after 10 results on page 0, reaching the bottom sets mPageNum to 1
                // and requests that page with the last keyword.
                if (!mRvSearchList.canScrollVertically(1) && mPoiInfoList.size >= 10 && !mIsLoadingMore) {
                    mIsLoadingMore = true
                    mPageNum++
                    mPresenter.searchLocation(mCurrentCity, mKeyWord, mPageNum)
                }
            }
        })

    }

    override fun initData() {
        // Attaches the view before any search can run; detachView in onDestroy is its counterpart.
        mPresenter.attachView(this)
        mCurrentCity = intent.getStringExtra("cityName") ?: "北京"
        mTvCurrentCity.text = mCurrentCity
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun onLocationSearchSuccess(bean: PoiResult) {
        // Page 0 means a fresh keyword search, so old results are dropped; any later page is
        // appended to what is already shown.
        if (mPageNum == 0) {
            mPoiInfoList.clear()
        }
        mIsLoadingMore = false
        val allPoi = bean.allPoi
        mPoiInfoList.addAll(allPoi)

        mAdapter.notifyDataSetChanged()

    }

    override fun onLocationSearchFailure(msg: String?) {
        mIsLoadingMore = false
        // A null message falls back to a fixed default text.
        ToastUtils.showToast(msg ?: "没有该位置")
    }

}
