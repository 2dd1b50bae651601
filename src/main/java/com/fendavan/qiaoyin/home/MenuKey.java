/*
 * Right keys passed to Kernel.hasUserRight before a feature opens. Each value is the key string
 * held in the user's rights and can differ from the constant's name; for example, check_clock is
 * "director_attendance" and job_monitor is "supervision_module".
 */
package com.fendavan.qiaoyin.home;

public interface MenuKey {
    String check_clock = "director_attendance";// 标识考勤
    String card_job = "labourcard_operation";// 标识电子工牌
    String ask_for_leave = "ask_for_leave";// 标识请假
    String clock_grant = "attendance_authorization";// 标识考勤授权
    String chat = "chat";
    String persional_clock = "persional_clock";// 标识打卡
    String job_monitor = "supervision_module";// 标识作业监管
    String Oildj = "Oildj";// 标识搜索责任人
    String location_monitoring = "location_monitoring";//位置监控
    String claim_supervision = "claim_supervision";//认领监管
    String deal_supervision = "deal_supervision";//处理监管
    String supervisionaduit = "supervisionaduit";//问题上报
    String agree_supervision = "agree_supervision";//同意监管申请
    String reject_supervision = "reject_supervision";//拒绝监管申请
    String forward_supervision = "forward_supervision";//转发监管申请
    String work_report = "work_report";//工作上报
    String information_collection = "information_collection";//信息采集
    String App_abarbeitung = "App_abarbeitung";//监管待办
    String App_inspection = "App_inspection";//巡检
    String QualityFeedBack = "QualityFeedBack";//质量反馈并整改
    String Functions_statistics = "Functions_statistics";//监管统计
    String homework_task = "homework_task";//作业开展


}
