package ralrazo;

import android.content.Context;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;

/**
 * 消息到达、点击上报
 */
public interface ReportCallback {
    void reportMessage(Push.PushMessage message, ArriveReportParameter.OperateType operateType, String customer, Context context);
}
