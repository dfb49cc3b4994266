/*
 * Registers a new account with Firebase Auth using email and password, then writes a default
 * profile for it. uyeOl checks the form in a fixed order: first password length, then empty
 * fields, then that the two passwords match. Account creation is asynchronous, and only the
 * success callback writes the profile under Kullanıcılar/uid and opens Login. Every failure shows
 * a toast and leaves the user on this screen.
 */
package com.app.growtree;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class UyeOl extends AppCompatActivity {
    FirebaseDatabase database;
private FirebaseAuth mAuth;
    DatabaseReference myRef;
    TextView mailText,parolaText,parolaText2,isimsoyisim,telefon,dogum;
    ImageView uyeOlButonu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uye_ol);
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference("Kullanıcılar");

        mailText=findViewById(R.id.mailText);
        parolaText=findViewById(R.id.parolaText);
        parolaText2=findViewById(R.id.parolaText2);
        uyeOlButonu=findViewById(R.id.girisYapButon);
        isimsoyisim=findViewById(R.id.isimsoyisim);
        telefon=findViewById(R.id.telefon);
        dogum=findViewById(R.id.dogum);
        mAuth = FirebaseAuth.getInstance();


        uyeOlButonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uyeOl();
            }
        });

    }
private void uyeOl()
{
    // Length is checked before emptiness, so an empty password gets the six-character message
    // rather than the fill-all-fields one. Only the first password field is measured, and the
    // second must equal it further down.
    if (!(parolaText.getText().toString().length()>= 6)){
        Toast.makeText(getApplicationContext(),"Your password must be at least 6 characters long.", Toast.LENGTH_LONG).show();
    }
    else if(TextUtils.isEmpty(mailText.getText().toString())||TextUtils.isEmpty(parolaText.getText().toString())
            ||TextUtils.isEmpty(parolaText2.getText().toString())||TextUtils.isEmpty(isimsoyisim.getText().toString()))
    {
        Toast.makeText(getApplicationContext(),"\nFill in all fields.", Toast.LENGTH_LONG).show();
    }
    else
    {
        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as different.
        if(parolaText.getText().toString().equals(parolaText2.getText().toString()))
        {

            Toast.makeText(getApplicationContext(), "Completing Registration.", Toast.LENGTH_LONG).show();
            // The listener is registered with this activity, so it is tied to the activity's
            // lifecycle. On success Firebase signs the new user in, which is why getCurrentUser()
            // below returns the account just created.
            mAuth.createUserWithEmailAndPassword(mailText.getText().toString(),
                    parolaText.getText().toString()).addOnCompleteListener(UyeOl.this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {

                    if (task.isSuccessful()) {

                        // Initial profile values for the new user
                        myRef.child(mAuth.getCurrentUser().getUid()).child("Mail").setValue(mailText.getText().toString());

                        myRef.child(mAuth.getCurrentUser().getUid()).child("İsim").setValue(isimsoyisim.getText().toString());

                        // Numbers are stored as 0 and flags as the string "True". Odeme reads
                        // Bakiye through toString, so this 0 parses to 0.0.
                        myRef.child(mAuth.getCurrentUser().getUid()).child("Bakiye").setValue(0);
                        myRef.child(mAuth.getCurrentUser().getUid()).child("SonZiyaret").setValue(0);
                        myRef.child(mAuth.getCurrentUser().getUid()).child("Tecrübe").setValue(0);
                        myRef.child(mAuth.getCurrentUser().getUid()).child("Sulama").setValue("True");
                        myRef.child(mAuth.getCurrentUser().getUid()).child("Gubre").setValue("True");
                        myRef.child(mAuth.getCurrentUser().getUid()).child("SulamaZamanı").setValue(0);
                        myRef.child(mAuth.getCurrentUser().getUid()).child("GubreZamanı").setValue(0);
                        // Each setValue is a separate write, so readers of the node can briefly
                        // see only some of these defaults.
                        myRef.child(mAuth.getCurrentUser().getUid()).child("Seviye").setValue(0);

                        startActivity(new Intent(getApplicationContext(),Login.class));

                    } else {
                        // Every failure from account creation, such as an email already in use or
                        // a malformed address, shows this same message.
                        Toast.makeText(UyeOl.this, "Please Check Your Information.",
                                Toast.LENGTH_SHORT).show();

                    }
                }
            });

        }
        else
        {
            Toast.makeText(getApplicationContext(),"Passwords do not match", Toast.LENGTH_LONG).show();

        }

    }
}
}
