// Stand-in for Firebase Auth, a sign-in service not served here: users kept in memory.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public class FirebaseAuth {
    private static final HashMap<String, FirebaseUser> kullanıcılar = new HashMap<>();
    private static FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String mail, String parola) {
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches() || parola.length() < 6 || kullanıcılar.containsKey(mail)) {
            return Tasks.forException(new Exception("Sign-up refused"));
        }
        kullanıcılar.put(mail, new FirebaseUser("uid" + kullanıcılar.size(), parola));
        return signInWithEmailAndPassword(mail, parola);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String mail, String parola) {
        FirebaseUser user = kullanıcılar.get(mail);
        if (user == null || !user.parola.equals(parola)) {
            return Tasks.forException(new Exception("Wrong e-mail or password"));
        }
        currentUser = user;
        // Completes at once with a null result, unlike Firebase Auth, which completes later with
        // an AuthResult.
        return Tasks.forResult(null);
    }
}
