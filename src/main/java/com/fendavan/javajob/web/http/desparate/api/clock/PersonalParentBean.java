package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 机构人员树节点（事件处理选人，event 169）
 */
public class PersonalParentBean {
}
