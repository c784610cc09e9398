package cn.com.chinatelecom.gateway.lib.model;

/**
 * Result code and message shared by every gateway answer; 0 means success.
 */
public class BaseResModel {
    public int result = -1;

    public String msg;

    @Override
    public String toString() {
        return "{result='" + result + "', msg=" + msg + "}";
    }
}
