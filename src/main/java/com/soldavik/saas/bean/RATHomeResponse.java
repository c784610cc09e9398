/*
 * Wraps one serializable RATBean. isHaveData is true exactly when that reference is non-null and
 * does not look inside it, so a bean whose data is null still counts.
 */
package com.soldavik.saas.bean;

import java.io.Serializable;

public class RATHomeResponse implements Serializable {
      private RATBean ratBean;

      public boolean isHaveData(){
           if (ratBean != null){
                return true;
           }
           return false;
      }

      public RATBean getRatBean() {
           return ratBean;
      }

      public void setRatBean(RATBean ratBean) {
           this.ratBean = ratBean;
      }
}
