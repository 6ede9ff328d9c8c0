/*
 * Checks the toolbar menu of sections 0 to 2, and the order of what back does: the open drawer
 * closes first, any other section returns to Gêneros, the first back on Gêneros only shows a
 * toast, and the second sends the home screen's intent.
 */
package app.meltatia.com.br.manualredacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void theMenuOfEachSectionLinksToTheStoreAndShares() {
        Principal activity = App.start().get();
        for (int section = 0; section <= 2; section++) {
            App.drawer(activity, section);
            Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
            // Three items per section. Each is fired through performIdentifierAction and its
            // intent read from the shadow, which takes it off the queue so the next read sees only
            // the next intent.
            assertEquals(3, menu.size());

            menu.performIdentifierAction(R.id.action_settings, 0);
            Intent more = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            // Only the prefix is checked for the developer page; the rating and share items carry
            // the app's own store page.
            assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

            menu.performIdentifierAction(R.id.action_settings2, 0);
            Intent rate = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.manualredacao", rate.getDataString());

            // Sharing goes through a chooser whose EXTRA_INTENT is a text/plain ACTION_SEND with
            // the page as its text.
            menu.performIdentifierAction(R.id.action_settings5, 0);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.manualredacao", share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void backClosesTheDrawerThenReturnsToGenerosThenLeavesOnTheSecondPress() {
        Principal activity = App.start().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is open at once; closing it on back
        // still animates.
        drawer.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        // The drawer slides shut as frames are drawn; nothing draws here, so the test does.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll moves the drawer one step at the advanced time; twenty 50 ms steps
            // give it a second to shut.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(App.visible(activity, "primeiro"));
        // That back only closed the drawer, so no exit toast yet.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Sections 1 and 2 each return to Gêneros with one press.
        for (int section = 1; section <= 2; section++) {
            App.drawer(activity, section);
            activity.onBackPressed();
            App.idle();
            assertEquals("Gêneros", App.text(activity, R.id.title));
            assertTrue(App.visible(activity, "primeiro"));
        }

        // The first back on Gêneros toasts and starts nothing; only the second starts the home
        // intent.
        activity.onBackPressed();
        assertEquals("Faça download de algum aplicativo e ajude o desenvolvedor do Manual para Redação: Gêneros Textuais!",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
