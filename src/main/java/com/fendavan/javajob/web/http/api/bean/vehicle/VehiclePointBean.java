/*
 * Declares an empty vehicle point type with no fields or methods.
 */
package com.fendavan.javajob.web.http.api.bean.vehicle;

public class VehiclePointBean {
}
