/*
 * Edits one suggestion: it shows the record handed over in SugestoesDetails.data2 (description, id
 * and up to three photos), lets the user pick a state and a time frame from two spinners, and on
 * save posts them with a dispatch text. onCreate reads the token and suggestion id from the
 * intent, then fires two domain requests whose listeners fill dominioestado and dominioprazo. The
 * save click looks up the server ids for the chosen labels in those lists, so both answers must
 * have arrived before saving yields ids. Salvar sends the edit, and the screen closes only when
 * the server reports success.
 */
package com.belmelia.lota;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.iid.InstanceID;
import com.belmelia.lota.remote.ApiManager;
import com.belmelia.lota.remote.DominiosListener;
import com.belmelia.lota.remote.SaveListener;
import com.belmelia.lota.spinner.CustomAdapter;
import com.belmelia.lota.spinner.CustomAdapter2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EditSugestao extends AppCompatActivity {

    String[] Estados;
    String[] prazos;
    List<Data3> dominioestado;
    List<Data3> dominioprazo;
    TextView textEstado;
    EditText textDespacho;
    String token;
    String Estado;
    String Prazo;
    String id_Sugestao;
    String Estadoserver;
    String Prazoserver;
    String Despachoserver;
    String textiddominio;
    String textiddominio2;
    TextView TextDescricao;
    TextView TextPrazo;
    TextView idSugestao;
    Button btnsalvar;
    private List<Data2> productList;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    /**
     * Icons for the spinner rows, matched by index to Estados and prazos, so each array must keep
     * the same length and order as its label array.
     */
    int flags[] = {R.drawable.ic_agendado, R.drawable.ic_eminstrucao, R.drawable.ic_emresolucao, R.drawable.ic_resolvido, R.drawable.ic_naocompete};
    int flags2[] = {R.drawable.ic_date, R.drawable.ic_date, R.drawable.ic_date, R.drawable.ic_date, R.drawable.ic_date};

    Data2 data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sugestao);
        // These labels are also the lookup keys: the save click compares them with
        // Data3.getValor() from the domain lists, so they must equal the server values exactly.
        Estados = new String[]{"Agendado", "Instrução", "Em resolução", "Resolvido", "Não compete"};
        prazos = new String[]{"Menos de 1 semana", "1 a 2 semanas", "1 a 2 meses", "2 a 6 meses", "6 a 12 meses"};
        dominioestado = new ArrayList<>();
        dominioprazo = new ArrayList<>();
        Spinner spinner = findViewById(R.id.Textestado);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the label, not the index; position can index Estados because the adapter
                // was built from that same array.
                Estadoserver = Estados[position];
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setAdapter(new CustomAdapter(getApplicationContext(), flags, Estados));
        Spinner spinner2 = findViewById(R.id.simpleSpinner2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Prazoserver = prazos[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner2.setAdapter(new CustomAdapter2(getApplicationContext(), flags2, prazos));
        btnsalvar = findViewById(R.id.btnSalvar);
        btnsalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Despachoserver =textDespacho.getText().toString();
                // Both ids stay null when the matching domain list is still empty (not yet
                // answered, or failed) or when no value matches, and they are passed to Salvar as
                // they are.
                String idestado = null;
                String idprazo = null;
                for (Data3 dom1: dominioestado) {
                    // String.matches needs the whole value to match the selected label read as a
                    // pattern; these labels hold no pattern characters, so it acts as an equality
                    // check.
                    if(dom1.getValor().matches(Estadoserver)){
                        idestado = dom1.getId();
                        break;
                    }
                }
                for (Data3 dom1: dominioprazo) {
                    if(dom1.getValor().matches(Prazoserver)){
                        idprazo = dom1.getId();
                        break;
                    }
                }
                Salvar(idestado,idprazo);
            }
        });
        // Placeholders only: both are replaced by the record's values before DominiosWeb1 and
        // DominiosWeb2 read them.
        textiddominio="dajdpa";
        textiddominio2="dajdpa";
        // Without extras, token and id_Sugestao stay null and are sent that way by every request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            token = bundle.getString("token");
            Estado = bundle.getString("estado");
            Prazo = bundle.getString("prazo");
            id_Sugestao = bundle.getString("idsugestao");
        }
        // SugestoesDetails.data2 is set before this activity starts; after the process was
        // recreated it is null, and the screen then closes.
        data = SugestoesDetails.data2;
        if (data == null) {
            finish();
            return;
        }
        productList = new ArrayList<>();
        TextDescricao = findViewById(R.id.textDescricao);
        idSugestao = findViewById(R.id.idSugestao);

        image1 = findViewById(R.id.edit_image);
        image2 = findViewById(R.id.edit_image2);
        image3 = findViewById(R.id.edit_image3);
        textDespacho= findViewById(R.id.textDespacho);

        TextDescricao.setText(data.getDescricao());
        idSugestao.setText(data.getIdSugestao());

        // Photo URLs are the base taken from the lota.fotos system property, or the built-in
        // default, followed directly by each file name with no separator added.
        String fotos = System.getProperty("lota.fotos", "http://192.168.37.205/websig/v7/");
        // Each photo goes to the first image view that is still INVISIBLE, which is then made
        // VISIBLE; once all three are shown, further photos are skipped.
        for (String foto: data.getFotos()){
            if(image1.getVisibility() == View.INVISIBLE){
                Glide.with(this)
                        .load(fotos + foto)
                        .into(image1);
                image1.setVisibility(View.VISIBLE);
            }
            else if (image2.getVisibility() == View.INVISIBLE){
                Glide.with(this)
                        .load(fotos + foto)
                        .into(image2);
                image2.setVisibility(View.VISIBLE);
            }
            else if (image3.getVisibility() == View.INVISIBLE){
                Glide.with(this)
                        .load(fotos + foto)
                        .into(image3);
                image3.setVisibility(View.VISIBLE);
            }
        }
        // The record's estadocliente and previsaotemporal are sent as the domain keys, and their
        // answers land in dominioestado and dominioprazo respectively.
        textiddominio= data.getEstadocliente();
        textiddominio2= data.getPrevisaotemporal();
        DominiosWeb1();
        DominiosWeb2();

}

