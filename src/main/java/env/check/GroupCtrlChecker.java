package env.check;

import android.content.Context;

import com.dortefen.xxzl.fingerprint.local.ConfigInfoPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupCtrlChecker {

    public interface ItemMatcher {
        boolean matches(Context context, String item);
    }

    private Context context = null;
    public GroupCtrlChecker(Context context){
        this.context = context;
    }

    /**
     * Getters throw on a missing key, and keys are saved in this order, so a missing key leaves it
     * and all later settings unchanged.
     */
    public void applyConfig(JSONObject config) {
        try {
            ConfigInfoPreferences.setGroupCtrlEnable(context, config.getBoolean("enable"));
            ConfigInfoPreferences.setGroupCtrlInputMethods(context, config.getString("inputMethods"));
            ConfigInfoPreferences.setGroupCtrlKeyAppPkgNames(context, config.getString("keyAppPkgNames"));
            ConfigInfoPreferences.setGroupCtrlProcessNames(context, config.getString("processNames"));
            ConfigInfoPreferences.setGroupCtrlSocketPorts(context, config.getString("socketPorts"));
            ConfigInfoPreferences.setGroupCtrlKeyFiles(context, config.getString("keyFiles"));
            ConfigInfoPreferences.setGroupCtrlKeyDirs(context, config.getString("keyDirs"));
            ConfigInfoPreferences.setGroupCtrlAtsNames(context, config.getString("atsNames"));
            // This key starts with a capital letter, unlike the others.
            ConfigInfoPreferences.setGroupCtrlLocalSvrSocketNames(context, config.getString("LocalSvrSocketNames"));
        } catch (JSONException e) {
        }
    }

    public String checkKeyDirs(){
        return buildResultBits(context, ConfigInfoPreferences.getGroupCtrlKeyDirs(context), new FileChecker());
    }

    public String checkKeyFiles(){
        return buildResultBits(context, ConfigInfoPreferences.getGroupCtrlKeyFiles(context), new FileChecker());
    }

    public String checkInputMethods(){
        return buildResultBits(context, ConfigInfoPreferences.getGroupCtrlInputMethods(context), new InputMethodChecker());
    }

    public String checkLocalSocketNames() {
        return buildResultBits(context, ConfigInfoPreferences.getGroupCtrlLocalSvrSocketNames(context), new LocalSocketChecker());
    }

    public String checkKeyAppPackages() {
        return buildResultBits(context, ConfigInfoPreferences.getGroupCtrlKeyAppPkgNames(context), new PackageChecker());
    }

    public String checkSocketPorts() {
        return buildResultBits(context, ConfigInfoPreferences.getGroupCtrlSocketPorts(context), new SocketPortChecker());
    }

    public String checkProcessNames() {
        return buildResultBits(context, ConfigInfoPreferences.getGroupCtrlProcessNames(context), new ProcessChecker());
    }

    // One "1"/"0" per comma-separated entry; a failing check counts as "0"
    public String buildResultBits(Context context, String namesStr, ItemMatcher matcher) {
        StringBuilder bits = new StringBuilder();
        // Entries are not trimmed, so a space after a comma becomes part of the name.
        String[] names = namesStr.split(",");
        for(String name: names){
            try{
                bits.append(matcher.matches(context, name) ? "1" : "0");
            }catch (Exception e){
                bits.append("0");
            }
        }
        return bits.toString();
    }

    public String checkAtsNames(){
        return buildResultBits(context, ConfigInfoPreferences.getGroupCtrlAtsNames(context), new ServiceUsageChecker());
    }
}
