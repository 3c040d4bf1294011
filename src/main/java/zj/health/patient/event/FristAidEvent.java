package zj.health.patient.event;

/**
 * A first-aid topic was picked in a list.
 */
public class FristAidEvent {

    /**
     * The topic's id is a long, the same as in ListItemFristAid.
     */
    public final long classId;
    public final String className;

    public FristAidEvent(long classId, String className) {
        this.classId = classId;
        this.className = className;
    }
}
