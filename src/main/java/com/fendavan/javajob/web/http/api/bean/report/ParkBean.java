/*
 * Holds one parking record for a vehicle: identity and group, a condition name, a bounce time,
 * polygon type, name and time, the start and end of the stop, its coordinates, a memo, place names
 * and AllMeliage. It declares eighteen private string fields, each with a getter and setter that
 * store and return the reference unchanged, and no constructor, so every field starts null. Its
 * fields are those of ParkFlameoutBean without carTypeName.
 */
package com.fendavan.javajob.web.http.api.bean.report;

public class ParkBean {
	
	private String ID;
	private String VehicleID;
	private String ConditionName;
	/**
	 * BounceTime and PolygonTime are strings, so any duration or timestamp format is chosen by
	 * whoever fills the bean and is not checked here.
	 */
	private String BounceTime;
	 private String PolygonType;
	 private String PolygonName;
	 private String PolygonTime;
	 /**
	  * TimeBegin and TimeEnd bound the stop but are stored unordered and unparsed; a record with
	  * only TimeBegin set keeps TimeEnd null.
	  */
	 private String TimeBegin; 
	 private String TimeEnd;
	 private String Longitude;
	private String Latitude;
	 private String Memo;
	private String GisName;
	 private String StopRoundAddress;
	 /**
	  * AllMeliage keeps its spelling in getAllMeliage and setAllMeliage, and JavaBeans property
	  * names follow that spelling.
	  */
	 private String AllMeliage;
	 private String GroupID;
	 private String RegistrationNO;
	private String GroupName;
	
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
	public String getConditionName() {
		return ConditionName;
	}
	public void setConditionName(String conditionName) {
		ConditionName = conditionName;
	}
	public String getBounceTime() {
		return BounceTime;
	}
	public void setBounceTime(String bounceTime) {
		BounceTime = bounceTime;
	}
	public String getPolygonType() {
		return PolygonType;
	}
	public void setPolygonType(String polygonType) {
		PolygonType = polygonType;
	}
	public String getPolygonName() {
		return PolygonName;
	}
	public void setPolygonName(String polygonName) {
		PolygonName = polygonName;
	}
	public String getPolygonTime() {
		return PolygonTime;
	}
	public void setPolygonTime(String polygonTime) {
		PolygonTime = polygonTime;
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
	public String getLongitude() {
		return Longitude;
	}
	public void setLongitude(String longitude) {
		Longitude = longitude;
	}
	public String getLatitude() {
		return Latitude;
	}
	public void setLatitude(String latitude) {
		Latitude = latitude;
	}
	public String getMemo() {
		return Memo;
	}
	public void setMemo(String memo) {
		Memo = memo;
	}
	public String getGisName() {
		return GisName;
	}
	public void setGisName(String gisName) {
		GisName = gisName;
	}
	public String getStopRoundAddress() {
		return StopRoundAddress;
	}
	public void setStopRoundAddress(String stopRoundAddress) {
		StopRoundAddress = stopRoundAddress;
	}
	public String getAllMeliage() {
		return AllMeliage;
	}
	public void setAllMeliage(String allMeliage) {
		AllMeliage = allMeliage;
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
