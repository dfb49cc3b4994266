/*
 * Sign-in screen: a tap on the login button checks that both fields are non-empty, then passes the
 * e-mail and password to FirebaseAuth. It opens MainActivity when the task succeeds and shows a
 * toast when it fails. The other button opens UyeOl without any check. The only state is the two
 * text fields, read afresh on every tap.
 */
package com.app.growtree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.*;
import com.google.firebase.auth.*;

public class Login extends AppCompatActivity {
    TextView mailText,parolaText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mailText=findViewById(R.id.mailText);
        parolaText=findViewById(R.id.parolaText);

        findViewById(R.id.girisYapButon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only tests for zero length, so a field holding only spaces
                // passes and reaches Firebase.
                if(TextUtils.isEmpty(mailText.getText().toString())||TextUtils.isEmpty(parolaText.getText().toString())){
                    Toast.makeText(getApplicationContext(),"\nFill in all fields.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Passing Login.this ties the listener to this activity, so Play services removes
                // it when the activity stops.
                FirebaseAuth.getInstance().signInWithEmailAndPassword(mailText.getText().toString(),
                        parolaText.getText().toString()).addOnCompleteListener(Login.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // Only success matters here; the AuthResult is never read, and
                        // MainActivity finds the user through getCurrentUser instead.
                        if (task.isSuccessful()) {
                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                        } else {
                            Toast.makeText(Login.this, "Please Check Your Information.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        findViewById(R.id.uyeOl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),UyeOl.class));
            }
        });
    }
}
