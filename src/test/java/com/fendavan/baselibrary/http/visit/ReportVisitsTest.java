package com.fendavan.baselibrary.http.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.web.http.api.bean.monitor.MonitorHistoryBean;
import com.fendavan.javajob.web.http.api.bean.report.DriveBean;
import com.fendavan.javajob.web.http.api.bean.report.MileageBean;
import com.fendavan.javajob.web.http.api.bean.report.MileageListBean;
import com.fendavan.javajob.web.http.api.bean.report.ParkFlameoutBean;
import com.fendavan.javajob.web.http.api.bean.report.ParkNoontimeBean;
import com.fendavan.javajob.web.http.api.bean.report.ParkUnquenchedBean;
import com.fendavan.javajob.web.http.api.bean.report.RepairCheckBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.MonitorpointBean;
import com.fendavan.javajob.web.http.desparate.api.question.GetQuestionCountMsgBean;
import com.fendavan.qiaoyin.AppTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendStub;

/** Each report call and each VehicleVisits / WorkMonitorVisits call no screen test makes reaches the stand-in and posts its event code with the figures computed for the vehicles and period. */
@RunWith(RobolectricTestRunner.class)
public class ReportVisitsTest {
    private BackendStub server;
    private final Map<Integer, CommonEvent> events = new HashMap<>();

    @Subscribe
    public void onEvent(CommonEvent e) {
        events.put(e.getWhat(), e);
    }

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private CommonEvent got(int what) throws InterruptedException {
        return AppTestSupport.await(() -> events.get(what));
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> event(int what) throws InterruptedException {
        return (List<T>) got(what).getData();
    }

    @Test
    public void reportsAreComputedForTheVehiclesAndPeriod() throws Exception {
        ReportVisits visits = BaseApplication.getReportVisits();
        visits.getDriveReport(1, "v1,v2", "2024-05-20 00:00:00", "2024-05-20 23:59:59", "", "");
        List<DriveBean> drive = event(1);
        assertEquals(2, drive.size());
        assertEquals("京A12345", drive.get(0).getRegistrationNO());
        assertEquals("2024-05-20 08:00:00", drive.get(0).getTimeRun());
        assertEquals("2024-05-20 08:15:00", drive.get(0).getTimeStop());
        assertEquals("0.61", drive.get(0).getMileage());

        visits.getMileageReport(2, "v1", "2024-05-20 00:00:00", "2024-05-20 23:59:59", "", "");
        assertEquals("0.61", this.<MileageBean>event(2).get(0).getMileage());
        visits.getMileageListReport(3, "v1", "2024-05-20 00:00:00", "2024-05-21 23:59:59", "", "", "");
        List<MileageListBean> days = event(3);
        assertEquals(2, days.size());
        assertEquals("2024-05-21", days.get(1).getDateTime());

        visits.getParkNoontimeReport(4, "v1,v2", "2024-05-19 00:00:00", "2024-05-19 23:59:59", "", "");
        ParkNoontimeBean noon = this.<ParkNoontimeBean>event(4).get(0);
        assertEquals("2024-05-19 11:50:00", noon.getTimeBegin());
        assertEquals("2024-05-19 12:20:00", noon.getTimeEnd());
        visits.getParkFlameoutReport(5, "v2", "2024-05-19", "2024-05-19", "", "", "", "");
        assertEquals("京A23456", this.<ParkFlameoutBean>event(5).get(0).getRegistrationNO());
        visits.getParkUnquenchedReport(6, "v2", "2024-05-19", "2024-05-19", "", "", "", "");
        List<ParkUnquenchedBean> idle = event(6);
        assertEquals(1, idle.size());
        assertEquals("20", idle.get(0).getTimeLong());

        visits.getRepairCheckReport(7, "v1", "2024-05-01 00:00:00", "2024-05-31 23:59:59", "", "");
        assertEquals("更换刹车片", this.<RepairCheckBean>event(7).get(0).getRepairItem());
    }

    @Test
    public void aPeriodWithoutDataAnswersEmpty() throws Exception {
        ReportVisits visits = BaseApplication.getReportVisits();
        visits.getDriveReport(1, "v1,v2", "2023-01-01 00:00:00", "2023-01-31 23:59:59", "", "");
        visits.getOilCheckReport(2, "v1", "2023-01-01 00:00:00", "2023-01-31 23:59:59", "", "");
        visits.getRepairCheckReport(3, "v1", "2023-01-01 00:00:00", "2023-01-31 23:59:59", "", "");
        assertTrue(event(1).isEmpty());
        assertTrue(event(2).isEmpty());
        assertTrue(event(3).isEmpty());
    }

    @Test
    public void vehicleCallsAnswerFromTheVehiclesAndGpsData() throws Exception {
        VehicleVisits visits = BaseApplication.getVehicleVisits();
        visits.LoadVehicleList2("org001", "u0001", "1.2");
        assertEquals(3, event(1226).size());
        visits.LoadVehicleList3("org001a", "u0001", "1.2");
        assertEquals(2, event(1222).size());
        visits.getVehicleTree("org001b", "u0001", "1.2");
        assertEquals(1, event(1223).size());
        visits.getMonitorPointData("org001a");
        MonitorpointBean points = this.<MonitorpointBean>event(1224).get(0);
        assertEquals(1, points.getParkPoint().size());
        assertEquals(1, points.getMaintenancePoint().size());
        assertTrue(points.getWebPoint().isEmpty());

        visits.getLastLocByTers("'7:10001',", 9, "京A12345");
        assertEquals("京A12345", got(9).getMark());
        assertEquals("2024-05-21 09:00:00", this.<LocationGpsMsgBean>event(9).get(0).getSt());
        visits.getAlertMessage("'7:10001','7:10002',", 0); // 5 points above 20 km/h, 2 standing with the engine on
        assertEquals(7, event(1227).size());
        visits.getAlertMessage("2024-05-20 00:00:00", "2024-05-20 23:59:59"); // the times go out as terminalflags/alarmtypes
        assertTrue(event(1230).isEmpty());
    }

    @Test
    public void workMonitorUploadsAreKeptAndCounted() throws Exception {
        WorkMonitorVisits visits = BaseApplication.getWorkMonitorVisits();
        String today = LocalDate.now().toString();
        visits.uploadJianCcha("u0001", "5", "", "东四路段保洁合格", "39.93", "116.42", "116.42", "39.93");
        got(92);
        visits.getWorkJianCha("u0001", today, today);
        assertEquals("东四路段保洁合格", ((MonitorHistoryBean) got(96).getData()).getList().get(0).getJiancharizhi());

        visits.uploadRubbishEvent("u0002", "s1", "东四路段", "垃圾桶满溢", "2", "", "j1", "116.42,39.93");
        got(40);
        visits.getQuestionCount("getQuestionCount", today, today);
        GetQuestionCountMsgBean count = (GetQuestionCountMsgBean) got(50).getData();
        assertEquals("1", count.getAllcount());
        assertEquals("1", count.getWaitcount());
    }
}
