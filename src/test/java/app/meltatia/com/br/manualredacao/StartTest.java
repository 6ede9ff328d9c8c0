/*
 * Checks the first screen: the Gêneros title, the app title, the seven drawer rows in order with
 * an icon each, and the 14-row genre list of the primeiro and temas1 fragments, starting with
 * Dissertação.
 */
package app.meltatia.com.br.manualredacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsGenerosWithTheDrawerAndTheGenreList() throws InterruptedException {
        Principal activity = App.start().get();

        assertEquals("Gêneros", App.text(activity, R.id.title));
        assertEquals("Manual para Redação:\nGêneros Textuais", App.text(activity, R.id.titulo));
        String[] rows = {"Gêneros", "Exemplos", "Dicas", "Sobre", "Aplicativos e Jogos Gratuitos",
                "Outras Criações do Desenvolvedor", "Redação Enem: Em Busca do 1000!"};
        ListView menu = activity.findViewById(R.id.listamenu);
        // getChildCount equals the row count only because all seven rows are laid out at once.
        assertEquals(rows.length, menu.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) menu.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // Picasso loads the icons on its own threads and hands them to the main looper.
        ImageView lastIcon = menu.getChildAt(rows.length - 1).findViewById(R.id.icon);
        // Waits up to 5 s, idling each time, for the last row's icon, then requires an icon on
        // every row.
        for (int wait = 0; wait < 50 && lastIcon.getDrawable() == null; wait++) {
            Thread.sleep(100);
            App.idle();
        }
        for (int i = 0; i < rows.length; i++) {
            assertNotNull(((ImageView) menu.getChildAt(i).findViewById(R.id.icon)).getDrawable());
        }

        assertTrue(App.visible(activity, "primeiro"));
        assertTrue(App.visible(activity, "temas1"));
        ListView genres = activity.findViewById(R.id.listatemas);
        // 14 genres, the first of them Dissertação.
        assertEquals(14, genres.getAdapter().getCount());
        assertEquals("Dissertação", ((TextView) genres.getChildAt(0).findViewById(R.id.frase)).getText().toString());
    }
}
