/*
 * Runs the app for a person to drive by hand under Robolectric. It builds an AppDriver, prints the
 * replacement server's addresses, launches the app and saves a first screenshot. It then reads one
 * command a line and turns each into a driver call. Commands come from the app.script system
 * property, split at semicolons, or from standard input when that property is empty. After each
 * command it prints the top activity and whether a dialog is open. Quit or the end of the input
 * stops the driver.
 */
package com.bravoza.tmitrucker.tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;

/**
 * The app for a person: the replacement server, then the launcher activity under Robolectric,
 * a screenshot, then commands from -Dapp.script="a;b;c" or stdin (one a line):
 * click ID | type ID TEXT | text ID | row LIST N | longrow LIST N | back | restart | loc LAT LNG | wait MS |
 * shot NAME | dump | tap LIST N ID | scroll LIST N | touch ID | date YYYY-MM-DD | push [fg|bg] KEY=VALUE ... |
 * tapnotif ID | quit. Not a test (RunApp runs it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostGeocoder.class)
public class AppSession {

    @Test
    public void session() throws Exception {
        AppDriver app = new AppDriver();
        // The state address is the googleUrl base with debug/state appended, so the server's live
        // data can be read while the app runs.
        System.out.println("server: " + app.server.baseUrl() + "  (state: " + app.server.googleUrl() + "debug/state)");
        app.launch();
        System.out.println("shot: " + app.shot("start"));
        String script = System.getProperty("app.script", "");
        // Turning each ';' into a line break lets one readLine loop serve both the script and
        // stdin, but it also means a scripted TEXT argument cannot carry a semicolon.
        BufferedReader in = new BufferedReader(script.isEmpty() ? new InputStreamReader(System.in) : new StringReader(script.replace(';', '\n')));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // The limit of 3 leaves everything after the second word in w[2], so "type edtPWD my
            // pass" types "my pass". A missing word throws ArrayIndexOutOfBoundsException, which
            // the catch below reports.
            String[] w = line.split("\\s+", 3);
            // Any RuntimeException from a command, such as a bad number or an unknown view id, is
            // printed, and the loop goes on to the next line.
            try {
                switch (w[0]) {
                    // Quit returns at once, so no status line is printed for it.
                    case "quit": app.stop(); return;
                    case "click": app.click(w[1]); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "text": System.out.println(app.text(w[1])); break;
                    case "row": app.row(w[1], Integer.parseInt(w[2]), false); break;
                    case "longrow": app.row(w[1], Integer.parseInt(w[2]), true); break;
                    case "back": app.back(); break;
                    case "restart": app.restart(); break;
                    case "loc": app.location(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
                    case "wait": app.waitFor(Long.parseLong(w[1])); break;
                    case "shot": System.out.println("shot: " + app.shot(w[1])); break;
                    case "dump": System.out.print(app.dump()); break;
                    // For "tap LIST N ID", w[2] holds "N ID" and is split again into the row index
                    // and the view id name.
                    case "tap": app.row(w[1], Integer.parseInt(w[2].split("\\s+")[0]), w[2].split("\\s+")[1]); break;
                    case "scroll": app.scroll(w[1], Integer.parseInt(w[2])); break;
                    case "touch": app.touch(w[1]); break;
                    case "date": app.date(w[1]); break;
                    case "push": {
                        // This drops the word "push" and splits before each key of word characters
                        // or dots that is followed by '=', so values may hold spaces. For example,
                        // "bg ac=CHAT message=hi there" gives "bg", "ac=CHAT" and "message=hi
                        // there".
                        String[] kv = line.substring(4).trim().split("\\s+(?=[\\w.]+=)");
                        java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
                        // Pieces without '=', such as the fg or bg word, are skipped. Each key
                        // ends at its first '=', so a value may itself contain '='.
                        for (String p : kv) if (p.contains("=")) data.put(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
                        // Only a leading "bg" pushes with the app in the background; "fg", or no
                        // mode word, pushes in front.
                        app.push(!kv[0].equals("bg"), data);
                        System.out.print(app.notifications());
                        break;
                    }
                    case "tapnotif": if (!app.tapNotification(Integer.parseInt(w[1]))) System.out.println("notification " + w[1] + " opens nothing"); break;
                    default: System.out.println("commands: click ID | type ID TEXT | text ID | row LIST N | longrow LIST N | back | restart | loc LAT LNG | wait MS | shot NAME | dump | tap LIST N ID | scroll LIST N | touch ID | date YYYY-MM-DD | push [fg|bg] KEY=VALUE ... | tapnotif ID | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            // The status line names the top activity's simple class and adds "+ dialog" when the
            // driver reports one.
            System.out.println("> " + (app.top() == null ? "(no activity)" : app.top().getClass().getSimpleName()) + (app.dialog() != null ? " + dialog" : ""));
        }
        // The input ran out without quit, so the driver is stopped here.
        app.stop();
    }
}
