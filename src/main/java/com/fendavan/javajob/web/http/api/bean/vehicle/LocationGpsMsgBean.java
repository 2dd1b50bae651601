package com.fendavan.javajob.web.http.api.bean.vehicle;

import java.io.Serializable;

/**
 * 车辆定位点（getLastLocByTers / getGpsDatasByTer）；terminalInfo、inProject 由客户端填写
 */
public class LocationGpsMsgBean implements Serializable {
    private String tn;
    private double la;
    private double lo;
    private double ang;
    private String sp;
    private String gt;
    private String st;
    private ObdBean obd;
    private VehiclesBean terminalInfo;
    private String inProject;

    public String getTn() {
        return tn;
    }

    public double getLa() {
        return la;
    }

    public double getLo() {
        return lo;
    }

    public double getAng() {
        return ang;
    }

    public String getSp() {
        return sp;
    }

    public String getGt() {
        return gt;
    }

    public String getSt() {
        return st;
    }

    public ObdBean getObd() {
        return obd;
    }

    public VehiclesBean getTerminalInfo() {
        return terminalInfo;
    }

    public void setTerminalInfo(VehiclesBean terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public String getInProject() {
        return inProject;
    }

    public void setInProject(String inProject) {
        this.inProject = inProject;
    }

    /**
     * OBD 状态
     */
    public static class ObdBean implements Serializable {
        private String gs;

        public String getGs() {
            return gs;
        }
    }
}
