/*
 * Response wrapper whose data holds a list of visitor footprint entries.
 */
package com.soldavik.bean.footprint;

import java.io.Serializable;
import java.util.List;

public class VisitorsFootprintResponse implements Serializable {


    public List<VisitorsFootprintBean> data;//C端访客足迹

}
