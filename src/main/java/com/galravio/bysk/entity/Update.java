/*
 * Public-field holder for an update entry: time, float v, log lines and a Version.
 */
package com.galravio.bysk.entity;

import java.util.List;

public class Update {
    public String time;
    public float v;
    public List<String> txt;//更新日志
    public Version gx;//版本详情
}
