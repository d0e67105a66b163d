package com.pellebex.redpacketrain.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pellebex.redpacketrain.AppTest;
import com.pellebex.redpacketrain.framework.api.ApiClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks that application start leaves ApiClient ready and no user signed in. It then shows that a
 * signed-in user survives clearing currentUser and rerunning onCreate, with getPhone returning the
 * user name, and that clearUser removes the user again.
 */
public class AppContextTest extends AppTest {

    @Test
    public void startsApiClientAndReadsTheStoredUserBack() {
        assertNotNull(ApiClient.getApiService());
        assertNull(AppContext.currentUser);

        signIn();
        AppContext.currentUser = null;
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();

        assertEquals(PHONE, AppContext.currentUser.getUserName());
        assertEquals(PHONE, AppContext.getPhone());
        AppContext.clearUser();
        assertNull(AppContext.currentUser);
    }
}
