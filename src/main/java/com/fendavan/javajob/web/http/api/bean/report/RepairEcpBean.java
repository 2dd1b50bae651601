/*
 * Declares an empty class whose instances hold no fields and offer no accessors.
 */
package com.fendavan.javajob.web.http.api.bean.report;

public class RepairEcpBean {
}
