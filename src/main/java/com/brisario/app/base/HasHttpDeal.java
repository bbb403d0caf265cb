/*
 * Lets a type take one or more BaseApi requests in a single call.
 */
package com.brisario.app.base;

import com.selnero.rxretrofit.api.BaseApi;

public interface HasHttpDeal {
    void doHttpDeal(BaseApi... apis);
}
