// Stand-in for Firebase Realtime Database's DatabaseReference: not served here; setValue keeps the value as JSON (Gson) in FirebaseDatabase.VALUES and POSTs it to server.url + "firebase/<path>" when that System property is set.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseReference {
    // One thread, so writes reach the server in the order they were made.
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "database-writes");
        t.setDaemon(true);
        return t;
    });
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Firebase throws on a path holding '.', '#', '$', '[' or ']', but this stub joins any
        // string without a check.
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<Void> setValue(Object value) {
        // Gson maps fields, whereas Firebase's own mapper reads public getters and fields and
        // honours @Exclude.
        final String json = new Gson().toJson(value);
        FirebaseDatabase.VALUES.put(path, json);
        final String server = System.getProperty("server.url");
        if (server == null) return Tasks.forResult(null);
        final TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        SENDER.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(server + "firebase/" + path).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                int code = c.getResponseCode();
                c.disconnect();
                if (code / 100 == 2) done.setResult(null);
                else done.setException(new IOException("HTTP " + code));
            } catch (Exception e) {
                done.setException(e);
            }
        });
        return done.getTask();
    }
}
