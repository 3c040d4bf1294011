/*
 * Holds one queue entry for a patient, copied field by field from a JSON object at construction.
 * Every field uses optString, so a missing key leaves an empty string rather than null.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class QueueModel {
	public QueueModel(JSONObject jsonObject) {
		patientId=jsonObject.optString("patientId");
		patientName=jsonObject.optString("patientName");
		idCard=jsonObject.optString("idCard");
		clinicId=jsonObject.optString("clinicId");
		clinicLabel=jsonObject.optString("clinicLabel");
		doctorName=jsonObject.optString("doctorName");
		doctorId=jsonObject.optString("doctorId");
		// The queue and serial numbers are read from snake_case keys, unlike the camelCase keys
		// used for every other field here.
		queueNo=jsonObject.optString("queue_no");
		serialNo=jsonObject.optString("serial_no");
		registOrderType=jsonObject.optString("registOrderType");
		clinicAddress=jsonObject.optString("clinicAddress");
		updateTime=jsonObject.optString("updateTime");
	}

	public String patientId;
	public String patientName;
	public String idCard;
	public String clinicId;
	public String clinicLabel;
	public String doctorName;
	public String doctorId;
	public String queueNo;
	public String serialNo;
	public String registOrderType;
	public String clinicAddress;
	public String updateTime;
}
