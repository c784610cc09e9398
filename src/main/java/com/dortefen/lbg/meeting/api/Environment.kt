package com.dortefen.lbg.meeting.api

/**
 * desc   : 服务端环境。EnvironmentManager 按序号取用：正式 0、集成 1、测试 2，顺序不可改。
 */
enum class Environment {
    FORMAL_ENVIRONMENT,
    INTEG_ENVIRONMENT,
    TEST_ENVIRONMENT
}
