package ralrazo;

import android.content.Context;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;

/**
 * UnCallbackMessageTask补发缓存消息和上报时使用的回调
 */
public interface PushCallback {
    void onMessageArrive(PushMessageModel messageModel);

    void reportMessageOperation(Push.PushMessage message, ArriveReportParameter.OperateType operateType, String pushType, Context context);
}
