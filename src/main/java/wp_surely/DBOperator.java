package wp_surely;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortefen.wbpush.ExceptionLogger;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.parameter.bean.AliveReportParameter;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.HistoryMessage;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.parameter.bean.UnCallBackMessage;
import com.dortefen.wbpush.parameter.bean.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cynetix.JsonConverter;

/**
 * Push的本地数据库：每种对象一张表（表名为类名），按主键（appid、devid或msgid）存一行，
 * 行内容为对象的JSON
 */
public final class DBOperator {
    private static volatile DBOperator instance;

    public final SQLiteOpenHelper dbHelper;

    private static final String[] TABLES = {
            "TokenParameter", "DeviceResponseInfo", "HistoryMessage", "UnCallBackMessage",
            "ArriveReportParameter", "AliveReportParameter"
    };

    private DBOperator(Context context) {
        dbHelper = new SQLiteOpenHelper(context.getApplicationContext(), "wpush.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + table
                            + " (id INTEGER PRIMARY KEY AUTOINCREMENT, item_key TEXT, time INTEGER, body TEXT)");
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DBOperator getInstance(Context context) {
        if (instance == null) {
            synchronized (DBOperator.class) {
                if (instance == null) {
                    instance = new DBOperator(context);
                }
            }
        }
        return instance;
    }

    /**
     * 保存对象；同主键的旧行先删除
     */
    public synchronized void save(Object item) {
        try {
            String key = keyOf(item);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (key != null) {
                db.delete(tableOf(item), "item_key = ?", new String[]{key});
            }
            ContentValues values = new ContentValues();
            values.put("item_key", key);
            values.put("time", timeOf(item));
            values.put("body", encode(item));
            db.insert(tableOf(item), null, values);
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("DBOperator save error: "), "DBOperator");
        }
    }

    /**
     * 按主键查一行，没有时返回null；sample只用来确定表
     */
    public synchronized Object query(Object sample, String key) {
        ArrayList<Object> rows = read(sample, "item_key = ?", new String[]{key == null ? "" : key});
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized Object queryAll(Object sample) {
        return read(sample, null, null);
    }

    /**
     * 删除time早于beforeTime（秒）的行
     */
    public synchronized void deleteBefore(Object sample, long beforeTime) {
        delete(sample, "time < ?", new String[]{String.valueOf(beforeTime)});
    }

    public synchronized void deleteByMsgId(Object sample, String msgId) {
        delete(sample, "item_key = ?", new String[]{msgId == null ? "" : msgId});
    }

    /**
     * 删除与该对象主键相同的行；没有主键时删除主键为空的行
     */
    public synchronized void delete(Object item) {
        String key = keyOf(item);
        if (key == null) {
            delete(item, "item_key IS NULL OR item_key = ''", null);
        } else {
            delete(item, "item_key = ?", new String[]{key});
        }
    }

    private void delete(Object sample, String where, String[] args) {
        try {
            dbHelper.getWritableDatabase().delete(tableOf(sample), where, args);
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("DBOperator delete error: "), "DBOperator");
        }
    }

    private ArrayList<Object> read(Object sample, String where, String[] args) {
        ArrayList<Object> rows = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query(tableOf(sample), new String[]{"body", "time"}, where, args, null, null, "id");
            while (cursor.moveToNext()) {
                Object row = decode(sample, cursor.getString(0), cursor.getLong(1));
                if (row != null) {
                    rows.add(row);
                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("DBOperator read error: "), "DBOperator");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rows;
    }

    private static String tableOf(Object item) {
        if (item instanceof ArriveReportParameter) {
            return "ArriveReportParameter";
        }
        return item.getClass().getSimpleName();
    }

    private static String keyOf(Object item) {
        if (item instanceof TokenParameter) {
            return ((TokenParameter) item).appid;
        } else if (item instanceof DeviceResponseInfo) {
            return ((DeviceResponseInfo) item).deviceId;
        } else if (item instanceof HistoryMessage) {
            return ((HistoryMessage) item).msgid;
        } else if (item instanceof UnCallBackMessage) {
            PushMessageModel model = ((UnCallBackMessage) item).pushMessageModel;
            return model == null || model.serveMessage == null ? null : model.serveMessage.msgid;
        } else if (item instanceof ArriveReportParameter) {
            return ((ArriveReportParameter) item).msgid;
        }
        return null;
    }

    private static long timeOf(Object item) {
        if (item instanceof HistoryMessage) {
            return ((HistoryMessage) item).time;
        }
        if (item instanceof AliveReportParameter) {
            try {
                return Long.parseLong(((AliveReportParameter) item).time);
            } catch (Exception e) {
                return 0L;
            }
        }
        return 0L;
    }

    private static String encode(Object item) throws Exception {
        if (item instanceof DeviceResponseInfo) {
            DeviceResponseInfo info = (DeviceResponseInfo) item;
            JSONObject object = new JSONObject();
            object.put("devid", info.deviceId);
            object.put("binduser", info.bindUser);
            object.put("msgcode", String.valueOf(info.msgCode));
            object.put("push", new JSONArray(JsonConverter.accessInfoListToString(info.pushConfigInfo)));
            return object.toString();
        } else if (item instanceof HistoryMessage) {
            HistoryMessage message = (HistoryMessage) item;
            JSONObject object = new JSONObject();
            object.put("msgid", message.msgid);
            object.put("customer", message.customer);
            object.put("passthrough", message.passthrough);
            return object.toString();
        } else if (item instanceof UnCallBackMessage) {
            JSONObject object = new JSONObject();
            PushMessageModel model = ((UnCallBackMessage) item).pushMessageModel;
            if (model != null) {
                model.encode(object);
            }
            return object.toString();
        }
        return JsonConverter.toJsonObject(item).toString();
    }

    private static Object decode(Object sample, String body, long time) {
        try {
            JSONObject object = new JSONObject(body);
            if (sample instanceof DeviceResponseInfo) {
                return JsonConverter.parseObject(body, DeviceResponseInfo.class);
            } else if (sample instanceof HistoryMessage) {
                return new HistoryMessage(object.optString("msgid"), object.optString("customer", null), object.optBoolean("passthrough"), time);
            } else if (sample instanceof UnCallBackMessage) {
                UnCallBackMessage message = new UnCallBackMessage();
                message.pushMessageModel = new PushMessageModel();
                message.pushMessageModel.decode(object);
                return message;
            } else if (sample instanceof ArriveReportParameter) {
                return JsonConverter.parseObject(body, ArriveReportParameter.class);
            } else if (sample instanceof TokenParameter) {
                JSONObject info = object.optJSONObject("info");
                if (info == null) {
                    info = new JSONObject();
                }
                return new TokenParameter(object.optString("appid"), object.optInt("version"), object.optString("devid"),
                        object.optJSONArray("token_list") == null ? "[]" : object.optJSONArray("token_list").toString(),
                        info.optString("brand", null), info.optString("imei", null), info.optString("mac", null),
                        info.optString("appver", null), info.optString("devtmodel", null), info.optString("osver", null),
                        info.optString("pn", null));
            } else if (sample instanceof AliveReportParameter) {
                AliveReportParameter parameter = new AliveReportParameter(object.optString("appid"), object.optInt("version"),
                        object.optString("devid"), new UserInfo(object.optString("userid"), object.optString("source")), object.optString("time"));
                parameter.pn = object.optString("pn", null);
                parameter.appver = object.optString("appver", null);
                parameter.alias = object.optString("alias", null);
                return parameter;
            }
        } catch (Exception e) {
            PLog.e("DBOperator", "decode error: " + e);
        }
        return null;
    }
}
