/*
 * Shows eleven text-genre topics plus a closing promotional row inside an AppBrain ad-wrapped
 * list, and opens a Titulos2 fragment for the topic the user taps. onCreateView fills mNavItems,
 * builds a DrawerListAdapter over that same list, wraps it in an AdListAdapter and restores the
 * scroll position saved by the previous click. The click listener identifies the topic by the text
 * shown in the row and stores its index in the static numerotema before replacing the container.
 * The static positionlist and ativlist carry the scroll position from a click to the next view
 * build.
 */
package app.meltatia.com.br.manualredacao;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.appbrain.AdListAdapter;
import com.appbrain.AppBrain;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Temas2 extends Fragment {
    /**
     * Temas is given adAdapter, not this adapter, so this reference is only used here for the
     * deferred notifyDataSetChanged.
     */
    public DrawerListAdapter adapterdrawer;
    public ListView Temas;
    /**
     * Shared by reference with DrawerListAdapter, so clearing or adding here changes what the
     * adapter shows.
     */
    public ArrayList<NavItem> mNavItems = new ArrayList();
    /**
     * Index 0 to 10 of the last chosen topic, following the order the entries are added in
     * onCreateView; it is set before the Titulos2 transaction is committed.
     */
    public static int numerotema = 0;
    /**
     * When true, getView hides every row's bloqued label whatever its text.
     */
    public static boolean liberar = false;
    ImageView icon;
    boolean foi = false;
    boolean abriu = false;
    boolean foifoi = true;
    TextView Tema;
    TextView title;
    TextView description;
    /**
     * Tema, bloqued, Fundoitem and imageimage are reassigned on every getView call, so they point
     * at the last row bound, not at any particular row.
     */
    public TextView bloqued;
    TextView naotemnada;
    LinearLayout Fundoitem;
    public ImageView imageimage;
    AdListAdapter adAdapter;

    ProgressDialog progressDialog;

    Typeface typeface;


    public static boolean liberado = false;
    public static boolean pesquisar = false;
    public static boolean ativlist = false;

    /**
     * Holds the first visible position at the last click, or the last visible one once the
     * promotional row has been clicked; it is applied with setSelection on the next view build
     * while ativlist is true.
     */
    public static int positionlist;

    /**
     * Once set by a click on the promotional row it stays true for this fragment instance, so
     * every later click saves the last visible position instead of the first.
     */
    boolean lastitem = false;
    boolean verde = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_temas2, container, false);
        // Re-arms the one-time hint Toast, so it shows on the first promotional click after each
        // view build.
        verde = true;

        naotemnada = view.findViewById(R.id.naotemnada);
        // mNavItems is emptied before the twelve entries are appended again. Otherwise a rebuilt
        // view would duplicate the list.
        mNavItems.clear();


        // One font is loaded from assets and reused for naotemnada, every topic row and the ad
        // layouts.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        naotemnada.setTypeface(typeface);
        Temas = view.findViewById(R.id.listatemas);
        mNavItems.clear();

        // Called from the main thread, runOnUiThread runs the Runnable at once, so the list is
        // filled and the adapter set before onCreateView returns; the nested calls below behave
        // the same way.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {


                mNavItems.add(new NavItem("Dissertação", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Crônica", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Carta", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Resumo", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Gênero Jornalístico", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Narração", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Descrição", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Prosa", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Fábula", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Poema", R.drawable.border, "",
                        R.drawable.nada));
                mNavItems.add(new NavItem("Conto", R.drawable.border, "",
                        R.drawable.nada));
                // The promotional row's text is matched exactly in the click listener, so both
                // strings must stay identical.
                mNavItems.add(new NavItem("Há um aplicativo Incrível te esperando!", R.drawable.border, "",
                        R.drawable.nada));


                Temas.setDivider(null);
                // Builds the view AppBrain fills for each ad row; the icon, title and description
                // ids passed to wrapListAdapter must exist in list_ad.
                AdListAdapter.AdLayoutCreator adLayoutCreator = new AdListAdapter.AdLayoutCreator() {


                    @Override
                    public View createLayout() {
                        // Each ad layout reassigns the icon, title and description fields, so they
                        // only refer to the most recent one.
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.list_ad, null);

                        icon = view.findViewById(R.id.icon);
                        title = view.findViewById(R.id.title);

                        title.setTypeface(typeface, Typeface.BOLD);
                        title.setTextSize(24);
                        description = view.findViewById(R.id.description);
                        description.setTypeface(typeface);
                        description.setTextSize(21);
                        TextView more = view.findViewById(R.id.more);
                        more.setTypeface(typeface, Typeface.BOLD);
                        more.setTextSize(19);

                        return view;
                    }
                };
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Created only after all twelve entries are in mNavItems, so
                                // getCount is 12 from the start.
                                adapterdrawer = new DrawerListAdapter(getActivity(), mNavItems);

                                if (getActivity() != null) {
                                    // With an activity available, the custom ad layout is used;
                                    // otherwise AppBrain's default wrapper is used.
                                    adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(), adapterdrawer, adLayoutCreator, R.id.icon, R.id.title, R.id.description);
                                } else {
                                    adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(), adapterdrawer);

                                }

                                Temas.setAdapter(adAdapter);


                                // Posting defers the refresh until after the ListView has
                                // processed the new adapter.
                                Temas.post((new Runnable() {
                                    @Override
                                    public void run() {
                                        adapterdrawer.notifyDataSetChanged();
                                    }
                                }));
                                // ativlist is set by every click, so coming back to this list
                                // after a choice scrolls to the saved position once and then
                                // clears the flag.
                                if (ativlist == true) {
                                    Temas.setSelection(positionlist);
                                    ativlist = false;
                                }

                            }
                        });

                    }
                });

                Temas.isHardwareAccelerated();


            }

        });


        Temas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Principal.quantSnack++;

                Principal.manterSegundo = true;
                // The topic comes from the text in the row's frase view rather than the click
                // position, so the mapping does not depend on how the wrapper numbers its rows.
                String tema = ((TextView) view.findViewById(R.id.frase)).getText().toString();

                // The interstitial is shown only when Principal.ativarpp is set and the row is not
                // the promotional one; the flag is cleared right after either way, so each arming
                // yields at most one interstitial.
                if (Principal.ativarpp == true && !tema.equals("Há um aplicativo Incrível te esperando!")) {
                    Principal.interstitialAd.show(getActivity());
                    Principal.LoadIntersticial();
                }
                Principal.ativarpp = false;


                Principal.Quantclick++;

                // Each matching title sets numerotema to its list index and replaces the container
                // with a new Titulos2 tagged "titulos2"; for example "Gênero Jornalístico" gives
                // 4. A text matching no title leaves numerotema unchanged and commits nothing.
                if (tema.equals("Dissertação")) {
                    numerotema = 0;

                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();


                }
                if (tema.equals("Crônica")) {
                    numerotema = 1;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();

                }
                if (tema.equals("Carta")) {
                    numerotema = 2;

                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }

                if (tema.equals("Resumo")) {
                    numerotema = 3;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();

                }
                if (tema.equals("Gênero Jornalístico")) {
                    numerotema = 4;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();

                }
                if (tema.equals("Narração")) {
                    numerotema = 5;

                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (tema.equals("Descrição")) {
                    numerotema = 6;

                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();

                }
                if (tema.equals("Prosa")) {
                    numerotema = 7;

                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();

                }
                if (tema.equals("Fábula")) {
                    numerotema = 8;

                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();

                }
                if (tema.equals("Poema")) {
                    numerotema = 9;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();

                }
                if (tema.equals("Conto")) {
                    numerotema = 10;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();

                }


                // The first tap after a view build shows the Toast asking to tap again; every tap
                // registers AppBrain's offer-wall click listener on the tapped row view.
                if (tema.equals("Há um aplicativo Incrível te esperando!")) {

                    if (verde) {

                        Toast.makeText(getActivity(), "Faça download de algum aplicativo e ajude o desenvolvedor do Manual para Redação: Gêneros Textuais. Pressione Novamente, por obséquio!", Toast.LENGTH_LONG).show();
                        verde = false;
                    }
                    AppBrain.getAds().setOfferWallClickListener(getActivity(), view);

                    lastitem = true;

                }

                // For example, with rows 3 to 8 on screen, a topic click saves 3, while any click
                // after the promotional row has been used saves 8.
                if (lastitem) {
                    positionlist = Temas.getLastVisiblePosition();
                } else {
                    positionlist = Temas.getFirstVisiblePosition();

                }
                ativlist = true;

            }
        });
        return view;
    }

    /**
     * Holds one row's data: title text, background drawable id, the bloqued label text and an
     * image resource id; its Drawable overrides draw nothing.
     */
    class NavItem extends Drawable {

        String tema;
        String bloqued;
        int background;
        int urlimage;

        public NavItem(String tema, int background, String bloqued, int urlimage) {
            this.tema = tema;
            this.background = background;
            this.bloqued = bloqued;
            this.urlimage = urlimage;

        }


        @Override
        public void draw(Canvas canvas) {

        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return background;
        }
    }


    /**
     * Binds each NavItem to a list_temas row; getItemId returns 0 for every position.
     */
    class DrawerListAdapter extends BaseAdapter {


        Context mContext;
        ArrayList<NavItem> mNavItems;


        public DrawerListAdapter(Context context, ArrayList<NavItem> navItems) {
            mContext = context;
            mNavItems = navItems;


        }

        @Override
        public int getCount() {
            return mNavItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mNavItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view;

            // A recycled convertView is reused, so every field set below must be set again for
            // each position.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_temas, null);
            } else {
                view = convertView;
            }

            Tema = view.findViewById(R.id.frase);
            bloqued = view.findViewById(R.id.bloqued);
            Fundoitem = view.findViewById(R.id.fundoitem);

            Tema.setText(mNavItems.get(position).tema);
            Tema.setTypeface(typeface);
            Tema.setTextSize(35);
            bloqued.setText(mNavItems.get(position).bloqued);
            bloqued.setTypeface(typeface);
            bloqued.setTextSize(25);

            Fundoitem.setBackgroundResource(mNavItems.get(position).background);

            // Taps on the inner layout are forwarded to the ListView as item clicks, with id 0, so
            // the fragment's OnItemClickListener still fires.
            Fundoitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);


                }
            });

            imageimage = view.findViewById(R.id.imageimage);
            // urlimage holds a drawable resource id, loaded into the row image through Picasso.
            Picasso.with(getContext()).load(mNavItems.get(position).urlimage).into(imageimage);


            {
                // With liberar false the label is shown only when its text is non-empty, and every
                // entry built in onCreateView uses "", so it stays hidden; with liberar true it is
                // always hidden.
                if (!liberar) {

                    if (bloqued.getText().toString().equals("")) {
                        bloqued.setVisibility(View.GONE);
                    } else {
                        bloqued.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (liberar)
                        bloqued.setVisibility(View.GONE);

                }


            }


            return view;
        }


    }


}
