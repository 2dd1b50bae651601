// Stand-in for the vehicle-video platform the SDK com.galravio.bysk talks to: a text control port and a media port on loopback.
package stub.video;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stub.backend.BackendStub;

/**
 * Control port: "/v3/<name>.do?k=v&...;" commands, one JSON reply each (register, realMediaReq, realMediaCtrl,
 * devRecordQuery, devRecReq, devRecCtrl, cmdReqHeart). A stream opened by realMediaReq / devRecReq gets the key
 * "<device>_<channel>" (playback: channel 0x7F+ch). Media port: the client sends "/<key>;", then gets frames
 * FD FD 0F 00 | 6 | L(4, big-endian) | ch | type | codec | 2 | time ms(8) @19 | seq(4) @27 | 4 | payload @35 | xor | 0D;
 * each stream is an I-frame (SPS, PPS, IDR units) then P-frames every 40 ms, the NAL units carrying the key as their
 * data (shaped like H.264, not a decodable picture). Tokens come from the backend's "videoTokens", recordings from
 * its "videoRecordings".
 */
public final class VideoPlatformStub {
    private final JsonObject data;
    private final ServerSocket control;
    private final ServerSocket media;
    private final Set<String> registered = ConcurrentHashMap.newKeySet();
    private final Map<String, Long> requested = new ConcurrentHashMap<>();
    /** Every command received, as "name?query". */
    public final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> live = new ConcurrentHashMap<>();
    /** Keys of the streams being sent now (a stream asked for again runs on a new connection while the old one ends). */
    public final Set<String> streaming = live.keySet();
    /** Text written once in front of the next control reply (a garbled message), or null. */
    public volatile String junk;

    private VideoPlatformStub(JsonObject data) throws IOException {
        this.data = data;
        control = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        media = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        accept(control, true);
        accept(media, false);
    }

    public static VideoPlatformStub start(BackendStub backend) throws IOException {
        return new VideoPlatformStub(backend.data());
    }

    public int controlPort() { return control.getLocalPort(); }

    public int mediaPort() { return media.getLocalPort(); }

    public void stop() throws IOException {
        requested.clear();
        control.close();
        media.close();
    }

