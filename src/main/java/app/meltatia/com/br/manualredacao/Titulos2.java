package app.meltatia.com.br.manualredacao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows an example of the genre that Temas2 chose (Temas2.numerotema), laid out as Titulos1.
 */
public class Titulos2 extends Titulos1 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mostrar(inflater, container, R.array.exemplos, R.array.exemplos_textos, Temas2.numerotema);
    }
}
