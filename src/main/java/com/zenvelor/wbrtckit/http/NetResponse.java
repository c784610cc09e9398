/*
 * Pairs a request with its numeric result code and its raw response text.
 */
package com.zenvelor.wbrtckit.http;

public class NetResponse {
    public int retCode;
    public String data;// 返回的原始数据
    public NetRequest request;
    
    public NetResponse(NetRequest req, int retCode, String data){
        this.request = req;
        this.retCode = retCode;
        this.data = data;
    }

    @Override
    public String toString() {
        // Reads request.tag, so request must be non-null when this is called.
        StringBuffer sb = new StringBuffer();
        sb.append("retCode:")
          .append(retCode)
          .append("netReq:")
          .append(request.tag)
          .append("dataObj:")
          .append(data)
        ;
        return sb.toString();
    }
}
