package zj.health.patient.event;

/**
 * A body area tapped on the symptom body map: its id (the map gives it as text) and name.
 */
public class BodyEvent {
    public final long classId;
    public final String className;

    public BodyEvent(String classId, String className) {
        // An id that is not a number throws NumberFormatException here.
        this.classId = Long.parseLong(classId);
        this.className = className;
    }
}
