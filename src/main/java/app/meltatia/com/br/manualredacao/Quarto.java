package app.meltatia.com.br.manualredacao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The "Sobre" section: what the app holds. Its texts are in the layout, styled as Titulos1's.
 */
public class Quarto extends Titulos1 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return estilo(inflater.inflate(R.layout.fragment_quarto, container, false));
    }
}
