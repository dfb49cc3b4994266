/*
 * Main screen for the signed-in user's tree. A value listener on Kullanıcılar/<uid> copies Seviye,
 * Tecrübe and Bakiye into three fields and labels whenever that node changes. The shared
 * water/fertiliser handler computes new values from those fields and writes them back, so the
 * labels change only through the listener. onCreate needs a signed-in user, because
 * getCurrentUser() is dereferenced at once.
 */
package com.app.growtree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.*;

public class MainActivity extends AppCompatActivity {
    TextView seviye,tecrube,bakiye;
    int kullanıcıSeviyesi,kullanıcıTecrübesi;
    double kullanıcıBakiyesi;
    DatabaseReference userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userData=FirebaseDatabase.getInstance().getReference("Kullanıcılar").child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        seviye=findViewById(R.id.seviye);
        tecrube=findViewById(R.id.tecrube);
        bakiye=findViewById(R.id.bakiye);

        userData.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each value goes through toString before parsing, so a number or a numeric string
                // both work; all three children must exist, since a missing one has a null value.
                kullanıcıSeviyesi=Integer.valueOf(dataSnapshot.child("Seviye").getValue().toString());
                kullanıcıTecrübesi=Integer.valueOf(dataSnapshot.child("Tecrübe").getValue().toString());
                kullanıcıBakiyesi=Double.valueOf(dataSnapshot.child("Bakiye").getValue().toString());
                seviye.setText("Level "+kullanıcıSeviyesi);
                tecrube.setText(kullanıcıTecrübesi+"/100");
                // A double prints with a decimal point, so a balance of 10 shows as "10.0 $".
                bakiye.setText(kullanıcıBakiyesi+" $");
            }

            // Read errors are ignored, and the labels keep their last values.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // Water, fertiliser: +10 experience; at 100, a level and 10 $
        View.OnClickListener büyüt=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at 80 experience the handler stores 90; at 90, 100 is not below 100, so
                // the level rises, experience resets to 0 and 10 is added to the balance; ten taps
                // from 0 give one level.
                if(kullanıcıTecrübesi+10<100){
                    userData.child("Tecrübe").setValue(kullanıcıTecrübesi+10);
                    return;
                }
                userData.child("Seviye").setValue(kullanıcıSeviyesi+1);
                userData.child("Tecrübe").setValue(0);
                userData.child("Bakiye").setValue(kullanıcıBakiyesi+10);
                // The prize passed to UpLevel is the string "10", matching the amount added to
                // Bakiye just above.
                startActivity(new Intent(getApplicationContext(),UpLevel.class).putExtra("miktar","10"));
            }
        };
        findViewById(R.id.sulama).setOnClickListener(büyüt);
        findViewById(R.id.gubre).setOnClickListener(büyüt);
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Menu.class));
            }
        });
    }
}
