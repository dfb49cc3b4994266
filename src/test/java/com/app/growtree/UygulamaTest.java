package com.app.growtree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// Each job as a user runs it, from the manifest's LAUNCHER activity on.
@RunWith(RobolectricTestRunner.class)
public class UygulamaTest {
    static Activity aç(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    // Taps the view; returns the screen that the tap opened, or null.
    static Activity dokun(Activity ekran, int id) throws Exception {
        ekran.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(ekran).getNextStartedActivity();
        return intent == null ? null : aç(intent);
    }

    static Activity yaz(Activity ekran, int id, String metin) {
        ((TextView) ekran.findViewById(id)).setText(metin);
        return ekran;
    }

    static String metin(Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    static Activity login() throws Exception {
        return dokun(aç(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.app.growtree")), R.id.start);
    }

    static Activity uyeOl(String mail, String parola2) throws Exception {
        Activity uyeOl = yaz(yaz(dokun(login(), R.id.uyeOl), R.id.mailText, mail), R.id.isimsoyisim, "Ayşe");
        return dokun(yaz(yaz(uyeOl, R.id.parolaText, "parola"), R.id.parolaText2, parola2), R.id.girisYapButon);
    }

    static Activity girisYap(String mail, String parola) throws Exception {
        return dokun(yaz(yaz(uyeOl(mail, "parola"), R.id.mailText, mail), R.id.parolaText, parola), R.id.girisYapButon);
    }

    // Water and fertiliser in turn, ten taps a level; returns what the last tap opened.
    static Activity büyüt(Activity main, int seviye) throws Exception {
        Activity ekran = null;
        for (int i = 0; i < seviye * 10; i++) {
            ekran = dokun(main, i % 2 == 0 ? R.id.sulama : R.id.gubre);
        }
        return ekran;
    }

    @Test
    public void welcomeOpensLogin() throws Exception {
        assertTrue(login() instanceof Login);
    }

    @Test
    public void signUpNeedsMatchingPasswords() throws Exception {
        assertNull(uyeOl("ayse@x.com", "parola2"));
        assertEquals("Passwords do not match", getTextOfLatestToast());
        assertTrue(uyeOl("ayse@x.com", "parola") instanceof Login);
    }

    @Test
    public void logInRefusesWrongPassword() throws Exception {
        assertNull(girisYap("ali@x.com", "yanlis"));
        assertEquals("Please Check Your Information.", getTextOfLatestToast());
        assertEquals("0.0 $", metin(girisYap("can@x.com", "parola"), R.id.bakiye));
    }

    @Test
    public void levelUpPaysPrizeAndUpLevelReturns() throws Exception {
        Activity main = girisYap("deniz@x.com", "parola");
        Activity upLevel = büyüt(main, 1);
        assertEquals("Level 1 0/100 10.0 $", metin(main, R.id.seviye) + " " + metin(main, R.id.tecrube) + " " + metin(main, R.id.bakiye));
        assertEquals("10 $ Win. Congratulations.", metin(upLevel, R.id.kazanc));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(upLevel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuLeadsToTreeAndWithdrawal() throws Exception {
        Activity menu = dokun(girisYap("gul@x.com", "parola"), R.id.menu);
        assertTrue(dokun(menu, R.id.agac) instanceof MainActivity);
        assertTrue(dokun(dokun(menu, R.id.odeme), R.id.menu) instanceof Menu);
    }

    // With 20 $ earned, each check refuses, then the request goes through.
    @Test
    public void withdrawalChecksThenRequest() throws Exception {
        Activity main = girisYap("ece@x.com", "parola");
        büyüt(main, 2);
        Activity odeme = dokun(dokun(main, R.id.menu), R.id.odeme);
        assertNull(dokun(odeme, R.id.gönder));
        assertEquals("\nPlease fill all the fields.", getTextOfLatestToast());
        yaz(yaz(yaz(yaz(odeme, R.id.mail, "ece@x.com"), R.id.isimsoyisim, "Ece"), R.id.bankadı, "Ziraat"), R.id.iban, "TR01");
        dokun(yaz(odeme, R.id.tutar, "15"), R.id.gönder);
        assertEquals("\nMinimum withdrawal amount is 20$", getTextOfLatestToast());
        dokun(yaz(odeme, R.id.tutar, "20"), R.id.gönder);
        assertEquals("\nPlease tick the box", getTextOfLatestToast());
        ((CheckBox) odeme.findViewById(R.id.checkBox)).setChecked(true);
        assertNull(dokun(yaz(odeme, R.id.tutar, "21"), R.id.gönder));
        assertEquals("\nInsufficient Balance", getTextOfLatestToast());
        assertEquals("20.0 $", metin(main, R.id.bakiye));
        assertEquals("0.0 $", metin(dokun(yaz(odeme, R.id.tutar, "20"), R.id.gönder), R.id.bakiye));
        Object[] talep = new Object[1];
        FirebaseDatabase.getInstance().getReference("Para Çekme Talepleri").child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child("IBAN").addValueEventListener(new ValueEventListener() {
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        talep[0] = dataSnapshot.getValue();
                    }

                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        assertEquals("TR01", talep[0]);
    }
}
