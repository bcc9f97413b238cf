package app.google.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.PaidStore;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    private static final String ASK_001 = "setProductIds {\"productIds\":[\"com.example.shop.001\"]}";
    private static final String BUY_001 = "buyStoreItem {\"productId\":\"com.example.shop.001\",\"accountId\":\"u1\"}";

    /**
     * JUnit makes a new instance per test, so each test gets a fresh plug-in that is already
     * started.
     */
    private final HostExample host = new HostExample();

    /**
     * Runs before and after each test: it turns paid mode off and empties the static owned list
     * that every client shares.
     */
    @Before
    @After
    public void unpaid() {
        PaidStore.set(false);
    }

    private List<JSONObject> events(HostExample host, String name) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (String event : host.events) {
            // The trailing space stops a longer event name from matching; the substring then
            // leaves just the JSON.
            if (event.startsWith(name + " ")) {
                found.add(new JSONObject(event.substring(name.length() + 1)));
            }
        }
        return found;
    }

    @Test
    public void setProductIdsReportsKnownIdsThenAnswersFromTheCache() throws Exception {
        host.call("setProductIds {\"productIds\":[\"com.example.shop.001\",\"com.example.shop.099\"]}");
        // Only 001 is reported, so an id the store does not sell is dropped; 990000 micros shows
        // as $0.99.
        assertEquals("[onGetProductList {\"com.example.shop.001\":{\"price\":990000,\"unit\":\"USD\",\"txtprice\":\"$0.99\"}}]",
                host.events.toString());

        // substring(14) strips "setProductIds ". With no settle, the second identical event must
        // have been sent within the call.
        host.plugin.setProductIds(new JSONObject(ASK_001.substring(14)));
        assertEquals(2, host.events.size());
        assertEquals(host.events.get(0), host.events.get(1));
    }

    @Test
    public void unpaidBuyIsLoggedAsFailedAndSendsNoPaySuccess() throws Exception {
        host.call(ASK_001);
        host.call(BUY_001);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            // The failure message is expected in what onStop prints; finally restores System.out
            // even if the call throws.
            host.call("onStop");
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString().contains("onPurchasesUpdated failed. User canceled"));
        assertTrue(events(host, "googlePaySuccess").isEmpty());
    }

    @Test
    public void paidBuySendsOnePaySuccess() throws Exception {
        PaidStore.set(true);
        host.call(ASK_001);
        host.call(BUY_001);
        List<JSONObject> paid = events(host, "googlePaySuccess");
        assertEquals(1, paid.size());
        assertEquals("com.example.shop.001", paid.get(0).getString("productId"));
        for (String key : new String[] {"orderId", "payToken", "paySign"}) {
            assertFalse(paid.get(0).getString(key).isEmpty());
        }
    }

    @Test
    public void callsMadeBeforeTheConnectionRunOnceItIsReady() throws Exception {
        PaidStore.set(true);
        // With no settle yet, the client's queued connect has not run; both calls are expected to
        // wait and run in the settle below.
        host.plugin.setProductIds(new JSONObject("{\"productIds\":[\"com.example.shop.002\"]}"));
        host.plugin.buyStoreItem(new JSONObject("{\"productId\":\"com.example.shop.002\",\"accountId\":\"u1\"}"));
        host.settle();
        assertTrue(events(host, "onGetProductList").get(0).has("com.example.shop.002"));
        assertEquals("com.example.shop.002", events(host, "googlePaySuccess").get(0).getString("productId"));
    }

    @Test
    public void consumeRemovesOnlyTheNamedPurchase() throws Exception {
        PaidStore.set(true);
        host.call(ASK_001);
        host.call(BUY_001);
        host.call("consume {\"orderId\":\"GPA.unknown\"}");
        host.call("queryOwnedPurchases {}");
        // Two: the buy's success plus the query's report, so consuming the unknown order id left
        // the purchase owned.
        assertEquals(2, events(host, "googlePaySuccess").size());

        host.call("consume {\"orderId\":\"" + events(host, "googlePaySuccess").get(0).getString("orderId") + "\"}");
        host.call("queryOwnedPurchases {}");
        // Still two: the consumed purchase is no longer reported.
        assertEquals(2, events(host, "googlePaySuccess").size());
    }

    @Test
    public void queryOwnedPurchasesReportsEachOwnedThenTheStoresProducts() throws Exception {
        PaidStore.set(true);
        host.call(ASK_001);
        host.call(BUY_001);
        // A second plug-in still sees the purchase, since the store's owned list is static.
        HostExample next = new HostExample();
        next.call("queryOwnedPurchases {}");
        assertEquals(2, next.events.size());
        assertEquals(events(host, "googlePaySuccess").toString(), events(next, "googlePaySuccess").toString());
        JSONObject products = events(next, "onGetProductList").get(0);
        // Three products including 003, though this host asked for no ids.
        assertEquals(3, products.length());
        assertTrue(products.has("com.example.shop.003"));
    }
}
