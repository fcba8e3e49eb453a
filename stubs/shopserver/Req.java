// Part of the replacement shop server in stubs/: a stand-in for the shop's backend, which can't be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One parsed request: method, normalised path, query, and a body read as JSON, form fields or
 * multipart parts. Parameter lookups search path variables, the JSON body, form fields, multipart
 * text fields and the query, in that order.
 */
final class Req {
    String method;
    String path;
    String rawQuery;
    String host;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();
    final Map<String, List<String>> headers = new LinkedHashMap<>();
    JsonElement json;
    byte[] body = new byte[0];
    Map<String, String> pathVars = Map.of();
    Store.Session session;

    static final class Part {
        String name, fileName, contentType;
        byte[] data;
    }

    /** Collapses repeated slashes, adds the leading one and drops a trailing one. */
    static String normalize(String p) {
        if (p == null || p.isEmpty()) return "/";
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        p = p.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = normalize(decode(ex.getRequestURI().getRawPath()));
        r.rawQuery = ex.getRequestURI().getRawQuery();
        parsePairs(r.rawQuery, r.query);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v));
        r.host = r.header("host");
        try (InputStream in = ex.getRequestBody()) {
            r.body = readAll(in);
        }
        String ct = r.header("content-type");
        ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            r.parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (ct.contains("x-www-form-urlencoded")) {
            parsePairs(text, r.form);
        } else if (!text.isEmpty() && (ct.contains("json") || text.startsWith("{") || text.startsWith("["))) {
            JsonReader jr = new JsonReader(new StringReader(text));
            jr.setLenient(true);
            r.json = JsonParser.parseReader(jr);
        } else if (!text.isEmpty() && text.contains("=")) {
            parsePairs(text, r.form);
        }
        return r;
    }

    String header(String name) {
        List<String> v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    /** Raw JSON member of the body, or null. */
    JsonElement el(String k) {
        JsonObject o = jsonObject();
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        return o.get(k);
    }

    boolean has(String k) {
        return str(k) != null;
    }

    /** The parameter as text; null when absent. */
    String str(String k) {
        if (pathVars.containsKey(k)) return pathVars.get(k);
        JsonElement e = el(k);
        if (e != null) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        if (form.containsKey(k)) return form.get(k);
        for (Part p : parts) if (k.equals(p.name) && p.fileName == null) return new String(p.data, StandardCharsets.UTF_8);
        return query.get(k);
    }

    /** The parameter trimmed, with empty text (the app sends " " and "" for "none") as null. */
    String opt(String k) {
        String v = str(k);
        if (v == null) return null;
        v = v.trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    String str(String k, String def) {
        String v = opt(k);
        return v == null ? def : v;
    }

    /** A required parameter; answers W0020 when it is missing. */
    String need(String k) {
        String v = opt(k);
        if (v == null) throw new ShopServer.ApiError("W0020", "缺少参数: " + k);
        return v;
    }

    int i(String k, int def) {
        String v = opt(k);
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Double d(String k) {
        String v = opt(k);
        if (v == null) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    JsonObject obj(String k) {
        JsonElement e = el(k);
        if (e == null) return null;
        if (e.isJsonObject()) return e.getAsJsonObject();
        if (e.isJsonPrimitive()) {
            try {
                JsonElement p = JsonParser.parseString(e.getAsString());
                return p.isJsonObject() ? p.getAsJsonObject() : null;
            } catch (RuntimeException ignored) {
                return null;
            }
        }
        return null;
    }

    /** A list parameter: a JSON array, or comma-separated text. */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = el(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) out.add(x.getAsString());
                else if (x.isJsonObject()) out.add(x.toString());
            }
            return out;
        }
        String v = opt(k);
        if (v == null) return out;
        if (v.startsWith("[")) {
            try {
                JsonArray a = JsonParser.parseString(v).getAsJsonArray();
                for (JsonElement x : a) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                return out;
            } catch (RuntimeException ignored) {
                // falls through to comma splitting
            }
        }
        for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** Page number: pageNo, p or pageNum, from 1. */
    int pageNo() {
        return Math.max(1, i("pageNo", i("p", i("pageNum", 1))));
    }

    int pageSize(int def) {
        int s = i("pageSize", i("ps", def));
        return s <= 0 ? def : s;
    }

    Part file() {
        for (Part p : parts) if (p.fileName != null) return p;
        return parts.isEmpty() ? null : parts.get(0);
    }

    // ------------------------------------------------------------------ parsing helpers

    static String decode(String s) {
        if (s == null) return null;
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Parses a=b&c=d; empty pairs (as in "?&shopId=1") are skipped. */
    static void parsePairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = URLDecoder.decode(k, StandardCharsets.UTF_8);
            if (k.isEmpty()) continue;
            into.put(k, URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLine(start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) break;
            int dataEnd = next - 2 >= dataStart ? next - 2 : next;
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.fileName = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            parts.add(p);
            pos = next;
        }
    }

    private int skipLine(int i) {
        while (i < body.length && body[i] != '\n') i++;
        return Math.min(body.length, i + 1);
    }

    private static String attr(String line, String name) {
        String key = name + "=\"";
        int i = line.indexOf("; " + key);
        if (i < 0) i = line.indexOf(";" + key);
        if (i < 0) return null;
        int s = line.indexOf('"', i) + 1;
        int e = line.indexOf('"', s);
        return e < 0 ? null : line.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
