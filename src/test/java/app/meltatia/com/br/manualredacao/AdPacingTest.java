/*
 * Checks when Principal shows ads: a pink snackbar after seven genre reads in a section, and an
 * interstitial once the count of section clicks or of backs from a text opens a gate. Each test
 * starts from the counters set in resetCounters. Gate flags are polled up to 50 times at 100 ms,
 * since Principal's own thread sets them off the main looper.
 */
package app.meltatia.com.br.manualredacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

// Principal's timer adds a counted click every 55 s: the gate test runs first, well before that.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {

    /**
     * Principal's counters are static, so they outlive each activity and each test; without this
     * reset, the clicks and snackbars of one test would change the next.
     */
    @Before
    public void resetCounters() {
        Principal.Quantclick = 1;
        Principal.ativarpp = false;
        Principal.quantSnack = 0;
    }

    /**
     * Gives the snackbar's message view from the window, or null while no snackbar is shown.
     */
    private static TextView snackbar(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
    }

    @Test
    public void sevenGenreTapsThenBackFromATextShowThePinkSnackbarOnce() {
        // Section 0 and section 1 show differently spelled messages, so each section's text is
        // checked on its own.
        String[] messages = {"OPA, se possível, intereja com qualquer anúncio para manter o app gratuito. Obrigado!",
                "OPA, se possível, interaja com qualquer anúncio para manter o app gratuito. Obrigado!"};
        for (int section = 0; section <= 1; section++) {
            // Reset per section so that the second pass starts from zero like the first.
            Principal.quantSnack = 0;
            Principal activity = App.start().get();
            App.drawer(activity, section);
            for (int tap = 1; tap <= 7; tap++) {
                App.tap(activity, "Carta");
                // No snackbar during the seven read-and-back rounds, even right after the seventh
                // tap; it appears only after the seventh back.
                assertNull(snackbar(activity));
                activity.onBackPressed();
                App.idle();
            }

            TextView message = snackbar(activity);
            assertEquals(messages[section], message.getText().toString());
            // The snackbar's own view is two parents up from its text, and its background is
            // opaque deep pink, 0xFFFF1493.
            assertEquals(0xFFFF1493, ((ColorDrawable) ((View) message.getParent().getParent()).getBackground()).getColor());

            // After ten seconds the snackbar is gone, and one more read and back in the same pass
            // brings no second one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertNull(snackbar(activity));
            App.tap(activity, "Carta");
            activity.onBackPressed();
            App.idle();
            assertNull(snackbar(activity));
        }
    }

    @Test
    public void countedClicksOpenTheGateAndTheNextSectionClickShowsTheInterstitial() throws InterruptedException {
        Principal activity = App.start().get();
        App.drawer(activity, 2);
        App.drawer(activity, 3);
        // With the gate shut, a further section click keeps the same interstitial object.
        InterstitialAd loaded = Principal.interstitialAd;
        App.drawer(activity, 2);
        assertSame(loaded, Principal.interstitialAd);

        // A thread of Principal's watches the count.
        for (int wait = 0; wait < 50 && !Principal.ativarpp; wait++) {
            Thread.sleep(100);
        }
        assertTrue(Principal.ativarpp);

        // With ativarpp open, the next section click clears it and puts a new InterstitialAd
        // object in place of the loaded one.
        App.drawer(activity, 3);

        assertFalse(Principal.ativarpp);
        assertNotSame(loaded, Principal.interstitialAd);
    }

    @Test
    public void twoBacksFromATextOpenTheReturnGateAndTheThirdShowsTheInterstitial() throws InterruptedException {
        Principal activity = App.start().get();
        // Two read-and-back rounds from Resumo open interticialreturn, an instance field, polled
        // like ativarpp.
        for (int back = 1; back <= 2; back++) {
            App.tap(activity, "Resumo");
            activity.onBackPressed();
            App.idle();
        }
        for (int wait = 0; wait < 50 && !activity.interticialreturn; wait++) {
            Thread.sleep(100);
        }
        assertTrue(activity.interticialreturn);

        App.tap(activity, "Resumo");
        InterstitialAd loaded = Principal.interstitialAd;
        // The third back clears interticialreturn and replaces Principal.interstitialAd.
        activity.onBackPressed();
        App.idle();

        assertFalse(activity.interticialreturn);
        assertNotSame(loaded, Principal.interstitialAd);
    }
}
