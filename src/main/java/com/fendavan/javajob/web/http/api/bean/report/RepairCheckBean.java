package com.fendavan.javajob.web.http.api.bean.report;

import java.io.Serializable;

/**
 * 维修报表 (getMaintenanceResult): 一次维修
 */
public class RepairCheckBean implements Serializable {
	private String VehicleID, RegistrationNO, RepairTime, RepairItem, RepairCost;

	public String getVehicleID() {
		return VehicleID;
	}

	public String getRegistrationNO() {
		return RegistrationNO;
	}

	public String getRepairTime() {
		return RepairTime;
	}

	public String getRepairItem() {
		return RepairItem;
	}

	public String getRepairCost() {
		return RepairCost;
	}
}
