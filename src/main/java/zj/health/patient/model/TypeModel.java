package zj.health.patient.model;

/**
 * An item of a list with several row types: type picks the row layout (see MultiTypeFactoryAdapter).
 */
public class TypeModel {

    /**
     * 0 unless a subclass sets it while it is built.
     */
    public int type;
}
