package com.galravio.bysk.utils;

import java.util.Arrays;

public class VideoUtils {
    public static byte[] sps;
    public static byte[] pps;

    /** 从 I 帧(Annex-B)中取出 SPS(类型7)和 PPS(类型8), 不含起始码 */
    public static void getSPSAndPPS(byte[] frame) {
        int nal = -1;
        for (int i = 0; i <= frame.length; i++) {
            boolean code = i + 2 < frame.length && frame[i] == 0 && frame[i + 1] == 0 && frame[i + 2] == 1;
            if (code || i == frame.length) {
                if (nal >= 0 && nal < i) {
                    byte[] unit = Arrays.copyOfRange(frame, nal, code && frame[i - 1] == 0 ? i - 1 : i);
                    int type = frame[nal] & 0x1F;
                    if (type == 7) {
                        sps = unit;
                    } else if (type == 8) {
                        pps = unit;
                    }
                }
                if (code) {
                    nal = i + 3;
                    i += 2;
                }
            }
        }
    }
}
