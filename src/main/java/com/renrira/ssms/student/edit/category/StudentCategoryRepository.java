/*
 * Fetches the three lookup lists the category screen needs (caste categories, castes and
 * religions), each delivered as a JSON array to an OnSuccessListener. The constructor reads the
 * current user and creates an AppService once. Every fetch passes the literal "mobile" and the
 * user's token to its service call and hands that call to enqueueArray from AbstractRepository.
 */
package com.renrira.ssms.student.edit.category;

import android.content.Context;

import com.google.gson.JsonArray;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

public class StudentCategoryRepository extends AbstractRepository {
    private final User user;
    private final AppService service;

    public StudentCategoryRepository(Context context) {
        super(context);
        user = Util.getUser(context);
        service = ServiceLoader.createService(AppService.class);
    }

    /**
     * The three fetch methods share no state beyond the user and service, so calling them together
     * issues three independent requests.
     */
    public void fetchCasteCategories(OnSuccessListener<JsonArray> onSuccessListener) {
        enqueueArray(service.casteCategories("mobile", user.getToken()), onSuccessListener);
    }

    public void fetchCastes(OnSuccessListener<JsonArray> onSuccessListener) {
        enqueueArray(service.castes("mobile", user.getToken()), onSuccessListener);
    }

    public void fetchReligions(OnSuccessListener<JsonArray> onSuccessListener) {
        enqueueArray(service.religions("mobile", user.getToken()), onSuccessListener);
    }
}
