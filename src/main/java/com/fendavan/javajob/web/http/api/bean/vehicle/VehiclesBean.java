package com.fendavan.javajob.web.http.api.bean.vehicle;

import java.io.Serializable;

/**
 * 车辆树中的车辆（随 LocationGpsMsgBean 放入 Bundle，需 Serializable）
 */
public class VehiclesBean implements Serializable {
    private String id;
    private String registrationNO;
    private String stateType;
    private String terminalTypeID;
    private String terminalNO;
    private String carType;
    private String brandType;
    private String videoterminalNO;

    public String getId() {
        return id;
    }

    public String getRegistrationNO() {
        return registrationNO;
    }

    public String getStateType() {
        return stateType;
    }

    public String getTerminalTypeID() {
        return terminalTypeID;
    }

    public String getTerminalNO() {
        return terminalNO;
    }

    public String getCarType() {
        return carType;
    }

    public String getBrandType() {
        return brandType;
    }

    public String getVideoterminalNO() {
        return videoterminalNO;
    }
}
