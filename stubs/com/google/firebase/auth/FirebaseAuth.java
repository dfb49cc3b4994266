// Stand-in for Firebase Auth, a sign-in service that no registry serves here: users are kept in memory.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth auth = new FirebaseAuth();
    private final HashMap<String, FirebaseUser> kullanıcılar = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String mail, String parola) {
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches() || parola.length() < 6 || kullanıcılar.containsKey(mail)) {
            return Tasks.forException(new Exception("Malformed e-mail, short password or e-mail in use."));
        }
        kullanıcılar.put(mail, new FirebaseUser(UUID.randomUUID().toString(), parola));
        return signInWithEmailAndPassword(mail, parola);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String mail, String parola) {
        FirebaseUser user = kullanıcılar.get(mail);
        if (user == null || !user.parola.equals(parola)) {
            return Tasks.forException(new Exception("Unknown e-mail or wrong password."));
        }
        currentUser = user;
        return Tasks.forResult(null);
    }
}
