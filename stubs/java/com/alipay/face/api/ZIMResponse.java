// Stand-in for the Alipay face SDK's response (see ZIMFacade): code 1000 is a pass.
package com.alipay.face.api;

public class ZIMResponse {

    public int code;
    public String reason;
}
