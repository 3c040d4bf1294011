package zj.health.patient.event;

/**
 * A vaccine was picked in a list.
 */
public class VaccineEvent {

    /**
     * The vaccine id is a long, like the ids of the list models.
     */
    public final long id;
    public final String name;

    public VaccineEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
