/*
 * Checks a start without a network: the offline dialog and messages show, no genre list is added,
 * and taps only toast. Once Wi-Fi is back, a tap recreates the activity in the section that was
 * open.
 */
package app.meltatia.com.br.manualredacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void offlineTheStartWarnsAndATapRetriesUntilTheConnectionIsBack() {
        Context app = RuntimeEnvironment.getApplication();
        // Storing "leu" keeps the first-start notice away, as NoticeTest shows, so the latest
        // dialog is the offline one.
        app.getSharedPreferences("texto", Context.MODE_PRIVATE).edit().putString("texto", "leu").commit();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi info, kept to bring the connection back later.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Both network types null is the offline state the start sees.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);

        ActivityController<Principal> controller = App.start();
        Principal activity = controller.get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Conecte-se a internet para ter acesso acesso total aos gêneros e exemplos.",
                ((TextView) dialog.findViewById(R.id.textsemnet)).getText().toString());
        assertEquals("Não há conexão com a internet", App.text(activity, R.id.net));
        assertEquals("Clique na tela para tentar novamente", App.text(activity, R.id.net2));
        assertFalse(App.visible(activity, "temas1"));

        // A tap on the Gêneros section while offline gives only a toast.
        activity.getSupportFragmentManager().findFragmentByTag("primeiro").getView().performClick();
        assertEquals("Não foi possível carregar os gêneros", ShadowToast.getTextOfLatestToast());

        // Section 1 shows the same offline text and no example list.
        App.drawer(activity, 1);
        assertEquals("Não há conexão com a internet", App.text(activity, R.id.net));
        assertFalse(App.visible(activity, "temas2"));

        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Now online, a tap on the segundo section recreates the activity: the controller holds a
        // new instance with Exemplos, its list and an empty net text.
        activity.getSupportFragmentManager().findFragmentByTag("segundo").getView().performClick();
        App.idle();

        Principal recreated = controller.get();
        assertNotSame(activity, recreated);
        assertEquals("Exemplos", App.text(recreated, R.id.title));
        assertTrue(App.visible(recreated, "temas2"));
        assertEquals("", App.text(recreated, R.id.net));
    }
}
