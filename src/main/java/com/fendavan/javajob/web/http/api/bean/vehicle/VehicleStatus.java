/*
 * Vehicle status codes 0, 1 and 2, as string and int constants.
 */
package com.fendavan.javajob.web.http.api.bean.vehicle;

public interface VehicleStatus {
    String bug = "0";
    String driving = "1";
    String stopping = "2";
    int bug_int = 0;
    int driving_int = 1;
    int stopping_int = 2;
}
