package com.renrira.ssms.app.helper;

import com.renrira.ssms.app.model.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * What the process keeps while it lives: the dashboard's menus, set by whoever fetched them.
 */
public class InMemoryCacheHelper {

    private static final InMemoryCacheHelper INSTANCE = new InMemoryCacheHelper();

    private List<Menu> menus = new ArrayList<>();

    public static InMemoryCacheHelper get() {
        return INSTANCE;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }
}
