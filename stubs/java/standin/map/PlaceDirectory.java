/*
 * Stand-in for the map maker's place search service (a server that can't be had), for runs and tests
 * on this machine: the places it knows are those added to it; a city search matches the keyword in a
 * place's name or address and pages the matches; a reverse geocode lists the places within reach of a
 * point, nearest first, and takes the address of the nearest one.
 */
package standin.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class PlaceDirectory {
    /** How far from a point a reverse geocode looks, in metres. */
    public static final double REACH_METRES = 1000;

    private static final List<PoiInfo> PLACES = new ArrayList<>();

    private PlaceDirectory() {
    }

    public static synchronized void add(PoiInfo place) {
        PLACES.add(place);
    }

    public static synchronized void clear() {
        PLACES.clear();
    }

    /** The places of the city whose name or address holds the keyword, in the order they were added. */
    public static synchronized List<PoiInfo> search(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : PLACES) {
            if (sameCity(city, place.city) && (contains(place.name, keyword) || contains(place.address, keyword))) {
                found.add(copy(place));
            }
        }
        return found;
    }

    /** The places within reach of the point, nearest first. */
    public static synchronized List<PoiInfo> around(LatLng point) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : PLACES) {
            if (place.location != null && distance(point, place.location) <= REACH_METRES) {
                found.add(copy(place));
            }
        }
        found.sort(Comparator.comparingDouble(p -> distance(point, p.location)));
        return found;
    }

    /** Metres between two points on the sphere. */
    public static double distance(LatLng a, LatLng b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static boolean sameCity(String a, String b) {
        return a != null && b != null && trimCity(a).equals(trimCity(b));
    }

    private static String trimCity(String city) {
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && keyword != null && !keyword.isEmpty() && text.contains(keyword);
    }

    private static PoiInfo copy(PoiInfo p) {
        PoiInfo c = new PoiInfo();
        c.name = p.name;
        c.address = p.address;
        c.province = p.province;
        c.city = p.city;
        c.area = p.area;
        c.uid = p.uid;
        c.street_id = p.street_id;
        c.postCode = p.postCode;
        c.direction = p.direction;
        c.location = p.location;
        return c;
    }
}
