package env.check;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.soldavik.hook.SettingSecureAndroidIdProxy;

import java.util.List;

public class InputMethodChecker implements GroupCtrlChecker.ItemMatcher{

    /**
     * Returns the label of the default IME, or "" when the default is not among the enabled ones.
     */
    public String getDefaultInputMethodLabel(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        String defaultImeId = SettingSecureAndroidIdProxy.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        List<InputMethodInfo> enabledInputMethods = imm.getEnabledInputMethodList();
        for (InputMethodInfo inputMethodInfo : enabledInputMethods) {
            if (inputMethodInfo.getId().equals(defaultImeId)) {
                PackageManager pm = context.getPackageManager();
                return inputMethodInfo.loadLabel(pm).toString();
            }
        }
        return "";
    }

    @Override
    public boolean matches(Context context, String item) {
        // An empty entry therefore matches when no enabled default IME is found.
        return item.equals(getDefaultInputMethodLabel(context));
    }
}
