/*
 * Checks reading: a genre from Gêneros, an example from Exemplos and the Sobre section each fill
 * textnome and textsobre, and back returns to the list or to Gêneros.
 */
package app.meltatia.com.br.manualredacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    @Test
    public void aGenreShowsItsTextAndBackReturnsToTheListWhereItWas() {
        Principal activity = App.start().get();
        ListView list = activity.findViewById(R.id.listatemas);
        // Scrolls one row down, so that back can be checked to restore the list at position 1
        // rather than at the top.
        list.setSelection(1);
        App.idle();

        App.tap(activity, "Crônica");

        assertTrue(App.visible(activity, "titulos1"));
        assertEquals("Crônica", App.text(activity, R.id.textnome));
        // The text is entry 1 of generos_textos, the same index as Crônica's row.
        assertEquals(activity.getResources().getStringArray(R.array.generos_textos)[1], App.text(activity, R.id.textsobre));

        activity.onBackPressed();
        App.idle();

        assertFalse(App.visible(activity, "titulos1"));
        assertTrue(App.visible(activity, "temas1"));
        // The list is back at its first visible position of 1, where it was before the tap.
        assertEquals(1, ((ListView) activity.findViewById(R.id.listatemas)).getFirstVisiblePosition());
    }

    @Test
    public void anExampleShowsItsTextAndBackReturnsToTheList() {
        Principal activity = App.start().get();
        // Drawer row 1 is Exemplos.
        App.drawer(activity, 1);
        assertEquals("Exemplos", App.text(activity, R.id.title));
        assertTrue(App.visible(activity, "temas2"));

        App.tap(activity, "Fábula");

        assertTrue(App.visible(activity, "titulos2"));
        assertEquals("Fábula", App.text(activity, R.id.textnome));
        // Fábula's example is entry 8 of exemplos_textos.
        assertEquals(activity.getResources().getStringArray(R.array.exemplos_textos)[8], App.text(activity, R.id.textsobre));

        activity.onBackPressed();
        App.idle();

        assertTrue(App.visible(activity, "temas2"));
        assertEquals("Exemplos", App.text(activity, R.id.title));
    }

    @Test
    public void sobreOpensFromTheDrawerAndBackReturnsToGeneros() {
        Principal activity = App.start().get();
        // Drawer row 3 is Sobre.
        App.drawer(activity, 3);

        assertEquals("Sobre", App.text(activity, R.id.title));
        assertTrue(App.visible(activity, "quarto"));
        assertEquals("Sobre", App.text(activity, R.id.textnome));
        // Sobre's text comes from the string sobre, shown in the same views as a genre.
        assertEquals(activity.getString(R.string.sobre), App.text(activity, R.id.textsobre));

        activity.onBackPressed();
        App.idle();

        assertEquals("Gêneros", App.text(activity, R.id.title));
        assertTrue(App.visible(activity, "primeiro"));
        assertTrue(App.visible(activity, "temas1"));
    }
}
