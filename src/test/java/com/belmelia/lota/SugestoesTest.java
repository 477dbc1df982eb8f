/*
 * Covers login through Host and the list screen. ana's login gives a token, and a wrong password
 * gives a failure message. Her list shows her two suggestions with display states and a photo, a
 * tap opens the details, and a bad token gives a toast.
 */
package com.belmelia.lota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import lota.server.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in, list the suggestions, open one. */
public class SugestoesTest extends ServerTest {
    @Test
    public void loginGivesTokenAndWrongPasswordReachesOnFaiure() throws Exception {
        // Host.login goes through the app's ApiManager; the listener gets the login echoed back
        // along with the server's token.
        Host.LoginReply reply = Host.login("ana", "ana2026");
        assertEquals("ana", reply.login);
        assertNotNull(reply.token);

        // A wrong password leaves token null and brings the server's message to onFaiure.
        Host.LoginReply refused = Host.login("ana", "errada");
        assertNull(refused.token);
        assertEquals("Login ou password errados.", refused.failure);
    }

    @Test
    public void listShowsTheUsersRowsWithDisplayStatesAndATapOpensOne() throws Exception {
        sugestoes screen = Robolectric.buildActivity(sugestoes.class, new Intent().putExtra("token", token)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Rows must show estado display values, not the ids the reply carries. The wait also
        // covers row 1's photo, which loads asynchronously.
        assertTrue(Host.waitFor(() -> list.getChildCount() == 2 && text(list, 0, R.id.Textestado).equals("Instrução")
                && text(list, 1, R.id.Textestado).equals("Em resolução")
                && ((ImageView) list.getChildAt(1).findViewById(R.id.image)).getDrawable() != null));
        assertEquals("101", text(list, 0, R.id.idSugestao));
        assertEquals("Buraco no passeio da Rua Direita, junto ao número 12.", text(list, 0, R.id.textDescricao));
        assertEquals("102", text(list, 1, R.id.idSugestao));

        // Tapping row 1 must start SugestoesDetails with that row's id, 102, and the same token.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SugestoesDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("id_sugest"));
        assertEquals(token, opened.getStringExtra("token"));

        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void listWithBadTokenShowsLoginFalhou() throws Exception {
        Robolectric.buildActivity(sugestoes.class, new Intent().putExtra("token", "nenhum")).setup();
        // The list shows its own text, Login falhou., not the server's Token inválido. message.
        assertTrue(Host.waitFor(() -> "Login falhou.".equals(ShadowToast.getTextOfLatestToast())));
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
