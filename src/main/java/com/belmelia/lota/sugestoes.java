/*
 * Lists the user's suggestions in a RecyclerView and fills in each one's state label. onCreate
 * wires an empty list to the adapter, and onResume calls clientelist each time the screen comes to
 * the front, so the list reloads after returning from another screen. The list reply refills
 * productList and, for each suggestion, calls DominiosWeb1 with that suggestion's state code and
 * id. Each domain reply finds the matching row by id and replaces its state with the label.
 */
package com.belmelia.lota;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belmelia.lota.model.SugestAdapter;
import com.belmelia.lota.model.Sugests;
import com.belmelia.lota.remote.ApiManager;
import com.belmelia.lota.remote.ClientListener;
import com.belmelia.lota.remote.DominiosListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class sugestoes extends Activity {
    /**
     * Public and static so other code can read the current rows. The adapter is built around this
     * same instance, which is why the reply clears and refills it rather than assigning a new
     * list.
     */
    public static List<Sugests> productList;
    SugestAdapter adapter;
    RecyclerView recyclerView;
    String token;
    private AdView mAdView;
    String textiddominio;
    /**
     * Gson mappings for the keys data, message and status, exposed through the getters and setters
     * below.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_sugest);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);
        Bundle extras = getIntent().getExtras();
        // The token is handed to the adapter below, so it must be read before the adapter is
        // created; without extras it stays null.
        if (extras != null) {
            token = extras.getString("token");

        }
        Log.d("clientlist", "ya");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        productList = new ArrayList<>();

        //initializing adapter
        adapter = new SugestAdapter(this, productList, token);

        //adding the adapter to recyclerview
        recyclerView.setAdapter(adapter);
        // An empty handler: a tap reported through this listener has no effect in this activity.
        adapter.setOnItemClickListener(new SugestAdapter.OnItemClickListener() {
            public void onItemClick(int position) {
            }
        });
    }

    /**
     * Runs after onCreate and on every return to this screen, so the list reflects the server's
     * data each time.
     */
    protected void onResume() {
        super.onResume();
        clientelist();

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Requests the suggestion list for the token and sends the reply to AddPointRequestListener.
     * The pattern string formato_data_hora goes in the timestamp slot, not a formatted time.
     * Latitude and longitude default to "0.0" when none are stored.
     */
    public void clientelist() {
        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);

        String latitude = prefs.getString("lat", "0.0");
        String longitude = prefs.getString("lon", "0.0");
        String formato_data_hora = "ddMMyyyy'T'HH:mm:ss";
        String firebase_token = InstanceID.getInstance(this).getId();
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String modelo = Build.DEVICE;
        String versao_SO = Build.VERSION.RELEASE;
        final String lingua = Locale.getDefault().getLanguage();
        String versao_SW = "3";
        String api_key = "YOUR_API_KEY";

        try {
            ApiManager.getsInstance().postclientlist(token, latitude, longitude, formato_data_hora, firebase_token, android_id, modelo, versao_SO, Integer.parseInt(versao_SW), lingua, api_key, new AddPointRequestListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up one suggestion's state code. id_sug travels with the request so the reply can be
     * matched back to its row.
     */
    public void DominiosWeb1(String iddominio,String id_sug) {
        SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);

        String latitude = prefs.getString("lat", "0.0");
        String longitude = prefs.getString("lon", "0.0");
        String formato_data_hora = "ddMMyyyy'T'HH:mm:ss";
        String firebase_token = InstanceID.getInstance(this).getId();
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String modelo = Build.DEVICE;
        String versao_SO = Build.VERSION.RELEASE;
        final String lingua = Locale.getDefault().getLanguage();
        String versao_SW = "3";
        String api_key = "YOUR_API_KEY";

        try {
            ApiManager.getsInstance().postDominios(id_sug,token, iddominio, latitude, longitude, formato_data_hora, firebase_token, android_id, modelo, versao_SO, Integer.parseInt(versao_SW), lingua, api_key, new AddPointRequestListener2());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the label of the entry whose id matches textEstado on the row whose id matches id_sug.
     * Example: row 7 with state code 2, and a reply entry with id 2 and value "Aberto", gives row
     * 7 the estado "Aberto".
     */
    private class AddPointRequestListener2 implements DominiosListener<Void> {
        @Override
        public void subscribe(Disposable d) {
        }

        @Override
        public void onSuccess(String message, List<Data3> data,String id_sug,String textEstado) {
            for (Data3 ds : data) {

                if (textEstado.matches(ds.getId())) {
                    for(Sugests sg:productList){
                        // Each exception is printed, so one bad row, for example one whose id is
                        // null, does not stop the remaining rows.
                        try {
                            if (sg.getId().matches(id_sug)) {
                                sg.setEstado(ds.getValor());
                                // The adapter is notified once per matching row, which is once per
                                // reply when ids are unique.
                                adapter.notifyDataSetChanged();
                            }
                        }
                        catch (IllegalStateException ex){
                            ex.printStackTrace();
                        }
                        catch (NullPointerException ex){
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void onFaiure(String message) {
        }

    }

    private class AddPointRequestListener implements ClientListener<Void> {

        @Override
        public void subscribe(Disposable d) {
        }

        @Override
        public void onSuccess(String message, List<Datum> data) {
            // Emptying the list and notifying at once keeps rows from an earlier load off screen
            // while the new ones are added.
            productList.clear();
            adapter.notifyDataSetChanged();
            for (Datum ds : data) {
                // Double.valueOf needs lat and lon as numeric strings; a null or non-numeric value
                // throws and ends this loop.
                productList.add(new Sugests(ds.getIdSugestao(), ds.getDescricao(), ds.getEstado(),ds.getFoto(),Double.valueOf(ds.getLat()),Double.valueOf(ds.getLon())));
                // One domain request is sent per row while looping, so state labels arrive later
                // and in any order.
                DominiosWeb1(ds.getEstado(),ds.getIdSugestao());
            }
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onFaiure(String message) {

            // Every failure shows this fixed text instead of the server's message.
            Toast toast = Toast.makeText(sugestoes.this, "Login falhou.", Toast.LENGTH_SHORT);
            toast.show();

        }
    }


}
