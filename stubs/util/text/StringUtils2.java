// Stand-in for the verify SDK's string helper (util.text): builds log and URL strings.
package util.text;

public class StringUtils2 {

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