    private void accept(ServerSocket server, boolean isControl) {
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> {
                        try (Socket sock = s) {
                            if (isControl) serveControl(sock); else serveMedia(sock);
                        } catch (IOException | InterruptedException ignored) {
                        }
                    });
                    c.setDaemon(true);
                    c.start();
                }
            } catch (IOException ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private static String readUntilSemicolon(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int b;
        while ((b = in.read()) >= 0 && b != ';') sb.append((char) b);
        return b < 0 ? null : sb.toString();
    }

    private void serveControl(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        OutputStream out = s.getOutputStream();
        String cmd;
        while ((cmd = readUntilSemicolon(in)) != null) {
            int q = cmd.indexOf('?');
            if (!cmd.startsWith("/v3/") || q < 0) continue;
            String name = cmd.substring(4, cmd.indexOf(".do"));
            Map<String, String> p = new HashMap<>();
            for (String kv : cmd.substring(q + 1).split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) p.put(kv.substring(0, e), kv.substring(e + 1));
            }
            commands.add(name + "?" + cmd.substring(q + 1));
            JsonObject reply = reply(name, p);
            reply.addProperty("session", p.getOrDefault("session", ""));
            String lead = junk;
            junk = null;
            out.write(((lead == null ? "" : lead) + reply).getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    private JsonObject reply(String name, Map<String, String> p) {
        String device = p.getOrDefault("device", ""), channel = p.getOrDefault("channel", "");
        if (name.equals("register")) {
            boolean known = false;
            for (JsonElement t : data.getAsJsonArray("videoTokens")) known |= t.getAsString().equals(p.get("userkey"));
            if (!known) return status(0, "userkey无效");
            registered.add(p.get("token"));
            return status(1, "OK");
        }
        if (!registered.contains(p.getOrDefault("token", ""))) return status(0, "未注册");
        switch (name) {
            case "realMediaReq":
                return open(device + "_" + channel, 0);
            case "devRecReq":
                return open(device + "_" + (0x7F + Integer.parseInt(channel)), Long.parseLong(p.get("begintime")) * 1000);
            case "realMediaCtrl":
                if ("0".equals(p.get("ctrlcmd"))) requested.remove(device + "_" + channel);
                return status(1, "");
            case "devRecCtrl":
                requested.remove(device + "_" + (0x7F + Integer.parseInt(channel)));
                return status(1, "");
            case "devRecordQuery":
                return recordings(device, channel, Long.parseLong(p.get("begintime")) * 1000, Long.parseLong(p.get("endtime")) * 1000);
            default:
                return status(1, "");
        }
    }

    private static JsonObject status(int status, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        return o;
    }

    private JsonObject open(String key, long startTime) {
        requested.put(key, startTime);
        JsonObject o = status(2, ""), addr = new JsonObject();
        addr.addProperty("video_address", key);
        o.add("media_address", addr);
        return o;
    }

    private JsonObject recordings(String device, String channel, long begin, long end) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("videoRecordings")) {
            JsonObject r = e.getAsJsonObject();
            try {
                long b = f.parse(r.get("begintime").getAsString()).getTime(), en = f.parse(r.get("endtime").getAsString()).getTime();
                if (!r.get("device").getAsString().equals(device) || !r.get("channel").getAsString().equals(channel) || b > end || en < begin) continue;
                JsonObject o = r.deepCopy();
                o.addProperty("begintime", b);
                o.addProperty("endtime", en);
                list.add(o);
            } catch (ParseException ignored) {
            }
        }
        JsonObject o = status(1, list.size() == 0 ? "该时段没有录像" : "OK");
        o.addProperty("records", String.valueOf(list.size()));
        o.add("listFile", list);
        return o;
    }

    private void serveMedia(Socket s) throws IOException, InterruptedException {
        String hello = readUntilSemicolon(s.getInputStream());
        String key = hello == null ? "" : hello.substring(1);
        Long start = requested.get(key);
        if (start == null) return;
        int ch = Integer.parseInt(key.substring(key.lastIndexOf('_') + 1));
        byte[] unit = key.getBytes(StandardCharsets.UTF_8);
        OutputStream out = s.getOutputStream();
        live.merge(key, 1, Integer::sum);
        try {
            for (int seq = 0; start.equals(requested.get(key)); seq++) {
                byte[] payload = seq == 0 ? concat(nal(0x67, unit), nal(0x68, unit), nal(0x65, unit)) : nal(0x41, unit);
                out.write(frame(ch, seq == 0 ? 0 : 1, start == 0 ? System.currentTimeMillis() : start + 40L * seq, seq, payload));
                out.flush();
                Thread.sleep(40);
            }
        } finally {
            live.computeIfPresent(key, (k, n) -> n > 1 ? n - 1 : null);
        }
    }

    private static byte[] nal(int header, byte[] body) {
        return concat(new byte[]{0, 0, 0, 1, (byte) header}, body);
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) n += p.length;
        byte[] r = new byte[n];
        n = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, r, n, p.length);
            n += p.length;
        }
        return r;
    }

    public static byte[] frame(int ch, int type, long time, long seq, byte[] payload) {
        int len = 21 + payload.length;
        byte[] f = new byte[len + 16];
        f[0] = (byte) 0xFD;
        f[1] = (byte) 0xFD;
        f[2] = 0x0F;
        for (int i = 0; i < 4; i++) f[10 + i] = (byte) (len >> (24 - 8 * i));
        f[14] = (byte) ch;
        f[15] = (byte) type;
        for (int i = 0; i < 8; i++) f[19 + i] = (byte) (time >> (56 - 8 * i));
        for (int i = 0; i < 4; i++) f[27 + i] = (byte) (seq >> (24 - 8 * i));
        System.arraycopy(payload, 0, f, 35, payload.length);
        for (int i = 14; i < 14 + len; i++) f[14 + len] ^= f[i];
        f[15 + len] = 0x0D;
        return f;
    }
}
