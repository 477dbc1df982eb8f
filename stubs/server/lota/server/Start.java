// The start: runs the launcher sugestoes in Robolectric, its host, against the stub server, with
// the token that a login as the data file's user "ana" gives, and prints the rows it shows.
// README: mvn -q test -Dtest=Start
package lota.server;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belmelia.lota.R;
import com.belmelia.lota.sugestoes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = Host.start();
        try {
            String token = Host.login("ana", "ana2026").token;
            sugestoes screen = Robolectric.buildActivity(sugestoes.class, new Intent().putExtra("token", token)).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            Host.waitFor(() -> list.getChildCount() > 0 && IntStream.range(0, list.getChildCount())
                    .noneMatch(i -> text(list, i, R.id.Textestado).matches("\\d*")));
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(text(list, i, R.id.idSugestao) + " | " + text(list, i, R.id.textDescricao) + " | " + text(list, i, R.id.Textestado));
            }
        } finally {
            server.stop();
        }
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
