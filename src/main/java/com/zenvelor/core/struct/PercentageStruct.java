package com.zenvelor.core.struct;

/**
 * json 中可写成数值或百分比的字段："50%" 为百分比 50，"3000" 为数值 3000
 */
public class PercentageStruct {

    public double value;
    public boolean isPercentage;
}
