/*
 * Builds a screen that, when the device reports a connected Wi-Fi or mobile network, fills the
 * inflatetemasredacoes container with a child fragment chosen by Principal.redacoes and loads a
 * banner ad under it. Otherwise it shows an offline message and turns the whole view into a retry
 * target. onCreateView resets the flags foi and abriu, and the AdListener it installs shares them
 * with the retry runnable and the lifecycle methods. A failed banner load is retried every five
 * seconds until one load succeeds, and onDestroy cancels any pending retry before destroying the
 * AdView. The options menu opens external links or a share chooser.
 */
package app.meltatia.com.br.manualredacao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Primeiro extends Fragment {

    public static final String TAG = "Primeiro";
    static InterstitialAd interstitialAd;

    RelativeLayout layout;
    Typeface typeface;
    TextView texto, net, net2;
    View box;
    String ID_ADMOB = "ca-app-pub-0000000000000000~0000000000";

    /**
     * Set by onAdOpened and cleared by onAdClosed after it reloads, so a reload happens only on a
     * close that followed an open.
     */
    boolean foi =false;
    /**
     * Becomes true after the first successful banner load, after which load failures stop
     * scheduling retries; reset on every onCreateView.
     */
    boolean abriu=false;
    /**
     * The container of this fragment's latest view.
     */
    public RelativeLayout primeirolayout;
    /**
     * Built once per online view creation and reused by the first load, the retry runnable and the
     * reload after close.
     */
    AdRequest adRequest;
    private AdView adView;
    Toolbar toolbar;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * posted retries run there; keeping a single runnable instance lets removeCallbacks cancel
     * exactly the pending retry.
     */
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new RefreshRunnable();

    /**
     * Repeats the banner load with the same request; it depends on adView and adRequest set in the
     * online branch of onCreateView, the only branch that posts it.
     */
    private class RefreshRunnable implements Runnable {
        public void run() {
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflate.inflate(R.layout.fragment_primeiro, container, false);
        // A recreated view starts with a banner that has not loaded yet, so both flags go back to
        // false.
        foi = false;
        abriu=false;
        layout = view.findViewById(R.id.inflatetemasredacoes);

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        net = view.findViewById(R.id.net);
        net2= view.findViewById(R.id.net2);

        box = getLayoutInflater().inflate(R.layout.net, null, false);
        texto = box.findViewById(R.id.textsemnet);
        texto.setTypeface(typeface);
        texto.setTextSize(24);

        // Offline branch: only the message texts are styled, no child fragment or ad is created,
        // and adView stays null, which the lifecycle methods check for.
        if(netWorkdisponibilidade(getActivity()) == false){

            net.setText("Não há conexão com a internet");
            net.setTypeface(typeface);
            net.setTextSize(40);

            net2.setText("Clique na tela para tentar novamente");
            net2.setTypeface(typeface);
            net2.setTextSize(25);

            // A tap anywhere on the root view re-checks connectivity; when online it calls into
            // Principal and recreates the activity, which rebuilds this fragment through the
            // online branch.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(netWorkdisponibilidade(getActivity()) == false){
                                Toast.makeText(getActivity() , "Não foi possível carregar os gêneros", Toast.LENGTH_SHORT).show();
                    } else{
                                    Principal.LoadIntersticial();
                                    Principal.ativarpp = true;
                                    getActivity().recreate();
                                }
                }
            });

        } else{


            // replace swaps out whatever child is in the container, so rebuilding the view never
            // stacks two children.
            if(Principal.redacoes == false ){
                getChildFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Temas1(), "temas1").commit();
            }else{
                getChildFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
            }

            Principal.LoadIntersticial();

            final RelativeLayout bannerLayout = view.findViewById(R.id.bbnn);

            adView = view.findViewById(R.id.Banner);
            adRequest = new AdRequest.Builder().build();
            primeirolayout =  view.findViewById(R.id.inflatetemasredacoes);

            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdImpression() { }

                @Override
                public void onAdSwipeGestureClicked() { }

                @Override
                public void onAdClicked() { }

                // On success the banner strip is colored and animated, and the content container
                // is positioned above R.id.bbnn so the ad does not cover it.
                @Override
                public void onAdLoaded() {
                      // parametros para receber as regras;
                    RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // MudaCor Tela
                    bannerLayout.setBackgroundColor(Color.parseColor("#3acbc6"));
                    // Regras do Layout passadas para o filho
                    params.addRule(RelativeLayout.ABOVE, R.id.bbnn);

                    Log.d("Foi","Foi foi");

                    // getActivity() is null once the fragment is detached, so a late callback
                    // skips only the animation.
                    if(getActivity() != null) {
                        bannerLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fricker));
                    }

                    abriu = true;
                    // Layout do filho para receber as regras
                    layout.setLayoutParams(params);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.d("Não foi possivel logar","Não foi possivel logar");
                    // Removing before posting keeps at most one retry pending: two failures in a
                    // row still produce a single load 5000 ms later.
                    if (!abriu) {
                        // Wait five seconds to refresh
                        refreshHandler.removeCallbacks(refreshRunnable);
                        refreshHandler.postDelayed(refreshRunnable, 5000);
                    }
                }

                @Override
                public void onAdOpened() {
                    foi = true;
                }

                @Override
                public void onAdClosed() {
                    // Reloads only when onAdOpened set foi first, then clears it so a later close
                    // without an open does not reload.
                    if(foi) {
                        adView.loadAd(adRequest);
                        foi=false;
                    }

                }
            });
        }
        return view;

    }
 /*
  * Menu
  */

 @Override
 public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.main, menu);
    super.onCreateOptionsMenu(menu, inflater);
 }


    /*
    * Método responsável por tratar eventos de clique nos itens do menu
    * */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tratar os cliques dos itens
        switch (item.getItemId()){

            // Each handled item starts an activity and returns true to consume the event; unknown
            // ids fall through to the superclass.
            case R.id.action_settings:
                Intent maisApps = new Intent(Intent.ACTION_VIEW);
                maisApps.setData( Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(maisApps);
                return true;


            case R.id.action_settings2:
                Intent avaliar = new Intent(Intent.ACTION_VIEW);
                avaliar.setData( Uri.parse("https://play.google.com/store/apps/details?id=com.example.manualredacao"));
                startActivity(avaliar);
                return true;

            case R.id.action_settings5:

                // ACTION_SEND with text/plain wrapped in a chooser lets the user pick any app that
                // accepts shared text.
                Intent compartilhar = new Intent(Intent.ACTION_SEND);
                compartilhar.setType("text/plain");
                compartilhar.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.manualredacao");
                startActivity(Intent.createChooser(compartilhar, "Compartilhar através"));
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /** Called when leaving the fragment */
    @Override
    public void onPause() {
        // adView is null when the view was built offline, hence the null checks here, in onResume
        // and in onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the fragment */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the fragment is destroyed */
    @Override
    public void onDestroy() {
        // Cancelling first keeps a pending retry from calling loadAd on an AdView that is being
        // destroyed.
        refreshHandler.removeCallbacks(refreshRunnable);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Returns true only when the Wi-Fi or the mobile network is reported connected; other network
     * types are not checked. context must be non-null, so callers pass getActivity() while
     * attached.
     */
    public boolean netWorkdisponibilidade(Context context) {


        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        cm.getActiveNetworkInfo();

        // Devices without a mobile or Wi-Fi radio return null here
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
       // Each NetworkInfo is null-checked before use; for example, Wi-Fi present but disconnected
       // and mobile connected gives true.
       if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {
            return true;
        }


        return false;
    }

}
