// Backend stand-in (stubs/server): the small formula language of dynamic defaults and automation mappings.
package com.norvivex.slm.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * A formula is an expression over a record's values: numbers, 'text' or "text", field references (a field name, or
 * ${field}, #{field}, {field}), + - * / with parentheses (+ joins text when either side is text), comparisons
 * (== != > >= < <=) and the functions SUM, MIN, MAX, AVG, ROUND(x, digits), ABS, CONCAT, IF(condition, then, else),
 * LEN and NOW() (epoch ms). A list value (Member, multi-select) reads as its first element in arithmetic and as its
 * elements joined by "," in text. Errors throw IllegalArgumentException with the reason.
 */
final class Formula {

    private final String src;
    private final JsonObject values;
    private int pos;

    private Formula(String src, JsonObject values) {
        this.src = src;
        this.values = values == null ? new JsonObject() : values;
    }

    /** The value of the expression for the values (a number, text, boolean or null). */
    static Object evaluate(String expression, JsonObject values) {
        Formula f = new Formula(expression, values);
        Object v = f.comparison();
        f.skip();
        if (f.pos < f.src.length()) throw new IllegalArgumentException("公式有多余内容: " + f.src.substring(f.pos));
        return v;
    }

    /** The value as JSON (numbers that are whole stay whole). */
    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof Double d) return d == Math.rint(d) && !d.isInfinite() && Math.abs(d) < 1e15 ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return new JsonPrimitive(v.toString());
    }

    private void skip() {
        while (pos < src.length() && Character.isWhitespace(src.charAt(pos))) pos++;
    }

    private boolean eat(String token) {
        skip();
        if (src.startsWith(token, pos)) {
            pos += token.length();
            return true;
        }
        return false;
    }

    private Object comparison() {
        Object left = additive();
        for (String op : new String[]{"==", "!=", ">=", "<=", ">", "<"}) {
            if (eat(op)) {
                Object right = additive();
                if (op.equals("==")) return same(left, right);
                if (op.equals("!=")) return !same(left, right);
                double a = number(left), b = number(right);
                return switch (op) {
                    case ">=" -> a >= b;
                    case "<=" -> a <= b;
                    case ">" -> a > b;
                    default -> a < b;
                };
            }
        }
        return left;
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Double || b instanceof Double) {
            try {
                return number(a) == number(b);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return text(a).equals(text(b));
    }

    private Object additive() {
        Object v = term();
        while (true) {
            if (eat("+")) {
                Object r = term();
                v = v instanceof String || r instanceof String ? text(v) + text(r) : number(v) + number(r);
            } else if (eat("-")) {
                v = number(v) - number(term());
            } else {
                return v;
            }
        }
    }

    private Object term() {
        Object v = unary();
        while (true) {
            if (eat("*")) {
                v = number(v) * number(unary());
            } else if (eat("/")) {
                double d = number(unary());
                if (d == 0) throw new IllegalArgumentException("除数不能为 0");
                v = number(v) / d;
            } else {
                return v;
            }
        }
    }

    private Object unary() {
        if (eat("-")) return -number(unary());
        return primary();
    }

    private Object primary() {
        skip();
        if (pos >= src.length()) throw new IllegalArgumentException("公式不完整");
        char c = src.charAt(pos);
        if (eat("(")) {
            Object v = comparison();
            if (!eat(")")) throw new IllegalArgumentException("缺少右括号");
            return v;
        }
        if (c == '\'' || c == '"') {
            int end = src.indexOf(c, pos + 1);
            if (end < 0) throw new IllegalArgumentException("文字缺少结束引号");
            String s = src.substring(pos + 1, end);
            pos = end + 1;
            return s;
        }
        if (Character.isDigit(c) || c == '.') {
            int start = pos;
            while (pos < src.length() && (Character.isDigit(src.charAt(pos)) || src.charAt(pos) == '.')) pos++;
            return Double.parseDouble(src.substring(start, pos));
        }
        if (eat("${") || eat("#{") || eat("{")) {
            int end = src.indexOf('}', pos);
            if (end < 0) throw new IllegalArgumentException("字段引用缺少 }");
            String field = src.substring(pos, end).trim();
            pos = end + 1;
            return field(field);
        }
        if (Character.isLetter(c) || c == '_') {
            int start = pos;
            while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) pos++;
            String name = src.substring(start, pos);
            if (eat("(")) return call(name.toUpperCase(), arguments());
            if (name.equals("true") || name.equals("false")) return Boolean.parseBoolean(name);
            return field(name);
        }
        throw new IllegalArgumentException("无法识别的字符: " + c);
    }

    private List<Object> arguments() {
        List<Object> args = new ArrayList<>();
        if (eat(")")) return args;
        do {
            args.add(comparison());
        } while (eat(","));
        if (!eat(")")) throw new IllegalArgumentException("函数缺少右括号");
        return args;
    }

    private Object call(String name, List<Object> args) {
        switch (name) {
            case "SUM":
                return args.stream().mapToDouble(Formula::number).sum();
            case "AVG":
                return args.isEmpty() ? 0d : args.stream().mapToDouble(Formula::number).average().orElse(0);
            case "MIN":
                return args.stream().mapToDouble(Formula::number).min().orElseThrow(() -> new IllegalArgumentException("MIN 需要参数"));
            case "MAX":
                return args.stream().mapToDouble(Formula::number).max().orElseThrow(() -> new IllegalArgumentException("MAX 需要参数"));
            case "ABS":
                return Math.abs(number(arg(args, 0, name)));
            case "ROUND": {
                double v = number(arg(args, 0, name));
                int digits = args.size() > 1 ? (int) number(args.get(1)) : 0;
                double f = Math.pow(10, digits);
                return Math.round(v * f) / f;
            }
            case "CONCAT": {
                StringBuilder b = new StringBuilder();
                args.forEach(a -> b.append(text(a)));
                return b.toString();
            }
            case "LEN":
                return (double) text(arg(args, 0, name)).length();
            case "IF": {
                Object c = arg(args, 0, name);
                boolean yes = c instanceof Boolean b ? b : c != null && !text(c).isEmpty() && !"0".equals(text(c)) && !"false".equals(text(c));
                return yes ? (args.size() > 1 ? args.get(1) : null) : (args.size() > 2 ? args.get(2) : null);
            }
            case "NOW":
                return (double) System.currentTimeMillis();
            default:
                throw new IllegalArgumentException("不支持的函数: " + name);
        }
    }

    private static Object arg(List<Object> args, int i, String fn) {
        if (args.size() <= i) throw new IllegalArgumentException(fn + " 缺少参数");
        return args.get(i);
    }

    private Object field(String name) {
        if (!values.has(name)) return null;
        return plain(values.get(name));
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            if (a.size() == 1) return plain(a.get(0));
            List<String> parts = FormEndpoints.Filters.strings(a);
            return String.join(",", parts);
        }
        if (e.isJsonObject()) {
            List<String> s = FormEndpoints.Filters.strings(e);
            return s.isEmpty() ? e.toString() : s.get(0);
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return p.getAsDouble();
        if (p.isBoolean()) return p.getAsBoolean();
        return p.getAsString();
    }

    static double number(Object v) {
        if (v == null) return 0;
        if (v instanceof Double d) return d;
        if (v instanceof Boolean b) return b ? 1 : 0;
        try {
            return Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("不是数字: " + v);
        }
    }

    static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double d) return d == Math.rint(d) && !d.isInfinite() ? String.valueOf(d.longValue()) : String.valueOf(d);
        return v.toString();
    }
}
