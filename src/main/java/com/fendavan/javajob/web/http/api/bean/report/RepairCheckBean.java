package com.fendavan.javajob.web.http.api.bean.report;

/**
 * 保养报表项（getMaintenanceResult）
 */
public class RepairCheckBean {
}
