/*
 * Drives the edit flow end to end against the stub server. openEdit reaches EditSugestao through
 * the details screen's edit button. The first test changes state, time frame and despacho, saves,
 * then checks the list, the details and the history table. The second test saves with a token the
 * server never issued.
 */
package com.belmelia.lota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import lota.server.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Edit a suggestion's state and time frame, and what the other screens then show. */
public class EditSugestaoTest extends ServerTest {
    /**
     * The intent comes from the details screen's own edit tap, so it carries that screen's extras;
     * putExtra then replaces the token, which lets a test save with a token the server rejects.
     */
    private EditSugestao openEdit(String editToken) throws InterruptedException {
        SugestoesDetails details = SugestoesDetailsTest.open(token, "101");
        details.findViewById(R.id.btnedit).performClick();
        assertTrue(details.isFinishing());
        Intent intent = shadowOf(details).getNextStartedActivity().putExtra("token", editToken);
        return Robolectric.buildActivity(EditSugestao.class, intent).setup().get();
    }

    @Test
    public void saveStoresStateTimeFrameAndHistoryThatListDetailsAndHistoryShow() throws Exception {
        ActivityController<sugestoes> list = Robolectric.buildActivity(sugestoes.class, new Intent().putExtra("token", token)).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        // The list is opened, then paused here, so that resuming it after the save must show the
        // new state.
        assertTrue(Host.waitFor(() -> rows.getChildCount() == 2 && SugestoesTest.text(rows, 0, R.id.Textestado).equals("Instrução")));
        list.pause();

        EditSugestao edit = openEdit(token);
        assertEquals("101", SugestoesDetailsTest.text(edit, R.id.idSugestao));
        assertEquals("Buraco no passeio da Rua Direita, junto ao número 12.", SugestoesDetailsTest.text(edit, R.id.textDescricao));
        ImageView photo2 = edit.findViewById(R.id.edit_image2);
        assertTrue(Host.waitFor(() -> photo2.getDrawable() != null));
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.edit_image3).getVisibility());
        Spinner estado = edit.findViewById(R.id.Textestado);
        Spinner prazo = edit.findViewById(R.id.simpleSpinner2);
        // Positions follow domain order: estado 3 is Resolvido and prazo 4 is 6 a 12 meses, as the
        // later checks on the selected row and on the details screen confirm.
        estado.setSelection(3);
        prazo.setSelection(4);
        ((EditText) edit.findViewById(R.id.textDespacho)).setText("Passeio reparado.");
        assertTrue(Host.waitFor(() -> !edit.dominioestado.isEmpty() && !edit.dominioprazo.isEmpty()));
        // Runs queued main-thread work so the spinner builds its selected row before the row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = estado.getSelectedView();
        assertEquals("Resolvido", ((TextView) row.findViewById(R.id.label)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());

        edit.findViewById(R.id.btnSalvar).performClick();
        assertTrue(Host.waitFor(edit::isFinishing));
        assertEquals("Sugestão Editada", ShadowToast.getTextOfLatestToast());

        list.resume();
        assertTrue(Host.waitFor(() -> SugestoesTest.text(rows, 0, R.id.Textestado).equals("Resolvido")));
        SugestoesDetails details = SugestoesDetailsTest.open(token, "101");
        assertEquals("Resolvido", SugestoesDetailsTest.text(details, R.id.Textestado));
        assertEquals("6 a 12 meses", SugestoesDetailsTest.text(details, R.id.simpleSpinner2));
        details.findViewById(R.id.abrir_historico).performClick();
        TableLayout table = Robolectric.buildActivity(tabela_Historico.class, shadowOf(details).getNextStartedActivity())
                .setup().get().findViewById(R.id.table_main);
        // One header row, plus the two entries that 101 starts with, plus the one this save
        // appended: 1 + 2 + 1 = 4.
        assertEquals(4, table.getChildCount());
        assertEquals("Resolvido", SugestoesDetailsTest.cell(table, 3, 2));
        assertEquals("Passeio reparado.", SugestoesDetailsTest.cell(table, 3, 3));
        // The user column shows the logged-in user's name, Ana Sousa, not the login ana.
        assertEquals("Ana Sousa", SugestoesDetailsTest.cell(table, 3, 4));
    }

    @Test
    public void refusedSaveLeavesTheScreenOpenAndShowsTheMessage() throws Exception {
        EditSugestao edit = openEdit("nenhum");
        edit.findViewById(R.id.btnSalvar).performClick();
        // A refused save leaves nothing to wait on, so the condition is the clock: the looper is
        // driven for about two seconds so the reply can arrive.
        long replied = System.currentTimeMillis() + 2000;
        Host.waitFor(() -> System.currentTimeMillis() > replied);
        assertFalse(edit.isFinishing());
        assertEquals("Token inválido.", ShadowToast.getTextOfLatestToast());
    }
}
