// Stand-in for the Firebase Realtime Database, a server that no registry serves here: one in-memory
// tree for the app, each value kept under its path ("/a/b/"); a listener hears every change under its path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.TreeMap;

public class DatabaseReference {
    static final TreeMap<String, Object> veriler = new TreeMap<>();
    private static final ArrayList<DatabaseReference> dinlenenler = new ArrayList<>();
    private final String yol;
    private ValueEventListener listener;

    DatabaseReference(String yol) {
        this.yol = yol;
    }

    public DatabaseReference child(String ad) {
        return new DatabaseReference(yol + ad + "/");
    }

    public void setValue(Object değer) {
        veriler.subMap(yol, yol + Character.MAX_VALUE).clear();
        veriler.put(yol, değer);
        for (DatabaseReference ref : new ArrayList<>(dinlenenler)) {
            if (ref.yol.startsWith(yol) || yol.startsWith(ref.yol)) {
                ref.listener.onDataChange(new DataSnapshot(ref.yol));
            }
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DatabaseReference ref = new DatabaseReference(yol);
        ref.listener = listener;
        dinlenenler.add(ref);
        listener.onDataChange(new DataSnapshot(yol));
        return listener;
    }
}
