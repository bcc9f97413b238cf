/*
 * Connects a host plugin framework to Google Play purchases, Google sign-in backed by Firebase,
 * and in-app update checks, reporting every outcome to the host through sendEvent. Purchase
 * requests record what they need in pendingAction or pendingQuery, connect the billing client when
 * it is not ready, and the readiness callback b then runs runPendingAction. Product detail
 * responses fill the productDetails cache that launchPurchaseFlow reads, and reported purchases
 * wait in purchases until consume finds them by order id. Sign-in runs beginSignIn, then
 * signInLauncher, handleSignInResult, firebaseAuthWithGoogle and sendLoginSuccess. onCreate must
 * run first, because every path uses the clients it creates.
 */
package app.google.billing;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallState;
import com.google.common.collect.ImmutableList;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;

import d1.BillingClientStateListener;
import d1.ConsumeParams;
import d1.ConsumeResponseListener;
import d1.ProductDetailsResponseListener;
import d1.PurchasesResponseListener;
import d1.PurchasesUpdatedListener;
import d1.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r2.BeginSignInRequest;
import r2.BeginSignInResult;
import r2.Identity;
import r2.SignInClient;
import r2.SignInCredential;

import x5.BasePlugin;

import p3.AppUpdateInfo;
import p3.AppUpdateManager;
import p3.AppUpdateManagerFactory;
import p3.AppUpdateOptions;
import r3.InstallStateUpdatedListener;

import w5.Debug;

import x3.ActivityUtils;

import e.StartIntentSenderForResult;

/**
 * Registers itself as the billing client's listener, so the overrides d, a and b below receive
 * consume results, purchase updates and connection results.
 */
public class GoogleSdkPlugin extends BasePlugin implements BillingClientStateListener, PurchasesUpdatedListener, ConsumeResponseListener {
    public static final int DEFAULT_CODE = 0;

    private FirebaseAuth firebaseAuth;
    private SignInClient signInClient;
    private ActivityResultLauncher<IntentSenderRequest> signInLauncher;
    private ActivityResultLauncher<IntentSenderRequest> updateLauncher;
    private BillingClient billingClient;
    /**
     * Starts at 1, so the first successful connection made from onCreate calls querySkuDetails.
     * That call only logs and returns unless setProductIds has already stored a list.
     */
    private int pendingAction = 1;//0 没有，1，查询skuid，2,购买流程，3,查询订单

    //等待查询skuid结果结果
    private int pendingQuery = 0;

    /**
     * Holds the most recent buyStoreItem request. launchPurchaseFlow may read it later from a
     * callback, so a second buy made before details arrive replaces the first.
     */
    private String productId = "";
    private String accountId = "";

    /**
     * Stays null until the first successful details response, so null means never queried, not
     * empty. Entries are keyed by item.b() and are merged, never cleared.
     */
    private Map<String, ProductDetails> productDetails = null;
    /**
     * Purchases already sent to the host as googlePaySuccess. Each stays here until consume
     * matches its order id.
     */
    private List<Purchase> purchases = new ArrayList<>();
    /**
     * Last list passed to setProductIds. querySkuDetails does nothing while it is null.
     */
    private JSONArray productIds;


    /**
     * Dispatches the deferred request and then resets pendingAction to 0, so each request runs
     * once per connection. It is reached from b when a connection succeeds, and directly from
     * connectBillingClient when the client is already ready.
     */
    private void runPendingAction() {
        switch (pendingAction) {
            case 0:
            default:
                break;
            case 1:
                querySkuDetails();
                break;
            case 2:
                launchPurchaseFlow();
                break;
            case 3:
                queryPurchases();
        }
        pendingAction = 0;
    }

