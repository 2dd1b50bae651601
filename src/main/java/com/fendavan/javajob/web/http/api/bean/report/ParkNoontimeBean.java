package com.fendavan.javajob.web.http.api.bean.report;

import java.io.Serializable;

/**
 * 午间停车报表 (getParkResult): 跨过正午的一次停车
 */
public class ParkNoontimeBean implements Serializable {
	private String VehicleID, RegistrationNO, TimeBegin, TimeEnd, Longitude, Latitude;

	public String getVehicleID() {
		return VehicleID;
	}

	public String getRegistrationNO() {
		return RegistrationNO;
	}

	public String getTimeBegin() {
		return TimeBegin;
	}

	public String getTimeEnd() {
		return TimeEnd;
	}

	public String getLongitude() {
		return Longitude;
	}

	public String getLatitude() {
		return Latitude;
	}
}
