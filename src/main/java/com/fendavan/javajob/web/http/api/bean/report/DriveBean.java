/*
 * Carries one driving record as plain strings: vehicle and group identity, start, stop and restart
 * times, coordinates and place names at the run and stop points, mileage and a reason. Each setter
 * stores its argument with no parsing or checks, and each getter returns the stored reference, so
 * numbers and times keep whatever text format the filler used.
 */
package com.fendavan.javajob.web.http.api.bean.report;

import java.io.Serializable;

public class DriveBean implements Serializable {
	/**
	 * Mileage is the only field with an initial value: a bean whose setter was never called
	 * reports "0" rather than null, while every other field here starts null. Passing null to
	 * setMileage replaces that default with null.
	 */
	private String ID,VehicleID,ConditionName,Mileage="0",TimeRun,TimeStop,TimeRestart,lonRun,latRun;
	/**
	 * The stop-side coordinates and names pair with the run-side fields above, but nothing ties
	 * the two sides together or checks that they describe the same trip.
	 */
	private String lonStop,latStop,PointNameRun,PointNameStop,RoadName,StartRoundAddress,StopRoundAddress;
	/**
	 * RecodReason keeps its spelling in both the field and the accessors, so JavaBeans property
	 * names taken from getRecodReason and setRecodReason carry the same spelling.
	 */
	private String RecodReason,GroupID,RegistrationNO,GroupName,datetime;
    private String carTypeName;
	
	public String getCarTypeName() {
		return carTypeName;
	}
	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}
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
	public String getMileage() {
		return Mileage;
	}
	public void setMileage(String mileage) {
		Mileage = mileage;
	}
	public String getTimeRun() {
		return TimeRun;
	}
	public void setTimeRun(String timeRun) {
		TimeRun = timeRun;
	}
	public String getTimeStop() {
		return TimeStop;
	}
	public void setTimeStop(String timeStop) {
		TimeStop = timeStop;
	}
	public String getTimeRestart() {
		return TimeRestart;
	}
	public void setTimeRestart(String timeRestart) {
		TimeRestart = timeRestart;
	}
	public String getLonRun() {
		return lonRun;
	}
	public void setLonRun(String lonRun) {
		this.lonRun = lonRun;
	}
	public String getLatRun() {
		return latRun;
	}
	public void setLatRun(String latRun) {
		this.latRun = latRun;
	}
	public String getLonStop() {
		return lonStop;
	}
	public void setLonStop(String lonStop) {
		this.lonStop = lonStop;
	}
	public String getLatStop() {
		return latStop;
	}
	public void setLatStop(String latStop) {
		this.latStop = latStop;
	}
	public String getPointNameRun() {
		return PointNameRun;
	}
	public void setPointNameRun(String pointNameRun) {
		PointNameRun = pointNameRun;
	}
	public String getPointNameStop() {
		return PointNameStop;
	}
	public void setPointNameStop(String pointNameStop) {
		PointNameStop = pointNameStop;
	}
	public String getRoadName() {
		return RoadName;
	}
	public void setRoadName(String roadName) {
		RoadName = roadName;
	}
	public String getStartRoundAddress() {
		return StartRoundAddress;
	}
	public void setStartRoundAddress(String startRoundAddress) {
		StartRoundAddress = startRoundAddress;
	}
	public String getStopRoundAddress() {
		return StopRoundAddress;
	}
	public void setStopRoundAddress(String stopRoundAddress) {
		StopRoundAddress = stopRoundAddress;
	}
	public String getRecodReason() {
		return RecodReason;
	}
	public void setRecodReason(String recodReason) {
		RecodReason = recodReason;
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
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
}
