package com.galravio.bysk.socket;

/** 连接客户端(仅作字段类型) */
public class Client {
}
