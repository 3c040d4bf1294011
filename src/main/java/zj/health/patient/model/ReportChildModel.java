/*
 * Holds one report line (patient name, order id and name, report date), either left empty or
 * filled from JSON, where missing keys become empty strings.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class ReportChildModel {
	public ReportChildModel() {

	}

	public ReportChildModel(JSONObject jsonObject) {
		this.patientName = jsonObject.optString("patName");
		this.orderId = jsonObject.optString("orderId");
		this.orderName = jsonObject.optString("orderName");
		this.reportDate = jsonObject.optString("reportDate");
	}

	public String patientName;
	public String orderId;
	public String orderName;
	public String reportDate;
}
