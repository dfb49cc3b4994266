/*
 * Robolectric tests that walk the app through its screens by taps alone. aç builds and sets up the
 * activity an intent names, and dokun fills fields, taps, drains the main looper and opens
 * whatever that tap started. A null from dokun means nothing started, which marks refused input.
 * Each test signs up with its own e-mail.
 */
package com.app.growtree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;
import com.google.firebase.database.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// Each job as a user runs it, from the manifest's LAUNCHER activity on.
@RunWith(RobolectricTestRunner.class)
public class UygulamaTest {
    static Activity aç(Intent i) {
        try {
            // setup() takes the activity through create, start and resume, so its listeners are
            // attached before any tap; an unknown class name fails the test.
            return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // Fills in fields (id, text …), taps the last id; returns the screen it opened, or null.
    static Activity dokun(Activity ekran, Object... alanlar) {
        // Pairs are read until one element is left, the button: for (mailText, "a", girisYapButon)
        // the loop sets mailText at i=0 and stops at i=2.
        for (int i = 0; i + 1 < alanlar.length; i += 2) {
            ((TextView) ekran.findViewById((Integer) alanlar[i])).setText((String) alanlar[i + 1]);
        }
        ekran.findViewById((Integer) alanlar[alanlar.length - 1]).performClick();
        // Draining queued main-looper work lets task listeners run before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(ekran).getNextStartedActivity();
        return i == null ? null : aç(i);
    }

    static Activity login() {
        return dokun(aç(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.app.growtree")), R.id.start);
    }

    static Activity girisYap(String mail, String parola2, String parola) {
        // Sign-up always uses the password "parola" with parola2 as its confirmation, then logs in
        // with parola, so ("parola2", "parola") fails at sign-up and ("parola", "yanlis") at
        // login.
        Activity login = dokun(dokun(login(), R.id.uyeOl), R.id.mailText, mail, R.id.isimsoyisim, "Ece", R.id.parolaText, "parola",
                R.id.parolaText2, parola2, R.id.girisYapButon);
        return login == null ? null : dokun(login, R.id.mailText, mail, R.id.parolaText, parola, R.id.girisYapButon);
    }

    static Activity büyüt(Activity main, int seviye) {
        Activity ekran = null;
        // Each tap adds 10 experience, so seviye*10 taps give seviye levels and 10 $ each; the
        // last tap levels up, so its screen is returned.
        for (int i = 0; i < seviye * 10; i++) {
            ekran = dokun(main, i % 2 == 0 ? R.id.sulama : R.id.gubre);
        }
        return ekran;
    }

    @Test
    public void welcomeOpensLogin() {
        assertTrue(login() instanceof Login);
    }

    @Test
    public void signUpAndLogInRefuseBadInput() {
        assertNull(girisYap("a@x.com", "parola2", "parola"));
        assertEquals("Passwords do not match", getTextOfLatestToast());
        assertNull(girisYap("a@x.com", "parola", "yanlis"));
        assertEquals("Please Check Your Information.", getTextOfLatestToast());
    }

    @Test
    public void levelUpShowsPrizeThenReturns() {
        Activity main = girisYap("c@x.com", "parola", "parola");
        Activity upLevel = büyüt(main, 1);
        assertEquals("Level 1", ((TextView) main.findViewById(R.id.seviye)).getText().toString());
        assertEquals("10 $ Win. Congratulations.", ((TextView) upLevel.findViewById(R.id.kazanc)).getText().toString());
        // Advancing the clock 5 seconds lets UpLevel's delayed start of MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(aç(shadowOf(upLevel).getNextStartedActivity()) instanceof MainActivity);
    }

    @Test
    public void menuAndWithdrawal() {
        Activity main = girisYap("e@x.com", "parola", "parola");
        // Four levels give 40 $: 15 is under the minimum, 41 exceeds the balance, and two
        // withdrawals of 20 leave 0.0, so the "20,5" attempt debits nothing.
        büyüt(main, 4);
        Activity odeme = dokun(dokun(main, R.id.menu), R.id.odeme);
        assertNull(dokun(odeme, R.id.gönder));
        assertEquals("\nPlease fill all the fields.", getTextOfLatestToast());
        dokun(odeme, R.id.mail, "e@x.com", R.id.isimsoyisim, "Ece", R.id.bankadı, "Ziraat", R.id.iban, "TR01", R.id.tutar, "15", R.id.gönder);
        assertEquals("\nMinimum withdrawal amount is 20$", getTextOfLatestToast());
        dokun(odeme, R.id.tutar, "20", R.id.gönder);
        assertEquals("\nPlease tick the box", getTextOfLatestToast());
        ((CheckBox) odeme.findViewById(R.id.checkBox)).setChecked(true);
        assertNull(dokun(odeme, R.id.tutar, "41", R.id.gönder));
        assertEquals("\nInsufficient Balance", getTextOfLatestToast());
        dokun(odeme, R.id.tutar, "20,5", R.id.gönder);
        dokun(odeme, R.id.tutar, "20", R.id.gönder);
        main = dokun(odeme, R.id.gönder);
        assertEquals("0.0 $", ((TextView) main.findViewById(R.id.bakiye)).getText().toString());
        // subMap counts every stored path that sorts between "/Para" and "/Q", which takes in all
        // keys under the Para node.
        assertEquals(10, DatabaseReference.veriler.subMap("/Para", "/Q").size());
        assertTrue(dokun(dokun(odeme, R.id.menu), R.id.agac) instanceof MainActivity);
    }
}
