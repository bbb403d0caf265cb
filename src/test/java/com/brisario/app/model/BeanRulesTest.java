/*
 * Parses list replies with MyGson.jsonToList, as the screens do, and checks the price text each
 * bean builds from its fields: a batch with priceMode 3 lists three quantity ranges with
 * two-decimal prices, and a detail with priceType 2 shows a low-to-high range.
 */
package com.brisario.app.model;

import static org.junit.Assert.assertEquals;

import com.brisario.app.AppTestBase;
import com.brisario.app.model.ma.MaProductsBean;
import com.selnero.rxretrofit.utils.MyGson;

import org.junit.Test;

import java.util.List;

/** Rules held in beans, fed from replies parsed the way the screens parse them. */
public class BeanRulesTest extends AppTestBase {

    @Test
    public void aProductShowsItsPriceByTheModeTheServerSends() {
        // The selection fields give the range bounds 1~10, 11~50 and 51 upward, and priceOne to
        // priceThree print as 5.00, 4.50 and 4.00.
        List<MaProductsBean> batches = MyGson.jsonToList("{\"code\":0,\"total\":1,\"data\":[{\"priceMode\":\"3\",\"priceUnit\":1,"
                + "\"selectionOne\":\"1\",\"selectionTwo\":\"10\",\"selectionThree\":\"11\",\"selectionFour\":\"50\",\"selectionFive\":\"51\","
                + "\"priceOne\":5,\"priceTwo\":4.5,\"priceThree\":4}]}", MaProductsBean.class).getData();
        assertEquals("价格:1~10件,¥ 5.00 元/斤;\n11~50件,¥ 4.50 元/斤;51件以上,¥ 4.00 元/斤;",
                batches.get(0).getDisplayPriceFormat().toString());

        // priceOne 3.5 and priceTwo 4 print as 3.5~4.0 with one decimal each.
        List<ProductDetailBean> details = MyGson.jsonToList("{\"code\":0,\"total\":1,\"data\":[{\"priceType\":\"2\",\"priceUnit\":2,"
                + "\"priceOne\":3.5,\"priceTwo\":4}]}", ProductDetailBean.class).getData();
        assertEquals("3.5~4.0元/件", details.get(0).getDisplayPriceFormat().toString());
    }
}
