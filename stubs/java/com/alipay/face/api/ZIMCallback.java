// Stand-in for the Alipay face SDK's callback (see ZIMFacade).
package com.alipay.face.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
