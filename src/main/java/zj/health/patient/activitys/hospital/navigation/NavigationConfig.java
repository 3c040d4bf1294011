/*
 * Holds fixed city and hospital names for navigation, and fills a location model with them and
 * with fixed coordinates.
 */
package zj.health.patient.activitys.hospital.navigation;

import zj.health.patient.model.HospitalLocationModel;

public final class NavigationConfig {
    public static String cityName=
            "上海市";
    public static String hospitalName=
            "示例诊所";
    public static String hospitalFullName=
            "示例诊所";
    public static String hospitalShortName=
            "示例诊所";
    /**
     * Overwrites name, city, latitude and longitude on the given model and returns the same
     * object. A null model throws NullPointerException.
     */
    public static HospitalLocationModel applyDefaultLocation(HospitalLocationModel model)
    {
        if (model == null) {
            throw new NullPointerException("HospitalLocationModel can not null");
        }

        model.name = hospitalName;
        model.city = cityName;
        model.latitude = 31.23889900;
        model.longitude = 121.474116;
        return model;
    }
}
