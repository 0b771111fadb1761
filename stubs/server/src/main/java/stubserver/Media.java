// Part of the stand-in for the app's server: the files it makes from a request (images, speech audio, PDF/Word exports).
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Media {
    private Media() { }

    /** A picture whose colours and shapes come from the prompt text, in the requested proportion ("768:1280"). */
    static byte[] png(String seed, String proportion) {
        int w = 512, h = 512;
        try {
            String[] r = proportion.split("[:*xX]");
            double a = Double.parseDouble(r[0]) / Double.parseDouble(r[1]);
            if (a > 1) h = (int) (512 / a); else w = (int) (512 * a);
        } catch (RuntimeException ignored) { }
        int hs = seed.hashCode();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(hs & 0xFFFFFF), w, h, new Color(~hs & 0xFFFFFF)));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < seed.length() && i < 24; i++) {
            int c = seed.codePointAt(i) * 31 + i * 17;
            g.setColor(new Color((c * 0x9E3779B1) & 0xFFFFFF));
            g.fillOval(Math.floorMod(c * 7, w), Math.floorMod(c * 13, h), 20 + c % 60, 20 + c % 60);
        }
        g.dispose();
        return write(img);
    }

    static byte[] write(BufferedImage img) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", o); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        return o.toByteArray();
    }

    static BufferedImage read(byte[] data) {
        try { return data == null ? null : ImageIO.read(new ByteArrayInputStream(data)); } catch (Exception e) { return null; }
    }

    /** Removes handwriting: coloured (ink) and faint pencil pixels become paper white, printed black stays. */
    static byte[] clean(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < src.getHeight(); y++)
            for (int x = 0; x < src.getWidth(); x++) {
                int p = src.getRGB(x, y), r = p >> 16 & 255, gr = p >> 8 & 255, b = p & 255;
                int max = Math.max(r, Math.max(gr, b)), min = Math.min(r, Math.min(gr, b));
                out.setRGB(x, y, max - min > 40 || min > 110 ? 0xFFFFFF : p & 0xFFFFFF);
            }
        return write(out);
    }

    /** Speech stand-in: one tone per character, pitch from the character, length from the speed. */
    static byte[] wav(String text, double speed) {
        int rate = 16000;
        double per = 0.16 / (speed <= 0 ? 1 : speed);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        text.codePoints().limit(600).forEach(cp -> {
            int n = (int) (rate * per), gap = n / 5;
            double f = Character.isWhitespace(cp) ? 0 : 180 + cp % 320;
            for (int i = 0; i < n; i++) {
                short v = (short) (i < n - gap && f > 0 ? 6000 * Math.sin(2 * Math.PI * f * i / rate) : 0);
                pcm.write(v & 255);
                pcm.write(v >> 8 & 255);
            }
        });
        byte[] d = pcm.toByteArray();
        ByteBuffer b = ByteBuffer.allocate(44 + d.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + d.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(d.length).put(d);
        return b.array();
    }

    /** Playing time of a WAV file in seconds, or an estimate from the size (128 kbit/s) for other audio. */
    static int seconds(byte[] data) {
        if (data == null) return 0;
        if (data.length > 44 && new String(data, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")) {
            int rate = ByteBuffer.wrap(data, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (rate > 0) return Math.max(1, (data.length - 44) / rate);
        }
        return Math.max(1, data.length / 16000);
    }

    /** A video container holding the description (no decodable frames: no encoder is at hand). */
    static byte[] mp4(String description) {
        byte[] d = description.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + d.length);
        b.putInt(24).put("ftypisom".getBytes()).putInt(512).put("isomiso2".getBytes()).putInt(8 + d.length).put("free".getBytes()).put(d);
        return b.array();
    }

    /** A Word document (Word opens HTML saved as .doc). */
    static byte[] doc(String title, String html) {
        return ("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\" xmlns:w=\"urn:schemas-microsoft-com:office:word\">"
                + "<head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A PDF with the text in the built-in Chinese font STSong-Light, 32 characters a line, 40 lines a page. */
    static byte[] pdf(String text) {
        List<String> lines = new ArrayList<>();
        for (String para : text.split("\n")) {
            for (int i = 0; i < para.length(); i += 32) lines.add(para.substring(i, Math.min(para.length(), i + 32)));
            if (para.isEmpty()) lines.add("");
        }
        int pages = Math.max(1, (lines.size() + 39) / 40);
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(5 + 2 * i).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objs.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor << /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [0 -200 1000 900] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 80 >> >>");
        for (int pg = 0; pg < pages; pg++) {
            StringBuilder s = new StringBuilder("BT /F1 14 Tf 50 790 Td 18 TL\n");
            for (String l : lines.subList(pg * 40, Math.min(lines.size(), pg * 40 + 40))) {
                s.append('<');
                for (char c : l.toCharArray()) s.append(String.format("%04X", (int) c));
                s.append("> Tj T*\n");
            }
            s.append("ET");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (6 + 2 * pg) + " 0 R >>");
            objs.add("<< /Length " + s.length() + " >>\nstream\n" + s + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.size()];
        for (int i = 0; i < objs.size(); i++) {
            off[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : off) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
