// Stand-in data for AMap's servers: the small place list in stubs/amap/places.txt, shared by the location and search stand-ins.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StubPlaces {

    public static final class Place {
        public String name;
        public String address;
        public String city;
        public String province;
        public String district;
        public String cityCode;
        public String typeCode;
        public double lat;
        public double lon;

        /** Full address as AMap formats it: province, city (once for municipalities), district, street. */
        public String formatAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }
    }

    private static List<Place> places;

    /** Read from stubs/amap/places.txt (runs start in the project directory). */
    public static synchronized List<Place> all() {
        if (places != null) return places;
        List<Place> list = new ArrayList<>();
        try (BufferedReader reader = Files.newBufferedReader(Paths.get("stubs/amap/places.txt"), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split(",");
                if (f.length < 9) continue;
                Place p = new Place();
                p.name = f[0];
                p.address = f[1];
                p.city = f[2];
                p.province = f[3];
                p.district = f[4];
                p.cityCode = f[5];
                p.typeCode = f[6];
                p.lat = Double.parseDouble(f[7]);
                p.lon = Double.parseDouble(f[8]);
                list.add(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        places = Collections.unmodifiableList(list);
        return places;
    }

    /** The listed place closest to the point, or null when the list is empty. */
    public static Place nearest(double lat, double lon) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(lat, lon, p.lat, p.lon);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
