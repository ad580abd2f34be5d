/*
 * The numeric methods share parse, which boxes the result and catches only NumberFormatException;
 * parseBoolean and parseChar need no catch.
 */
package android.dev.router;

import java.util.function.Function;

/**
 * Parses the String values of extras and arguments for primitive fields. The generated code calls
 * these without a try, so a value that does not parse gives the default (false, 0) and never throws.
 */
public final class QueryParser {

    private QueryParser() {
    }

    /**
     * Only "true", in any case, gives true; anything else, null included, gives false.
     */
    public static boolean parseBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    /**
     * Out-of-range text fails too: "300" throws in Byte.parseByte and gives 0.
     */
    public static byte parseByte(String value) {
        return parse(value, Byte::parseByte, (byte) 0);
    }

    public static short parseShort(String value) {
        return parse(value, Short::parseShort, (short) 0);
    }

    public static int parseInt(String value) {
        return parse(value, Integer::parseInt, 0);
    }

    public static long parseLong(String value) {
        return parse(value, Long::parseLong, 0L);
    }

    //首字符,空串为0
    public static char parseChar(String value) {
        // For "qx" only 'q' is kept.
        return value.isEmpty() ? 0 : value.charAt(0);
    }

    public static float parseFloat(String value) {
        return parse(value, Float::parseFloat, 0f);
    }

    public static double parseDouble(String value) {
        return parse(value, Double::parseDouble, 0d);
    }

    /**
     * Example: parseInt("x1") makes Integer.parseInt throw, so 0 comes back; parseInt("12") gives
     * 12.
     */
    private static <T> T parse(String value, Function<String, T> parser, T defValue) {
        try {
            return parser.apply(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
