/*
 * Mirrors Primeiro for a second screen: it inflates fragment_segundo and, when Wi-Fi or mobile
 * reports connected, places Temas2 or Titulos2 in the container according to Principal.redacoes
 * and loads a banner below it. Offline, it shows the no-connection texts and a tap retries by
 * recreating the activity. The flags foi and abriu, the shared AdRequest and the retry handler
 * link the ad callbacks to the lifecycle methods: failures retry every five seconds until the
 * first success, and onDestroy removes any pending retry before destroying the AdView.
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

public class Segundo extends Fragment {


    public static final String TAG = Primeiro.class.getSimpleName();

    /* The ad view */
    private AdView adView;


    RelativeLayout layout;
    Typeface typeface;
    TextView texto, net, net2;
    View box;
   static InterstitialAd interstitialAd;
    String ID_ADMOB = "ca-app-pub-0000000000000000~0000000000";

    /**
     * True between onAdOpened and the reload performed in onAdClosed.
     */
    boolean foi =false;
    /**
     * Marks that a banner has loaded once; failures after that point do not schedule retries.
     */
    boolean abriu=false;
    Toolbar toolbar;
    /**
     * The container of this fragment's latest view.
     */
    public RelativeLayout primeirolayout;

    /**
     * Shared by the initial load, RefreshRunnable and the reload after an ad is closed.
     */
    AdRequest adRequest;
    /**
     * Posts retries on the looper of the constructing thread; the single runnable instance makes
     * removeCallbacks cancel the right retry.
     */
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new RefreshRunnable();

    /**
     * Reloads the banner with the existing request; only posted from the online branch, where
     * adView and adRequest are assigned.
     */
    private class RefreshRunnable implements Runnable {
        public void run() {
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Required for this fragment's menu callbacks below to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflate.inflate(R.layout.fragment_segundo, container, false);
        // Both flags restart at false because each new view has its own banner that has not loaded
        // yet.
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

        // No network: no child fragment or banner is set up, so adView remains null.
        if(netWorkdisponibilidade(getActivity()) == false){

            net.setText("Não há conexão com a internet");
            net.setTypeface(typeface);
            net.setTextSize(40);

            net2.setText("Clique na tela para tentar novamente");
            net2.setTypeface(typeface);
            net2.setTextSize(25);

            // Tapping the root view re-checks the network; once connected, the activity is
            // recreated so this fragment is rebuilt online.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(netWorkdisponibilidade(getActivity()) == false){
                        Toast.makeText(getActivity() , "Não foi possível carregar os exemplos", Toast.LENGTH_SHORT).show();
                    } else{

                                    Principal.LoadIntersticial();
                                    Principal.ativarpp = true;
                                    getActivity().recreate();

                       }
                }
            });

        } else{


                // The Principal.redacoes flag decides which child fills the container; replace
                // drops any previous child.
                if(Principal.redacoes == false){

                    getChildFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Temas2(), "temas2").commit();

                }else{

                    getChildFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();

                }


                Principal.LoadIntersticial();

                final RelativeLayout bannerLayout = view.findViewById(R.id.bbnn);
                adView = view.findViewById(R.id.Banner);

                adRequest = new AdRequest.Builder().build();
                primeirolayout =  view.findViewById(R.id.inflatetemasredacoes);


                adView.loadAd(adRequest);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() { }

                    @Override
                    public void onAdImpression() { }

                    @Override
                    public void onAdSwipeGestureClicked() { }

                    // The content container is given an ABOVE rule relative to the banner strip so
                    // the two do not overlap.
                    @Override
                    public void onAdLoaded() {
                        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerLayout.setBackgroundColor(Color.parseColor("#3acbc6"));
                        params.addRule(RelativeLayout.ABOVE, R.id.bbnn);
                        Log.d("Foi", "Foi foi");
                        // Skips the animation when the fragment is no longer attached, where
                        // getActivity() returns null.
                        if(getActivity()!=null){
                            bannerLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fricker));
                        }
                        abriu = true;
                        // Replaces all previous layout params of the container with wrap_content
                        // plus the ABOVE rule.
                        layout.setLayoutParams(params);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("Não foi possivel logar", "Não foi possivel logar");

                        // Clearing then posting leaves one retry pending at a time; retries stop
                        // once abriu is true.
                        if (!abriu) {
                            refreshHandler.removeCallbacks(refreshRunnable);
                            // Wait five seconds to refresh
                            refreshHandler.postDelayed(refreshRunnable, 5000);

                        }
                    }

                    @Override
                    public void onAdOpened() {
                        foi = true;
                    }

                    @Override
                    public void onAdClosed() {
                        // Reload happens only after an open was recorded, and the flag is cleared
                        // afterwards.
                        if(foi) {
                            adView.loadAd(adRequest);
                            foi=false;
                        }

                    }
                });
            }

        return view;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tratar os cliques dos itens
        switch (item.getItemId()){

            // Handled items launch an activity and return true; other ids go to the superclass.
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

                // A plain-text ACTION_SEND shown through a chooser lets the user choose the
                // receiving app.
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
        // Null when the view was created offline, since adView is only assigned in the online
        // branch.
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
        // Removes any pending retry before destroy so loadAd never runs on a destroyed AdView.
        refreshHandler.removeCallbacks(refreshRunnable);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * True only when the Wi-Fi or mobile network reports connected; with neither connected, or
     * either one absent and the other disconnected, the result is false.
     */
    public boolean netWorkdisponibilidade(Context context) {


        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        cm.getActiveNetworkInfo();

        // Devices without a mobile or Wi-Fi radio return null here
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {
            return true;
        }


        return false;
    }

}
