package zj.health.patient.event;

/**
 * An answer option of a symptom question was checked or unchecked.
 */
public class CheckEvent {
    /**
     * The option id as text; isCheck is its new state.
     */
    public final String id;
    public final boolean isCheck;

    public CheckEvent(String id, boolean isCheck) {
        this.id = id;
        this.isCheck = isCheck;
    }
}
