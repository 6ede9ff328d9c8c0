package app.meltatia.com.br.manualredacao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives Principal as a user would: start it, pick drawer rows, tap genres. */
final class App {

    private App() {
    }

    static ActivityController<Principal> start() {
        ActivityController<Principal> controller = Robolectric.buildActivity(Principal.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Looks for the tag among the sections and among the lists and texts that they hold. */
    static boolean visible(FragmentActivity activity, String tag) {
        androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        for (androidx.fragment.app.Fragment section : activity.getSupportFragmentManager().getFragments()) {
            if (fragment == null) {
                fragment = section.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        return fragment != null && fragment.isVisible();
    }

    /** Taps the title of drawer row N, which forwards the tap to the drawer's list. */
    static void drawer(Activity activity, int row) {
        ListView menu = activity.findViewById(R.id.listamenu);
        menu.getChildAt(row).findViewById(R.id.title).performClick();
        idle();
    }

    /** Taps the row of the shown genre list whose text is the given one, and gives that row. */
    static View tap(Activity activity, String genre) {
        ListView list = activity.findViewById(R.id.listatemas);
        ListAdapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            View row = adapter.getView(position, null, list);
            if (((TextView) row.findViewById(R.id.frase)).getText().toString().equals(genre)) {
                row.findViewById(R.id.fundoitem).performClick();
                idle();
                return row;
            }
        }
        throw new AssertionError("no row " + genre);
    }
}
