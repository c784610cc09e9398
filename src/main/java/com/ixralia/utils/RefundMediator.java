package com.ixralia.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退单原因的选择：RefundReasonAdapter 写入选中的原因 id，RefundOrderFirstFragment 提交时读取，离开页面时清空
 */
public class RefundMediator {
    public static final List<String> checkedId = new ArrayList<>();
}
