package com.renrira.ssms;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;

import com.google.gson.reflect.*;
import com.renrira.ssms.app.helper.*;
import com.renrira.ssms.app.model.*;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.stub.*;
import com.renrira.ssms.util.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import java.util.List;
import java.util.function.*;

/**
 * The host's part of a run: the stub server at ServiceLoader's address, and on the device what a
 * guest's sign-in leaves (the guest, the two cached users and the dashboard's menus).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    protected static final String USER = "{user_pk: 1, token: 'guest-token', branch: 'Bal Bharti'}";
    protected static final String USERS = "[" + USER + ", {user_pk: 2, token: 'parent-token', branch: 'Bal Bharti'}]";
    protected static final String MENUS = "[{label: 'Pay Fees', appMenu: PAY_FEE}, {label: 'Homework', appMenu: WEB_LINK, parameters: {url: 'https://school.example/homework'}},"
            + " {label: 'Circulars', appMenu: WEB_LINK}, {label: 'Website', appMenu: WEBSITE}, {label: 'Facebook', appMenu: FACEBOOK},"
            + " {label: 'YouTube', appMenu: YOUTUBE}, {label: 'Instagram', appMenu: INSTAGRAM}, {label: 'Sign in', appMenu: LOGIN}, {label: 'Results', appMenu: COMING_SOON}]";
    protected static final String CATEGORY = "{category: 'OBC', categoryPk: 2, religion: 'Hindu', religionPk: 21, caste: 'Yadav', castePk: 12, BPL: false}";
    protected static final String HEALTH = "{height: 120.0, weight: 0.0, leftVision: '6/6', rightVision: '6/9', dentalHygiene: 'Good', bloodGroup: 'B+', physicalDisability: 'None', physicalDisabilityPk: 31}";

    protected StubServer server;
    protected Context context;

    @Before
    public void startHost() throws Exception {
        server = new StubServer(ServiceLoader.BASE_URL);
        context = RuntimeEnvironment.getApplication();
        PreferencesUtil.get(context).edit().putString("user", USER).putString("users", USERS).commit();
        InMemoryCacheHelper.get().setMenus(Util.GSON.fromJson(MENUS, new TypeToken<List<Menu>>() {
        }.getType()));
    }

    @After
    public void stopHost() {
        server.stop();
    }

    /** Starts, as Android does, the screen that the app asked for last. */
    protected static Activity open() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main thread, where the server's replies arrive, for up to five seconds until the condition holds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