/**
 * Posts the edit together with device context: the stored coordinates (or "0.0" when none were
 * saved), the current time as Date.toString text, the instance id, ANDROID_ID, the device name,
 * the OS release, channel 3 and the language code. The result goes to AddPointRequestListener0.
 * Any exception thrown while building or sending is printed and dropped, so the screen stays open
 * with no message.
 */
public void Salvar(String idEstado, String idPrazo){
    SharedPreferences mPref = getSharedPreferences("Preferences", MODE_PRIVATE);
    Date data = new Date();

    String latitude = mPref.getString("lat", "0.0");
    String longitude = mPref.getString("lon", "0.0");
    String datasugestao = data.toString();
    String idnotificacao = InstanceID.getInstance(this).getId();
    String Serialnumber = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    String Modelo = Build.DEVICE;
    String Versao = Build.VERSION.RELEASE;
    String Idioma = Locale.getDefault().getLanguage();
    int Canal = 3;
    try {
        ApiManager.getsInstance().postSave(token,id_Sugestao,idPrazo,Despachoserver,idEstado,latitude,longitude , datasugestao,idnotificacao,Serialnumber,Modelo,Versao,Canal,Idioma, "YOUR_APP_KEY",new AddPointRequestListener0());
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Requests the domain list keyed by textiddominio, with the same device context that Salvar sends;
 * AddPointRequestListener2 stores the answer in dominioestado for the save lookup.
 */
public void DominiosWeb1(){
    SharedPreferences mPref = getSharedPreferences("Preferences", MODE_PRIVATE);
    Date data = new Date();

    String latitude = mPref.getString("lat", "0.0");
    String longitude = mPref.getString("lon", "0.0");
    String datasugestao = data.toString();
    String idnotificacao = InstanceID.getInstance(this).getId();
    String Serialnumber = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    String Modelo = Build.DEVICE;
    String Versao = Build.VERSION.RELEASE;
    String Idioma = Locale.getDefault().getLanguage();
    int Canal = 3;
    try {
        ApiManager.getsInstance().postDominios(null,token, textiddominio,latitude,longitude , datasugestao,idnotificacao,Serialnumber,Modelo,Versao,Canal,Idioma, "YOUR_APP_KEY",new AddPointRequestListener2());
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Same request as DominiosWeb1 but keyed by textiddominio2; AddPointRequestListener3 stores the
 * answer in dominioprazo.
 */
public void DominiosWeb2(){
    SharedPreferences mPref = getSharedPreferences("Preferences", MODE_PRIVATE);
    Date data = new Date();

    String latitude = mPref.getString("lat", "0.0");
    String longitude = mPref.getString("lon", "0.0");
    String datasugestao = data.toString();
    String idnotificacao = InstanceID.getInstance(this).getId();
    String Serialnumber = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    String Modelo = Build.DEVICE;
    String Versao = Build.VERSION.RELEASE;
    String Idioma = Locale.getDefault().getLanguage();
    int Canal = 3;
    try {
        ApiManager.getsInstance().postDominios(null,token, textiddominio2,latitude,longitude , datasugestao,idnotificacao,Serialnumber,Modelo,Versao,Canal,Idioma, "YOUR_APP_KEY",new AddPointRequestListener3());
    } catch (Exception e) {
        e.printStackTrace();
    }
}

    /**
     * Closes the screen only on success. On failure the screen stays open and shows the message.
     */
    private class AddPointRequestListener0 implements SaveListener<Void> {

        @Override
        public void onSuccess(String Mensagem) {
            Toast.makeText(EditSugestao.this, "Sugestão Editada", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onFaiure(String Mensagem) {
            Toast.makeText(EditSugestao.this, Mensagem, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void subscribe(Disposable disposable) {

        }
    }
    /**
     * Replaces the state list wholesale with the server answer. On failure the previous list,
     * empty at start, is kept, so state ids then resolve to null.
     */
    private class AddPointRequestListener2 implements DominiosListener<Void> {

        @Override
        public void onSuccess(String message, List<Data3> dominios, String id, String iddominios) {
            dominioestado = dominios;
        }

        @Override
        public void onFaiure(String Mensagem) {

        }

        @Override
        public void subscribe(Disposable disposable) {

        }
    }
    /**
     * Replaces the time-frame list with the server answer; on failure it stays as before, and
     * prazo ids resolve to null.
     */
    private class AddPointRequestListener3 implements DominiosListener<Void> {

        @Override
        public void onSuccess(String message, List<Data3> dominios, String id, String iddominios) {
            dominioprazo = dominios;
        }

        @Override
        public void onFaiure(String Mensagem) {

        }

        @Override
        public void subscribe(Disposable disposable) {

        }
    }
}
