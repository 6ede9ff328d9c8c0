/*
 * Builds a list of fourteen rows (twelve text genres, one long message row and one offer-wall row)
 * and wraps it in the AppBrain ad adapter so ad rows appear between them. onCreateView fills
 * mNavItems, wraps DrawerListAdapter in an AdListAdapter with a custom ad row layout, and restores
 * the saved scroll position once. A tap reads the row's displayed text, not its position, and
 * stores a genre index in the static numerotema before swapping in Titulos1. Interstitial flags
 * and click counters live in static fields of Principal that this code reads and updates on every
 * tap.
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
import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Fragment that lists the text genres; tapping one stores its index in numerotema and swaps
 * Titulos1 into R.id.inflatetemasredacoes. The chosen genre and the list's position live in static
 * fields, so they outlive the fragment and are shared by every instance.
 */
public class Temas1 extends Fragment {
    TextView Tema;
    public TextView bloqued;
    LinearLayout Fundoitem;
    public ListView Temas;
    public ArrayList<NavItem> mNavItems = new ArrayList<>();
    /**
     * Genre index read after the swap to Titulos1, 0 to 11 in the order of the click handler's
     * checks rather than list order: the message row sits at position 6, so Resenha at position 7
     * maps to 6.
     */
    public static int numerotema = 0 ;
    public DrawerListAdapter adapterdrawer;
    ProgressDialog progressDialog;
    public static boolean liberar = false;
    public static boolean liberado = false;
    public static boolean pesquisar = false;
    boolean foi = false;
    boolean abriu = false;
    boolean foifoi = true;
    boolean lastitem = false;
    boolean verde = true;
    /**
     * Set true after every tap and consumed by the next onCreateView, which scrolls to
     * positionlist and clears it, so the position is restored only once.
     */
    public static boolean ativlist = false;
    public ImageView imageimage;
    public static int positionlist;
    AdListAdapter adAdapter;
    TextView naotemnada;
    Typeface typeface;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewroot = inflater.inflate(R.layout.fragment_temas1,container,false);
        // Reset for each new view, so the offer-wall toast appears on the first tap of that row
        // after every view creation.
        verde = true;
        // Captured here so the click listener can register the offer-wall handler on the tapped
        // row.
        final AdService ading = AppBrain.getAds();
        naotemnada = viewroot.findViewById(R.id.naotemnada);
        // mNavItems is emptied before refilling, or a rebuilt view would append another copy of
        // every row.
        mNavItems.clear();
        // The asset font is applied to the empty-list label, every genre row, and the title,
        // description and button text of each ad row.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        naotemnada.setTypeface(typeface);
        Temas = viewroot.findViewById(R.id.listatemas);
        mNavItems.clear();
        // onCreateView runs on the main thread, and runOnUiThread runs its task at once when
        // called there, so this block and the nested ones finish before the click listener is set
        // and the view is returned.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNavItems.add(new NavItem("Dissertação",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Crônica",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Carta",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Resumo",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Gênero Jornalístico",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Narração",R.drawable.border,"",R.drawable.nada));
                // This message row is list position 6. getView gives that position smaller text so
                // the long message fits.
                mNavItems.add(new NavItem("Humildes perdões pelos anúncios que aparecem neste aplicativo. =D\n" +
                        "\n" +
                        "Boa sorte com as Redações e Textos!\n" +
                        "\n" +
                        "Obrigado pela compreensão e por escolher o Manual para Redação: Gêneros Textuais. Aproveite o aplicativo! =D \n       \n" +
                        "“Conhecimento é poder.” - Thomas Hobbes, filósofo inglês" ,R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Resenha",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Descrição",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Prosa",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Fábula",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Poema",R.drawable.border,"",R.drawable.nada));
                mNavItems.add(new NavItem("Conto",R.drawable.border,"",R.drawable.nada));
                // The click handler compares this exact text in two places, so changing it here
                // means changing those checks too.
                mNavItems.add(new NavItem("Há um aplicativo Incrível te esperando!",R.drawable.border,"",R.drawable.nada));
                Temas.setDivider(null);

                // Each ad row inflates list_ad and styles it with the font. The icon, title and
                // description fields are overwritten with the views of whichever ad row was built
                // last.
                AdListAdapter.AdLayoutCreator adLayoutCreator = new AdListAdapter.AdLayoutCreator() {
                    @Override
                    public View createLayout() {
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View returnedView = inflater.inflate(R.layout.list_ad, null);
                        icon = returnedView.findViewById(R.id.icon);
                        title = returnedView.findViewById(R.id.title);
                        title.setTypeface(typeface, Typeface.BOLD);
                        title.setTextSize(24);
                        description = returnedView.findViewById(R.id.description);
                        description.setTypeface(typeface);
                        description.setTextSize(21);
                        TextView more = returnedView.findViewById(R.id.more);
                        more.setTypeface(typeface,Typeface.BOLD);
                        more.setTextSize(19);
                        return returnedView;
                    }
                };

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapterdrawer = new DrawerListAdapter(getActivity(),mNavItems);
                                if(getActivity() != null) {
                                    // The ids tell the ad adapter where to put each ad's icon,
                                    // title and description inside the custom layout.
                                    adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(), adapterdrawer, adLayoutCreator, R.id.icon, R.id.title, R.id.description);
                                } else {
                                    adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(), adapterdrawer);
                                }

