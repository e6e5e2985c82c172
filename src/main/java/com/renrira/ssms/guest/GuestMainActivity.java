/*
 * Guest dashboard screen that shows a welcome line with the current user's branch and fills a grid
 * with the menus held in InMemoryCacheHelper. Each tapped menu is handed to a MenuClickHelper. Its
 * toolbar logout signs out every user in CacheHelper's list, one chained server call at a time,
 * each started from the previous call's success callback. Only when the cached list is empty does
 * it clear preferences, open LoginActivity and close itself.
 */
package com.renrira.ssms.guest;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renrira.ssms.Interfaces.OnUserLogoutListner;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.helper.InMemoryCacheHelper;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.dashboard.adapters.ActionMenuAdapter;
import com.renrira.ssms.extended.ExpandableHeightGridView;
import com.renrira.ssms.helper.MenuClickHelper;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.PreferencesUtil;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

public class GuestMainActivity extends BaseActivity {

    /**
     * Created once per activity instance and shared by every grid tap, so its one-second click
     * guard spans all items.
     */
    private MenuClickHelper menuClickHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_main);
        setupToolbar("Dashboard", "logged in as guest user !", false);

        ExpandableHeightGridView menu_list = findViewById(R.id.quick_menu_list_rv);
        menu_list.setExpanded(true);

        User user = Util.getUser(this);

        if (menuClickHelper == null) {
            menuClickHelper = new MenuClickHelper(this);
        }

        TextView welcome_message = findViewById(R.id.welcome_message);

        String branch_name = user.getBranch();
        welcome_message.setText(String.format("WELCOME TO %s", branch_name));

        List<Menu> menuList = InMemoryCacheHelper.get().getMenus();

        ActionMenuAdapter menuAdapter = new ActionMenuAdapter(this, menuList);
        menu_list.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();

        // Each tap looks up the menu at that position in the adapter and lets MenuClickHelper
        // decide what to open.
        menu_list.setOnItemClickListener((parent, view, position, id) -> {
            Menu menu = menuAdapter.getItem(position);
            menuClickHelper.handleMenuClick(menu);
        });


    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.guest_main_menu, menu);
        View logoutView = menu.findItem(R.id.logout_view).getActionView();
        // The listener is set on a view inside the item's custom action view, so taps are handled
        // here rather than in onOptionsItemSelected.
        logoutView.findViewById(R.id.logout_view_txt).setOnClickListener(_v -> {
            Log.e("progressBarUtils", "logout called");
            logoutAllUsers();
        });
        return true;
    }

    private void logoutAllUsers() {
        List<User> userList = CacheHelper.getUserList(this);
        this.showProgress("Logging out..");
        // The chain works on a copy, so removing users from it leaves the list CacheHelper
        // returned untouched. For users A, B, C, A is logged out first while the copy holds B, C.
        List<User> userListClone = new ArrayList<>(userList);
        logoutUser(this, userListClone.remove(0), userListClone, new OnUserLogoutListner() {
            @Override
            public void onLogout(boolean status) {
                // Runs once the last cached user is gone: it closes the progress dialog opened
                // above and wipes preferences before returning to login.
                hideProgress();
                PreferencesUtil.clear(GuestMainActivity.this);
                LoginActivity.start(GuestMainActivity.this);
                finish();
            }
        });
    }

    private void logoutUser(Context context, User mUser, List<User> userListClone, OnUserLogoutListner listner) {
        User.logout(context, mUser, new Callback<CallResponse>() {
            @Override
            public void onSuccess(CallResponse response) {
                CacheHelper.removeUserFromCache(context, mUser.getUser_pk(), false);
                // The end test reads the cache, not the copy, so completion is reported once
                // CacheHelper's list is empty.
                if (CacheHelper.getUserList(context).size() == 0) {
                    listner.onLogout(true);
                } else {
                    logoutUser(context, userListClone.remove(0), userListClone, listner);
                }
            }

            @Override
            public void onFailure(Throwable t) {
               // A failure stops the chain and is shown: the remaining users stay cached, the
               // listener never fires and the screen stays open.
               hideProgress();
               Util.showToast(context, t.getMessage());
            }
        });
    }

}
