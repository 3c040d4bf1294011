package com.lanrelor.changzheng.history;

/**
 * One person of the local people book (friendmanager table). The text fields hold values as
 * stored, i.e. encrypted with AesUtils under their field's key name.
 */
public class PeopleItem {

	private int id;
	/**
	 * Setters store the value as given, so encrypting before setting is up to the caller.
	 */
	public String name;
	public String sex;
	public String phone;
	public String idcard;
	public String medicalcard;
	private String user_id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getMedicalcard() {
		return medicalcard;
	}

	public void setMedicalcard(String medicalcard) {
		this.medicalcard = medicalcard;
	}

	/**
	 * Unlike the other text fields, user_id is private and reached only through its getter and
	 * setter.
	 */
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
