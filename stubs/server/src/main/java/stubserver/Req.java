// Part of the stand-in for the app's server: one parsed request (query, JSON, form and multipart fields, uploaded files).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    record Part(String name, String filename, String type, byte[] data) {}

    final Map<String, String> p = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();
    final HttpExchange ex;

    Req(HttpExchange ex) throws java.io.IOException {
        this.ex = ex;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        if (ct.startsWith("multipart/") && b > 0) multipart(body, ct.substring(b + 9).replace("\"", "").split(";")[0].trim());
        else if (body.length > 0) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                try {
                    JsonObject o = JsonParser.parseString(s).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : o.entrySet())
                        if (!e.getValue().isJsonNull())
                            p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                } catch (RuntimeException ignored) { }
            } else form(s);
        }
    }

    private void form(String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void multipart(byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd > 0 && hEnd < next) {
                String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
                int end = next - 2 >= hEnd + 4 ? next - 2 : next;
                byte[] data = java.util.Arrays.copyOfRange(body, hEnd + 4, end);
                String name = attr(head, "name"), fn = attr(head, "filename"), type = null;
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                if (name != null) {
                    if (fn != null) files.put(name, new Part(name, fn, type, data));
                    else p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] t, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - t.length; i++) {
            for (int j = 0; j < t.length; j++) if (a[i + j] != t[j]) continue outer;
            return i;
        }
        return -1;
    }

    String s(String k) { return s(k, ""); }

    String s(String k, String def) {
        String v = p.get(k);
        return v == null || v.equals("null") ? def : v;
    }

    int i(String k, int def) {
        try { return (int) Double.parseDouble(s(k, "").trim()); } catch (RuntimeException e) { return def; }
    }

    String header(String k) { return ex.getRequestHeaders().getFirst(k); }

    static byte[] concat(byte[][] parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] b : parts) o.writeBytes(b);
        return o.toByteArray();
    }
}
