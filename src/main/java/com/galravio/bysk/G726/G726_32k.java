package com.galravio.bysk.G726;

/**
 * ITU-T G.726 32 kbit/s 解码(自适应预测与量化按标准的定点算法). 每字节两个 4 位码, 先低半字节;
 * 输出 16 位小端 PCM, 返回写入的字节数.
 */
public class G726_32k {
    private static final int[] POWER2 = {1, 2, 4, 8, 0x10, 0x20, 0x40, 0x80, 0x100, 0x200, 0x400, 0x800, 0x1000, 0x2000, 0x4000};
    private static final int[] DQLN = {-2048, 4, 135, 213, 273, 323, 373, 425, 425, 373, 323, 273, 213, 135, 4, -2048};
    private static final int[] WI = {-12, 18, 41, 64, 112, 198, 355, 1122, 1122, 355, 198, 112, 64, 41, 18, -12};
    private static final int[] FI = {0, 0, 0, 0x200, 0x200, 0x200, 0x600, 0xE00, 0xE00, 0x600, 0x200, 0x200, 0x200, 0, 0, 0};

    public static G726_state_s g726_init() {
        G726_state_s s = new G726_state_s();
        s.yl = 34816;
        s.yu = 544;
        s.sr[0] = s.sr[1] = 32;
        for (int i = 0; i < 6; i++) {
            s.dq[i] = 32;
        }
        return s;
    }

    public static int decoder(G726_state_s st, byte[] pcmOut, byte[] in, int offset, int len) {
        int out = 0;
        for (int i = 0; i < len * 2 && out + 2 <= pcmOut.length; i++) {
            int sample = decode((in[offset + i / 2] >> (i % 2 == 0 ? 0 : 4)) & 0x0F, st);
            pcmOut[out++] = (byte) sample;
            pcmOut[out++] = (byte) (sample >> 8);
        }
        return out;
    }

    /** 一个 4 位码 -> 16 位线性样本 */
    static int decode(int i, G726_state_s s) {
        int sezi = 0;
        for (int k = 0; k < 6; k++) {
            sezi += fmult(s.b[k] >> 2, s.dq[k]);
        }
        int sez = sezi >> 1;
        int se = (sezi + fmult(s.a[1] >> 2, s.sr[1]) + fmult(s.a[0] >> 2, s.sr[0])) >> 1;
        int y = stepSize(s);
        int dq = reconstruct((i & 8) != 0, DQLN[i], y);
        int sr = dq < 0 ? se - (dq & 0x3FFF) : se + dq;
        update(y, WI[i] << 5, FI[i], dq, sr, sr - se + sez, s);
        return (short) (sr << 2);
    }

    private static int quan(int val) {
        int i = 0;
        while (i < POWER2.length && val >= POWER2[i]) {
            i++;
        }
        return i;
    }

    private static int fmult(int an, int srn) {
        int anmag = an > 0 ? an : (-an) & 0x1FFF;
        int anexp = quan(anmag) - 6;
        int anmant = anmag == 0 ? 32 : anexp >= 0 ? anmag >> anexp : anmag << -anexp;
        int wanexp = anexp + ((srn >> 6) & 0xF) - 13;
        int wanmant = (anmant * (srn & 077) + 0x30) >> 4;
        int retval = wanexp >= 0 ? (wanmant << wanexp) & 0x7FFF : wanmant >> -wanexp;
        return (an ^ srn) < 0 ? -retval : retval;
    }

    private static int stepSize(G726_state_s s) {
        if (s.ap >= 256) {
            return s.yu;
        }
        int y = s.yl >> 6;
        int dif = s.yu - y;
        int al = s.ap >> 2;
        if (dif > 0) {
            y += (dif * al) >> 6;
        } else if (dif < 0) {
            y += (dif * al + 0x3F) >> 6;
        }
        return y;
    }

