// Firebase Auth stand-in (see FirebaseAuth).
package com.google.firebase.auth;

/**
 * Declares nothing here, unlike Firebase's AuthResult, which has getUser.
 */
public interface AuthResult {
}
