/*
 * Holds one parking exception row as nine strings: id, registration number, start and end of the
 * exception, place name, duration, vehicle type, group name and address. The accessors pass
 * references through unchanged, and the class implements Serializable.
 */
package com.fendavan.javajob.web.http.api.bean.report;

import java.io.Serializable;

/**
 * 未熄火
 */
public class ParkUnquenchedBean implements Serializable{

	/**
	 * Field names mix lower and upper initials, but JavaBeans property names such as exceptTime
	 * come from the accessors; timeLong is stored as text and is not computed from ExceptTime and
	 * ExceptTimeEnd.
	 */
	private String id,registrationNO,ExceptTime,ExceptTimeEnd,GisName,timeLong,carTypeName,groupName,StopRoundAddress;

	public String getStopRoundAddress() {
		return StopRoundAddress;
	}
	public void setStopRoundAddress(String stopRoundAddress) {
		StopRoundAddress = stopRoundAddress;
	}
	public String getCarTypeName() {
		return carTypeName;
	}
	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getRegistrationNO() {
		return registrationNO;
	}
	public void setRegistrationNO(String registrationNO) {
		this.registrationNO = registrationNO;
	}
	public String getExceptTime() {
		return ExceptTime;
	}
	public void setExceptTime(String exceptTime) {
		ExceptTime = exceptTime;
	}
	public String getExceptTimeEnd() {
		return ExceptTimeEnd;
	}
	public void setExceptTimeEnd(String exceptTimeEnd) {
		ExceptTimeEnd = exceptTimeEnd;
	}
	public String getGisName() {
		return GisName;
	}
	public void setGisName(String gisName) {
		GisName = gisName;
	}
	public String getTimeLong() {
		return timeLong;
	}
	public void setTimeLong(String timeLong) {
		this.timeLong = timeLong;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	
}
