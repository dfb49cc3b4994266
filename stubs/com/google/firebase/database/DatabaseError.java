// Firebase Realtime Database stand-in (see DatabaseReference).
package com.google.firebase.database;

public class DatabaseError {
}
