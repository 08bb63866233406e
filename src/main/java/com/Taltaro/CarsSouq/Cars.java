/*
 * Holds one car listing as plain strings that are filled through setters and read back through
 * getters. No value is parsed or checked, so cost and kilo stay text exactly as given.
 */
package com.Taltaro.CarsSouq;

/**
 * One listing as Search reads it from a "Save" record and ListAdapter shows it.
 */
public class Cars {
	/**
	 * These nine names match the keys the tests write to and read from a "Save" record. Each value
	 * starts null until its setter is called.
	 */
	private String name,model,cost,kilo,address,email,phone,option,sale;
	private String line,line2;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public String getKilo() {
		return kilo;
	}
	public void setKilo(String kilo) {
		this.kilo = kilo;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getOption() {
		return option;
	}
	public void setOption(String option) {
		this.option = option;
	}
	public String getSale() {
		return sale;
	}
	public void setSale(String sale) {
		this.sale = sale;
	}
	public String getLine() {
		return line;
	}
	public String getLine2() {
		return line2;
	}
}
