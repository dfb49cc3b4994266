// Firebase Realtime Database stand-in: the value under one path.
package com.google.firebase.database;

public class DataSnapshot {
    private final String yol;

    DataSnapshot(String yol) {
        this.yol = yol;
    }

    public DataSnapshot child(String ad) {
        return new DataSnapshot(yol + ad + "/");
    }

    public Object getValue() {
        // Returns null for a node holding only children, where Firebase gives a Map of them.
        return DatabaseReference.veriler.get(yol);
    }
}
