/*
 * Holds one line item of a bill as strings read from a JSON object; any key missing from the
 * object becomes an empty string through optString.
 */
package com.lanrelor.changzheng.department.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PayListDataEntry implements Serializable{
	public String costName;
	public String costSum;
	public String unit;
	public String amount;
	public String itemType;
	public PayListDataEntry(JSONObject json){
		costName=json.optString("costName");
		costSum=json.optString("costSum");
		unit=json.optString("unit");
		amount=json.optString("amount");
		itemType=json.optString("itemType");
	}
}
