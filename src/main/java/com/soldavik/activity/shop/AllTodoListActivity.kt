/*
 * Shows a to-do list screen whose work is all done by AllTodoListModel: after the layout is set,
 * onCreate has the model set up views, then the title bar, then request data.
 */
package com.soldavik.activity.shop

import android.os.Bundle
import com.soldavik.R
import com.soldavik.model.shop.AllTodoListModel
import com.view.base.BaseActivity
import com.dortefen.huangye.route.annotation.RouterPage

@RouterPage(key = "allTodoList")
class AllTodoListActivity : BaseActivity<AllTodoListModel>() {

    override fun createModel(): AllTodoListModel {
        return AllTodoListModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_todo_list)
        model!!.initView()
        model!!.initTitleBar()
        model!!.requestData()
    }

}
