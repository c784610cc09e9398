package location.gps;

import android.content.Context;
import android.location.Location;

/**
 * Collects GPS fixes both from LocationManager and from what the hooked location service hands
 * back, so the two sources can be compared.
 */
public class LocationInfo {
    private Context context;
    GpsLocator gpsLocator;

    public LocationInfo(Context context) {
        this.context = context;
        gpsLocator = new GpsLocator(this.context);
    }

    /**
     * 获取位置信息
     * @return [{服务位置经度,服务位置纬度},{系统位置经度,系统位置纬度}]
     */
    public String describeLocation() {
        if (context == null) {
            return "Context is empty";
        }
        // Installing the proxy before the GPS query lets that query record serviceLocation through
        // the hook.
        GpsLocator.installLocationProxy();
        Location sysLocation = gpsLocator.getLastKnownGps();
        double sysLongitude = 0.0D;
        double sysLatitude = 0.0D;
        double serviceLatitude = 0.0D;
        double serviceLongitude = 0.0D;
        if (sysLocation != null) {
            sysLongitude = sysLocation.getLongitude();
            sysLatitude = sysLocation.getLatitude();
        }

        if (GpsLocator.serviceLocation != null) {
            serviceLongitude = GpsLocator.serviceLocation.getLongitude();
            serviceLatitude = GpsLocator.serviceLocation.getLatitude();
        }

        // Service pair first, then system pair; an absent fix prints as 0.0,0.0, e.g.
        // "[{0.0,0.0},{116.4,39.9}]".
        return "[{" + serviceLongitude + "," + serviceLatitude + "},{" + sysLongitude + "," + sysLatitude + "}]";
    }

    /**
     * 是否开启Mock Locaiton
     * @return 1是，0否
     */
    public int isMockLocationActive() {
        GpsLocator.installLocationProxy();
        return gpsLocator.isMockGpsProvider() ? 1 : 0;
    }

    /**
     * 判断是否打开allow mock location
     * @return -1失败，1是，0否
     */
    public int checkMockLocationSetting() {
        if (context == null) {
            return -1;
        }
        // -1 only when context is null.
        return GpsLocator.isMockLocationEnabled(context) ? 1 : 0;
    }
}
