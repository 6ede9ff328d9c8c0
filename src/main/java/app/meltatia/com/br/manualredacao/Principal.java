/*
 * Main screen of a writing-guide app: a navigation drawer with seven rows, where rows 0 to 3 swap
 * a section fragment into the inflate container and rows 4 to 6 open an ad wall, a store page or a
 * promo dialog. Drawer clicks, back presses and a 55-second timer advance counters that two
 * background threads started by run() turn into gates for Google Mobile Ads interstitials, which
 * LoadIntersticial keeps reloading into a static field. Static flags such as the manter group, bb5
 * and redacoes are shared with other classes and decide whether a section click replaces the
 * visible fragment. onCreate must set context before the first LoadIntersticial and must call
 * run() before onDestroy can cancel the timer.
 */
package app.meltatia.com.br.manualredacao;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements Runnable so that onCreate can call run() directly to start the counter-watching
 * threads and the timer; deprecation warnings are silenced because it uses the framework Fragment
 * type and NetworkInfo.
 */
@SuppressWarnings("deprecation")
public class Principal extends AppCompatActivity implements Runnable {

    /**
     * Public static flag that every click on sections 0 to 3 and every back press reset to false.
     */
    public static boolean bb5;
    /**
     * Holds whichever AppBrain builder onCreate created last; the second assignment (AdId.DEFAULT)
     * replaces the first (AdId.EXIT), so later show calls use the DEFAULT builder.
     */
    public static InterstitialBuilder interstitialBuilder;
    /**
     * Index 0 to 3 of the last section chosen; it is written to the saved-state bundle and read
     * back in onCreate to rebuild that section.
     */
    private static int valuepositionfragment;
    /**
     * Written to the saved-state bundle and read back from it alongside valuepositionfragment.
     */
    private static int valuepositionlist;
    /**
     * Bundle keys under which the two position values are saved and restored.
     */
    private final static String valuesavepositionfragment = "valuepositionfragment";
    private final static String valuesavepositionlist = "valuepositionlist";
    /**
     * When a manter flag is true, clicking its own section keeps the current fragment instead of
     * replacing it; each section click clears the other three flags, and a back press clears all
     * four. redacoes stops the launch-time Primeiro replace in the else branch of onCreate;
     * sections 0 to 2 clear it, section 3 does not.
     */
    public static boolean manterPrimeiro, manterSegundo, manterTerceiro, manterQuarto, redacoes;
    /**
     * Latest loaded interstitial, or null after a failed load or a failed show; every show site
     * checks for null first, so a tap with no ad ready shows nothing.
     */
    static InterstitialAd interstitialAd;
    /**
     * This starts at 1. The watcher thread in run() sets ativarpp when the count reaches 4, then
     * resets it to 0. From the start, three counted section clicks open the gate; after a
     * reset it takes four counted clicks or timer ticks.
     */
    static volatile int Quantclick = 1;
    /**
     * Ad gate for sections 0 to 3: set by the first watcher thread, and cleared after every click
     * on those sections whether or not an ad was shown.
     */
    static boolean ativarpp;
    /**
     * Static context that LoadIntersticial passes to InterstitialAd.load; it must be assigned
     * before the first load.
     */
    public static Context context;
    public static RelativeLayout mDrawerPane;
    static DrawerLayout mDrawerLayout;
    /**
     * The reminder snackbar on a back press appears only when this value is greater than 6.
     */
    static int quantSnack;
    boolean destacarGeneros = true;
    /**
     * Refreshed by tag lookup on every back press to learn which section and which inner text
     * fragment are visible.
     */
    Primeiro primeiro;
    Segundo segundo;
    Terceiro terceiro;
    Quarto quarto;
    Titulos1 titulos1;
    Titulos2 titulos2;
    /**
     * Offline notice view shown inside a dialog when neither wifi nor mobile data is connected.
     */
    View box;
    DrawerListAdapter adapterdrawer;
    Toolbar toolbar;
    AppCompatTextView title;

    ListView ItensMenu;
    Fragment fragment;

    Typeface typeface, typeface2;
    /**
     * ultimoTitulo remembers the title of the last clicked row so its font can be reset before the
     * new row is marked.
     */
    TextView titulo, texto, titleView, tv, ultimoTitulo;
    AlertDialog.Builder dialog;

