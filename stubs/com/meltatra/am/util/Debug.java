// Stand-in for the host console's base (see README): no registry serves it.
package com.meltatra.am.util;

/**
 * A named debug log, written to standard error.
 */
public class Debug {
    private String name;

    private Debug(String name) {
        this.name = name;
    }

    public static Debug getInstance(String name) {
        return new Debug(name);
    }

    public void message(String message) {
        System.err.println(name + ": " + message);
    }

    public void error(String message) {
        System.err.println(name + ": ERROR: " + message);
    }
}