    private static int reconstruct(boolean sign, int dqln, int y) {
        int dql = dqln + (y >> 2);
        if (dql < 0) {
            return sign ? -0x8000 : 0;
        }
        int dex = (dql >> 7) & 15;
        int dqt = 128 + (dql & 127);
        int dq = (dqt << 7) >> (14 - dex);
        return sign ? dq - 0x8000 : dq;
    }

    private static int toFloat(int mag, boolean negative) {
        int exp = quan(mag);
        return (short) ((exp << 6) + ((mag << 6) >> exp) - (negative ? 0x400 : 0));
    }

    private static void update(int y, int wi, int fi, int dq, int sr, int dqsez, G726_state_s s) {
        int pk0 = dqsez < 0 ? 1 : 0;
        int mag = dq & 0x7FFF;
        int ylint = s.yl >> 15;
        int ylfrac = (s.yl >> 10) & 0x1F;
        int thr1 = (32 + ylfrac) << ylint;
        int thr2 = ylint > 9 ? 31 << 10 : thr1;
        int dqthr = (thr2 + (thr2 >> 1)) >> 1;
        boolean tr = s.td != 0 && mag > dqthr;

        s.yu = Math.min(Math.max(y + ((wi - y) >> 5), 544), 5120);
        s.yl += s.yu + ((-s.yl) >> 6);

        int a2p = 0;
        if (tr) {
            s.a[0] = s.a[1] = 0;
            for (int k = 0; k < 6; k++) {
                s.b[k] = 0;
            }
        } else {
            int pks1 = pk0 ^ s.pk[0];
            a2p = s.a[1] - (s.a[1] >> 7);
            if (dqsez != 0) {
                int fa1 = pks1 != 0 ? s.a[0] : -s.a[0];
                if (fa1 < -8191) {
                    a2p -= 0x100;
                } else if (fa1 > 8191) {
                    a2p += 0xFF;
                } else {
                    a2p += fa1 >> 5;
                }
                if ((pk0 ^ s.pk[1]) != 0) {
                    a2p = a2p <= -12160 ? -12288 : a2p >= 12416 ? 12288 : a2p - 0x80;
                } else {
                    a2p = a2p <= -12416 ? -12288 : a2p >= 12160 ? 12288 : a2p + 0x80;
                }
            }
            s.a[1] = a2p;
            s.a[0] -= s.a[0] >> 8;
            if (dqsez != 0) {
                s.a[0] += pks1 == 0 ? 192 : -192;
            }
            int a1ul = 15360 - a2p;
            s.a[0] = Math.min(Math.max(s.a[0], -a1ul), a1ul);
            for (int k = 0; k < 6; k++) {
                s.b[k] -= s.b[k] >> 8;
                if (mag != 0) {
                    s.b[k] = (short) (s.b[k] + ((dq ^ s.dq[k]) >= 0 ? 128 : -128));
                }
            }
        }

        System.arraycopy(s.dq, 0, s.dq, 1, 5);
        s.dq[0] = mag == 0 ? (dq >= 0 ? 0x20 : (short) 0xFC20) : toFloat(mag, dq < 0);
        s.sr[1] = s.sr[0];
        s.sr[0] = sr == 0 ? 0x20 : sr > 0 ? toFloat(sr, false) : sr > -32768 ? toFloat(-sr, true) : (short) 0xFC20;
        s.pk[1] = s.pk[0];
        s.pk[0] = pk0;
        s.td = !tr && a2p < -11776 ? 1 : 0;

        s.dms += (fi - s.dms) >> 5;
        s.dml += ((fi << 2) - s.dml) >> 7;
        if (tr) {
            s.ap = 256;
        } else if (y < 1536 || s.td == 1 || Math.abs((s.dms << 2) - s.dml) >= (s.dml >> 3)) {
            s.ap += (0x200 - s.ap) >> 4;
        } else {
            s.ap += (-s.ap) >> 4;
        }
    }
}
