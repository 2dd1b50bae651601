/*
 * Holds one dated mileage entry for a vehicle, keyed by record id, vehicle id and registration
 * number, with every value kept as an unchecked string.
 */
package com.fendavan.javajob.web.http.api.bean.report;

import java.io.Serializable;

public class MileageListBean implements Serializable {

	/**
	 * DateTime and Mileage are plain text, so sorting or summing entries requires the caller to
	 * parse them.
	 */
	private String ID, VehicleID, RegistrationNO, DateTime, Mileage;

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

	public String getRegistrationNO() {
		return RegistrationNO;
	}

	public void setRegistrationNO(String registrationNO) {
		RegistrationNO = registrationNO;
	}

	public String getDateTime() {
		return DateTime;
	}

	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}

	public String getMileage() {
		return Mileage;
	}

	public void setMileage(String mileage) {
		Mileage = mileage;
	}

}
