package zj.health.patient.model;

/**
 * A row of a detail list: type 0 is a label row, type 1 the value row under it.
 */
public class DetailModel {
	public String text;
	/**
	 * Rows come in pairs: a label row, then its value row.
	 */
	public int type;
}
