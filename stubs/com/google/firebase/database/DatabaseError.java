// Stand-in for the Firebase Realtime Database (see DatabaseReference).
package com.google.firebase.database;

public class DatabaseError {
}
