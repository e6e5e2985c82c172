/*
 * Loads the list of physical disability categories for the health screen. It creates an AppService
 * and reads the current user at construction. Each fetch sends "mobile" and the user's token, then
 * passes the call and listener to enqueueArray.
 */
package com.renrira.ssms.student.edit.health;

import android.content.Context;

import com.google.gson.JsonArray;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

public class HealthRepository extends AbstractRepository {
    private final AppService appService;
    private final User user;

    public HealthRepository(Context context) {
        super(context);
        appService = ServiceLoader.createService(AppService.class);
        user = Util.getUser(context);
    }

    public void fetchPhysicalDisabilityCategories(OnSuccessListener<JsonArray> listener) {
        enqueueArray(appService.physicalDisabilityCategories("mobile", user.getToken()), listener);
    }
}
