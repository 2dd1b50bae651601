package com.galravio.bysk.utils;

/**
 * IMA/DVI4 ADPCM 解码. 每块: 预测值(int16 小端) + 步长索引(1) + 保留(1), 其后 4 位码, 先低半字节.
 * 输出 16 位小端 PCM, 返回写入的字节数.
 */
public class Adpcm {
    private static final int[] INDEX_TABLE = {-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8};
    private static final int[] STEP_TABLE = {
            7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
            50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307,
            337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066,
            2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
            15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767};

    public static int decoder(byte[] in, int offset, int len, byte[] pcmOut) {
        if (len < 4) {
            return 0;
        }
        int valpred = (short) ((in[offset] & 0xFF) | in[offset + 1] << 8);
        int index = Math.min(Math.max(in[offset + 2], 0), 88);
        int out = 0;
        for (int i = 8; i < len * 2 && out + 2 <= pcmOut.length; i++) {
            int code = (in[offset + i / 2] >> (i % 2 == 0 ? 0 : 4)) & 0x0F;
            int step = STEP_TABLE[index];
            int diff = step >> 3;
            if ((code & 4) != 0) diff += step;
            if ((code & 2) != 0) diff += step >> 1;
            if ((code & 1) != 0) diff += step >> 2;
            valpred += (code & 8) != 0 ? -diff : diff;
            valpred = Math.min(Math.max(valpred, -32768), 32767);
            index = Math.min(Math.max(index + INDEX_TABLE[code], 0), 88);
            pcmOut[out++] = (byte) valpred;
            pcmOut[out++] = (byte) (valpred >> 8);
        }
        return out;
    }
}
