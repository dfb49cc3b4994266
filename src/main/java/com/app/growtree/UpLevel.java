/*
 * Shows the amount from the "miktar" intent extra as a win message, then opens MainActivity after
 * five seconds.
 */
package com.app.growtree;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class UpLevel extends AppCompatActivity {
    TextView kazanc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_level);
       kazanc=findViewById(R.id.kazanc);
        String miktar = getIntent().getStringExtra("miktar");
        // If the extra is missing, miktar is null and the message reads "null $ Win.
        // Congratulations.".
        kazanc.setText(miktar+" $ Win. Congratulations.");
        System.out.println("*****1 "+miktar);

        // The no-argument Handler is bound to the main thread's Looper, so the Runnable runs on
        // the UI thread after 5000 ms.
        new Handler().postDelayed(new Runnable() {@Override public void run() {
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
        }
        }, 5000);
    }
}
