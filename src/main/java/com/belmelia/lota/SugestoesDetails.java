/*
 * Shows one suggestion's details, fetched from the server by the id passed in the starting intent,
 * and lets the user open an edit screen or a history table for it. onCreate sets up ads, the two
 * buttons and the image popup and, when extras exist, calls SugestaoClient. Its reply listener
 * binds the views, fills up to three photo slots and stores the suggestion in the static data2,
 * then sends two domain lookups. Those lookups, DominiosWeb1 and DominiosWeb2, replace the raw
 * state and deadline codes on screen with their labels, and the state also gets its colour. The
 * history screen reads data2 directly, so it depends on that reply having arrived.
 */
package com.belmelia.lota;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.iid.InstanceID;
import com.belmelia.lota.remote.ApiManager;
import com.belmelia.lota.remote.DominiosListener;
import com.belmelia.lota.remote.Sugestaolistener;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SugestoesDetails extends AppCompatActivity {
    Imagepopup imagePopup;
    TextView textEstado;
    /**
     * textiddominio and textiddominio2 hold the domain ids looked up by DominiosWeb1 and
     * DominiosWeb2; the suggestion reply overwrites them with the state and deadline codes before
     * either lookup is sent.
     */
    String token, textiddominio,textiddominio2;
    Button btnedit;
    private AdView mAdView;
    ImageView image1,image2,image3;
    TextView idSugestao;
    TextView TextDescricao;
    TextView TextPrazo;
    String id_Sugestao, Estado, Prazo;
    private List<Data2> productList;
    Spinner spinner;
    /**
     * Static so tabela_Historico can read the last loaded suggestion without an intent extra; it
     * is set in the reply handler and outlives this activity instance.
     */
    public static Data2 data2;
    Button historico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sugestoes_details);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mAdView = findViewById(R.id.adView_list);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);
        // Initial values only; AddPointRequestListener.onSuccess replaces both before the domain
        // requests read them.
        textiddominio = "dajdpa";
        textiddominio2 = "dajdpa";
        Bundle extras = getIntent().getExtras();
        // Without extras there is no token or suggestion id, so no request is sent and the detail
        // views stay unbound.
        if (extras != null) {
            token = extras.getString("token");
            id_Sugestao = extras.getString("id_sugest");
            SugestaoClient();
        }
        btnedit = findViewById(R.id.btnedit);
        btnedit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Does nothing until the suggestion's reply has bound the views and set data2.
                if (textEstado == null) return;
                // The current on-screen texts are passed on: the labels if the domain replies have
                // already arrived, otherwise the raw codes from the suggestion.
                Estado = String.valueOf(textEstado.getText());
                Prazo = String.valueOf(TextPrazo.getText());

                Intent intent = new Intent(SugestoesDetails.this, EditSugestao.class);
                intent.putExtra("estado", Estado);
                intent.putExtra("prazo", Prazo);
                intent.putExtra("token", token);
                intent.putExtra("idsugestao", id_Sugestao);
                // finish removes this screen before the edit screen starts, so leaving the edit
                // screen does not return to this one.
                finish();


                startActivity(intent);
            }
        });
        historico = findViewById(R.id.abrir_historico);
        historico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View w) {
                // data2 may still hold another suggestion until this one's reply arrives.
                if (textEstado == null) return;
                Intent tab_historico = new Intent(SugestoesDetails.this, tabela_Historico.class);
                startActivity(tab_historico);

            }
        });
        // One popup instance is shared by all three image click listeners; setImageOnClickClose
        // lets a tap on the full-screen image dismiss it.
        imagePopup = new Imagepopup(this);
        imagePopup.setBackgroundColor(Color.BLACK);
        imagePopup.setFullScreen(true);
        imagePopup.setHideCloseIcon(true);
        imagePopup.setImageOnClickClose(true);



    }

    /**
     * Sends the token and suggestion id with device context, and the reply goes to
     * AddPointRequestListener. Latitude and longitude come from shared preferences and default to
     * "0.0" when none are stored. The timestamp is Date.toString of the current time.
     */
    public void SugestaoClient() {
        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        Date d = new Date();
        String latitude = prefs.getString("lat", "0.0");
        String longitude = prefs.getString("lon", "0.0");
        String data = d.toString();
        String firebase_token = InstanceID.getInstance(this).getId();
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String modelo = Build.DEVICE;
        String versao_SO = Build.VERSION.RELEASE;
        final String lingua = Locale.getDefault().getLanguage();
        String versao_SW = "3";
        String api_key = "YOUR_API_KEY";

        try {
            // The software version is kept as text and parsed to the int 3 for the call.
            ApiManager.getsInstance().postSugestaoclient(token, id_Sugestao, latitude, longitude, data, firebase_token, android_id, modelo, versao_SO, Integer.parseInt(versao_SW), lingua, api_key, new AddPointRequestListener());
        } catch (Exception e) {
            // Any exception while building or sending the request is printed and swallowed, so the
            // screen then shows no details and no toast.
            e.printStackTrace();
        }
    }

    /**
     * Looks up the domain textiddominio, the suggestion's client-state code, and hands the
     * returned list to AddPointRequestListener2. It passes null where the list screen passes a
     * suggestion id.
     */
    public void DominiosWeb1() {
        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        Date d = new Date();
        String latitude = prefs.getString("lat", "0.0");
        String longitude = prefs.getString("lon", "0.0");
        String data = d.toString();
        String firebase_token = InstanceID.getInstance(this).getId();
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String modelo = Build.DEVICE;
        String versao_SO = Build.VERSION.RELEASE;
        final String lingua = Locale.getDefault().getLanguage();
        String versao_SW = "3";
        String api_key = "YOUR_API_KEY";

        try {
            ApiManager.getsInstance().postDominios(null,token, textiddominio, latitude, longitude, data, firebase_token, android_id, modelo, versao_SO, Integer.parseInt(versao_SW), lingua, api_key, new AddPointRequestListener2());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same request as DominiosWeb1, but for textiddominio2, the deadline code, with the reply
     * going to AddPointRequestListener3.
     */
    public void DominiosWeb2() {
        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        Date d = new Date();
        String latitude = prefs.getString("lat", "0.0");
        String longitude = prefs.getString("lon", "0.0");
        String data = d.toString();
        String firebase_token = InstanceID.getInstance(this).getId();
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String modelo = Build.DEVICE;
        String versao_SO = Build.VERSION.RELEASE;
        final String lingua = Locale.getDefault().getLanguage();
        String versao_SW = "3";
        String api_key = "YOUR_API_KEY";

        try {
            ApiManager.getsInstance().postDominios(null,token, textiddominio2, latitude, longitude, data, firebase_token, android_id, modelo, versao_SO, Integer.parseInt(versao_SW), lingua, api_key, new AddPointRequestListener3());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Resolves the deadline code to its label. Every entry whose id matches textiddominio2
     * overwrites the deadline text, so with several matches the last one wins, and with none the
     * raw code stays.
     */
    private class AddPointRequestListener3 implements DominiosListener<Void> {



        @Override
        public void subscribe(Disposable d) {
        }

        @Override
        public void onSuccess(String message, List<Data3> data, String id, String iddominios) {
            for (Data3 ds : data) {

                // String.matches treats ds.getId() as a regular expression that must match all of
                // textiddominio2; for plain alphanumeric ids this acts as an exact comparison.
                if (textiddominio2.matches(ds.getId())) {
                    TextPrazo.setText(ds.getValor());

                }}




        }

        /**
         * Failures are ignored, leaving the raw deadline code on screen.
         */
        @Override
        public void onFaiure(String message) {
        }

    }

    /**
     * Resolves the client-state code to its label and colour, using the same matching rule as
     * AddPointRequestListener3.
     */
    private class AddPointRequestListener2 implements DominiosListener<Void> {



        @Override
        public void subscribe(Disposable d) {
        }

        @Override
        public void onSuccess(String message, List<Data3> data, String id, String iddominios) {
            for (Data3 ds : data) {

                if (textiddominio.matches(ds.getId())) {
                    textEstado.setText(ds.getValor());
                    // Color.parseColor accepts values such as "#RRGGBB" or a named colour and
                    // throws IllegalArgumentException for anything else.
                    textEstado.setTextColor(Color.parseColor(ds.getCor()));


                }
            }
        }

        @Override
        public void onFaiure(String message) {
        }

    }
    /**
     * Handles the suggestion reply. All view lookups happen here, so the button handlers treat a
     * null textEstado as not loaded yet.
     */
    private class AddPointRequestListener implements Sugestaolistener<Void> {



        @Override
        public void subscribe(Disposable d) {
        }

        @Override
        public void onSuccess(String message, Data2 data, String id_sug, int count) {

            // Published before any view work, so the history screen sees this suggestion once the
            // buttons respond.
            data2=data;
            productList = new ArrayList<>();
            TextDescricao = findViewById(R.id.textDescricao);
            textEstado = findViewById(R.id.Textestado);
            idSugestao = findViewById(R.id.idSugestao);
            image1 = findViewById(R.id.image);
            image2 = findViewById(R.id.image2);
            image3 = findViewById(R.id.image3);
            TextPrazo = findViewById(R.id.simpleSpinner2);
            // The raw codes are stored first because DominiosWeb1 and DominiosWeb2, called at the
            // end, read these fields to pick the domain entries to show.
            textiddominio = data.getEstadocliente();
            textiddominio2 = data.getPrevisaotemporal();
            TextDescricao.setMovementMethod(new ScrollingMovementMethod());
            TextDescricao.setText(data.getDescricao());
            textEstado.setText(data.getEstadocliente());
            idSugestao.setText(data.getIdSugestao());
            String im1="";
            String im2="";
            String im3="";
            // Base URL for photos, which the lota.fotos system property can override; each photo
            // name from the reply is appended to it.
            String fotos = System.getProperty("lota.fotos", "http://192.168.37.205/websig/v7/");
            // each photo goes into the first image slot that is still invisible
            for (String ds : data.getFotos()) {
                // Example: with photos [a, b], image1 loads base+a, image2 loads base+b, image3
                // stays hidden and im3 stays empty. A fourth or later photo finds no invisible
                // slot and is skipped.
                if(image1.getVisibility()==View.INVISIBLE) {
                    Picasso.get().load(fotos + ds).into(image1);
                    image1.setVisibility(View.VISIBLE);
                    im1=fotos + ds;
                }
                else if(image2.getVisibility()==View.INVISIBLE){
                    Picasso.get().load(fotos + ds).into(image2);
                image2.setVisibility(View.VISIBLE);
                    im2=fotos + ds;

                }
                else if(image3.getVisibility()==View.INVISIBLE) {
                    Picasso.get().load(fotos + ds).into(image3);
                    image3.setVisibility(View.VISIBLE);
                    im3=fotos + ds;
                }
            }

            // Each listener captures a final copy of its URL; a slot that got no photo keeps the
            // empty string, which is what its popup receives.
            final String finalIm1 = im1;
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view)  {
                    imagePopup.initiatePopupWithGlide(finalIm1);
                    imagePopup.viewPopup();
                }
            });
            final String finalIm2 = im2;

            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view)  {
                    imagePopup.initiatePopupWithGlide(finalIm2);
                    imagePopup.viewPopup();
                }
            });
            final String finalIm3 = im3;
            image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view)  {
                    imagePopup.initiatePopupWithGlide(finalIm3);
                    imagePopup.viewPopup();
                }
            });


            // The raw deadline code is shown until AddPointRequestListener3 replaces it with its
            // label.
            TextPrazo.setText(data.getPrevisaotemporal());
            // The two lookups run independently, so their replies may arrive in either order; each
            // one updates only its own view.
            DominiosWeb1();
            DominiosWeb2();
        }



        @Override
        public void onFaiure(String message) {
            // The server's message is shown as is, and the detail views stay unbound.
            Toast.makeText(SugestoesDetails.this, message, Toast.LENGTH_SHORT).show();
        }

    }

}
