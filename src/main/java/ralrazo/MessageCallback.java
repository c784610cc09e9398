package ralrazo;

import com.dortefen.wbpush.parameter.bean.PushMessageModel;

/**
 * 通道收到消息的回调
 */
public interface MessageCallback {
    void onMessageArrive(PushMessageModel messageModel);
}
