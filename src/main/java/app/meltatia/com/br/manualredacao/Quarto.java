package app.meltatia.com.br.manualredacao;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The "Sobre" section: what the app holds. Its texts are in the layout.
 */
public class Quarto extends Fragment {
    TextView title;
    TextView textosobre;
    Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quarto, container, false);

        title = view.findViewById(R.id.textnome);
        title.setTextSize(30);
        textosobre = view.findViewById(R.id.textsobre);
        textosobre.setTextSize(25);

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        title.setTypeface(typeface, Typeface.BOLD);
        textosobre.setTypeface(typeface);

        return view;
    }
}
