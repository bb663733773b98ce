/*
 * Prints what the first tab of MainActivity shows, running as a Robolectric test against a
 * HeadlineServer on port 8361 loaded from the data file in stubs. run goes from MainActivity to
 * its MainFragment, then to the tab container, the first article tab's pager and that tab's first
 * article list. It reads private fields and a private method by reflection along the way. It waits
 * for the pager's adapter and the list's articles before printing the tab titles, the channel
 * titles and the article titles.
 */
package com.valnodex.headline;

import static com.elvetor.module.testing.Screens.settle;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.valnodex.headline.base.HeadlineApp;
import com.valnodex.headline.data.proto.ArticleModels;
import com.valnodex.headline.testing.HeadlineProgram;
import com.valnodex.headline.ui.activity.MainActivity;
import com.valnodex.headline.ui.fragment.ArticleFragment;
import com.valnodex.headline.ui.fragment.ArticleFragment2;
import com.valnodex.headline.ui.fragment.MainFragment;
import com.valnodex.headline.ui.widget.HLTabItem;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import headlineserver.HeadlineServer;

/**
 * The second program's host, not a test: starts its server stand-in on the program's port, then
 * HeadlineApp and MainActivity as Android starts them from the launcher, and prints what the first
 * tab shows. Run it with {@code mvn -B -q test -Dtest=HeadlineHost}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HeadlineApp.class)
public class HeadlineHost {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class, on the fixed port 8361, started before run.
        new HeadlineServer(Paths.get("stubs", "headline-data.json"), 8361).start();
    }

    @Test
    public void run() throws Exception {
        // The no-argument start is used here, not the test-server form the job tests use.
        MainActivity main = HeadlineProgram.start().get();
        MainFragment mainFragment = null;
        // The loop has no break, so when several MainFragments are attached the last one is kept.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                mainFragment = (MainFragment) fragment;
            }
        }
        // homeTabsContainer is a private field of MainFragment, read through field().
        ViewGroup tabs = (ViewGroup) field(mainFragment, "homeTabsContainer");
        StringBuilder titles = new StringBuilder();
        ArticleFragment first = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i) instanceof HLTabItem) {
                HLTabItem tab = (HLTabItem) tabs.getChildAt(i);
                // Titles are joined with " | ", with no separator before the first one.
                titles.append(titles.length() == 0 ? "" : " | ").append(tab.getTab().getTitle());
                // Only the first tab that holds an ArticleFragment is kept.
                if (first == null && tab.getFragment() instanceof ArticleFragment) {
                    first = (ArticleFragment) tab.getFragment();
                }
            }
        }
        System.out.println("Tabs: " + titles);
        ViewPager pager = (ViewPager) field(first, "pager");
        // The wait covers both a pager with no adapter yet and one with no pages yet.
        settle(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        StringBuilder channels = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            channels.append(i == 0 ? "" : " | ").append(pager.getAdapter().getPageTitle(i));
        }
        System.out.println("Channels: " + channels);
        // getArticles is declared on ArticleFragment2's superclass, and getDeclaredMethod does not
        // search superclasses, so the lookup goes to that class.
        Method getArticles = ArticleFragment2.class.getSuperclass().getDeclaredMethod("getArticles");
        getArticles.setAccessible(true);
        ArticleFragment2 list = null;
        for (Fragment fragment : first.getChildFragmentManager().getFragments()) {
            // The null check keeps the first ArticleFragment2 among the tab's child fragments.
            if (fragment instanceof ArticleFragment2 && list == null) {
                list = (ArticleFragment2) fragment;
            }
        }
        // An effectively final copy of list, so the lambdas below can capture it.
        ArticleFragment2 shown = list;
        settle(() -> !((List<?>) invoke(getArticles, shown)).isEmpty());
        System.out.println(pager.getAdapter().getPageTitle(0) + ":");
        for (Object article : (List<?>) invoke(getArticles, shown)) {
            System.out.println("  " + ((ArticleModels.Article) article).getTitle());
        }
    }

    private static Object invoke(Method method, Object owner) {
        try {
            // Any reflection failure, including an exception thrown inside the method, is rethrown
            // unchecked, so the settle condition and the loop can call this without declaring it.
            return method.invoke(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, so a field declared on a
        // superclass fails with NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
