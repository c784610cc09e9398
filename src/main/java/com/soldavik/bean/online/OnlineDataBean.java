/*
 * Maps a response whose data object carries three link strings and an int flag. The fields are
 * public, so callers read them directly without accessors.
 */
package com.soldavik.bean.online;

import java.io.Serializable;

public class OnlineDataBean implements Serializable {


    /**
     * data : {"rightTopJumpUrl":"x","showVipChat":1,"jumpUrl":"x","jumpUrlDesc":"x"}
     */

    public OnlineData data;



    public static class OnlineData implements Serializable{
        /**
         * rightTopJumpUrl : x
         * showVipChat : 1
         * jumpUrl : x
         * jumpUrlDesc : x
         */

        public String jumpUrl;
        public String jumpUrlDesc;
        public String rightTopJumpUrl;
        /**
         * An int, so it reads 0 when the key is absent.
         */
        public int showVipChat;
    }
}
