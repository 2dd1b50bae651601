/*
 * Holds one permission entry as two strings, a name and a number, each stored and returned
 * unchanged by its setter and getter.
 */
package com.fendavan.javajob.web.http.api.bean;

import java.io.Serializable;

public class UserRight implements Serializable{
	
	private String rightName;  //权限名称
	private String rightNo;    //编号
	public String getRightName() {
		return rightName;
	}
	public void setRightName(String rightName) {
		this.rightName = rightName;
	}
	public String getRightNo() {
		return rightNo;
	}
	public void setRightNo(String rightNo) {
		this.rightNo = rightNo;
	}
}
