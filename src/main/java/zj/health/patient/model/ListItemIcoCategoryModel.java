package zj.health.patient.model;

/**
 * A category row: id and label, and an icon drawable id (0 when the list has no icons).
 */
public class ListItemIcoCategoryModel {
	public int id;
	public String text;
	/**
	 * A drawable resource id. 0 is never a valid resource id, so it marks no icon.
	 */
	public int icon;
}
