// Stand-in for the Firebase Realtime Database, a server: one in-memory tree of paths ("/a/b/") for the app;
// a value listener hears every change under its path.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.TreeMap;

public class DatabaseReference {
    public static final TreeMap<String, Object> veriler = new TreeMap<>();
    private static final HashMap<ValueEventListener, String> dinleyiciler = new HashMap<>();
    private static int anahtar;
    private final String yol;

    DatabaseReference(String yol) {
        this.yol = yol;
    }

    public DatabaseReference child(String ad) {
        return new DatabaseReference(yol + ad + "/");
    }

    public DatabaseReference push() {
        return child("-" + anahtar++);
    }

    /**
     * Returns nothing, where Firebase's setValue returns a Task.
     */
    public void setValue(Object değer) {
        veriler.subMap(yol, yol + Character.MAX_VALUE).clear();
        veriler.put(yol, değer);
        new HashMap<>(dinleyiciler).forEach((dinleyici, yeri) -> {
            if (yeri.startsWith(yol) || yol.startsWith(yeri)) {
                dinleyici.onDataChange(new DataSnapshot(yeri));
            }
        });
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        dinleyiciler.put(listener, yol);
        // Calls the listener before returning, unlike Firebase, which delivers the first event
        // later.
        listener.onDataChange(new DataSnapshot(yol));
        return listener;
    }
}
