/*
 * Checks the details screen and the screens it opens; each test builds SugestoesDetails from token
 * and id_sugest extras through open. Suggestion 101 has two photos and two history entries, 102
 * has more than three photos, and rui's 202 has neither. The helpers read a view's text, the
 * colour of pixel (1,1) that tells the test photos apart, and a history table cell.
 */
package com.belmelia.lota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import lota.server.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Show one suggestion, view a photo full screen, its history. */
public class SugestoesDetailsTest extends ServerTest {
    /**
     * The screen first shows raw estado and prazo ids and puts in domain values as their replies
     * arrive, so open waits until neither text is all digits; \d* also matches the empty string.
     * The wait's result is not checked, so a timeout shows up as a failed assertion in the caller.
     */
    static SugestoesDetails open(String token, String id) throws InterruptedException {
        SugestoesDetails screen = Robolectric.buildActivity(SugestoesDetails.class,
                new Intent().putExtra("token", token).putExtra("id_sugest", id)).setup().get();
        TextView prazo = screen.findViewById(R.id.simpleSpinner2);
        TextView estado = screen.findViewById(R.id.Textestado);
        Host.waitFor(() -> !prazo.getText().toString().matches("\\d*") && !estado.getText().toString().matches("\\d*"));
        return screen;
    }

    @Test
    public void detailsShowTextsStateColourPrazoAndPhotos() throws Exception {
        SugestoesDetails screen = open(token, "101");
        assertEquals("Buraco no passeio da Rua Direita, junto ao número 12.", text(screen, R.id.textDescricao));
        assertEquals("101", text(screen, R.id.idSugestao));
        assertEquals("Instrução", text(screen, R.id.Textestado));
        // The estado text takes the colour of its domain entry, #F9A825 for Instrução.
        assertEquals(Color.parseColor("#F9A825"), ((TextView) screen.findViewById(R.id.Textestado)).getCurrentTextColor());
        assertEquals("1 a 2 semanas", text(screen, R.id.simpleSpinner2));
        ImageView image2 = screen.findViewById(R.id.image2);
        assertTrue(Host.waitFor(() -> image2.getDrawable() != null));
        assertEquals(Color.rgb(0x90, 0xA4, 0xAE), pixel(image2));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.image3).getVisibility());
    }

    @Test
    public void moreThanThreePhotosShowTheFirstThree() throws Exception {
        // 102 has more than three photos; the three slots take the first three in order, told
        // apart by their colours.
        SugestoesDetails screen = open(token, "102");
        ImageView[] slots = {screen.findViewById(R.id.image), screen.findViewById(R.id.image2), screen.findViewById(R.id.image3)};
        assertTrue(Host.waitFor(() -> slots[0].getDrawable() != null && slots[1].getDrawable() != null && slots[2].getDrawable() != null));
        assertEquals(Color.rgb(0xFF, 0xD5, 0x4F), pixel(slots[0]));
        assertEquals(Color.rgb(0x38, 0x8E, 0x3C), pixel(slots[1]));
        assertEquals(Color.rgb(0x8D, 0x6E, 0x63), pixel(slots[2]));
    }

    @Test
    public void tapOnPhotoOpensItFullScreenOnBlackAndTapOnImageClosesIt() throws Exception {
        SugestoesDetails screen = open(token, "101");
        screen.findViewById(R.id.image).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ViewGroup content = popup.findViewById(android.R.id.content);
        // The content view holds Imagepopup's FrameLayout, whose child 0 is the photo because the
        // close icon is added after it. The black background and the close on a photo tap come
        // from the screen's popup settings.
        ViewGroup frame = (ViewGroup) content.getChildAt(0);
        assertEquals(Color.BLACK, ((ColorDrawable) frame.getBackground()).getColor());
        ImageView photo = (ImageView) frame.getChildAt(0);
        assertTrue(Host.waitFor(() -> photo.getDrawable() != null));
        photo.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void historyShowsHeaderThenOneRowPerEntry() throws Exception {
        SugestoesDetails screen = open(token, "101");
        screen.findViewById(R.id.abrir_historico).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        tabela_Historico table = Robolectric.buildActivity(tabela_Historico.class, intent).setup().get();
        TableLayout rows = table.findViewById(R.id.table_main);
        // One header row with space-padded labels, then one row per entry in stored order, so row
        // 2 is 101's second entry; columns 1 to 4 are date, estado, despacho and user.
        assertEquals(3, rows.getChildCount());
        assertEquals(" Despacho ", cell(rows, 0, 3));
        assertEquals("2026-11-05 09:40", cell(rows, 2, 1));
        assertEquals("Instrução", cell(rows, 2, 2));
        assertEquals("Enviada aos serviços de obras.", cell(rows, 2, 3));
        assertEquals("Carla Nunes", cell(rows, 2, 4));
    }

    @Test
    public void suggestionWithoutPhotosOrHistoryShowsAndOpensTheEditScreen() throws Exception {
        // Logged in as rui, whose suggestion 202 has no photos and no history; the screen must
        // still load, and its edit button must still open EditSugestao.
        SugestoesDetails screen = open(Host.login("rui", "rui2026").token, "202");
        assertEquals("Lixo por recolher na esquina.", text(screen, R.id.textDescricao));
        screen.findViewById(R.id.btnedit).performClick();
        EditSugestao edit = Robolectric.buildActivity(EditSugestao.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("202", text(edit, R.id.idSugestao));
    }

    @Test
    public void screensWithoutALoadedSuggestionNeitherCrashNorOpenAnother() {
        // The screen, the history table and the edit screen all rely on the static data2. With it
        // null and no extras, the edit and history taps start nothing, and both follow-on screens
        // finish at once instead of crashing.
        SugestoesDetails.data2 = null;
        SugestoesDetails screen = Robolectric.buildActivity(SugestoesDetails.class).setup().get();
        screen.findViewById(R.id.btnedit).performClick();
        screen.findViewById(R.id.abrir_historico).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(Robolectric.buildActivity(tabela_Historico.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(EditSugestao.class).setup().get().isFinishing());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int pixel(ImageView image) {
        // The cast assumes the loader set a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1);
    }

    static String cell(TableLayout rows, int row, int column) {
        return ((TextView) ((TableRow) rows.getChildAt(row)).getChildAt(column)).getText().toString();
    }
}
