/*
 * Extends ResultDataBean with a params object that holds one countName string.
 */
package com.peltavan;

public class DiaryDataBean extends ResultDataBean {
    private bean params;

    public bean getParams() {
        return params;
    }

    public void setParams(bean params) {
        this.params = params;
    }

    /**
     * Not static, so each bean instance needs an enclosing DiaryDataBean and is created as
     * outer.new bean().
     */
    public class bean {
        private String countName;

        public String getCountName() {
            return countName;
        }

        public void setCountName(String countName) {
            this.countName = countName;
        }
    }
}
