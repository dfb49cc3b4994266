/*
 * Collects a withdrawal request (mail, name, bank, IBAN, amount) from the signed-in user and
 * records it in the Firebase Realtime Database. onCreate binds the views and attaches a listener
 * that keeps kullanıcıBakiyesi equal to the stored "Bakiye". A tap on gönder runs gonder, which
 * validates the form against that cached balance and, if everything passes, calls işlemyap.
 * işlemyap writes the reduced balance, pushes a new request under "Para Çekme Talepleri", then
 * opens MainActivity.
 */
package com.app.growtree;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Odeme extends AppCompatActivity {
    TextView mail,isim,iban,banka,tutar;
    ImageView gönder,menu;
    CheckBox checkBox;
    /**
     * Local copy of the user's "Bakiye", written only by the listener and read by gonder and
     * işlemyap. It stays 0.0 until the first snapshot arrives, so any request made before then
     * fails the balance check.
     */
    double kullanıcıBakiyesi;
    private FirebaseAuth mAuth;
    FirebaseDatabase database;
    DatabaseReference myRef,userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odeme);
        mAuth=FirebaseAuth.getInstance();
        database=FirebaseDatabase.getInstance();
        myRef=database.getReference("Para Çekme Talepleri");
        // The current user's uid selects the node shared by the balance listener and the balance
        // write in işlemyap, so a signed-in user is required here.
        userData=database.getReference("Kullanıcılar").child(mAuth.getCurrentUser().getUid());
        menu=findViewById(R.id.menu);
        checkBox=findViewById(R.id.checkBox);
        isim=findViewById(R.id.isimsoyisim);
        iban=findViewById(R.id.iban);
        banka=findViewById(R.id.bankadı);
        tutar=findViewById(R.id.tutar);
        gönder=findViewById(R.id.gönder);
        mail=findViewById(R.id.mail);

        // Keeps the user's current balance in sync with the database
        userData.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The value is parsed through toString, so a stored integer such as 25 becomes
                // 25.0. The listener fires again after işlemyap's own write, which refreshes the
                // cached balance.
                kullanıcıBakiyesi=Double.valueOf(dataSnapshot.child("Bakiye").getValue().toString());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        gönder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gonder();

            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Menu.class));
            }
        });
    }
    private  void gonder()
    {
        if(TextUtils.isEmpty(mail.getText().toString())||TextUtils.isEmpty(isim.getText().toString())
                ||TextUtils.isEmpty(banka.getText().toString())||TextUtils.isEmpty(iban.getText().toString())||TextUtils.isEmpty(tutar.getText().toString())){
            Toast.makeText(getApplicationContext(),"\nPlease fill all the fields.", Toast.LENGTH_LONG).show();
        }
        else
        {
            // This parse only rejects non-numeric text such as "abc" before the comparisons below,
            // which parse the same text again.
            try{Double.valueOf(tutar.getText().toString());}catch(NumberFormatException e){
                Toast.makeText(getApplicationContext(),"\nInvalid Amount", Toast.LENGTH_LONG).show();
                return;
            }
            // Amounts below 20 are refused, so "19.99" is rejected and "20" passes.
            if(Double.valueOf(tutar.getText().toString())>=20){
                if(checkBox.isChecked()){

                    // This check and the next have opposite conditions, so exactly one runs. With
                    // a balance of 50, an amount of 30 goes on to işlemyap and an amount of 60
                    // shows the insufficient-balance toast.
                    if(!(kullanıcıBakiyesi>=Double.valueOf(tutar.getText().toString()))){
                        Toast.makeText(getApplicationContext(),"\nInsufficient Balance", Toast.LENGTH_LONG).show();

                    }
                    if(kullanıcıBakiyesi>=Double.valueOf(tutar.getText().toString())){
                        işlemyap();

                    }


                }
                else{
                    Toast.makeText(getApplicationContext(),"\nPlease tick the box", Toast.LENGTH_LONG).show();

                }

            }
            else
            {
                Toast.makeText(getApplicationContext(),"\nMinimum withdrawal amount is 20$", Toast.LENGTH_LONG).show();

            }

        }
    }
    private void işlemyap(){
        // The new balance is the cached value minus the parsed amount, so 50 - 30 stores 20.0.
        userData.child("Bakiye").setValue(kullanıcıBakiyesi-Double.valueOf(tutar.getText().toString()));
        // push() creates a unique, time-ordered key under the user's uid, so several requests from
        // one user are kept side by side instead of overwriting each other.
        DatabaseReference talep=myRef.child(mAuth.getCurrentUser().getUid()).push();
        talep.child("Name and Surname").setValue(isim.getText().toString());
        talep.child("Banka").setValue(banka.getText().toString());
        talep.child("IBAN").setValue(iban.getText().toString());
        // The amount is stored as the raw text the user typed, for example "30.50", not as the
        // parsed number.
        talep.child("Tutar").setValue(tutar.getText().toString());
        talep.child("Mail Adresi").setValue(mail.getText().toString());
        Toast.makeText(getApplicationContext(),"Your request has been successfully received. Return will be made as soon as possible by e-mail.", Toast.LENGTH_LONG).show();
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
    }
}
