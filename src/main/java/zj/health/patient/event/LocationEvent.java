package zj.health.patient.event;

/**
 * A place was chosen in the list: centre the map on it.
 */
public class LocationEvent {
    /**
     * Degrees as doubles; the place models keep them as text.
     */
    public final double latitude;
    public final double longitude;

    public LocationEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
