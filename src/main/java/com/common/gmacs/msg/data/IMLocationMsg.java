/*
 * Holds a location message (address, map source, coordinates, trade type) and converts it to and
 * from JSON. Coordinates from a "google" source are shifted on decode, while those from any other
 * source are stored as given.
 */
package com.common.gmacs.msg.data;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class IMLocationMsg extends IMMessage {
  /**
   * 地点信息
   */
  public String mAddress;
  /**
   * 地图类型
   */
  public String mFromMapType = "baidu";
  /**
   * 经度
   */
  public double mLongitude;
  /**
   * 纬度
   */
  public double mLatitude;
  /**
   * 交易类型
   */
  public int mTradeType;

  public IMLocationMsg() {
    super("location");
  }

  /**
   * Messages built here keep map source "baidu" and trade type 0.
   */
  public IMLocationMsg(double longitude, double latitude, String address, String extra) {
    super("location");
    mAddress = address;
    mLongitude = longitude;
    mLatitude = latitude;
    this.extra = extra;
  }

  @Override
  public void decode(JSONObject data) {
    mAddress = data.optString("address");
    // A missing map_source falls back to "baidu", so only an exact "google" triggers the shift
    // below.
    mFromMapType = data.optString("map_source", "baidu");
    // Missing or non-numeric coordinates become 0.
    double longitude = data.optDouble("longitude", 0);
    double latitude = data.optDouble("latitude", 0);
    if (mFromMapType.equals("google")) {
      // 来源为google地图时对坐标做偏移转换
      double[] pts = offsetCoordinates(latitude, longitude);
      mLatitude = pts[0];
      mLongitude = pts[1];
    } else {
      mLongitude = longitude;
      mLatitude = latitude;
    }
    mTradeType = data.optInt("tradeType");
  }

  @Override
  public String getPlainText() {
    return "[位置]";
  }

  @Override
  public void encode(JSONObject data) {
    try {
      data.put("address", mAddress);
      data.put("map_source", mFromMapType);
      data.put("longitude", mLongitude);
      data.put("latitude", mLatitude);
      data.put("tradeType", mTradeType);
      data.put("extra", extra);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void encodeForSending(JSONObject data) {
    encode(data);
  }

  @Override
  public boolean checkDataValidity() {
    // Only the address is checked; coordinates of 0,0 still pass.
    return !TextUtils.isEmpty(mAddress);
  }

  /**
   * Treats longitude as x and latitude as y, converts the point to polar form, nudges the radius
   * and angle by small sine and cosine terms, converts back and adds fixed offsets. The result is
   * latitude first, then longitude. For example, 0,0 gives z of 0 and a result of 0.006, 0.0065.
   */
  private double[] offsetCoordinates(double lat, double lon) {
    double x = lon, y = lat;
    double[] ret = new double[2];
    double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
    double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
    ret[0] = z * Math.sin(theta) + 0.006;
    ret[1] = z * Math.cos(theta) + 0.0065;
    return ret;
  }
}
