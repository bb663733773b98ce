/*
 * Checks, by reading private fields through reflection, that HeadlineApp injects itself and that a
 * ProfileActivity, its UserInfoFragment and the fragment's presenter get the same instances the
 * app holds. The field helper walks up the class chain, so fields declared in a superclass are
 * found too.
 */
package com.valnodex.headline.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.valnodex.headline.base.HeadlineApp;
import com.valnodex.headline.ui.activity.ProfileActivity;
import com.valnodex.headline.ui.fragment.UserInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The second program's Dagger graph, as HeadlineApp builds it and its screens get it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HeadlineApp.class)
public class HeadlineGraphTest {

    /** The injected field of that name, in the object's class or a superclass. */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only one class's own fields, so the search climbs from the
        // object's class through each superclass, and the match nearest the object's class wins.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // Lets get read the field whatever its access modifier.
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // Declared further up.
            }
        }
        // Reached once the chain has passed Object with no class declaring the name.
        throw new NoSuchFieldException(name);
    }

    @Test
    public void theAppBuildsItsGraphAndInjectsItself() throws Exception {
        HeadlineApp app = (HeadlineApp) RuntimeEnvironment.getApplication();
        assertNotNull(field(app, "netModel"));
        // The injectors the app hands to its activities and its services.
        assertNotNull(app.activityInjector());
        assertNotNull(app.serviceInjector());
    }

    @Test
    public void aScreenAndItsFragmentGetTheGraphsSingleInstances() throws Exception {
        HeadlineApp app = (HeadlineApp) RuntimeEnvironment.getApplication();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile screen's first fragment is its UserInfoFragment.
        UserInfoFragment info = (UserInfoFragment) profile.getSupportFragmentManager().getFragments().get(0);
        Object presenter = field(info, "presenter");
        Object apiClient = field(app, "netModel");
        // assertSame checks identity: the presenter's api is the very client the app holds; the
        // lines below do the same for the user store and the event bus.
        assertSame(apiClient, field(presenter, "api"));
        assertSame(field(info, "cacheStore"), field(presenter, "userStore"));
        assertSame(field(apiClient, "userSession"), field(info, "cacheStore"));
        assertSame(field(apiClient, "eventBus"), field(profile, "appStateTracker"));
        assertNotNull(field(info, "navigator"));
    }
}
