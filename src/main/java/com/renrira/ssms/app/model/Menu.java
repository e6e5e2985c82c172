package com.renrira.ssms.app.model;

import com.renrira.ssms.FacebookActivity;
import com.renrira.ssms.InstagramActivity;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.WeblinkActivity;
import com.renrira.ssms.WebsiteActivity;
import com.renrira.ssms.YouTubeActivity;
import com.renrira.ssms.fees.PayFeeOnline;

import java.util.HashMap;

/**
 * A dashboard menu as the server gives it: its label, its kind and the kind's parameters.
 */
public class Menu {
    private String label;
    private AppMenu appMenu;
    private HashMap<String, Object> parameters;

    public String getLabel() {
        return label;
    }

    public AppMenu getAppMenu() {
        return appMenu;
    }

    public HashMap<String, Object> getParameters() {
        return parameters;
    }

    /**
     * The kinds of menu and the screen each one opens; COMING_SOON has none yet.
     */
    public enum AppMenu {
        PAY_FEE(PayFeeOnline.class),
        WEB_LINK(WeblinkActivity.class),
        WEBSITE(WebsiteActivity.class),
        FACEBOOK(FacebookActivity.class),
        YOUTUBE(YouTubeActivity.class),
        INSTAGRAM(InstagramActivity.class),
        LOGIN(LoginActivity.class),
        COMING_SOON(null);

        private final Class<?> targetActivityClass;

        AppMenu(Class<?> targetActivityClass) {
            this.targetActivityClass = targetActivityClass;
        }

        public Class<?> getTargetActivityClass() {
            return targetActivityClass;
        }
    }
}
