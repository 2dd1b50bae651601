package com.galravio.bysk.G726;

/** G.726 编解码器状态(ITU-T G.726 的 yl, yu, dms, dml, ap, a, b, pk, dq, sr, td) */
public class G726_state_s {
    public int yl;
    public int yu;
    public int dms;
    public int dml;
    public int ap;
    public int[] a = new int[2];
    public int[] b = new int[6];
    public int[] pk = new int[2];
    public int[] dq = new int[6];
    public int[] sr = new int[2];
    public int td;
}
