/*
 * Retrofit interface of GET endpoints, each returning the raw response as an Observable of String.
 * MyApi.get builds an implementation through create, and each GetApi class calls exactly one of
 * these methods.
 */
package com.brisario.app.http;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HttpGetService {

    @GET("center/queryUserInfo")
    Observable<String> getUserInfo();

    @GET("center/queryOrderSum")
    Observable<String> ordersAllNum();

    @GET("center/queryRegionSale")
    Observable<String> getCustomerInfo();

    @GET("pushMessage/queryMessageTotal")
    Observable<String> getMsgNum(@Query("userType") String userType);

    @GET("orderWarehouseRecord/firstTrial")
    Observable<String> auditImWarehouse(@Query("id") int id, @Query("status") int status,
                                        @Query("description") String descritpion);

    @GET("center/queryAllMarket")
    Observable<String> maPFormListQueryAllMarket();

    @GET("center/getRulesOfReturn")
    Observable<String> getCashbackRules();
}
