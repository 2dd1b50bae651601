package com.fendavan.javajob.web.http.api.bean.report;

import java.io.Serializable;

/**
 * 加油点报表 (getRefulPointResult): 一次加油
 */
public class OilCheckBean implements Serializable {
	private String ID, VehicleID, RegistrationNO, RefulTime, RefulNum, RefulPrice;

	public String getID() {
		return ID;
	}

	public String getVehicleID() {
		return VehicleID;
	}

	public String getRegistrationNO() {
		return RegistrationNO;
	}

	public String getRefulTime() {
		return RefulTime;
	}

	public String getRefulNum() {
		return RefulNum;
	}

	public String getRefulPrice() {
		return RefulPrice;
	}
}
