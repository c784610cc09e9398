/*
 * Response wrapper whose data holds one visitor phone record.
 */
package com.soldavik.bean.footprint;

import java.io.Serializable;

public class VisitorFootprintCallResponse implements Serializable {


    public VisitorFootprintCallBean data;

}
