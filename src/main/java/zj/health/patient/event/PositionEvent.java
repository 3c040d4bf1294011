package zj.health.patient.event;

/**
 * Asks the question flow to show the question with this seq (1 to count); count + 1 submits the
 * answers.
 */
public class PositionEvent {
    /**
     * Seq runs from 1 to count. With count 3, position 4 means submit.
     */
    public final int position;
    public final int count;

    public PositionEvent(int position, int count) {
        this.position = position;
        this.count = count;
    }
}
