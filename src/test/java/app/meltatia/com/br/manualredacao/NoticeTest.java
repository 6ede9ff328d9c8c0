/*
 * Checks the first-start notice: back does not close it, its positive button stores "leu" under
 * key "texto" in the "texto" preferences, and a later start shows no new dialog.
 */
package app.meltatia.com.br.manualredacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void theFirstStartNoticeStaysUntilItsButtonAndALaterStartShowsNone() {
        App.start();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        notice.onBackPressed();
        App.idle();
        assertTrue(notice.isShowing());
        // Back leaves the preference unset, so the notice would show again.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("texto", Context.MODE_PRIVATE).getString("texto", ""));

        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("leu", RuntimeEnvironment.getApplication().getSharedPreferences("texto", Context.MODE_PRIVATE).getString("texto", ""));

        App.start();
        // The latest dialog is still the first notice, so the second start opened none.
        assertSame(notice, ShadowDialog.getLatestDialog());
    }
}
