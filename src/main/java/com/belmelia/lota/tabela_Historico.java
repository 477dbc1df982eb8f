/*
 * Shows the history of the suggestion that SugestoesDetails loaded last, as a table. onCreate
 * takes that suggestion from the static SugestoesDetails.data2 and closes when it is null.
 * Otherwise it calls init, which adds a header row and then one row per history entry with date,
 * state, dispatch and user.
 */
package com.belmelia.lota;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class tabela_Historico extends AppCompatActivity {
    public Data2 data2;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabela__historico);



        // Read from the static field. It is null if no suggestion has been loaded yet, or after the
        // process was recreated, and the screen then closes.
        data2 = SugestoesDetails.data2;
        if (data2 == null) {
            finish();
            return;
        }
        init();
    }
    /**
     * SuppressLint silences lint's API-level check for setTextAlignment, which exists only from
     * API 17.
     */
    @SuppressLint("NewApi")
    public void init(){
        // Every cell is a new TextView. The first column of the header and of each row is blank
        // spacer text, which pushes the data columns to the right.
        TableLayout stk = findViewById(R.id.table_main);
        TableRow tbrow0 = new TableRow(this);
        TextView tv = new TextView(this);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setText("                                  ");
        tv.setTextColor(Color.WHITE);
        tv.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
        tbrow0.addView(tv);
        TextView tv1 = new TextView(this);
        tv1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv1.setText(" Data ");
        tv1.setTextColor(Color.WHITE);
        tv1.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
        tbrow0.addView(tv1);
        TextView tv2 = new TextView(this);
        tv2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv2.setText(" Estado ");
        tv2.setTextColor(Color.WHITE);
        tv2.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
        tbrow0.addView(tv2);
        TextView tv3 = new TextView(this);
        tv3.setText(" Despacho ");
        tv3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv3.setTextColor(Color.WHITE);
        tv3.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
        tbrow0.addView(tv3);
        TextView tv4 = new TextView(this);
        tv4.setText(" Utilizador ");
        tv4.setTextColor(Color.WHITE);
        tv4.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
        tv4.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tbrow0.addView(tv4);
        stk.addView(tbrow0);
        // Rows follow the order returned by getHistorico; an empty history leaves only the header
        // row.
        for (Historico ds : data2.getHistorico()) {
            TableRow tbrow1 = new TableRow(this);
            TextView t2v = new TextView(this);
            // A run of tabs serves as the spacer cell under the blank header cell.
            t2v.setText("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
            t2v.setTextColor(Color.WHITE);
            t2v.setGravity(Gravity.CENTER);
            tbrow1.addView(t2v);
            TextView t3v = new TextView(this);
            t3v.setText(ds.getData());
            t3v.setTextColor(Color.WHITE);
            // The date aligns to the start and the user to the end. State and dispatch are
            // centred, with 20 px of padding on their outer sides.
            t3v.setGravity(Gravity.START);
            tbrow1.addView(t3v);
            TextView t4v = new TextView(this);
            t4v.setText(ds.getEstado());
            t4v.setTextColor(Color.WHITE);
            t4v.setGravity(Gravity.CENTER);
            t4v.setPadding(20,0,10,0);
            tbrow1.addView(t4v);
            TextView t5v = new TextView(this);
            t5v.setText(ds.getDespacho());
            t5v.setTextColor(Color.WHITE);
            t5v.setGravity(Gravity.CENTER);
            t5v.setPadding(10,0,20,0);
            tbrow1.addView(t5v);
            TextView t6v = new TextView(this);
            t6v.setText(ds.getUtilizador());
            t6v.setTextColor(Color.WHITE);
            t6v.setGravity(Gravity.END);
            t6v.setPadding(0,0,20,0);
            tbrow1.addView(t6v);
            stk.addView(tbrow1);
        }
    }


}
