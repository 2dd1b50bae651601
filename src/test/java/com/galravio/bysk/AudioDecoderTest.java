package com.galravio.bysk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.galravio.bysk.G726.G726_32k;
import com.galravio.bysk.utils.Adpcm;

import org.junit.Test;

/** Expected samples worked out by hand from the IMA ADPCM and ITU-T G.726 (32 kbit/s) algorithms. */
public class AudioDecoderTest {

    @Test
    public void g726CodesFromTheInitialState() {
        // code 7 (low nibble first): y=544, dq=22, sr=22 -> 88; state updated (yl=35921, yu=1649, ap=32), code 7 again: y=697, dq=26 -> 104
        byte[] pcm = new byte[1280];
        int n = G726_32k.decoder(G726_32k.g726_init(), pcm, new byte[]{0x77}, 0, 1);
        assertEquals(4, n);
        assertArrayEquals(new short[]{88, 104}, samples(pcm, n));
    }

    @Test
    public void adpcmBlockFromItsHeaderAndOutputCapped() {
        // header predictor 0, index 0; codes 7,7,8,0: +11 (idx 8), +30 (idx 16), -4 (idx 15), +3
        byte[] pcm = new byte[1280];
        int n = Adpcm.decoder(new byte[]{0, 0, 0, 0, 0x77, 0x08}, 0, 6, pcm);
        assertArrayEquals(new short[]{11, 41, 37, 40}, samples(pcm, n));
        // a 320-byte block fills 1280 bytes at most
        assertEquals(1280, Adpcm.decoder(new byte[400], 0, 400, pcm));
    }

    private static short[] samples(byte[] pcm, int n) {
        short[] s = new short[n / 2];
        for (int i = 0; i < s.length; i++) s[i] = (short) ((pcm[2 * i] & 0xFF) | pcm[2 * i + 1] << 8);
        return s;
    }
}
