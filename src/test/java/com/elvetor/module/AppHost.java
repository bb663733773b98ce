/*
 * Runs the app under Robolectric against the stub server: it starts the server once for the class,
 * launches the splash with the launcher intent, and then builds MainActivity from the intent the
 * splash starts. After that it waits for the hot-article list to fill and prints the header,
 * balance, banner count, article titles and cash ticker to standard output.
 */
package com.elvetor.module;

import static com.elvetor.module.testing.Screens.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvetor.module.ui.activity.LaunchActivity;
import com.elvetor.module.ui.activity.MainActivity;
import com.elvetor.module.ui.adapter.article.ArticleAdapter;
import com.elvetor.ycb.R;

import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The app's host, not a test: starts the server stand-in on the app's port, then the app as
 * Android starts it from the launcher, and prints what the home tab shows. Run it with
 * {@code mvn -B -q test -Dtest=AppHost}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts once, before the single run method, on a fixed port and loaded from the stubs
        // data file; the server is never stopped here.
        new StubServer(Paths.get("stubs", "server-data.json"), 8360).start();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is the one Android uses, so LaunchActivity gets the same extras as a
        // launch from the home screen.
        Robolectric.buildActivity(LaunchActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // settle advances the shadow clock while running tasks; otherwise the splash's delayed
        // start of the main screen would never be posted.
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        // This pops the intent, so the same intent is used exactly once, to build MainActivity.
        Intent next = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.home_article_list);
        settle(() -> hot.getAdapter().getItemCount() > 0);

        System.out.println("Home tab of " + main.getString(R.string.app_name));
        // The login button is visible only when there is no user, and then the user-id text is not
        // printed.
        boolean loggedOut = main.findViewById(R.id.login_btn).getVisibility() == View.VISIBLE;
        System.out.println(loggedOut ? "Not logged in: " + text(main, R.id.login_btn) : text(main, R.id.home_user_id_tv));
        System.out.println("Balance: " + text(main, R.id.balance_tv));
        System.out.println("Banners: " + (main.findViewById(R.id.banner_layout).getVisibility() == View.VISIBLE
                ? ((android.support.v4.view.ViewPager) main.findViewById(R.id.loop_banner_pager)).getAdapter().getCount() - 2 : 0));
        System.out.println("Hot articles:");
        ArticleAdapter articles = (ArticleAdapter) hot.getAdapter();
        for (int i = 0; i < articles.getItemCount(); i++) {
            System.out.println("  " + articles.getItem(i).title);
        }
        System.out.println("Cash ticker: " + text(main, R.id.textViewCashMessages));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
