/*
 * Checks the Dicas section, that switching sections leaves only the new one, the drawer rows 4 to
 * 6 that lead out of the app, that recreation keeps the open section and title, and that
 * recreation ends the threads and timer the replaced instance started.
 */
package app.meltatia.com.br.manualredacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    @Test
    public void dicasShowsTheTips() {
        Principal activity = App.start().get();
        App.drawer(activity, 2);

        assertEquals("Dicas", App.text(activity, R.id.title));
        assertTrue(App.visible(activity, "terceiro"));
        assertEquals("Dicas", App.text(activity, R.id.textnome));
        // Dicas is recognised by the start of its text.
        assertTrue(App.text(activity, R.id.textsobre).startsWith("❋ Não escreva sem pensar"));
    }

    @Test
    public void leavingASectionTakesItsGenreListAlong() {
        Principal activity = App.start().get();
        App.drawer(activity, 1);
        App.drawer(activity, 2);

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // After going to section 1 and then 2, the manager holds only Terceiro.
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof Terceiro);
    }

    @Test
    public void theOutsideRowsGiveAToastTheStorePageAndTheOtherAppsDialog() {
        Principal activity = App.start().get();

        // Row 4 toasts, row 5 opens the developer's store page, and row 6 opens a dialog whose
        // positive button opens another app's store page.
        App.drawer(activity, 4);
        assertEquals("Faça download de algum aplicativo e ajude o desenvolvedor do Manual para Redação: Gêneros Textuais!",
                ShadowToast.getTextOfLatestToast());

        App.drawer(activity, 5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", store.getDataString());

        App.drawer(activity, 6);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        Intent otherApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, otherApp.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.redacaoenem", otherApp.getDataString());
    }

    @Test
    public void recreationKeepsTheOpenSectionAndItsTitle() {
        ActivityController<Principal> controller = App.start();
        String[] titles = {"Gêneros", "Exemplos", "Dicas", "Sobre"};
        String[] tags = {"primeiro", "segundo", "terceiro", "quarto"};
        // Each row is opened and then the activity recreated; the new instance from
        // controller.get() must show the same title and tagged section.
        for (int row = 0; row < 4; row++) {
            App.drawer(controller.get(), row);

            controller.recreate();
            App.idle();

            assertEquals(titles[row], App.text(controller.get(), R.id.title));
            assertTrue(tags[row], App.visible(controller.get(), tags[row]));
        }
    }

    @Test
    public void recreationEndsTheWatchersAndTimerOfTheInstanceItReplaces() throws InterruptedException {
        // Threads alive before the start are set aside, so only those the new Principal starts are
        // counted.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<Principal> controller = App.start();
        List<Thread> old = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // A new thread counts if it is a java.util.Timer's thread or has Principal in its
            // stack; exactly three are expected, the watchers and the timer.
            if (!before.contains(thread) && (thread.getClass().getName().equals("java.util.TimerThread")
                    || Arrays.toString(thread.getStackTrace()).contains(Principal.class.getName()))) {
                old.add(thread);
            }
        }
        assertEquals(3, old.size());

        controller.recreate();
        App.idle();

        for (Thread thread : old) {
            // Each old thread gets up to 5 s to end after recreate.
            thread.join(5000);
            assertFalse(thread.getName(), thread.isAlive());
        }
    }
}
