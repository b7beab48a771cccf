/*
 * Splits notice template strings written as "{%@label_value%}" mixed with plain text into lists of
 * pairs of label type and string. getContentByTemplate returns the text and label segments in
 * their original order, dropping empty text pieces. getImageByTemplate keeps only image labels and
 * turns relative paths into absolute URLs. Both rely on parseLable, which reads the label prefix
 * from a single placeholder and looks up its type in NoticeItem.
 */
package com.aldanor.baby.ui.fragment.message;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.aldanor.ssyjutil.net.ServerAddress;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NoticeTemplateUtils {

    private static final String REGEX_AT = "@[^\\W_]+_";
    private static final String REGEX = "\\{%(.+?)%\\}";
    private static final String REGEX_CONTENT = "\\{%@name_(.+?)%\\}";

    @NonNull
    public static ArrayList<Pair<NoticeItem.NoticeLabelType, String>> getImageByTemplate(long verb, @NonNull String source) {
        ArrayList<Pair<NoticeItem.NoticeLabelType, String>> result = new ArrayList<>();

        // Placeholders that are not image labels, or whose label cannot be parsed, are skipped.
        Pattern pattern = Pattern.compile(REGEX);
        Matcher matcher = pattern.matcher(source);
        while (matcher.find()) {
            String group = matcher.group();

            Pair<NoticeItem.NoticeLabelType, String> pair = parseLable(group);
            if (pair != null && NoticeItem.NoticeLabelType.NOTICE_LABEL_TYPE_IMAGE == pair.first) {

                // Values that already contain an http or https scheme are kept as they are; any
                // other value is put after a fixed image host and passed through
                // ServerAddress.rewrite.
                if (pair.second.contains("http://") || pair.second.contains("https://")) {
                    result.add(pair);
                } else {
                    Pair<NoticeItem.NoticeLabelType, String> pairNew = new Pair<>(pair.first, ServerAddress.rewrite(String.format("%s%s",
                            "http://img.app.example/", pair.second)));
                    result.add(pairNew);
                }
            }
        }

        return result;
    }

    @NonNull
    public static ArrayList<Pair<NoticeItem.NoticeLabelType, String>> getContentByTemplate(long verb, @NonNull String source) {
        ArrayList<Pair<NoticeItem.NoticeLabelType, String>> result = new ArrayList<>();

        Pattern pattern = Pattern.compile(REGEX);
        // Splitting on placeholders gives the text between them; Pattern.split keeps a leading
        // empty string when the source starts with a placeholder but drops trailing empty ones.
        String[] text = pattern.split(source);
        Matcher matcher = pattern.matcher(source);
        if (text != null) {

            // 模板在开头时 text[0] 为空, 从第1个找起
            int count = 0;
            // An empty source splits to a single empty string, so this is true, count starts at 1,
            // nothing matches and the result is empty.
            boolean isTemplateFirst = text.length == 0 || text[0].isEmpty();
            if (isTemplateFirst) {
                count = 1;
            }
            // Trace for "{%@name_Ann%} likes {%@name_Bo%}": text is ["", " likes "] and count
            // starts at 1. The first match adds (NAME,"Ann") then (TEXT," likes "), and the second
            // adds only (NAME,"Bo") because no text remains.
            while (matcher.find()) {
                String group = matcher.group();

                Pair<NoticeItem.NoticeLabelType, String> pair = parseLable(group);
                Pair<NoticeItem.NoticeLabelType, String> pairText = null;

                if (count < text.length) {
                    pairText = new Pair<>(NoticeItem.NoticeLabelType.NOTICE_LABEL_TYPE_TEXT, text[count]);
                    ++count;
                }

                if (isTemplateFirst) {  // 先 template 后 text

                    if (pair != null) {
                        result.add(pair);
                    }
                    if (pairText != null && !pairText.second.isEmpty()) {
                        result.add(pairText);
                    }

                } else {    // 先 text 后 template

                    // Trace for "Hi {%@name_Ann%}!": text is ["Hi ", "!"], so the match adds
                    // (TEXT,"Hi ") then (NAME,"Ann"), and the loop below adds (TEXT,"!").
                    if (pairText != null && !pairText.second.isEmpty()) {
                        result.add(pairText);
                    }
                    if (pair != null) {
                        result.add(pair);
                    }

                }
            }

            // Adds any text left after the last placeholder, or all text when there are no
            // placeholders, skipping empty pieces.
            for (; count < text.length; ++count) { // 如果有text剩余

                if (!text[count].isEmpty()) {
                    Pair<NoticeItem.NoticeLabelType, String> pairText = new Pair<>(NoticeItem.NoticeLabelType.NOTICE_LABEL_TYPE_TEXT, text[count]);
                    result.add(pairText);
                }

            }
        }

        return result;
    }

    /**
     * Returns null when the placeholder has no label prefix or when an exception is caught and
     * printed; callers skip null pairs.
     */
    private static Pair<NoticeItem.NoticeLabelType, String> parseLable(@NonNull String source) {
        Pair<NoticeItem.NoticeLabelType, String> pair = null;
        try {
            Pattern patternLabel = Pattern.compile(REGEX_AT);
            Matcher matcherLabel = patternLabel.matcher(source);
            if (matcherLabel.find()) {
                String labelString = matcherLabel.group();
                // The label matched here contains only @, letters, digits and underscore, so
                // putting it into the pattern unescaped adds no regex metacharacters; for
                // "{%@name_Ann%}" group 1 is "Ann".
                String REGEX_CONTENT = "\\{%" + labelString + "(.+?)%\\}";

                Pattern patternContent = Pattern.compile(REGEX_CONTENT);
                Matcher matcherContent = patternContent.matcher(source);
                if (matcherContent.find()) {

                    // A well-formed prefix that is not in the label map yields the unknown type
                    // and is still returned with its value.
                    NoticeItem.NoticeLabelType label = NoticeItem.getLableType(labelString);
                    String content = matcherContent.group(1);
                    pair = new Pair<>(label, content);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pair;
    }

}
