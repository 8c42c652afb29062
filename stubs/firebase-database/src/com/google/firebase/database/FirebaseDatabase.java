// Stand-in for Firebase Realtime Database's FirebaseDatabase: not served here; writes are kept in VALUES (path -> JSON) and sent to the replacement server at System property server.url + "firebase/<path>" when that is set.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {
    /** The JSON last written under each path, e.g. "TRACK_TRUCKER/12". */
    public static final Map<String, String> VALUES = new ConcurrentHashMap<>();
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
