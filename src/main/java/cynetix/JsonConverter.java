/*
 * Converts between JSON text and the push SDK's request and response beans, mapping each field by
 * hand. parseObject picks a branch by comparing the requested class's simple name, ignoring case,
 * and fills only the fields whose keys are present. toJsonObject picks a branch by instanceof,
 * writes a fixed key set, and calls itself for the nested "info" objects of TokenParameter and
 * DeviceIDParameter. accessInfoListToString writes access entries with the same
 * "type"/"accessid"/"accesskey" keys that parseObject reads from the "push" array. Failures are
 * caught and logged rather than thrown, so callers get null, an empty object or a partly filled
 * result instead of an exception.
 */
package cynetix;

import android.text.TextUtils;

import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.parameter.bean.AliasParameter;
import com.dortefen.wbpush.parameter.bean.AliveReportParameter;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.DeviceIDParameter;
import com.dortefen.wbpush.parameter.bean.DeviceInfo;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.MessageReponseInfo;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.parameter.bean.UserIDParameter;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.parameter.bean.UserListParameter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter {
    /**
     * Returns null in three cases: json_str is not valid JSON, cls matches none of the four
     * supported simple names, or a conversion fails inside a branch. In the last case the branch's
     * catch logs the error and control falls through to the final return of the still-null result.
     * Matching is on simple name ignoring case, so a class with the same short name in another
     * package also selects that branch.
     */
    public static <T> T parseObject(String json_str, Class<T> cls) {
        T result = null;
        try {
            // Malformed text throws here and goes to the outer catch, giving null.
            JSONObject jsonObject = new JSONObject(json_str);
            if (DeviceResponseInfo.class.getSimpleName().equalsIgnoreCase(cls.getSimpleName())) {
                DeviceResponseInfo deviceResponseInfo = new DeviceResponseInfo();
                try {
                    if (jsonObject.has("devid")) {
                        deviceResponseInfo.deviceId = jsonObject.getString("devid");
                    }
                    if (jsonObject.has("binduser")) {
                        // A value that is not a boolean throws; the branch catch then discards the
                        // whole object and the method returns null.
                        deviceResponseInfo.bindUser = jsonObject.getBoolean("binduser");
                    }
                    if (jsonObject.has("msgcode")) {
                        // The code is read as a string and then parsed, so both "msgcode": 200 and
                        // "msgcode": "200" become 200. A non-numeric value such as "ok" throws
                        // NumberFormatException, and the whole object is dropped.
                        deviceResponseInfo.msgCode = Integer.parseInt(jsonObject.getString("msgcode"));
                    }
                    if (jsonObject.has("msgdesc")) {
                        deviceResponseInfo.msgdesc = jsonObject.getString("msgdesc");
                    }
                    if (jsonObject.has("data")) {
                        deviceResponseInfo.data = jsonObject.getString("data");
                    }
                    // The list is set even when "push" is missing, so a returned
                    // DeviceResponseInfo always has a non-null, possibly empty pushConfigInfo.
                    deviceResponseInfo.pushConfigInfo = new ArrayList<>();
                    if (jsonObject.has("push")) {
                        try {
                            // Reading the value as a string and parsing it again accepts both a
                            // real JSON array and a string that contains array text. If the value
                            // is not an array, the catch below logs it, the list stays empty, and
                            // the rest of the object is still returned.
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("push"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // An entry missing any of the three keys is skipped without a
                                    // log. The try around each element means that one bad element
                                    // does not drop the others.
                                    if (object.has("type") && object.has("accessid") && object.has("accesskey")) {
                                        // The constructor takes type, then access key, then access
                                        // id; the arguments are in that order, not in the order
                                        // the keys are checked.
                                        DeviceResponseInfo.AccessInfo accessInfo = new DeviceResponseInfo.AccessInfo(object.getString("type"), object.getString("accesskey"), object.getString("accessid"));
                                        deviceResponseInfo.pushConfigInfo.add(accessInfo);
                                    }
                                } catch (JSONException jsonException) {
                                    PLog.e("JsonLogic", "parse JSONObject push exception: " + jsonException.toString());
                                }
                            }
                        } catch (JSONException jsonException) {
                            PLog.e("JsonLogic", "parse JSONArray error: " + jsonException.toString());
                        }
                    }
                    return (T) deviceResponseInfo;
                } catch (Exception exception) {
                    PLog.e("JsonLogic", "DeviceResponseInfo parseObject exception: " + exception.toString());
                }
            } else if (MessageReponseInfo.class.getSimpleName().equalsIgnoreCase(cls.getSimpleName())) {
                MessageReponseInfo messageReponseInfo = new MessageReponseInfo();
                try {
                    if (jsonObject.has("msgcode")) {
                        messageReponseInfo.msgCode = Integer.parseInt(jsonObject.getString("msgcode"));
                    }
                    if (jsonObject.has("msgdesc")) {
                        messageReponseInfo.msgdesc = jsonObject.getString("msgdesc");
                    }
                    if (jsonObject.has("data")) {
                        messageReponseInfo.data = jsonObject.getString("data");
                    }
                    return (T) messageReponseInfo;
                } catch (Exception e) {
                    PLog.e("JsonLogic", "MessageReponseInfo parseObject exception: " + e.toString());
                }
            } else if (ArriveReportParameter.class.getSimpleName().equalsIgnoreCase(cls.getSimpleName())) {
                ArriveReportParameter arriveReportParameter = new ArriveReportParameter();
                try {
                    if (jsonObject.has("msgid")) {
                        arriveReportParameter.msgid = jsonObject.getString("msgid");
                    }
                    if (jsonObject.has("op")) {
                        arriveReportParameter.op = jsonObject.getString("op");
                    }
                    if (jsonObject.has("pushtype")) {
                        arriveReportParameter.pushtype = jsonObject.getString("pushtype");
                    }
                    if (jsonObject.has("time")) {
                        arriveReportParameter.time = jsonObject.getString("time");
                    }
                    if (jsonObject.has("brand")) {
                        arriveReportParameter.brand = jsonObject.getString("brand");
                    }
                    if (jsonObject.has("osver")) {
                        arriveReportParameter.osver = jsonObject.getString("osver");
                    }
                    if (jsonObject.has("pn")) {
                        arriveReportParameter.pn = jsonObject.getString("pn");
                    }
                    if (jsonObject.has("appver")) {
                        arriveReportParameter.appver = jsonObject.getString("appver");
                    }
                    if (jsonObject.has("devtmodel")) {
                        arriveReportParameter.devtmodel = jsonObject.getString("devtmodel");
                    }
                    if (jsonObject.has("appid")) {
                        arriveReportParameter.appid = jsonObject.getString("appid");
                    }
                    if (jsonObject.has("version")) {
                        // Unlike the other fields, version is read as an int. A non-numeric value
                        // throws, and the whole ArriveReportParameter is discarded, so the method
                        // returns null.
                        arriveReportParameter.version = jsonObject.getInt("version");
                    }
                    if (jsonObject.has("devid")) {
                        arriveReportParameter.devid = jsonObject.getString("devid");
                    }
                    // userid and source default to empty strings, so userInfo is always created,
                    // even when the JSON has neither key.
                    String source = "";
                    if (jsonObject.has("source")) {
                        source = jsonObject.getString("source");
                    }
                    String userid = "";
                    if (jsonObject.has("userid")) {
                        userid = jsonObject.getString("userid");
                    }
                    arriveReportParameter.userInfo = new UserInfo(userid, source);
                    return (T) arriveReportParameter;
                } catch (Exception e) {
                    PLog.e("JsonLogic", "MessageReponseInfo parseObject exception: " + e.toString());
                }
            } else if (MessageInfo.class.getSimpleName().equalsIgnoreCase(cls.getSimpleName())) {
                MessageInfo info = new MessageInfo();
                // Decoding is left to MessageInfo itself. Any exception it throws reaches the
                // outer catch, and null is returned instead of the half-filled object.
                info.decode(jsonObject);
                return (T) info;
            }
        } catch (Exception e) {
            com.dortefen.wbpush.ExceptionLogger.logException(e, com.dortefen.wbpush.LogBuilder.of("parse error "), "JsonLogic");
        }
        // result is never reassigned, so this return is reached only on failure or for an
        // unsupported class, and it always yields null.
        return result;
    }

    /**
     * Always returns a non-null JSONObject. A null argument or an unsupported type gives an empty
     * object, because null fails every instanceof test. When a branch throws part way, the keys
     * already put stay in the result.
     */
    public static <T> JSONObject toJsonObject(T t) {
        JSONObject result = new JSONObject();
        try {
            if (t instanceof ArriveReportParameter) {
                ArriveReportParameter arriveReportParameter = (ArriveReportParameter) t;
                try {
                    // Putting a null value into an org.json object removes the key, so null string
                    // fields are left out of the output instead of written as JSON null.
                    result.put("msgid", arriveReportParameter.msgid);
                    result.put("op", arriveReportParameter.op);
                    result.put("pushtype", arriveReportParameter.pushtype);
                    result.put("time", arriveReportParameter.time);
                    result.put("brand", arriveReportParameter.brand);
                    result.put("osver", arriveReportParameter.osver);
                    result.put("pn", arriveReportParameter.pn);
                    result.put("appver", arriveReportParameter.appver);
                    result.put("devtmodel", arriveReportParameter.devtmodel);
                    // userid, source and alias are replaced by empty strings when missing, so
                    // these three keys are always present in the report, unlike the plain fields
                    // above.
                    String userId = "";
                    String source = "";
                    if (arriveReportParameter.userInfo != null) {
                        if (arriveReportParameter.userInfo.getUserid() != null) {
                            userId = arriveReportParameter.userInfo.getUserid();
                        }
                        if (arriveReportParameter.userInfo.getSource() != null) {
                            source = arriveReportParameter.userInfo.getSource();
                        }
                    }
                    result.put("userid", userId);
                    result.put("source", source);
                    result.put("version", arriveReportParameter.version);
                    result.put("appid", arriveReportParameter.appid);
                    result.put("devid", arriveReportParameter.devid);
                    String alias = "";
                    if (arriveReportParameter.alias != null) {
                        alias = arriveReportParameter.alias;
                    }
                    result.put("alias", alias);
                } catch (Exception exception) {
                    PLog.d("JsonLogic", "toJSONObject build ArriveReportParameter exception" + exception.toString());
                }
            } else if (t instanceof AliveReportParameter) {
                // This branch writes the same keys as the arrive report except msgid, op and
                // pushtype.
                AliveReportParameter aliveReportParameter = (AliveReportParameter) t;
                try {
                    result.put("time", aliveReportParameter.time);
                    result.put("brand", aliveReportParameter.brand);
                    result.put("osver", aliveReportParameter.osver);
                    result.put("pn", aliveReportParameter.pn);
                    result.put("appver", aliveReportParameter.appver);
                    result.put("devtmodel", aliveReportParameter.devtmodel);
                    String userId = "";
                    String source = "";
                    if (aliveReportParameter.userInfo != null) {
                        if (aliveReportParameter.userInfo.getUserid() != null) {
                            userId = aliveReportParameter.userInfo.getUserid();
                        }
                        if (aliveReportParameter.userInfo.getSource() != null) {
                            source = aliveReportParameter.userInfo.getSource();
                        }
                    }
                    result.put("userid", userId);
                    result.put("source", source);
                    result.put("version", aliveReportParameter.version);
                    result.put("appid", aliveReportParameter.appid);
                    result.put("devid", aliveReportParameter.devid);
                    String alias = "";
                    if (aliveReportParameter.alias != null) {
                        alias = aliveReportParameter.alias;
                    }
                    result.put("alias", alias);
                } catch (Exception exception) {
                    PLog.d("JsonLogic", "toJSONObject build AliveReportParameter exception" + exception.toString());
                }
            } else if (t instanceof TokenParameter) {
                TokenParameter tokenParameter = (TokenParameter) t;
                try {
                    // The nested info goes through this same method; a null info becomes an empty
                    // object, not a missing key.
                    result.put("info", toJsonObject(tokenParameter.info));
                    result.put("devid", tokenParameter.devid);
                    result.put("appid", tokenParameter.appid);
                    result.put("version", tokenParameter.version);
                    JSONArray array = new JSONArray();
                    try {
                        // If token_list is null, size() throws. The catch just below logs it, and
                        // the empty array is still written as "token_list", so the key is always
                        // present.
                        for (int i = 0; i < tokenParameter.token_list.size(); i++) {
                            // The try around each token means a failing token is logged and
                            // skipped while the rest are kept.
                            try {
                                JSONObject object = new JSONObject();
                                object.put("type", tokenParameter.token_list.get(i).type);
                                object.put("token", tokenParameter.token_list.get(i).token);
                                array.put(object);
                            } catch (JSONException jsonException) {
                                PLog.e("JsonLogic", "put token exception: " + jsonException.toString());
                            }
                        }
                    } catch (Exception exception) {
                        PLog.d("JsonLogic", "toJSONObject build TokenInfo exception" + exception.toString());
                    }
                    result.put("token_list", array);
                } catch (Exception exception) {
                    PLog.d("JsonLogic", "toJSONObject build TokenParameter exception" + exception.toString());
                }
            } else if (t instanceof UserIDParameter) {
                UserIDParameter userIDParameter = (UserIDParameter) t;
                try {
                    // userInfo is used without a null check. When it is null, the exception aborts
                    // the branch and the object stays empty. A null userid is dropped as a key,
                    // while a null source is written as "".
                    result.put("userid", userIDParameter.userInfo.getUserid());
                    String source = "";
                    if (userIDParameter.userInfo.getSource() != null) {
                        source = userIDParameter.userInfo.getSource();
                    }
                    result.put("source", source);
                    result.put("version", userIDParameter.version);
                    result.put("appid", userIDParameter.appid);
                    result.put("devid", userIDParameter.devid);
                } catch (Exception exception) {
                    PLog.d("JsonLogic", "toJSONObject build UserIDParameter exception" + exception.toString());
                }
            } else if (t instanceof UserListParameter) {
                UserListParameter userListParameter = (UserListParameter) t;
                try {
                    // The stored text is parsed into a real JSONArray so it nests as an array
                    // rather than a quoted string. The key is left out when the text is null or
                    // empty. Malformed text throws before version, appid and devid are written, so
                    // the result stays empty.
                    if (!TextUtils.isEmpty(userListParameter.mUsersJsonArrayString)) {
                        result.put("userlist", new JSONArray(userListParameter.mUsersJsonArrayString));
                    }
                    result.put("version", userListParameter.version);
                    result.put("appid", userListParameter.appid);
                    result.put("devid", userListParameter.devid);
                } catch (Exception exception) {
                    PLog.d("JsonLogic", "toJSONObject build UserIDParameter exception" + exception.toString());
                }
            } else if (t instanceof AliasParameter) {
                AliasParameter aliasParameter = (AliasParameter) t;
                try {
                    // One alias goes under "alias" as a plain string, while several go under
                    // "aliaslist" as an array. For example, {"a"} gives "alias":"a" and {"a","b"}
                    // gives "aliaslist":["a","b"]. A null or empty collection writes neither key.
                    // Array order follows the collection's iteration order.
                    if (aliasParameter.aliasList != null && !aliasParameter.aliasList.isEmpty()) {
                        if (aliasParameter.aliasList.size() == 1) {
                            result.put("alias", aliasParameter.aliasList.iterator().next());
                        } else {
                            JSONArray aliasArray = new JSONArray();
                            for (String alias : aliasParameter.aliasList) {
                                aliasArray.put(alias);
                            }
                            result.put("aliaslist", aliasArray);
                        }
                    }
                    result.put("version", aliasParameter.version);
                    result.put("appid", aliasParameter.appid);
                    result.put("devid", aliasParameter.devid);
                } catch (Exception exception) {
                    PLog.d("JsonLogic", "toJSONObject build AliasParamter exception" + exception.toString());
                }
            } else if (t instanceof DeviceIDParameter) {
                DeviceIDParameter deviceIDParameter = (DeviceIDParameter) t;
                try {
                    result.put("version", deviceIDParameter.version);
                    result.put("appid", deviceIDParameter.appid);
                    // The device info is nested through a recursive call, so this request carries
                    // the full DeviceInfo key set under "info".
                    result.put("info", toJsonObject(deviceIDParameter.info));
                } catch (Exception exception) {
                    PLog.d("JsonLogic", "toJSONObject build DeviceIDParameter exception" + exception.toString());
                }
            } else if (t instanceof DeviceInfo) {
                DeviceInfo deviceInfo = (DeviceInfo) t;
                try {
                    result.put("brand", deviceInfo.brand);
                    result.put("imei", deviceInfo.imei);
                    result.put("mac", deviceInfo.mac);
                    result.put("appid", deviceInfo.appid);
                    result.put("appver", deviceInfo.appver);
                    result.put("devtmodel", deviceInfo.devtmodel);
                    result.put("osver", deviceInfo.osver);
                    result.put("pn", deviceInfo.pn);
                    // "location" is always written. Without a location, lat and lon are empty
                    // strings; if building it fails, a partial or empty object is still attached.
                    JSONObject locationJsonObject = new JSONObject();
                    try {
                        if (deviceInfo.location != null) {
                            locationJsonObject.put("lat", deviceInfo.location.lat);
                            locationJsonObject.put("lon", deviceInfo.location.lon);
                        } else {
                            locationJsonObject.put("lat", "");
                            locationJsonObject.put("lon", "");
                        }
                    } catch (Exception locationException) {
                        PLog.d("JsonLogic", "build location exception: " + locationException.toString());
                    }
                    result.put("location", locationJsonObject);
                    result.put("ip", deviceInfo.ip);
                    result.put("sdkversion", deviceInfo.sdkversion);
                } catch (Exception exception) {
                    PLog.d("JsonLogic", "toJSONObject build DeviceIDParameter exception" + exception.toString());
                }
            }
        } catch (Exception e) {
            com.dortefen.wbpush.ExceptionLogger.logException(e, com.dortefen.wbpush.LogBuilder.of("toJSONObject exception: "), "JsonLogic");
        }
        return result;
    }

    /**
     * Produces a JSON array string with one {"type","accessid","accesskey"} object per entry, the
     * same keys parseObject accepts in "push". A null list throws on size(); the outer catch logs
     * it, and "[]" is returned.
     */
    public static String accessInfoListToString(ArrayList<DeviceResponseInfo.AccessInfo> accessInfoList) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < accessInfoList.size(); i++) {
                DeviceResponseInfo.AccessInfo accessInfo = accessInfoList.get(i);
                // A null entry or a failing put is logged, and only that entry is skipped.
                try {
                    JSONObject object = new JSONObject();
                    object.put("type", accessInfo.type);
                    object.put("accessid", accessInfo.accessId);
                    object.put("accesskey", accessInfo.accessKey);
                    array.put(object);
                } catch (Exception exception) {
                    PLog.d("JsonLogic", "AccessInfo to string exception" + exception.toString());
                }
            }
        } catch (Exception exception) {
            PLog.d("JsonLogic", com.dortefen.wbpush.LogBuilder.of("AccessInfo to string exception").append(exception.toString()).toString());
        }
        return array.toString();
    }
}
