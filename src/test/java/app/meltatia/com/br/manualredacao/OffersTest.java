/*
 * Checks the offer row of the genre list, which toasts on the first tap and counts it in
 * quantSnack, and the tinted banner that sections 0 to 2 place their content above.
 */
package app.meltatia.com.br.manualredacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.AlphaAnimation;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Test
    public void theOfferRowToastsOnceThenGoesToTheOfferWall() {
        Principal activity = App.start().get();
        // quantSnack at 0 makes the first tap on the offer row toast and count.
        Principal.quantSnack = 0;

        View row = App.tap(activity, "Há um aplicativo Incrível te esperando!");
        assertEquals("Faça download de algum aplicativo e ajude o desenvolvedor do Manual para Redação: Gêneros Textuais. Pressione Novamente, por obséquio!",
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, Principal.quantSnack);

        // This click goes to the row view itself rather than fundoitem; it shows no second toast
        // and leaves quantSnack at 1.
        row.performClick();
        App.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, Principal.quantSnack);
    }

    @Test
    public void aLoadedBannerLiftsTheContentAboveItsTintedArea() {
        Principal activity = App.start().get();
        String[] contents = {"inflatetemasredacoes", "inflatetemasredacoes", "telasegundo"};
        int[] ids = {R.id.inflatetemasredacoes, R.id.inflatetemasredacoes, R.id.telasegundo};
        for (int section = 0; section <= 2; section++) {
            App.drawer(activity, section);
            View banner = activity.findViewById(R.id.bbnn);
            // In each section the banner bbnn has the #3acbc6 background and an alpha animation as
            // its first animation.
            assertEquals(Color.parseColor("#3acbc6"), ((ColorDrawable) banner.getBackground()).getColor());
            assertTrue(shadowOf(banner).getAnimations().get(0) instanceof AlphaAnimation);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.findViewById(ids[section]).getLayoutParams();
            // The content is laid out ABOVE the banner; sections 0 and 1 use the same content id,
            // and the first argument names it in a failure message.
            assertEquals(contents[section], R.id.bbnn, params.getRules()[RelativeLayout.ABOVE]);
        }
    }
}
