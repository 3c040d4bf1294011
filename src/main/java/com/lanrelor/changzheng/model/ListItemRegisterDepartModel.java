/*
 * Holds a department's name and code read from JSON; DepartListFragment posts both when a row is
 * tapped.
 */
package com.lanrelor.changzheng.model;

import org.json.JSONObject;

public class ListItemRegisterDepartModel {


	public ListItemRegisterDepartModel(JSONObject json) {
		dept_name = json.optString("dept_name");
		dept_code = json.optString("dept_code");
	}

	public String dept_name;
	public String dept_code;
}