                                // The list gets the wrapper, not DrawerListAdapter, so ad rows can
                                // sit between genre rows. The click handler matches on text, so it
                                // does not depend on row positions.
                                Temas.setAdapter(adAdapter);
                                // Posting defers the refresh until after the list's current layout
                                // pass.
                                Temas.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapterdrawer.notifyDataSetChanged();
                                    }
                                });
                                // Scrolls back to where the user was when they last tapped, then
                                // clears the flag so later rebuilds start at the top.
                                if(ativlist) {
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
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long l) {
                Principal.quantSnack++;
                Principal.manterPrimeiro = true;
                // The genre is identified by the text bound into R.id.frase by getView.
                String tema = ((TextView)view.findViewById(R.id.frase)).getText().toString();
                // The interstitial shows only while Principal.ativarpp is set and the tap is not
                // on the offer-wall row. The flag is cleared after every tap, so a given arming
                // shows at most one ad, and a new one is loaded right after showing.
                if(Principal.ativarpp && !tema.equals("Há um aplicativo Incrível te esperando!")) {
                    Principal.interstitialAd.show(getActivity());
                    Principal.LoadIntersticial();
                }
                Principal.ativarpp = false;
                Principal.Quantclick++;
                // The checks are independent and the texts are distinct, so at most one matches.
                // The message row matches none, so tapping it only updates counters and the saved
                // position.
                if(tema.equals("Dissertação")) {
                    numerotema = 0;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Crônica")) {
                    numerotema = 1;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Carta")) {
                    numerotema = 2;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Resumo")) {
                    numerotema = 3;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Gênero Jornalístico")) {
                    numerotema = 4;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Narração")) {
                    numerotema = 5;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Resenha")) {
                    numerotema = 6;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Descrição")) {
                    numerotema = 7;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Prosa")) {
                    numerotema = 8;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Fábula")) {
                    numerotema = 9;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Poema")) {
                    numerotema = 10;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                if(tema.equals("Conto")) {
                    numerotema = 11;
                    getFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes,new Titulos1(),"titulos1").commit();
                }
                // First tap in this view shows a toast asking for another press. Each tap
                // registers the offer-wall click handler on the tapped row view.
                if (tema.equals("Há um aplicativo Incrível te esperando!")){
                    if(verde) {
                        Toast.makeText(getActivity(),"Faça download de algum aplicativo e ajude o desenvolvedor do Manual para Redação: Gêneros Textuais. Pressione Novamente, por obséquio!", Toast.LENGTH_LONG).show();
                        verde = false;
                    }
                    ading.setOfferWallClickListener(getActivity(), view);
                    // Stays true for the rest of this fragment instance, so every later tap saves
                    // the last visible position instead of the first.
                    lastitem = true;
                }

                // For example, with rows 3 to 9 on screen, a genre tap saves 3. After the
                // offer-wall row was tapped, any tap saves 9, which keeps the bottom row in view
                // when the list is rebuilt.
                if(lastitem) {
                    positionlist = Temas.getLastVisiblePosition();
                } else {
                    positionlist = Temas.getFirstVisiblePosition();
                }
                ativlist = true;
            }
        });
        return viewroot;
    }
    /**
     * Row data: the displayed text, a background drawable resource, the text for the bloqued
     * label, and a drawable resource id that Picasso loads into the row image. The Drawable
     * overrides draw nothing.
     */
    class NavItem extends Drawable{
        String tema;
        int background;
        String bloqued;
        int urlimage;
        public NavItem(String tema,int background,String bloqued,int image){
            this.tema=tema;
            this.background=background;
            this.bloqued = bloqued;
            this.urlimage = image;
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
     * Holds the same list object as the fragment's mNavItems rather than a copy, so clearing or
     * refilling that list changes what this adapter reports.
     */
    class DrawerListAdapter extends BaseAdapter {
        Context mContext;
        ArrayList<NavItem> mNavItems;
        /**
         * Keeps the passed list itself, as the class comment says.
         */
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
        public View getView(final int position, View convertView, final ViewGroup parent) {
            View view;
            // Recycles convertView when the list offers one, so rows are inflated only until
            // enough exist to fill the screen.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_temas, null);
            }else {
                view = convertView;
            }
            // These fields, including bloqued and imageimage, always refer to the row
            // bound most recently, not to any particular item.
            Tema = view.findViewById(R.id.frase);
            bloqued = view.findViewById(R.id.bloqued);
            Fundoitem = view.findViewById(R.id.fundoitem);
            Tema.setText(mNavItems.get(position).tema);
            Tema.setTypeface(typeface);
            // Position 6 is the long message row, so it is drawn at 25 instead of 35.
            if(position == 6) {
                Tema.setTextSize(25);
            } else {
                Tema.setTextSize(35);
            }
            bloqued.setText(mNavItems.get(position).bloqued);
            bloqued.setTypeface(typeface);
            bloqued.setTextSize(25);
            Fundoitem.setBackgroundResource(mNavItems.get(position).background);
            // The background layout would take the touch itself, so it forwards the tap to the
            // list as an item click at this position. That is how the fragment's
            // OnItemClickListener fires for taps on the row body.
            Fundoitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            });
            imageimage = view.findViewById(R.id.imageimage);
            // Loads a drawable resource id, not a URL, despite the field name urlimage. Every row
            // here uses the same drawable.
            Picasso.with(getContext()).load(mNavItems.get(position).urlimage).into(imageimage);
            // With liberar false, the label shows only when its text is not empty, and every row
            // here passes an empty string, so it stays hidden. With liberar true it is always
            // hidden.
            if(liberar == false) {
                if(bloqued.getText().toString().equals("")) {
                    bloqued.setVisibility(View.GONE);
                } else {
                    bloqued.setVisibility(View.VISIBLE);
                }
            } else {
                if (liberar == true){
                    bloqued.setVisibility(View.GONE);
                }
            }
            return view;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the id passed to click listeners cannot tell rows apart.
            return 0;
        }
    }
    /**
     * Written by the ad layout creator each time an ad row is inflated, and left pointing at the
     * most recent one.
     */
    TextView title;
    TextView description;
    ImageView icon;


}
