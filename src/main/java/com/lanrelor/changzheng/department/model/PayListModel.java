/*
 * Holds one outpatient bill as strings read from a JSON object, plus its line items parsed from
 * the array under "object" into PayListDataEntry instances. PayListsModel builds these from its
 * "list" array, and PayListTask builds them from its response list.
 */
package com.lanrelor.changzheng.department.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

public class PayListModel implements Serializable{

	public String billId;
	public String flowNo;
	public String doDeptCode;
	public String doDeptName;
	public String billType;
	public String billName;
	public String billDes;
	public String billTime;
	public String billMoney;//billmoney 费用
	public String canDelayPay;
	public String setDeptCode;
	public String setDeptName;
	public String deptLocation;
	public String checkBill;
	public String arcptNo;
	public String payStatus;
	public String payDate;
	public String money;
	public String patientId;
	public String patientName;
	public String medicineWin;
	public String guid;
	public String isSubmit;
	public String errorMsg;

	/**
	 * Starts as an empty list; the constructor passes it to ParseUtil.parseList and then replaces
	 * it with whatever that call returns.
	 */
	public ArrayList<PayListDataEntry> items=new ArrayList<PayListDataEntry>();
	public PayListModel(JSONObject json){
		// JSON keys are looked up case-sensitively and their spelling is mixed: most are all lower
		// case, payStatus and the keys after it are camel case, and doDeptname mixes both, so each
		// key must match the server's spelling exactly.
		billId=json.optString("billid");
		flowNo=json.optString("flowno");
		doDeptCode=json.optString("dodeptcode");
		doDeptName=json.optString("doDeptname");
        billType=json.optString("billtype");
        billName=json.optString("billname");
        billDes=json.optString("billdes");
        billTime=json.optString("billtime");
        billMoney=json.optString("billmoney");
        canDelayPay=json.optString("candelaypay");
        setDeptCode=json.optString("setdeptcode");
        setDeptName=json.optString("setdeptname");
        deptLocation=json.optString("deptlocation");
        checkBill=json.optString("checkbill");
        arcptNo=json.optString("arcptno");
        payStatus=json.optString("payStatus");
        payDate=json.optString("payDate");
        money=json.optString("money");
        patientId=json.optString("patientId");
        patientName=json.optString("patientName");
        medicineWin=json.optString("medicineWin");
        guid=json.optString("guid");
        isSubmit=json.optString("isSubmit");
        errorMsg=json.optString("errorMsg");
        items=ParseUtil.parseList(items, json.optJSONArray("object"), PayListDataEntry.class);
	}
}
