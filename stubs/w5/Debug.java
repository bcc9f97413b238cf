/*
 * Stand-in for the host framework's debug log: it holds the plug-ins' log lines until flush writes
 * them to standard output.
 */
package w5;

public class Debug {
    private static final StringBuilder held = new StringBuilder();

    public static synchronized void write(String line) {
        held.append(line).append('\n');
    }

    public static synchronized void flush() {
        System.out.print(held);
        System.out.flush();
        held.setLength(0);
    }
}
