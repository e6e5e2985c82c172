package com.renrira.ssms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.app.helper.InMemoryCacheHelper;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.stub.StubServer;
import com.renrira.ssms.util.PreferencesUtil;
import com.renrira.ssms.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run: the stub server at ServiceLoader's address, and on the device what a
 * guest's sign-in leaves (the guest, the two cached users and the dashboard's menus).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    static final String USER = "{user_pk: 1, token: 'guest-token', branch: 'Bal Bharti Public School'}";
    static final String USERS = "[" + USER + ", {user_pk: 2, token: 'parent-token', branch: 'Bal Bharti Public School'}]";
    static final String MENUS = "[{label: 'Pay Fees', appMenu: PAY_FEE}, {label: 'Homework', appMenu: WEB_LINK, parameters: {url: 'https://school.example/homework'}},"
            + " {label: 'Circulars', appMenu: WEB_LINK}, {label: 'Website', appMenu: WEBSITE}, {label: 'Facebook', appMenu: FACEBOOK},"
            + " {label: 'YouTube', appMenu: YOUTUBE}, {label: 'Instagram', appMenu: INSTAGRAM}, {label: 'Sign in', appMenu: LOGIN}, {label: 'Results', appMenu: COMING_SOON}]";
    static final String CATEGORY = "{category: 'OBC', categoryPk: 2, religion: 'Hindu', religionPk: 21, caste: 'Yadav', castePk: 12, BPL: false}";
    static final String HEALTH = "{height: 120.0, weight: 0.0, leftVision: '6/6', rightVision: '6/9', dentalHygiene: 'Good', bloodGroup: 'B+', physicalDisability: 'None', physicalDisabilityPk: 31}";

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
    static Activity open() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main thread, where the server's replies arrive, for up to five seconds until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
