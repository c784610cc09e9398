/*
 * Maps the SDK's result codes to string resources and turns them into localized text. One lazily
 * created shared instance holds a table filled in the constructor. getMessage looks a code up in
 * that table and resolves the resource through the caller's Context, while the static mapErrorCode
 * folds raw long codes into three of those codes.
 */
package ralrazo;

import android.content.Context;

import com.dortefen.wbpush.ErrorCode;
import com.dortefen.wbpush.R;

import java.util.HashMap;

public final class ErrorMessages extends ErrorCode {
    public static ErrorMessages instance;
    /**
     * Keys are ErrorCode int values boxed to Integer and values are string resource ids; a code
     * put twice would keep only the later id.
     */
    public final HashMap messages = new HashMap();

    public ErrorMessages() {
        messages.put(ErrorCode.REGISTER_PUSH_OK, R.string.wpush_register_push_ok);
        messages.put(ErrorCode.BIND_USER_OK, R.string.wpush_bind_user_id_ok);
        messages.put(ErrorCode.BIND_ALIAS_OK, R.string.wpush_bind_alias_ok);
        messages.put(ErrorCode.UNBIND_ALIAS_OK, R.string.wpush_unbind_alias_ok);

        messages.put(ErrorCode.NETWORK_ERROR, R.string.wpush_network_error);
        messages.put(ErrorCode.NO_LOCATION, R.string.wpush_no_location);
        messages.put(ErrorCode.PERMISSION_DENY, R.string.wpush_permission_deny);

        messages.put(ErrorCode.USERID_HASBINDRE, R.string.wpush_userid_had_binder);
        messages.put(ErrorCode.USERID_EMPTY, R.string.wpush_userid_empty);
        messages.put(ErrorCode.MESSAGEID_EMPTY, R.string.wpush_messageid_empty);
        messages.put(ErrorCode.NOT_BIND, R.string.wpush_unbinder);
        messages.put(ErrorCode.AUTHENTICATION_ERROR, R.string.wpush_authenticate_error);
        messages.put(ErrorCode.INTERNAL_ERROR, R.string.wpush_internal_error);
        messages.put(ErrorCode.BINDER_USERID_DENY, R.string.wpush_bind_user_id_deny);

        messages.put(ErrorCode.APPID_EMPTY, R.string.wpush_appid_empty);
        messages.put(ErrorCode.CUSTOMCONTENT_EMPTY, R.string.wpush_customer_content_empty);
        messages.put(ErrorCode.BINDER_ALIAS_OVER_FREQUENCY, R.string.wpush_bind_alias_over_frequency);

    }

    public static synchronized ErrorMessages getInstance() {
        ErrorMessages errorMessages;
        synchronized (ErrorMessages.class) {
            // Created on first use under the class lock, so concurrent first calls share one
            // instance.
            if (instance == null) {
                instance = new ErrorMessages();
            }
            errorMessages = instance;
        }
        return errorMessages;
    }

    public final String getMessage(Context context, int code) {
        // A null context yields null, an unmapped code yields an empty string, and only a mapped
        // code reaches getString.
        if (context == null) {
            return null;
        }
        Integer messageId = (Integer)messages.get(code);
        if (messageId == null) {
            return "";
        }
        return context.getString(messageId);
    }

    public static int mapErrorCode(long errorCode) {
        int error = ErrorCode.INTERNAL_ERROR;
        // Only these two exact values get specific codes; any other, such as 12345, stays
        // INTERNAL_ERROR.
        if (errorCode == 70000004L) {
            error = ErrorCode.NETWORK_ERROR;
        } else if (errorCode == 70000002L) {
            error = ErrorCode.AUTHENTICATION_ERROR;
        }
        return error;
    }
}