    /**
     * Called with the result of consumePurchase. It only logs: a nonzero code triggers no retry
     * and no host event, and consume has already removed the purchase from purchases by then.
     */
    @Override
    public void d(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            log("onConsumeResponse successful. ");
        } else {
            log("onConsumeResponse failed. responseCode = " + responseCode + " " + billingResult.a());
        }
    }

    /**
     * Builds the request from purchase.d(), the same value sent to the host as payToken. The
     * result comes back to d on this object.
     */
    private void consumePurchase(Purchase purchase){
        ConsumeParams consumeParams =
                ConsumeParams.b()
                        .b(purchase.d())
                        .a();

        billingClient.a(consumeParams, this);
    }

    /**
     * Turns the one-tap ID token into a Firebase credential. The completion listener is tied to
     * the activity, and the current user is read only after success.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.a(idToken, null);
        firebaseAuth.i(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Object>() {
                    @Override
                    public void onComplete(@NonNull Task<Object> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, report the signed-in user
                            FirebaseUser user = firebaseAuth.c();
                            sendLoginSuccess(user);
                        } else {
                            sendLoginFail();
                        }
                    }
                });
    }

    /**
     * Sends accountId and idToken in one event. If the cached token task f(false) is already
     * finished and successful, the event goes out at once. Otherwise f(true) is requested, and the
     * same result object is completed and sent in its callback. A JSON error on the first put
     * sends onGoogleLoginFail instead.
     */
    private void sendLoginSuccess(FirebaseUser user) {
        final String accountId = user.k();
        final JSONObject result = new JSONObject();
        try {
            result.put("accountId", accountId);
            if (user.f(false).isComplete() && user.f(false).isSuccessful()) {
                String token = user.f(false).getResult().c();
                result.put("idToken", token);
                sendEvent("onGoogleLoginOk", result);
            } else {
                user.f(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                    @Override
                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                        if (task.isSuccessful()) {
                            String token = task.getResult().c();
                            try {
                                result.put("idToken", token);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sendEvent("onGoogleLoginOk", result);
                        } else {
                            sendLoginFail();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sendLoginFail();
        }

    }

    private void sendLoginFail() {
        sendEvent("onGoogleLoginFail", new JSONObject());
    }

    /**
     * JSON errors are only printed, so the host can get an event with some fields missing. Only
     * the first entry of c() becomes productId. The purchase is stored before the event is sent,
     * so a consume call made in reply can find it.
     */
    private void sendPurchaseSuccess(Purchase purchase) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", purchase.a());
            jsonObject.put("payToken", purchase.d());
            jsonObject.put("paySign", purchase.e());
            jsonObject.put("productId", purchase.c().get(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        purchases.add(purchase);
        sendEvent("googlePaySuccess", jsonObject);
        log("googlePayScucess orderid" + purchase.a());
    }

    /**
     * An existing Firebase user skips the sign-in UI and is reported straight away.
     */
    private void startGoogleSignIn() {
        FirebaseUser currentUser = firebaseAuth.c();
        if (currentUser != null) {
            sendLoginSuccess(currentUser);
        } else {
            BeginSignInRequest signInRequest = BeginSignInRequest.f()
                    .c(BeginSignInRequest.GoogleIdTokenRequestOptions.f()
                            .d(true)
                            .c("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                            .b(false)
                            .a())
                    .a();
            // On success, the returned pending intent is started through signInLauncher, and its
            // result reaches handleSignInResult.
            signInClient.beginSignIn(signInRequest)
                    .addOnSuccessListener(new OnSuccessListener<BeginSignInResult>() {
                        @Override
                        public void onSuccess(BeginSignInResult result) {
                            startSignInIntent(result.f());
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                            sendLoginFail();
                        }
                    });
        }
    }

    /**
     * Only ApiException is turned into onGoogleLoginFail. Other exceptions from reading the
     * credential are not caught here.
     */
    private void handleSignInResult(Intent data) {
        try {
            SignInCredential credential = signInClient.getSignInCredentialFromIntent(data);
            String idToken = credential.i();
            firebaseAuthWithGoogle(idToken);
        } catch (ApiException e) {
            sendLoginFail();
        }
    }

    /**
     * Must run before any sign-in, because startGoogleSignIn and startSignInIntent use the fields
     * it sets. The launcher's callback passes result.c() to handleSignInResult.
     */
    private void initAuth() {
        ActivityUtils.init(getActivity());
        signInLauncher = getActivity().J(new StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void a(ActivityResult result) {
                handleSignInResult(result.c());
            }
        });
        firebaseAuth = FirebaseAuth.getInstance();
        signInClient = Identity.a(getActivity());
    }

    /**
     * Registers this object for purchase updates and connects at once, so the initial
     * pendingAction of 1 runs when the connection succeeds.
     */
    private void initBillingClient() {
        billingClient = BillingClient.d(getActivity())
                .c(this)
                .b()
                .a();
        connectBillingClient();
    }

    //InstallStateUpdatedListener 更新状态的监听
    private void onInstallStateUpdated(InstallState state) {
        // 11: update downloaded
        if (state.c() == 11) {
            sendDownloadFinish();
        }
    }

    /**
     * The branches are tested in order, so the downloaded check on result.a() is reached only when
     * result.d() is neither an available flexible update nor 3. Both update branches call e with
     * identical options.
     */
    private void handleAppUpdateState(AppUpdateManager appUpdateManager, InstallStateUpdatedListener installListener, AppUpdateInfo result) {
        // 2: update available, 1: flexible update type
        if (result.d() == 2 &&
                result.b(1)) {
            appUpdateManager.e(result, updateLauncher, AppUpdateOptions.d(1).a());
        } else if (result.d() == 3) {
            // 3: update already in progress
            appUpdateManager.e(result, updateLauncher, AppUpdateOptions.d(1).a());
        } else if (result.a() == 11) {
            sendDownloadFinish();
        } else if (result.d() == 1) {
            // 1: no update available
            appUpdateManager.a(installListener);
        }
    }

    //checkUpdateDownloaded 检查更新下载完了没
    private void checkUpdateDownloaded(AppUpdateInfo result) {
        // Applies the same downloaded test as handleAppUpdateState. Because onResume calls it, a
        // download that finished while the app was in the background is still reported.
        if (result.a() == 11) {
            sendDownloadFinish();
        }
    }


    /**
     * Returns without any event when productId is empty or its details are not cached. For
     * example, buying an id that was never queried goes through the pendingQuery path in
     * buyStoreItem instead. accountId is attached to the flow. The purchase result arrives later
     * in a, so here only the launch status is logged.
     */
    private void launchPurchaseFlow() {
        if (productId.isEmpty()) {
            return;
        }

        ProductDetails details = null;
        if (productDetails != null) {
            details = productDetails.get(productId);
        }
        if (details == null) {
            return;
        }
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.a()
                                .b(details)
                                .a()
                );
        BillingFlowParams billingFlowParams = BillingFlowParams.a().c(productDetailsParamsList).b(accountId).a();
        log("try buy: " + details.toString());
        // Launch the billing flow
        BillingResult billingResult = billingClient.c(getActivity(), billingFlowParams);
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            log("launchBillingFlow successful.");
        } else {
            log("launchBillingFlow failed. " + billingResult.a());
        }

    }

    /**
     * Any exception is swallowed, and the host then receives neither a login success event nor a
     * login fail event.
     */
    private void startSignInIntent(PendingIntent pendingIntent) {
        try {
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(pendingIntent).a();
            signInLauncher.a(intentSenderRequest);
        } catch (Exception e) {
            // sign-in could not be started; ignored
        }

    }

    private void sendDownloadFinish(){
        sendEvent("onGoogleDownloadFinish", new JSONObject());
    }

    @Override
    public String getName() {
        return "SdkGoogle";
    }

    /**
     * Auth is set up before billing. The billing connection starts inside initBillingClient.
     */
    @Override
    public void onCreate() {
        initAuth();
        initBillingClient();
        // Shows the update flow; the download's progress arrives through the install state listener.
        updateLauncher = getActivity().J(new StartIntentSenderForResult(), result -> { });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * Checks for a finished update download on every resume.
     */
    @Override
    public void onResume() {
        checkForUpdate();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        Debug.flush();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    protected void onRestart() {

    }

    @Override
    protected void onBackPressed() {

    }

    @Override
    protected void onLowMemory() {

    }

    @Override
    protected void onUserLeaveHint() {

    }

    /**
     * Only a zero code reports purchases, each through sendPurchaseSuccess. Any other code is only
     * logged, and the host gets no event for it.
     */
    @Override
    public void a(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            log("onPurchasesUpdated successful.size=" + list.size());
            if (!list.isEmpty()) {
                for (Purchase purchase : list) {
                    sendPurchaseSuccess(purchase);
                }
            }
        } else {
            log("onPurchasesUpdated failed. " + billingResult.a());
        }
    }

    /**
     * On failure, pendingAction keeps its value, so the next connectBillingClient call that
     * succeeds still runs the deferred request.
     */
    @Override
    public void b(@NonNull BillingResult billingResult) {
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            log("The BillingClient is ready.");
            runPendingAction();
        } else {
            log(billingResult.a() + " responseCode = " + responseCode);
        }
    }

    /**
     * Empty, so a lost connection is not retried here. It is retried only when a later request
     * calls connectBillingClient.
     */
    @Override
    public void c() {

    }

    /**
     * If a key is missing, the exception is printed and the field keeps its previous value. There
     * are three paths: details not cached, so query them and launch on arrival through
     * pendingQuery; client not ready, so defer with pendingAction 2; otherwise launch now.
     */
    @Override
    public void buyStoreItem(JSONObject params) {
        try {
            productId = params.getString("productId");
            accountId = params.getString("accountId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (productId == null || productId.isEmpty()) {
            return;
        }
        // This check comes before the readiness check, so a buy made while both details and
        // connection are missing goes to querySkuDetails without connecting first.
        if (productDetails == null || !productDetails.containsKey(productId)) {
            pendingQuery = 2;
            querySkuDetails();
        } else if (!billingClient.b()) {
            pendingAction = 2;
            connectBillingClient();
        } else {
            launchPurchaseFlow();
        }

        log("billingClient.buyStoreItem");
    }

    /**
     * The params are ignored.
     */
    @Override
    public void queryOwnedPurchases(JSONObject params) {
        queryPurchasesWhenReady();
    }

    /**
     * Each call creates a new manager and listener. The success listener is attached to the info
     * task before the install listener is passed to the manager, and the task result always
     * arrives asynchronously.
     */
    @Override
    public void registerUpdateListener() {
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.a(getActivity());
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.c();
        InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void a(InstallState installState) {
                onInstallStateUpdated(installState);
                // 11: update downloaded, so this listener is done
                if (installState.c() == 11) {
                    appUpdateManager.a(this);
                }
            }
        };

        appUpdateInfo.addOnSuccessListener(result -> {
            handleAppUpdateState(appUpdateManager, installStateUpdatedListener, result);
        });
        appUpdateManager.d(installStateUpdatedListener);
    }

    @Override
    public void completeUpdate() {
        AppUpdateManagerFactory.a(getActivity()).b();
    }

    /**
     * Matches on purchase.a(), the value sent to the host as orderId, and only the first match is
     * consumed. The return right after remove keeps the for-each loop from continuing over a
     * modified list. An unknown or missing orderId does nothing and sends no event.
     */
    @Override
    public void consume(JSONObject params) {
        try{
            String orderId = params.getString("orderId");
            for (Purchase purchase : purchases) {
                if (purchase.a().equals(orderId)) {
                    consumePurchase(purchase);
                    purchases.remove(purchase);
                    return;
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads update info and reports a download only if it has already finished. It installs no
     * listener.
     */
    public void checkForUpdate() {
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.a(getActivity());
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.c();
        appUpdateInfo.addOnSuccessListener(result -> checkUpdateDownloaded(result));
    }

    /**
     * When the client is not ready, it calls g with this object. The result arrives in b, which
     * runs the deferred request.
     */
    public void connectBillingClient() {
        if (billingClient.b()) {
            // The billing client is ready; run the pending action.
            runPendingAction();
        } else {
            billingClient.g(this);
        }
    }

    /**
     * Defers with pendingAction 3 until the client connects. Otherwise it queries at once.
     */
    public void queryPurchasesWhenReady() {
        if (!billingClient.b()) {
            pendingAction = 3;
            connectBillingClient();
        } else {
            queryPurchases();
        }
    }

    /**
     * Answers from the cache when every requested id is present: it sends onGetProductList for
     * just those ids and returns without a billing query. For example, with ids [A, B] and a cache
     * holding only A, it falls through and queries both. A JSON error also falls through to the
     * query.
     */
    @Override
    public void setProductIds(JSONObject jsonObject) {
        try {
            this.productIds = jsonObject.getJSONArray("productIds");
            if (productDetails != null) {
                boolean containsAll = true;
                for (int i = 0; i < productIds.length(); i++) {
                    if (!productDetails.containsKey(productIds.getString(i))) {
                        //查询商品列表
                        containsAll = false;
                        break;
                    }
                }
                if (containsAll) {
                    JSONObject data = new JSONObject();
                    for (int i = 0; i < productIds.length(); i++) {
                        ProductDetails item = productDetails.get(productIds.getString(i));
                        // Re-inserts the entry under item.b(). The lookup above used the requested
                        // id, so this only changes the map when the two differ.
                        productDetails.put(item.b(), item);
                        JSONObject json = new JSONObject();
                        ProductDetails.OneTimePurchaseOfferDetails offerDetails = item.a();

                        try {
                            json.put("price", offerDetails.b());
                            json.put("unit", offerDetails.c());
                            json.put("txtprice", offerDetails.a());
                            data.put(item.b(), json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    sendEvent("onGetProductList", data);
                    log("product list" + jsonObject.toString());
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached on a cache miss or a JSON error. Note that it overwrites pendingAction with 1,
        // which replaces any deferred purchase or purchase query.
        if (!billingClient.b()) {
            //查询商品列表
            pendingAction = 1;
            connectBillingClient();
        } else {
            querySkuDetails();
        }
    }

    /**
     * The owned-purchase query is asynchronous. Each purchase it returns is reported again through
     * sendPurchaseSuccess and added to purchases again.
     */
    private void queryPurchases() {
        billingClient.f(
                QueryPurchasesParams.a().b("inapp").a(),
                new PurchasesResponseListener() {



                    @Override
                    public void a(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        int responseCode = billingResult.b();
                        if (responseCode == 0) {
                            log("onQueryPurchasesResponse successful." + list.size());
                            if (list.size() > 0) {
                                for (Purchase purchase : list) {
                                    sendPurchaseSuccess(purchase);
                                }
                            }
                        } else {
                            log("onPurchasesUpdated failed. " + billingResult.a());
                        }
                    }
                });
        // Runs right away, without waiting for the purchase query. It replaces productIds with a
        // fixed list of thirteen ids and passes it to setProductIds, which answers from the cache
        // or queries details.
        JSONObject data = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            array.put(0, "com.example.shop.001");
            array.put(1, "com.example.shop.002");
            array.put(2, "com.example.shop.003");
            array.put(3, "com.example.shop.004");
            array.put(4, "com.example.shop.005");
            array.put(5, "com.example.shop.006");
            array.put(6, "com.example.shop.007");
            array.put(7, "com.example.shop.008");
            array.put(8, "com.example.shop.010");
            array.put(9, "com.example.shop.013");
            array.put(10, "com.example.shop.014");
            array.put(11, "com.example.shop.015");
            array.put(12, "com.example.shop.016");
            data.put("productIds", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setProductIds(data);
    }

    /**
     * Every id is requested with type "inapp". A single unreadable id aborts the whole query.
     */
    private void querySkuDetails() {
        log("querySkuDetailsAsync");
        if (productIds == null) {
            log("querySkuDetailsAsync not found query product ids");
            return;
        }
        List<QueryProductDetailsParams.Product> items = new ArrayList<>();
        try {

            for (int i = 0; i < productIds.length(); i++) {
                items.add(QueryProductDetailsParams.Product.a()
                        .c("inapp")
                        .b(productIds.getString(i))
                        .a());
            }
        } catch (JSONException e) {
            log("querySkuDetailsAsync err product ids");
            e.printStackTrace();
            return;
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.a()
                        .b(items)
                        .a();
        billingClient.e(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void a(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {

                        log("3querySkuDetailsAsync" + list.size());
                        int responseCode = billingResult.b();
                        if (responseCode == 0) {
                            // The cache is created lazily and new results are merged into it, so
                            // results from earlier queries stay cached.
                            if (productDetails == null) {
                                productDetails = new HashMap<>();
                            }
                            // Only products returned in this response appear in the event.
                            // Requested ids that are missing are simply left out.
                            JSONObject data = new JSONObject();
                            for (ProductDetails item : list
                            ) {
                                productDetails.put(item.b(), item);
                                JSONObject json = new JSONObject();
                                ProductDetails.OneTimePurchaseOfferDetails offerDetails = item.a();

                                try {
                                    json.put("price", offerDetails.b());
                                    json.put("unit", offerDetails.c());
                                    json.put("txtprice", offerDetails.a());
                                    data.put(item.b(), json);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            sendEvent("onGetProductList", data);
                            log("product list" + data.toString());
                            // After a failed response, pendingQuery stays at 2. A later successful
                            // details response, even one started by setProductIds, then launches
                            // the purchase for the current productId.
                            if (pendingQuery == 2) {
                                pendingQuery = 0;
                                launchPurchaseFlow();
                            }
                        } else {
                            //查询商品列表失败
                            log("get product list fail" + billingResult.a());
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Calls firebaseAuth.j() and sends no event to the host.
     */
    @Override
    public void logout(JSONObject params) {
        firebaseAuth.j();
    }

    /**
     * A missing loginType returns silently. Only "google" starts a sign-in, and any other type is
     * ignored without an event.
     */
    @Override
    public void login(JSONObject params) {
        String type = null;
        try {
            type = params.getString("loginType");
        } catch (JSONException e) {
            return;
        }
        if (type == null) {
            return;
        }
        if (type.equals("google")) {
            startGoogleSignIn();
        }


    }
}
