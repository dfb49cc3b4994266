// Firebase Auth stand-in (see FirebaseAuth).
package com.google.firebase.auth;

/**
 * Concrete; Firebase's FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final String uid;
    final String parola;

    FirebaseUser(String uid, String parola) {
        this.uid = uid;
        this.parola = parola;
    }

    public String getUid() {
        return uid;
    }
}
