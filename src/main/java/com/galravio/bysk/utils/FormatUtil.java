package com.galravio.bysk.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * 帧格式(大端): FD FD 0F 00 | 终端号 BCD(6) | 长度 L(4) | 消息体 L 字节 | 校验(异或) | 0D, 总长 L+16
 */
public class FormatUtil {
    public static int byteToInt(byte b0, byte b1, byte b2, byte b3) {
        return (b0 & 0xFF) << 24 | (b1 & 0xFF) << 16 | (b2 & 0xFF) << 8 | (b3 & 0xFF);
    }

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static long byteToLong(byte b0, byte b1, byte b2, byte b3) {
        return byteToInt(b0, b1, b2, b3) & 0xFFFFFFFFL;
    }

    public static long byteToLong(byte[] bytes) {
        long v = 0;
        for (byte b : bytes) {
            v = v << 8 | (b & 0xFF);
        }
        return v;
    }

    public static String str2HexStr(String str) {
        StringBuilder sb = new StringBuilder();
        for (byte b : str.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** 信令通道的二进制请求: 消息体 = 消息号(1) + 内容 */
    public static byte[] generalPackage(byte[] body, String terminal, String msgId) {
        int len = body.length + 1;
        byte[] pack = new byte[len + 16];
        pack[0] = (byte) 0xFD;
        pack[1] = (byte) 0xFD;
        pack[2] = 0x0F;
        String digits = ("000000000000" + terminal).substring(terminal.length());
        for (int i = 0; i < 6; i++) {
            pack[4 + i] = (byte) ((digits.charAt(2 * i) - '0') << 4 | (digits.charAt(2 * i + 1) - '0'));
        }
        for (int i = 0; i < 4; i++) {
            pack[10 + i] = (byte) (len >> (24 - 8 * i));
        }
        pack[14] = (byte) Integer.parseInt(msgId, 16);
        System.arraycopy(body, 0, pack, 15, body.length);
        for (int i = 14; i < 14 + len; i++) {
            pack[14 + len] ^= pack[i];
        }
        pack[15 + len] = 0x0D;
        return pack;
    }

    /** 语音通道上行的音频 */
    public static byte[] generalPackage2(byte[] audio, String terminal, String msgId) throws UnsupportedEncodingException {
        return generalPackage(audio, terminal, msgId);
    }
}