    ArrayAdapter<String> arrayAdapter;
    ArrayList<String> arrayList;
    int clickopenmenu = 0;
    ImageView openmenu;
    SharedPreferences sharedPreferences, sharedPreferences3;
    String ID_ADMOB = "ca-app-pub-0000000000000000~0000000000";
    /**
     * The order of the items added in onCreate fixes the positions 0 to 6 that the click listener
     * tests.
     */
    ArrayList<NavItem> mNavItems = new ArrayList<>();
    boolean abriu = false;
    /**
     * True when onCreate ran with saved state, false on a fresh start.
     */
    boolean foi = false, listtrue = false;
    /**
     * Counts back presses that leave a text for its topic list; starting at 1, the second such
     * press makes it 3, which the second watcher thread turns into interticialreturn = true and a
     * reset to 0.
     */
    volatile int Quantclick2 = 1;
    /**
     * Gate for the interstitial on a text-to-list back press, cleared after each of those presses.
     */
    boolean interticialreturn = false;
    int Quantclick3 = 0;
    boolean interticialstartapp = true;
    RelativeLayout inflate;
    ScrollView scrolist;
    /**
     * Created in run() and cancelled in onDestroy, so onDestroy depends on run() having been
     * called from onCreate.
     */
    Timer timertimer;
    /**
     * Set in onDestroy; the two watcher threads started by run() end once it is set.
     */
    volatile boolean destruida = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // First builder uses the exit placement, finishes this activity on exit and preloads at
        // once; its listener below sends the user to the home screen once the ad is dismissed.
        interstitialBuilder = InterstitialBuilder.create().setAdId(AdId.EXIT).setFinishOnExit(this).preload(this);
        interstitialBuilder.setListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(InterstitialError interstitialError) {

            }

