/*
 * Shows a fixed list of essay-writing tips in a custom font, with a banner ad below and an options
 * menu that opens store pages or a share chooser. The banner is requested in onCreateView; each
 * failed load schedules RefreshRunnable five seconds later through refreshHandler, until a
 * successful load sets abriu. On load the banner container is recoloured and animated, and the
 * content layout gets params placing it above the banner. Ad pause, resume and destroy follow the
 * fragment lifecycle, and onDestroy also removes any pending retry.
 */
package app.meltatia.com.br.manualredacao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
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

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Terceiro extends Fragment {
    TextView title;
    TextView textosobre;
    RelativeLayout layout;
    Typeface typeface;
    /**
     * abriu is reset in each onCreateView and set by the first successful load; while it is true,
     * failures schedule no retry.
     */
    boolean foi2 = false;
    boolean abriu2 = false;

    boolean abriu = false;
    /**
     * Set when the ad opens an overlay and cleared when it closes, so a fresh banner is requested
     * only after an opened ad is closed.
     */
    boolean foi = false;
    /**
     * One request object is reused by every load, including retries.
     */
    AdRequest adRequest;
    static InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * A single Runnable instance lets removeCallbacks cancel the pending retry before another is
     * posted, so at most one is queued.
     */
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new RefreshRunnable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_terceiro, container, false);

        abriu = false;

        layout = view.findViewById(R.id.telasegundo);

        title = view.findViewById(R.id.textnome);
        title.setTextSize(30);
        textosobre = view.findViewById(R.id.textsobre);
        textosobre.setTextSize(25);


        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        title.setTypeface(typeface, Typeface.BOLD);
        textosobre.setText("❋ Não escreva sem pensar nem sem definir sua opinião sobre o tema do texto proposto.\n\n" +
                "❋ Não fuja do tema. Isso pode fazer com que seu texto receba nota 0.\n\n" +
                "❋ Não use gírias, a não ser que o texto permita.\n\n" +
                "❋ Não seja clichê.\n\n" +
                "❋ Evite a repetição de palavras e termos. Faça uso de sinônimos.\n\n" +
                "❋ Nunca use exemplos pessoais para argumentar.\n\n" +
                "❋ Um bom escritor é um bom leitor. Então quanto mais você ler, melhor será sua escrita e seu vocauláio.\n\n" +
                "❋ Geralmente o texto será direcionado à um interlocutor desconhecido, portanto seja claro.\n\n");
        textosobre.setTypeface(typeface);


        final RelativeLayout bannerLayout = view.findViewById(R.id.bbnn);

        adView = view.findViewById(R.id.Banner);

        adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (foi) {
                    adView.loadAd(adRequest);
                    foi = false;

                }
                // Load the next banner ad when the current one closes

            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // If an ad failed to load, schedule a task to refresh the banner ad
                Log.d("Não foi possivel logar", "Não foi possivel logar");
                // Removing first keeps repeated failures from stacking retries; for example three
                // quick failures still leave one retry, five seconds after the last.
                if (!abriu) {
                    refreshHandler.removeCallbacks(refreshRunnable);
                    refreshHandler.postDelayed(refreshRunnable, 5000);
                }
            }

            @Override
            public void onAdLoaded() {
                // New wrap-content params with an ABOVE rule on bbnn move the tip layout above the
                // banner once an ad exists.
                RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                bannerLayout.setBackgroundColor(Color.parseColor("#3acbc6"));
                mParams.addRule(RelativeLayout.ABOVE, R.id.bbnn);

                Log.d("Foi", "Foi foi");

                // The callback can arrive after the fragment is detached, when getActivity returns
                // null and no animation can be loaded.
                if (getActivity() != null) {
                    bannerLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fricker));

                }

                abriu = true;
                layout.setLayoutParams(mParams);


            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdOpened() {
                foi = true;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSwipeGestureClicked() {

            }
        });


        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Three menu ids are handled here, each consuming the event; any other id goes to the
        // superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_settings) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
            startActivity(i);

            return true;
        }
        if (id == R.id.action_settings2) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.manualredacao"));
            startActivity(i);

            return true;
        }

        if (id == R.id.action_settings5) {
            // Shares the store link as plain text through a chooser, so the user picks the target
            // app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.manualredacao");

            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Compartilhar através"));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling the retry first stops RefreshRunnable from calling loadAd on a destroyed
        // AdView.
        refreshHandler.removeCallbacks(refreshRunnable);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Returns true when either the Wi-Fi or the mobile network reports connected, and false
     * otherwise.
     */
    public boolean netWorkdisponibilidade(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.getActiveNetworkInfo();
        android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Devices without a given radio return null for that network type
        return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
    }

    /**
     * Each retry reloads the same AdView with the shared adRequest.
     */
    private class RefreshRunnable implements Runnable {
        @Override
        public void run() {
            adView.loadAd(adRequest);
        }
    }
}
