package app.meltatia.com.br.manualredacao;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows the genre that Temas1 chose (Temas1.numerotema): its name and the text that explains it.
 */
public class Titulos1 extends Fragment {
    TextView title;
    TextView texto;
    Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mostrar(inflater, container, R.array.generos, R.array.generos_textos, Temas1.numerotema);
    }

    /**
     * Inflates the text layout with entry numerotema of the two string arrays: the name as
     * heading, then the text.
     */
    View mostrar(LayoutInflater inflater, ViewGroup container, int nomes, int textos, int numerotema) {
        View view = estilo(inflater.inflate(R.layout.fragment_titulos, container, false));

        title.setText(getResources().getStringArray(nomes)[numerotema]);
        texto.setText(getResources().getStringArray(textos)[numerotema]);

        return view;
    }

    /**
     * Gives the heading (textnome) and the text (textsobre) of the view their sizes and typeface.
     */
    View estilo(View view) {
        title = view.findViewById(R.id.textnome);
        title.setTextSize(30);
        texto = view.findViewById(R.id.textsobre);
        texto.setTextSize(25);

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        title.setTypeface(typeface, Typeface.BOLD);
        texto.setTypeface(typeface);

        return view;
    }
}
