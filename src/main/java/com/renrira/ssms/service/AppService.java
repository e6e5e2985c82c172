package com.renrira.ssms.service;

import com.google.gson.JsonObject;
import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The school server's calls. Each one names the client ("mobile") and carries the user's token.
 */
public interface AppService {

    @GET("lists/caste_categories")
    Call<ZResponse> casteCategories(@Query("source") String source, @Query("token") String token);

    @GET("lists/castes")
    Call<ZResponse> castes(@Query("source") String source, @Query("token") String token);

    @GET("lists/religions")
    Call<ZResponse> religions(@Query("source") String source, @Query("token") String token);

    @GET("lists/physical_disability_categories")
    Call<ZResponse> physicalDisabilityCategories(@Query("source") String source, @Query("token") String token);

    @POST("logout")
    Call<ZResponse> logout(@Query("source") String source, @Query("token") String token);

    /**
     * Sends a student's edited details; type names the kind of details, such as "health_info".
     */
    @POST("student/update")
    Call<ZResponse> updateStudent(@Query("source") String source, @Query("token") String token, @Query("type") String type, @Body JsonObject data);
}
