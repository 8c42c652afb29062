/*
 * Runs AppSession through JUnitCore from a main method, prints each failure's trace, and exits
 * with 0 on success and 1 otherwise.
 */
package com.bravoza.tmitrucker.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts AppSession outside surefire: README's start command. */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppSession.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
