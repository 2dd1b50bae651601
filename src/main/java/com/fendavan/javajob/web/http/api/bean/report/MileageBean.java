/*
 * Groups one row of a mileage summary as fourteen strings: distance, vehicle count, oil, run, work
 * and job time totals, attendance days, several averages and a vehicle type. Getters and setters
 * pass references through with no conversion or validation, so the bean computes none of its
 * averages and only stores what it is given.
 */
package com.fendavan.javajob.web.http.api.bean.report;

import java.io.Serializable;

public class MileageBean implements Serializable {

	/**
	 * Every field starts null and stays null until set, so in a partly filled bean the getters of
	 * the unset fields return null rather than an empty string or zero.
	 */
	private String id, user, mileage, carNum, oil, runAllTime, workAllTime,
			attendanceDay, jobAllTime, zyscTime, averagerun, average, averwork,
			cartype;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public String getOil() {
		return oil;
	}

	public void setOil(String oil) {
		this.oil = oil;
	}

	public String getRunAllTime() {
		return runAllTime;
	}

	public void setRunAllTime(String runAllTime) {
		this.runAllTime = runAllTime;
	}

	public String getWorkAllTime() {
		return workAllTime;
	}

	public void setWorkAllTime(String workAllTime) {
		this.workAllTime = workAllTime;
	}

	public String getJobAllTime() {
		return jobAllTime;
	}

	public void setJobAllTime(String jobAllTime) {
		this.jobAllTime = jobAllTime;
	}

	public String getAttendanceDay() {
		return attendanceDay;
	}

	public void setAttendanceDay(String attendanceDay) {
		this.attendanceDay = attendanceDay;
	}

	public String getAveragerun() {
		return averagerun;
	}

	public void setAveragerun(String averagerun) {
		this.averagerun = averagerun;
	}

	public String getAverage() {
		return average;
	}

	public void setAverage(String average) {
		this.average = average;
	}

	public String getAverwork() {
		return averwork;
	}

	public void setAverwork(String averwork) {
		this.averwork = averwork;
	}

	public String getCartype() {
		return cartype;
	}

	public void setCartype(String cartype) {
		this.cartype = cartype;
	}

	public String getZyscTime() {
		return zyscTime;
	}

	public void setZyscTime(String zyscTime) {
		this.zyscTime = zyscTime;
	}
}
