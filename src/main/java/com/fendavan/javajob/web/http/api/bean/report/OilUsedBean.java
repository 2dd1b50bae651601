/*
 * Describes one oil-consumption interval for a vehicle: identity and group fields, oil readings at
 * begin and end, a sum, an OilCase value, and the time, coordinates and place name at each end.
 * Every member is a string with a pass-through getter and setter, and the field set matches
 * OilingBean member for member.
 */
package com.fendavan.javajob.web.http.api.bean.report;

/***
 * 耗油
 */
public class OilUsedBean {
	/**
	 * Identity is spread over ID, VehicleID, TerminalNO and RegistrationNO; none of these is
	 * cross-checked against the others here.
	 */
	private String ID, VehicleID, TerminalNO, GroupID, RegistrationNO, GroupName;
	/**
	 * OilSum is stored independently of OilBegin and OilEnd; nothing here derives it from them or
	 * checks it against their difference, so each value is null until its own setter runs.
	 */
	private String OilBegin, OilCase, OilEnd, OilSum;
	/**
	 * Begin and end times are unordered strings, and the bean does not check that TimeEnd follows
	 * TimeBegin.
	 */
	private String TimeBegin;
	private String TimeEnd;
	/**
	 * Coordinates stay text, so callers that plot or measure must parse them, and a blank or
	 * malformed value passes through unchanged.
	 */
	private String LongitudeBegin;
	private String LatitudeBegin;
	private String LongitudeEnd;
	private String LatitudeEnd;
	private String GisNameBegin;
	private String GisNameEnd;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getVehicleID() {
		return VehicleID;
	}

	public void setVehicleID(String vehicleID) {
		VehicleID = vehicleID;
	}

	public String getOilCase() {
		return OilCase;
	}

	public void setOilCase(String oilCase) {
		OilCase = oilCase;
	}

	public String getOilBegin() {
		return OilBegin;
	}

	public void setOilBegin(String oilBegin) {
		OilBegin = oilBegin;
	}

	public String getOilEnd() {
		return OilEnd;
	}

	public void setOilEnd(String oilEnd) {
		OilEnd = oilEnd;
	}

	public String getOilSum() {
		return OilSum;
	}

	public void setOilSum(String oilSum) {
		OilSum = oilSum;
	}

	public String getTimeBegin() {
		return TimeBegin;
	}

	public void setTimeBegin(String timeBegin) {
		TimeBegin = timeBegin;
	}

	public String getTimeEnd() {
		return TimeEnd;
	}

	public void setTimeEnd(String timeEnd) {
		TimeEnd = timeEnd;
	}

	public String getLongitudeBegin() {
		return LongitudeBegin;
	}

	public void setLongitudeBegin(String longitudeBegin) {
		LongitudeBegin = longitudeBegin;
	}

	public String getLatitudeBegin() {
		return LatitudeBegin;
	}

	public void setLatitudeBegin(String latitudeBegin) {
		LatitudeBegin = latitudeBegin;
	}

	public String getLongitudeEnd() {
		return LongitudeEnd;
	}

	public void setLongitudeEnd(String longitudeEnd) {
		LongitudeEnd = longitudeEnd;
	}

	public String getLatitudeEnd() {
		return LatitudeEnd;
	}

	public void setLatitudeEnd(String latitudeEnd) {
		LatitudeEnd = latitudeEnd;
	}

	public String getGisNameBegin() {
		return GisNameBegin;
	}

	public void setGisNameBegin(String gisNameBegin) {
		GisNameBegin = gisNameBegin;
	}

	public String getGisNameEnd() {
		return GisNameEnd;
	}

	public void setGisNameEnd(String gisNameEnd) {
		GisNameEnd = gisNameEnd;
	}

	public String getTerminalNO() {
		return TerminalNO;
	}

	public void setTerminalNO(String terminalNO) {
		TerminalNO = terminalNO;
	}

	public String getGroupID() {
		return GroupID;
	}

	public void setGroupID(String groupID) {
		GroupID = groupID;
	}

	public String getRegistrationNO() {
		return RegistrationNO;
	}

	public void setRegistrationNO(String registrationNO) {
		RegistrationNO = registrationNO;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}
}
