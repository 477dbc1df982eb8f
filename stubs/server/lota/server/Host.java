// The host's part of a run of the app under Robolectric, for the start and the tests: it starts
// the stub server on the data file in stubs/, points the app's two addresses at it, creates the
// content provider that Picasso needs, and lets replies reach the main looper.
package lota.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belmelia.lota.remote.ApiManager;
import com.belmelia.lota.remote.LoginListener;
import com.squareup.picasso.PicassoProvider;

import io.reactivex.disposables.Disposable;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Host {

    private Host() {
    }

    public static StubServer start() throws IOException {
        StubServer server = new StubServer(Paths.get("stubs", "data", "lota.json"), 0);
        System.setProperty("lota.api", server.url("/estagio/"));
        System.setProperty("lota.fotos", server.url("/fotos/"));
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    /**
     * Runs the main looper, and moves the clock that Picasso's batches wait on, until done holds,
     * for ten seconds at most; returns whether it holds.
     */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    /** Logs in through the app's ApiManager and waits for the reply. */
    public static LoginReply login(String login, String password) throws InterruptedException {
        LoginReply reply = new LoginReply();
        ApiManager.getsInstance().postAddPoint(login, password, "0.0", "0.0", "", "", "", "", "", 3, "pt", "", reply);
        waitFor(() -> reply.token != null || reply.failure != null);
        return reply;
    }

    /** What a login's listener was told. */
    public static class LoginReply implements LoginListener<Void> {
        public String login;
        public String token;
        public String failure;

        @Override
        public void onSuccess(String message, String login, String token) {
            this.login = login;
            this.token = token;
        }

        @Override
        public void onFaiure(String message) {
            failure = message;
        }

        @Override
        public void subscribe(Disposable d) {
        }
    }
}
