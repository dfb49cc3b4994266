// Firebase Realtime Database stand-in (see DatabaseReference).
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        // New per call; Firebase reuses one.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("/");
    }

    public DatabaseReference getReference(String yol) {
        return getReference().child(yol);
    }
}
