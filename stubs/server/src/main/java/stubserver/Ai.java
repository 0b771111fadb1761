// Part of the stand-in for the app's server: plain answers in place of the AI models, each built from what was sent.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Ai {
    private Ai() { }

    private static final Map<String, String> LANGS = Map.ofEntries(Map.entry("zh", "中文"), Map.entry("en", "英语"),
            Map.entry("ja", "日语"), Map.entry("ko", "韩语"), Map.entry("fr", "法语"), Map.entry("de", "德语"),
            Map.entry("es", "西班牙语"), Map.entry("ru", "俄语"), Map.entry("it", "意大利语"), Map.entry("pt", "葡萄牙语"),
            Map.entry("ar", "阿拉伯语"), Map.entry("th", "泰语"), Map.entry("vi", "越南语"), Map.entry("yue", "粤语"));
    private static final String[] DRAFTS = {"汇报稿", "讲话稿", "演讲稿", "说课稿"};
    private static final String[][] LAWS = {
            {"劳动|工资|加班|辞退|社保|工伤", "《中华人民共和国劳动合同法》及《劳动争议调解仲裁法》", "向劳动争议仲裁委员会申请仲裁"},
            {"离婚|抚养|婚姻|彩礼|财产分割", "《中华人民共和国民法典》婚姻家庭编", "向人民法院提起离婚或抚养纠纷诉讼"},
            {"租房|房东|押金|租金", "《中华人民共和国民法典》合同编租赁合同章", "向房屋所在地人民法院起诉"},
            {"借款|欠款|借钱|还钱|欠条", "《中华人民共和国民法典》合同编借款合同章", "凭借条、转账记录向人民法院起诉"},
            {"交通|事故|撞|驾驶", "《中华人民共和国道路交通安全法》", "申请交警出具事故责任认定书后协商或起诉"},
            {"合同|违约|定金|订金", "《中华人民共和国民法典》合同编", "依合同约定申请仲裁或向人民法院起诉"},
            {"消费|退货|商家|假货", "《中华人民共和国消费者权益保护法》", "向12315或市场监管部门投诉"}};

    static String lang(String code) { return LANGS.getOrDefault(code, code == null || code.isEmpty() ? "目标语言" : code); }

    static String translate(String text, String to) {
        return text == null || text.isBlank() ? "" : "【" + lang(to) + "译文】" + text;
    }

    /** Plain text of HTML: tags dropped, named and numeric character references (&#12304; &#x3010;) decoded. */
    static String strip(String html) {
        return html == null ? "" : Pattern.compile("&#(?:[xX]([0-9a-fA-F]+)|(\\d+));")
                .matcher(html.replaceAll("(?i)<br\\s*/?>|</p>|</h\\d>|</li>", "\n").replaceAll("<[^>]+>", ""))
                .replaceAll(m -> Matcher.quoteReplacement(Character.toString(m.group(1) != null ? Integer.parseInt(m.group(1), 16) : Integer.parseInt(m.group(2)))))
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").trim();
    }

    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        for (String s : strip(text).split("(?<=[。！？!?；;])|\n")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** A manuscript of the given kind (1汇报 2讲话 3演讲 4说课) on the theme, about num characters long. */
    static String draft(int type, String theme, String scene, int num, String keyword, String content) {
        String kind = DRAFTS[Math.floorMod(type - 1, 4)];
        StringBuilder b = new StringBuilder("<h2>" + esc(theme) + "</h2>");
        b.append("<p>尊敬的各位来宾：大家好！今天在").append(esc(scene.isEmpty() ? "这里" : scene)).append("，我以").append(kind)
                .append("的形式，围绕“").append(esc(theme)).append("”与大家交流。</p>");
        if (!content.isBlank()) b.append("<p>").append(esc(content)).append("</p>");
        String[] kws = keyword.isBlank() ? new String[]{theme} : keyword.split("[,，、\\s]+");
        for (int i = 0; b.length() < Math.max(num, 200) && i < 40; i++) {
            String k = kws[i % kws.length];
            b.append("<p>").append(i + 1).append(". 关于“").append(esc(k)).append("”：结合").append(esc(theme))
                    .append("，我们要把").append(esc(k)).append("落到实处，明确目标、压实责任，在").append(esc(scene.isEmpty() ? "工作" : scene))
                    .append("中持续推进。</p>");
        }
        return b.append("<p>以上就是我关于“").append(esc(theme)).append("”的").append(kind).append("，谢谢大家！</p>").toString();
    }

    /** Applies an instruction from the chat ("改短一点", "加一段…", or the editor's 扩写, 缩写, 润色 as edit does) to a manuscript. */
    static String refine(String html, String ask) {
        if (ask.matches(".*(扩写|缩写|润色).*")) return edit(html, ask);
        List<String> p = new ArrayList<>(List.of(html.split("(?=<p>|<h2>)")));
        if (ask.matches(".*(短|精简|删减|压缩).*") && p.size() > 2) return String.join("", p.subList(0, (p.size() + 1) / 2));
        return html + "<p>根据“" + esc(ask) + "”的要求补充：" + esc(strip(p.get(p.size() - 1))) + "</p>";
    }

    /** Rewrites selected text: 扩写 expands, 缩写 shortens, 润色 polishes, anything else rewrites. */
    static String edit(String text, String type) {
        List<String> s = sentences(text);
        if (s.isEmpty()) s.add(text);
        String body;
        if (type.contains("扩写")) body = String.join("", s) + "具体而言，" + String.join("进一步说，", s);
        else if (type.contains("缩写")) body = String.join("", s.subList(0, (s.size() + 1) / 2));
        else if (type.contains("润色")) body = "总的来看，" + String.join("同时，", s);
        else {
            List<String> r = new ArrayList<>(s);
            java.util.Collections.reverse(r);
            body = "换句话说，" + String.join("", r);
        }
        return "<p>" + esc(body) + "</p>";
    }

    static String legal(String q) {
        String[] law = {"", "《中华人民共和国民法典》", "先行协商，协商不成可向人民法院起诉"};
        for (String[] l : LAWS) if (q.matches("(?s).*(" + l[0] + ").*")) { law = l; break; }
        return "您咨询的问题是：“" + q + "”。\n一、法律依据：本问题主要适用" + law[1] + "。\n二、分析：需结合事实经过、证据材料和时间节点判断各方的权利义务。\n"
                + "三、建议：1. 保留书面材料、聊天记录、转账凭证等证据；2. 与对方协商并留存记录；3. " + law[2] + "。\n以上意见仅供参考，具体请以专业律师意见为准。";
    }

    /** A transcript of a recording: one line per ten seconds, named after the file. */
    static String transcript(String name, int secs, String lang) {
        StringBuilder b = new StringBuilder();
        int n = Math.max(1, Math.min(30, (secs + 9) / 10));
        for (int i = 0; i < n; i++)
            b.append(String.format("[%02d:%02d] ", i * 10 / 60, i * 10 % 60))
                    .append("en".equals(lang) ? "Part " + (i + 1) + " of the recording \"" + name + "\"." : "录音《" + name + "》第" + (i + 1) + "段内容。").append('\n');
        return b.toString().trim();
    }

    /** Text "read" from an image: what kind of page, from which file and of what size. */
    static String ocr(String seType, String name, int w, int h, int size) {
        return "<h3>" + esc(seType.isEmpty() ? "文字识别" : seType) + "</h3><p>来源图片：" + esc(name) + "（" + w + "×" + h + " 像素，"
                + Math.max(1, size / 1024) + " KB）</p><p>识别内容：图片《" + esc(name) + "》中的文字共 " + Math.max(1, w * h / 40000) + " 行，已按"
                + esc(seType.isEmpty() ? "原文" : seType) + "格式整理。</p>";
    }

    /** A document in the chosen template's layout (2 会议纪要, 3 课堂笔记, 4 新闻稿). */
    static String template(String name, int type, String text) {
        List<String> s = sentences(text);
        StringBuilder b = new StringBuilder("<h2>" + esc(name) + "</h2>");
        String[] heads = type == 2 ? new String[]{"会议要点", "讨论事项", "后续安排"} : type == 3 ? new String[]{"知识要点", "课堂记录", "复习提示"}
                : type == 4 ? new String[]{"导语", "正文", "结语"} : new String[]{"摘要", "正文", "总结"};
        for (int i = 0; i < 3; i++) {
            b.append("<h3>").append(heads[i]).append("</h3>");
            for (int j = i; j < s.size(); j += 3) b.append("<p>").append(esc(s.get(j))).append("</p>");
        }
        return b.toString();
    }
}
