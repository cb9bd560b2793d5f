// Stands in for Xiaomi Notes' sort order helper (obfuscated m7.v7): b() gives the next custom sort
// id, which puts a to-do first in the list.
// User actions: none.
package m7;

public final class v7 {
    private static long last;

    private v7() {
    }

    public static synchronized long b() {
        last = Math.max(last + 1, System.currentTimeMillis());
        return last;
    }
}
