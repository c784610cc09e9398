package com.soldavik.bean.shop

/**
 * Completion state of the home page's improvement tasks, by task type.
 */
data class HomeTaskStatusResponse(
    val data: HomeTaskStatusData? = null
)

data class HomeTaskStatusData(
    val taskStatusList: List<HomeTaskStatus>? = null
)

data class HomeTaskStatus(
    val type: String? = null,
    val isCompleted: Boolean = false,
    val title: String = "",
    val desc: String = ""
)
