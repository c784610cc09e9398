/*
 * Shows a city picker: initData asks the presenter for the city list, and the success callback
 * flattens the grouped response into one list in which each group is led by a letter header row,
 * then hands that list to a RecyclerView adapter. Touching a letter on the side bar scrolls the
 * list to that letter's header. A city click returns the city's names and id to the caller through
 * setResult and closes the screen. The presenter is attached in initData and detached in
 * onDestroy.
 */
package com.dortefen.lbg.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.lbg.R
import com.dortefen.lbg.adapter.CityListAdapter
import com.dortefen.lbg.base.BaseMvpActivity
import com.dortefen.lbg.bean.AllCityListBean
import com.dortefen.lbg.bean.CityNameBean
import com.dortefen.lbg.listener.OnItemClickListener
import com.dortefen.lbg.mvp.contract.MapCoreCitySelectContract
import com.dortefen.lbg.mvp.presenter.MapCoreCitySelectPresenter
import com.dortefen.lbg.widget.SideBarView
import com.dortefen.wmda.autobury.WmdaAgent

/**
 * 城市选择页面
 */
class CitySelectActivity : BaseMvpActivity<MapCoreCitySelectPresenter>(), MapCoreCitySelectContract.View {
    private lateinit var mToolbar: Toolbar
    private lateinit var mRvCityList: RecyclerView
    private lateinit var mSideBarView: SideBarView
    private lateinit var mAdapter: CityListAdapter
    override fun getLayoutId(): Int {
        return R.layout.lbg_map_core_activity_select_city
    }

    override fun createPresenter(): MapCoreCitySelectPresenter {
        return MapCoreCitySelectPresenter()
    }

    override fun initView() {
        mToolbar = findViewById(R.id.view_toolbar)
        mRvCityList = findViewById(R.id.rv_city_list)
        mSideBarView = findViewById(R.id.side_bar)
        mToolbar.title = ""
        setSupportActionBar(mToolbar)
        val layoutManager = LinearLayoutManager(this)
        mRvCityList.layoutManager = layoutManager
        mToolbar.setNavigationOnClickListener { view: View ->
            WmdaAgent.onViewClick(view)
            finish()
        }
    }

    override fun initData() {
        mPresenter.attachView(this)
        mPresenter.requestCityList()
    }

    private val cityListItemClickListener : OnItemClickListener<CityNameBean> =
        object : OnItemClickListener<CityNameBean> {
            override fun onClick(t: CityNameBean) {
                onItemClick(t)
            }
        }

    /**
     * These three extras only reach a caller that launched this screen for a result, for example
     * with the Intent from startIntent; start() uses startActivity, so the result is dropped.
     */
    fun onItemClick(cityEntity: CityNameBean) {
        val intent = Intent()
        intent.putExtra("localName", cityEntity.localName)
        intent.putExtra("listName", cityEntity.listName)
        intent.putExtra("dispLocalId", cityEntity.dispLocalId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onRequestCityListSuccess(bean: AllCityListBean?) {
        // On a null or empty response nothing is shown, mAdapter stays uninitialised and the side
        // bar gets no listener.
        if (null != bean && null != bean.data && bean.data!!.isNotEmpty()) {
            val cityListList: List<MutableList<CityNameBean>> = bean.data!!.map {
                val data = mutableListOf<CityNameBean>()
                // letter header row, type 1
                data.add(CityNameBean(it.firstLettet, "", "", 1))
                data.addAll(it.indexLocalList)
                return@map data
            }
            // reduce appends every later group into the first group's list, so the first list is
            // changed in place. For example, [A header, Anqing] and [B header, Beijing, Baoding]
            // become one 5-item list. The isNotEmpty check above keeps reduce from throwing on an
            // empty list.
            val finalList = cityListList.reduce() { total: MutableList<CityNameBean>, item ->
                total.addAll(item)
                total
            }
            mAdapter = CityListAdapter(finalList, cityListItemClickListener)
            mRvCityList.adapter = mAdapter
            mSideBarView.setOnTouchLetterChangeListener { letter ->
                val itemPosition = mAdapter.findLetterPosition(letter)
                if (itemPosition != -1) {
                    val manager = mRvCityList.layoutManager as LinearLayoutManager
                    mRvCityList.scrollToPosition(itemPosition)
                    // An offset of 0 puts the matched header row at the top edge of the list.
                    manager.scrollToPositionWithOffset(itemPosition, 0)
                }
            }
        }
    }

    override fun onRequestCityListFailure(msg: String?) {}
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CitySelectActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Returns the launch Intent without starting it, so the caller can start this screen and
         * read the chosen city from the result.
         */
        fun startIntent(context: Context): Intent {
            return Intent(context, CitySelectActivity::class.java)
        }
    }
}
