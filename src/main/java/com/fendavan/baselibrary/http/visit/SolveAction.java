/*
 * Shared string codes for question states and actions; several names hold the same value, such as
 * REPORT and WAIT both being "1", so a comparison against one name also matches its aliases.
 */
package com.fendavan.baselibrary.http.visit;

/**
 * @describe:solve:1上报问题2认领问题3转交问题4处理确认5驳回问题
 * @describe:updatequestions querystate 1上报2认领3转交4处理完成待确认5已确认6取消上报的问题
 */
public interface SolveAction {
    String REPORT = "1",WAIT = "1";               //问题上报
    String ING = "2", CLAIM = "2";                        //处理中
    String COMPLETE = "3", CHECK = "3",FORWARD_OTHER = "3";//已完成，待确认,转交他人
    String DONE = "4", OK = "4",COMMENT="4";                           //等待评价,已确认,评价
    String REJECT = "5",ALL = "5",FORWARD = "5";                        //全部,驳回,自己转交
    String ADD_DATA = "6",CLOSE_PAST = "6",NOCOMPLETE = "6",EXAMINE = "6";                  //补充资料,关闭上报过的问题,未完成,审核不通过
    /**
     * REFUTE is the only constant with the value "7".
     */
    String REFUTE="7";                                                   //不予受理
    String CLAIM_MYSELF = "2";                                          //认领自己的问题
}
