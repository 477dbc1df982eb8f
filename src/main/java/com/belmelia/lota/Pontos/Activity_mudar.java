/*
 * An empty activity that adds nothing to its AppCompatActivity base.
 */
package com.belmelia.lota.Pontos;

import android.support.v7.app.AppCompatActivity;

public class Activity_mudar extends AppCompatActivity {
}