            @Override
            public void onPresented() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onDismissed(boolean b) {
                // A MAIN intent with the HOME category and NEW_TASK brings the launcher to the
                // front and leaves this task in the background rather than finishing it.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        setContentView(R.layout.activity_principal);

        abriu = false;
        // The one-time welcome dialog is keyed on the value "leu" under "texto"; a missing value
        // falls back to "" and the dialog is shown.
        sharedPreferences = getSharedPreferences("texto", MODE_PRIVATE);
        String lido = sharedPreferences.getString("texto", "");

        if (!(lido.equals("leu"))) {

            final androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(Principal.this);
            dialog.setTitle("Por favor, leia!");
            dialog.setMessage("Primeiramente, eu peço desculpas pelos anúncios. Sei como eles são chatos e irritantes. " + "\n\n" +
                    "Espero que esse aplicativo colabore com suas redações da melhor forma possível!" + "\n\n" +
                    "Se possível, classifique o aplicativo e dê seu feedback. Prometo respondê-lo." + "\n\n" +
                    "Se quiser entrar em contato por e-mail, estou disposto a sanar sua dúvida e tentar ajudá-lo(a)." + "\n\n" +
                    "Muito obrigado. Aproveite o Manual para Redação: Gêneros Textuais!!! ❤️❤️❤️" + "\n");

            // Not cancelable, so the dialog can only be closed by the button, which is also the
            // only place that records the value; commit writes it synchronously.
            dialog.setCancelable(false);
            dialog.setPositiveButton("Fechar Mensagem!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("texto", "leu");
                    editor.commit();
                }
            });
            dialog.show();
        }

        sharedPreferences3 = getSharedPreferences("colabore4", Context.MODE_PRIVATE);

        ItensMenu = (NonScrollListView) findViewById(R.id.listamenu);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        titulo = findViewById(R.id.titulo);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Letters for Learners.ttf");
        titulo.setTypeface(typeface);
        title = findViewById(R.id.title);
        title.setTypeface(typeface);
        title.setText("Gêneros");
        titulo.setText("Manual para Redação:\nGêneros Textuais");
        titulo.setTypeface(typeface);

        // Inflated without a parent so it can later be handed to the offline dialog through
        // setView.
        box = getLayoutInflater().inflate(R.layout.net, null, false);
        texto = box.findViewById(R.id.textsemnet);
        texto.setTypeface(typeface);
        texto.setTextSize(24);

        // The dialog is built only when netWorkdisponibilidade reports neither network type
        // connected; when online nothing happens.
        if (netWorkdisponibilidade(this) == true) {

        } else {

            texto.setText("Conecte-se a internet para ter acesso acesso total aos gêneros e exemplos.");
            dialog = new AlertDialog.Builder(this);
            dialog.setView(box);
            dialog.show();
        }

        // The completion callback is empty, and loading starts right after without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // LoadIntersticial reads Principal.context, so this assignment has to come first.
        Principal.context = this;
        Principal.LoadIntersticial();

        titulo.setTextSize(30);

        inflate = findViewById(R.id.inflate);
        scrolist = findViewById(R.id.scrolist);

        //adapter setup

        mNavItems.add(new NavItem("Gêneros", R.drawable.f1));
        // Positions follow insertion order: 0 Gêneros, 1 Exemplos, 2 Dicas, 3 Sobre, 4 free apps,
        // 5 developer page, 6 the sister app dialog.
        mNavItems.add(new NavItem("Exemplos", R.drawable.f2));
        mNavItems.add(new NavItem("Dicas", R.drawable.apple));
        mNavItems.add(new NavItem("Sobre", R.drawable.f3));
        mNavItems.add(new NavItem("Aplicativos e Jogos Gratuitos", R.drawable.download));
        mNavItems.add(new NavItem("Outras Criações do Desenvolvedor", R.drawable.rating));
        mNavItems.add(new NavItem("Redação Enem: Em Busca do 1000!", R.drawable.icone64));

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerPane = findViewById(R.id.drawerPane);
        ItensMenu.setDivider(null);
        adapterdrawer = new DrawerListAdapter(this, mNavItems);
        ItensMenu.setAdapter(adapterdrawer);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerPane = findViewById(R.id.drawerPane);

        //drawer Toggle Object made
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        //display the fist item of the listview when app launches
        if (savedInstanceState == null) {
            // Only on a fresh start; with saved state the switch further down chooses the section.
            getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Primeiro(), "primeiro").commit();
        }


        // Every click marks the chosen row, runs that position's action, and then closes the
        // drawer.
        ItensMenu.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Restores the previous row's title font before the new row becomes ultimoTitulo.
                if (ultimoTitulo != null)
                    ultimoTitulo.setTypeface(typeface);

                tv = view.findViewById(R.id.title);
                ultimoTitulo = tv;

                tv.setTypeface(typeface2);
                adapterdrawer.notifyDataSetChanged();

                // Each visible child is tested against the clicked position: the matching index
                // turns grey and the rest turn transparent. For positions 4 to 6 the branches
                // clear that same row on every other pass; clicking 5 turns child 5 grey at i = 5,
                // then clears it again at i = 6, so the row does not stay highlighted.
                for (int i = 0; i < ItensMenu.getChildCount(); i++) {
                    //Nesse caso, o valor de i pode ser o valor da position.

                    if (position == i) {

                        ItensMenu.getChildAt(i).setBackgroundColor(Color.parseColor("#DCDCDC"));

                    } else if (position == 4) {

                        ItensMenu.getChildAt(4).setBackgroundColor(Color.TRANSPARENT);

                    } else if (position == 5) {

                        ItensMenu.getChildAt(5).setBackgroundColor(Color.TRANSPARENT);

                    } else if (position == 6) {

                        ItensMenu.getChildAt(6).setBackgroundColor(Color.TRANSPARENT);

                    } else {

                        ItensMenu.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);

                    }

                }

                //quando position for igual a 3, ai eu posso fazer uma coisa, quando position for igual a 5, faço outra.

                if (position == 0) {

                    redacoes = false;
                    valuepositionfragment = 0;
                    title.setText("Gêneros");
                    // The interstitial is shown only when the gate is open, and a new one is
                    // requested right after the show call so the next open gate has one.
                    if (Principal.ativarpp) {
                        if (interstitialAd != null) {
                            interstitialAd.show(Principal.this);
                        }
                        Principal.LoadIntersticial();
                    }
                    // The gate closes on every click and the counter grows by one; from 0, the
                    // fourth counted click or tick lets the watcher thread reopen it.
                    Principal.ativarpp = false;
                    Quantclick++;
                    Log.d("dasdasd", "naruto");

                    manterSegundo = false;
                    manterTerceiro = false;
                    manterQuarto = false;
                    bb5 = false;

                    // The fragment is only replaced when manterPrimeiro is unset; otherwise the
                    // current one is kept.
                    if (!(manterPrimeiro)) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Primeiro(), "primeiro").commit();
                    }
                    // Setting destacarGeneros to true makes the adapter paint row 0 grey on its
                    // next getView. The other sections set it to false, which clears row 0 instead.
                    inflate.getRootView().clearFocus();
                    destacarGeneros = true;
                }

                // Exemplos follows the same pattern as Gêneros: keep-flags for the other sections
                // are cleared, the fragment is replaced unless manterSegundo is set, and the gate
                // and counter are handled last.
                if (position == 1) {

                    redacoes = false;
                    valuepositionfragment = 1;
                    title.setText("Exemplos");
                    manterPrimeiro = false;
                    manterTerceiro = false;
                    manterQuarto = false;
                    bb5 = false;

                    if (!(manterSegundo)) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Segundo(), "segundo").commit();
                    }
                    destacarGeneros = false;
                    if (Principal.ativarpp) {
                        if (interstitialAd != null) {
                            interstitialAd.show(Principal.this);
                        }
                        Principal.LoadIntersticial();
                    }
                    Principal.ativarpp = false;
                    Quantclick++;

                }

                if (position == 2) {

                    redacoes = false;
                    valuepositionfragment = 2;
                    title.setText("Dicas");
                    manterPrimeiro = false;
                    manterSegundo = false;
                    manterQuarto = false;
                    bb5 = false;

                    if (!(manterTerceiro)) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Terceiro(), "terceiro").commit();
                    }
                    destacarGeneros = false;
                    if (Principal.ativarpp) {
                        if (interstitialAd != null) {
                            interstitialAd.show(Principal.this);
                        }
                        Principal.LoadIntersticial();
                    }
                    Principal.ativarpp = false;
                    Quantclick++;
                }

                // Unlike sections 0 to 2, Sobre leaves redacoes unchanged.
                if (position == 3) {

                    valuepositionfragment = 3;
                    title.setText("Sobre");

                    manterPrimeiro = false;
                    manterSegundo = false;
                    manterTerceiro = false;
                    bb5 = false;

                    if (!(manterQuarto)) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Quarto(), "quarto").commit();
                    }
                    destacarGeneros = false;
                    if (Principal.ativarpp) {
                        if (interstitialAd != null) {
                            interstitialAd.show(Principal.this);
                        }
                        Principal.LoadIntersticial();
                    }
                    Principal.ativarpp = false;
                    Quantclick++;
                }
                // This row ignores the gate: it shows the Google interstitial whenever one is
                // loaded, then the AppBrain interstitial, with a toast asking the user to install
                // an app.
                if (position == 4) {

                    ItensMenu.getChildAt(4).setBackgroundColor(Color.TRANSPARENT);
                    if (interstitialAd != null) {
                        interstitialAd.show(Principal.this);
                    }
                    Principal.LoadIntersticial();

                    interstitialBuilder.show(getApplicationContext());

                    Toast.makeText(Principal.this, "Faça download de algum aplicativo e ajude o desenvolvedor do Manual para Redação: Gêneros Textuais!", Toast.LENGTH_LONG).show();

                }

                // Also ignores the gate; the ad show is called first, then the developer's store
                // listing opens through ACTION_VIEW.
                if (position == 5) {

                    if (interstitialAd != null) {
                        interstitialAd.show(Principal.this);
                    }
                    Principal.LoadIntersticial();
                    ItensMenu.getChildAt(5).setBackgroundColor(Color.TRANSPARENT);

                    Intent desenvolvedor = new Intent(Intent.ACTION_VIEW);

                    desenvolvedor.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                    startActivity(desenvolvedor);
                }

                // Only the dialog's positive button shows an ad and opens the sister app's store
                // page; closing the dialog any other way does neither.
                if (position == 6) {

                    ItensMenu.getChildAt(6).setBackgroundColor(Color.TRANSPARENT);

                    androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(Principal.this);

                    dialog.setTitle("Redação Enem: Em Busca do 1000!");
                    dialog.setMessage("Aplicativo completo para tirar uma boa nota na Redação do Enem. Vem NOTA 1000! \n\n" +

                            "O aplicativo é um aglomerado de conteúdo de outros 5 aplicativos. Ele foi criado para facilitar a vida do usuário através de apenas um app.\n\n" +

                            "Leia algumas das redações que obtiveram nota 1000 no ENEM(Exame Nacional do Ensino Médio).\n\n" +

                            "São mais de 50 redações que ganharam nota 1000.\n\n" +

                            "Aprenda a desenvolver sua redação para o ENEM.\n\n" +

                            "Leia as propostas das redações.\n\n" +

                            "Acompanhe um pequeno manual e as regras da redação do ENEM.\n\n" +

                            "Fique por dentro de dicas e dos erros que não devem ser cometidos.\n\n" +

                            "No aplicativo estão disponibilizadas citações sobre variados temas como educação e violência. \n\n" +

                            "Mais de 20 temas de citações!!!\n\n" +

                            "Todas as citações vem acompanhadas com sua autoria para que não haja problema na hora de transcrevê-la.\n\n" +

                            "Você pode compartilhar as citações nas redes sociais, inclusive no status do whatsapp.\n\n" +

                            "Conceitos que podem ser cobrados na redação do Enem.\n\n" +

                            "Alusões Históricas.\n\n" +

                            "Alusões Literárias.\n\n" +

                            "Alusões Cinematográficas. \n\n" +

                            "Agentes interventores que você pode usar na sua redação.\n\n" +

                            "ONGs.\n\n" +

                            "Ministérios brasileiros.\n\n" +

                            "Os três poderes.\n\n" +

                            "Descrição de cada gênero textual presente no aplicativo para melhor entendimento.\n\n" +

                            "Exemplos para auxiliar na aprendizagem.\n\n" +

                            "Dicas para melhorar seu conhecimento e seus estudos.\n\n" +

                            "Vale a pena!!! ❤️❤️❤️" + "\n");

                    dialog.setPositiveButton("Conhecer o Aplicativo!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (interstitialAd != null) {
                                interstitialAd.show(Principal.this);
                            }
                            Principal.LoadIntersticial();

                            Intent enem = new Intent(Intent.ACTION_VIEW);
                            enem.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.redacaoenem"));
                            startActivity(enem);
                        }
                    });
                    dialog.show();
                }

                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            }

        }); //terminou o listener

        // With saved state the launch-time Primeiro above is skipped, and this branch shows the
        // saved section. A saved index outside 0-3 leaves the restored fragments in place.
        if (savedInstanceState != null) {

            listtrue = true;
            // getInt falls back to 0 when a key is missing, which restores Gêneros.
            valuepositionfragment = savedInstanceState.getInt(valuesavepositionfragment);
            valuepositionlist = savedInstanceState.getInt(valuesavepositionlist);

            Log.d("naruto", "naruto");

            switch (valuepositionfragment) {

                case 0:

                    title.setText("Gêneros");
                    getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Primeiro(), "primeiro").commit();
                    break;

                case 1:

                    title.setText("Exemplos");
                    getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Segundo(), "segundo").commit();
                    break;

                case 2:

                    title.setText("Dicas");
                    getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Terceiro(), "terceiro").commit();
                    break;

                case 3:

                    title.setText("Sobre");
                    getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Quarto(), "quarto").commit();
                    break;
            }

        } else {

            Log.d("naruto", String.valueOf(valuepositionfragment));

            listtrue = false;
            title.setText("Gêneros");
            // With redacoes set, the Primeiro that the earlier fresh-start branch placed is not
            // replaced a second time.
            if (!(redacoes)) {

                getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Primeiro(), "primeiro").commit();

            }
        }

        if (inflate != null) {
            Log.d("dasdasdasd", "sdaasssssssssssssss");
        }

        getFragmentManager().beginTransaction().addToBackStack(null);

        // Second builder for the default placement; its done callback preloads again, so after
        // each show the next ad is already loading.
        interstitialBuilder = InterstitialBuilder.create().setAdId(AdId.DEFAULT).setOnDoneCallback(new Runnable() {
            @Override
            public void run() {

                interstitialBuilder.preload(getApplication());
            }
        }).preload(this);

        // This is called directly on the UI thread. Each call starts two new threads and a new
        // Timer, which onDestroy ends.
        run();
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the timer is cancelled, so both watcher loops exit on their next
        // check.
        destruida = true;
        timertimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the two indexes are saved; the manter flags and counters are statics or plain
        // fields and are not written to the bundle.
        outState.putInt(valuesavepositionfragment, valuepositionfragment);
        outState.putInt(valuesavepositionlist, valuepositionlist);

    }


    @Override
    public void onBackPressed() {

        // Clearing every keep-flag means the next drawer click on any section replaces its
        // fragment.
        manterPrimeiro = false;
        manterSegundo = false;
        manterTerceiro = false;
        manterQuarto = false;
        bb5 = false;
        // Tags match the ones used in the replace calls, so a null result means that section is
        // not in the manager.
        primeiro = (Primeiro) getSupportFragmentManager().findFragmentByTag("primeiro");
        segundo = (Segundo) getSupportFragmentManager().findFragmentByTag("segundo");
        terceiro = (Terceiro) getSupportFragmentManager().findFragmentByTag("terceiro");
        quarto = (Quarto) getSupportFragmentManager().findFragmentByTag("quarto");

        // The texts are held by their section's own manager, so they are looked up there.
        titulos1 = primeiro == null ? null : (Titulos1) primeiro.getChildFragmentManager().findFragmentByTag("titulos1");
        titulos2 = segundo == null ? null : (Titulos2) segundo.getChildFragmentManager().findFragmentByTag("titulos2");

        //fechar o drawer
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {

            mDrawerLayout.closeDrawer(Gravity.START);
        } else {

            //Checando o primeiro
            if (primeiro != null && primeiro.isVisible()) {

                //Checando o titulos1
                if (titulos1 != null && titulos1.isVisible()) {

                    // The interstitial on this back press is shown only after the second watcher
                    // thread has seen Quantclick2 reach 3.
                    if (interticialreturn) {
                        if (interstitialAd != null) {
                            interstitialAd.show(Principal.this);
                        }
                        Principal.LoadIntersticial();
                    }
                    interticialreturn = false;
                    Quantclick2++;
                    primeiro.getChildFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Temas1(), "temas1").commit();
                    // The snackbar flag is set once it shows and never cleared here, so the
                    // reminder appears at most once per activity instance and lasts 4500 ms.
                    if (!(snackbar)) {
                        if (quantSnack > 6) {
                            Snackbar snack = Snackbar.make(findViewById(R.id.Layout1), "OPA, se possível, intereja com qualquer anúncio para manter o app gratuito. Obrigado!", 4500);
                            View sbView = snack.getView();
                            sbView.setBackgroundColor(Color.parseColor("#FF1493"));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTypeface(typeface, Typeface.BOLD);
                            textView.setTextSize(23);
                            textView.setTextColor(Color.DKGRAY);
                            snack.show();

                            snackbar = true;
                        }

                    }
                    return;
                }
            }

            // Back on the Gêneros list uses apps as a two-step exit: at 0 it shows both
            // interstitials and a toast, then apps becomes 1; the next press makes it 2, resets it
            // to 0 and moves to the home screen.
            if (primeiro != null && primeiro.isVisible()) {

                title.setText("Gêneros");

                if (apps == 0) {

                    if (interstitialAd != null) {
                        interstitialAd.show(Principal.this);
                    }
                    Principal.LoadIntersticial();
                    interstitialBuilder.show(this);
                    Toast.makeText(Principal.this, "Faça download de algum aplicativo e ajude o desenvolvedor do Manual para Redação: Gêneros Textuais!", Toast.LENGTH_LONG).show();
                }
                apps++;

                if (apps == 2) {

                    apps = 0;
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                Log.d("dasdasdasdas", String.valueOf(getSupportFragmentManager().findFragmentByTag("primeiro")));

            } else {

                //Checando o segundo
                if (segundo != null && segundo.isVisible()) {

                    //Checando o titulos2
                    if (titulos2 != null && titulos2.isVisible()) {

                        if (interticialreturn) {
                            if (interstitialAd != null) {
                                interstitialAd.show(Principal.this);
                            }
                            Principal.LoadIntersticial();
                        }
                        interticialreturn = false;
                        Quantclick2++;
                        segundo.getChildFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Temas2(), "temas2").commit();

                        if (!(snackbar)) {

                            if (quantSnack > 6) {

                                Snackbar snack = Snackbar.make(findViewById(R.id.Layout1), "OPA, se possível, interaja com qualquer anúncio para manter o app gratuito. Obrigado!", 4500);
                                View sbView = snack.getView();
                                sbView.setBackgroundColor(Color.parseColor("#FF1493"));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTypeface(typeface, Typeface.BOLD);
                                textView.setTextSize(23);
                                textView.setTextColor(Color.DKGRAY);
                                snack.show();

                                snackbar = true;
                            }

                        }
                        return;
                    }
                }

                // Back from Exemplos, Dicas or Sobre returns to Gêneros: a new Primeiro replaces
                // the section, row 0 turns grey, the section's row is cleared, and the menu
                // scrolls to the top.
                if (segundo != null && segundo.isVisible()) {

                    title.setText("Gêneros");
                    destacarGeneros = true;
                    getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Primeiro(), "primeiro").commit();
                    ItensMenu.getChildAt(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
                    ItensMenu.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);
                    scrolist.scrollTo(0, 0);
                    adapterdrawer.notifyDataSetChanged();
                    ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);


                } else {

                    //Checando o terceiro
                    if (terceiro != null && terceiro.isVisible()) {

                        title.setText("Gêneros");
                        destacarGeneros = true;
                        getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Primeiro(), "primeiro").commit();
                        ItensMenu.getChildAt(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
                        ItensMenu.getChildAt(2).setBackgroundColor(Color.TRANSPARENT);
                        scrolist.scrollTo(0, 0);
                        adapterdrawer.notifyDataSetChanged();
                        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);

                    } else {

                        //Checando o quarto
                        if (quarto != null && quarto.isVisible()) {

                            title.setText("Gêneros");
                            destacarGeneros = true;
                            getSupportFragmentManager().beginTransaction().replace(R.id.inflate, new Primeiro(), "primeiro").commit();
                            ItensMenu.getChildAt(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
                            ItensMenu.getChildAt(3).setBackgroundColor(Color.TRANSPARENT);
                            scrolist.scrollTo(0, 0);
                            adapterdrawer.notifyDataSetChanged();
                            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void run() {

        // This thread loops until onDestroy. It turns every fourth Quantclick value into ativarpp =
        // true and resets the count to 0. The timer and the UI thread both add to the counter, so
        // it may pass 4 before this thread looks; it is reset from 4 or more.
        Thread thread = new Thread(new Runnable() {

            public void run() {

                while (!destruida) {

                    if (Quantclick >= 4) {
                        ativarpp = true;
                        Quantclick = 0;
                    }
                }
            }
        });

        thread.start();

        //MUDANDO O ESTADO DA NECESSIDADE DO USO DO INTERSTICIALRETURN

        Thread threadpp2 = new Thread(new Runnable() {

            public void run() {

                while (!destruida) {

                    if (Quantclick2 == 3) {
                        interticialreturn = true;
                        Quantclick2 = 0;
                    }
                }
            }
        });

        threadpp2.start();

        // The Timer runs its tasks on its own thread; scheduling is posted to the UI thread. The
        // first tick comes after 55 s and then every 55 s, so with no clicks a counter reset to 0
        // reopens the ad gate after 220 s.
        timertimer = new Timer(); //At this line a new Timer Object is created
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                timertimer.schedule( //Set the task to be run
                        new TimerTask() {
                            @Override
                            public void run() {
                                Quantclick++;
                                Log.d("time", String.valueOf(Quantclick));
                            }
                        }, //Set the delay for the first run (55 seconds)
                        55 * 1000, //Set the interval between runs (55 seconds)
                        55 * 1000);
            }
        });
    }

    /**
     * Requests one interstitial with the static context; on success the ad goes into the shared
     * field with callbacks attached, and on failure the field is set to null so show sites skip
     * it. Calls from several click paths can overlap, and the last load to finish wins.
     */
    public static void LoadIntersticial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(Principal.context, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@androidx.annotation.NonNull InterstitialAd interstitialAd) {

                Principal.interstitialAd = interstitialAd;

                Principal.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdClicked() {
                        Log.d("click", "clickintrersticial");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        Log.d("onAdDismissedFullScreenContent", "onAdDismissedFullScreenContent");
                        // Loads the next ad as soon as the current one is dismissed, in addition
                        // to the reloads that follow each show call.
                        Principal.LoadIntersticial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@androidx.annotation.NonNull AdError adError) {

                        // A failed show drops the ad, so later show sites see null until a new
                        // load succeeds.
                        Principal.interstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d("onAdImpression", "onAdImpression");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        Log.d("onAdImpression", "onAdShowedFullScreenContent");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError) {

                Principal.interstitialAd = null;
            }
        });
    }

    private int value = 0;

    /**
     * The Handler uses the looper of the thread that creates the activity; posting refreshRunnable
     * to it runs LoadIntersticial there.
     */
    private final Handler refreshHandler = new Handler();

    private class RefreshRunnable implements Runnable {

        @Override
        public void run() {

            Principal.LoadIntersticial();
        }
    }

    private final Runnable refreshRunnable = new RefreshRunnable();

    /**
     * Builds drawer rows from the NavItem list; getView sets each row's title, font, size and
     * icon, and changes the background only for row 0, as destacarGeneros directs.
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

            // Every row reports id 0; the click listener uses only position.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.drawer_item, parent, false);
            }

            // Writes to the activity's titleView field, so after a layout pass it points to the
            // last row built.
            titleView = convertView.findViewById(R.id.title);

            ImageView iconView = convertView.findViewById(R.id.icon);

            if (destacarGeneros) {

                titleView.setTypeface(typeface);

                if (position == 0) {

                    convertView.setBackgroundColor(Color.parseColor("#DCDCDC"));
                    titleView.setTypeface(typeface);
                }
            } else if (!(destacarGeneros)) {

                if (position == 0) {

                    convertView.setBackgroundColor(Color.TRANSPARENT);
                    titleView.setTypeface(typeface);
                }

            }

            titleView.setText(mNavItems.get(position).mTitle);
            titleView.setTypeface(typeface);
            titleView.setTextSize(25);

            // Picasso loads the drawable resource id into the icon view, reusing the row view when
            // it is recycled.
            Picasso.with(getApplicationContext()).load(mNavItems.get(position).mIcon).into(iconView);

            // a click on the title is forwarded to the list as an item click
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // performItemClick with this position fires the list's OnItemClickListener, so
                    // a tap on the text runs the same branch as a tap on the row.
                    ListView list = (ListView) parent;
                    list.performItemClick(v, position, 0);
                }

            });

            return convertView;
        }
    }

    /**
     * One drawer entry: the title shown and the drawable resource id of its icon.
     */
    class NavItem {

        int mIcon;
        String mTitle;

        public NavItem(String title, int icon) {

            mTitle = title;
            mIcon = icon;
        }

    }

    /**
     * Back-press step on the Gêneros list: 0 shows the ads, reaching 2 sends the user home and
     * resets it.
     */
    int apps = 0;
    /**
     * Becomes true after the reminder snackbar has shown once.
     */
    boolean snackbar = false;

    /**
     * Returns true if either the wifi or the mobile network is connected; any other network type
     * counts as offline, and a missing NetworkInfo counts as not connected.
     */
    public boolean netWorkdisponibilidade(Context context) {

        ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        connectManager.getActiveNetworkInfo();

        NetworkInfo wifiInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        boolean connectwifi = wifiInfo != null && wifiInfo.isConnected();
        boolean connectMobile = mobileInfo != null && mobileInfo.isConnected();

        return connectwifi || connectMobile;
    }

}
