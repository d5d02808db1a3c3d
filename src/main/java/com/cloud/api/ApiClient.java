/*
 * Builds one shared Retrofit MobileApi with a Gson converter and the ApiCall adapter, then exposes
 * each endpoint as an Observable. Each Observable checks connectivity, runs the cloned request and
 * unwraps the ApiResponse envelope. Most methods read the token from CacheManager when they are
 * called and pass it first; sign-up, config, card check and map searches send none.
 * takeBagOrderEffect alone builds a signed multipart request. setBaseUrl replaces the static
 * MobileApi, so it must run before the calls meant for the new address are created.
 */
package com.cloud.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.cloud.api.bean.AdvertisingInfo;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.BankCard;
import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.HikLock;
import com.cloud.api.bean.HikLockBeneficiaryShareInfo;
import com.cloud.api.bean.HikLockConfigureInfo;
import com.cloud.api.bean.LoginInfo;
import com.cloud.api.bean.OrderBean;
import com.cloud.api.bean.OrderState;
import com.cloud.api.bean.ParkInResult;
import com.cloud.api.bean.ParkRecordInfo;
import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.bean.PlateInfo;
import com.cloud.api.bean.QRCodeResultBean;
import com.cloud.api.bean.RegisteredBerthInfo;
import com.cloud.api.bean.UserInfo;
import com.cloud.api.bean.VehicleInfo;
import com.cloud.api.exception.ApiException;
import com.cloud.api.exception.NetworkUnavailableException;
import com.cloud.api.response.ApiResponse;
import com.cloud.api.response.PageResult;
import com.cloud.api.util.SignUtils;
import com.google.gson.GsonBuilder;
import com.hikvision.park.shaowu.R;

import java.util.HashMap;
import java.util.Map;

import call.ApiCall;
import call.ApiCallAdapterFactory;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's client of the parking service. Each call adds the cached token, runs on a background
 * thread and delivers on the main thread exactly one onNext (the envelope's data, null for Void)
 * and onCompleted, or onError with ApiException (refused, with the server's message),
 * ServerException (server failure), NetworkUnavailableException or another IOException.
 */
public class ApiClient {

    /**
     * Only the application context is kept, so this static field holds no activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static ApiClient instance;
    /** One base URL for the whole process, shared by every ApiClient. */
    private static MobileApi mobileApi;
    /** The address that mobileApi calls. */
    private static String baseUrl;
    /**
     * Application context, used for string resources, the connectivity service and CacheManager.
     */
    private final Context appContext;

    /**
     * mobileApi is static, so only the first ApiClient of the process builds it; later ones keep
     * whatever address was last set.
     */
    public ApiClient(Context context) {
        appContext = context.getApplicationContext();
        if (mobileApi == null) {
            // Building it here means every public method can use mobileApi without its own null
            // check.
            setBaseUrl(null);
        }
    }

    /**
     * One per application; a new application (as in each Robolectric test) gets a new one.
     */
    public static synchronized ApiClient getInstance(Context context) {
        // Compares by identity, so the same application context gets the cached client and any
        // other replaces it. The static mobileApi and baseUrl carry over to the new client.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    /**
     * @param baseUrl the service address ending in "/"; null or empty means R.string.default_base_url
     */
    public void setBaseUrl(String baseUrl) {
        // For example, null or an empty string gives the default string resource, and any other
        // text is used as given. Retrofit throws here when the address's path does not end in "/".
        ApiClient.baseUrl = TextUtils.isEmpty(baseUrl) ? appContext.getString(R.string.default_base_url) : baseUrl;
        // The VoidTypeAdapter is needed for Void answers. Each wrapper below builds its ApiCall
        // when it is called, so an Observable created before this line keeps the old address even
        // if it is subscribed later.
        mobileApi = new Retrofit.Builder()
                .baseUrl(ApiClient.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().registerTypeAdapter(Void.class, new VoidTypeAdapter()).create()))
                .addCallAdapterFactory(new ApiCallAdapterFactory())
                .build()
                .create(MobileApi.class);
    }

    /**
     * @return the service address that the calls go to, ending in "/"
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public String getToken() {
        // Read anew on every call, so a token saved after sign-in is used by the next request; it
        // is null before any token is saved.
        return CacheManager.getInstance(appContext).getToken();
    }

    /**
     * fromCallable defers the work until subscribe. Nothing is sent before then, and each
     * subscription checks the network and sends the request again.
     */
    private <T> Observable<T> call(ApiCall<ApiResponse<T>> apiCall) {
        return Observable.fromCallable(() -> {
            // Checked first, so an offline device gets NetworkUnavailableException before any
            // request is made.
            NetworkInfo network = ((ConnectivityManager) appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                throw new NetworkUnavailableException();
            }
            ApiResponse<T> response = apiCall.execute();
            // Only code 0 counts as success. A missing code, or for example code 1, becomes
            // ApiException with the server's message even when data is present.
            if (response.getCode() == null || response.getCode() != 0) {
                throw new ApiException(response.getMessage());
            }
            // RxJava 1 lets onNext carry null, which is how Void answers and an absent data field
            // reach the subscriber.
            return response.getData();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // ---- account and app ----

    public Observable<LoginInfo> login(String account, String password, String cityName, Integer loginType,
                                       Integer deviceType, String deviceId, String deviceName) {
        // No token is sent, because there is no session yet.
        return call(mobileApi.login(account, password, cityName, loginType, deviceType, deviceId, deviceName));
    }

    public Observable<Void> getVerificationCode(String phone) {
        return call(mobileApi.getVerificationCode(phone));
    }

    public Observable<Void> register(String phone, String password, String verificationCode) {
        return call(mobileApi.register(phone, password, verificationCode));
    }

    public Observable<AppConfigInfo> getAppConfigInfo(String wingMan) {
        return call(mobileApi.getAppConfigInfo(wingMan));
    }

    public Observable<PageResult<AdvertisingInfo>> getAdvertisingList(String city) {
        return call(mobileApi.getAdvertisingList(city));
    }

    public Observable<UserInfo> getUserAmountInfo() {
        return call(mobileApi.getUserAmountInfo(getToken()));
    }

    public Observable<QRCodeResultBean> extractQRCode(String qrCode) {
        return call(mobileApi.extractQRCode(getToken(), qrCode));
    }

    // ---- plates, vehicles and bank cards ----

    public Observable<PageResult<PlateInfo>> getPlateList() {
        return call(mobileApi.getAllPlateInfo(getToken()));
    }

    public Observable<PlateInfo> bindPlate(String plateNo, Integer plateColor, Integer isDefault) {
        return call(mobileApi.bindLicensePlate(getToken(), plateNo, plateColor, isDefault));
    }

    public Observable<PlateInfo> updatePlate(Integer plateId, String plateNo, Integer plateColor, Integer isDefault) {
        return call(mobileApi.changeLicensePlate(getToken(), plateId, plateNo, plateColor, isDefault));
    }

    /** @param plateIds plate ids joined by ',' */
    public Observable<Void> unbindPlate(String plateIds) {
        // The server gets the joined ids as one field; for example "12,15" unbinds plates 12 and
        // 15.
        return call(mobileApi.deleteLicensePlate(getToken(), plateIds));
    }

    /** Same request as {@link #unbindPlate(String)}, from the vehicle detail. */
    public Observable<Void> deleteVehicle(String plateIds) {
        return call(mobileApi.deleteLicensePlate(getToken(), plateIds));
    }

    public Observable<VehicleInfo> getVehicleInfo(Integer plateId) {
        return call(mobileApi.getUserVehicleDetailInfo(getToken(), plateId));
    }

    /** @param limitAmount daily limit in fen; 0 turns withholding off */
    public Observable<Void> setWithholdingLimit(String plateNo, Integer plateColor, Integer limitAmount) {
        return call(mobileApi.setDailyLimitAmount(getToken(), plateNo, plateColor, limitAmount));
    }

    public Observable<BankCard> getBankCardInfo(String cardNum) {
        // Checks a card number without a token, before any card is bound.
        return call(mobileApi.checkBankCardNumber(cardNum));
    }

    public Observable<Void> getBankCardVerificationCode(String phone, String cardNum) {
        return call(mobileApi.getVerificationCodeFromYiXiu(phone, cardNum));
    }

    public Observable<Void> bindBankCard(String cardNum, String cardBank, String cardType, String userName, String phone,
                                         String verificationCode, String plateNo, Integer plateColor) {
        return call(mobileApi.bindBankCard(getToken(), cardNum, cardBank, cardType, userName, phone,
                verificationCode, plateNo, plateColor));
    }

    public Observable<Void> unbindBankCard(String cardNum, String plateNo, Integer plateColor) {
        return call(mobileApi.unbindBankCard(getToken(), cardNum, plateNo, plateColor));
    }

    // ---- parking lots ----

    public Observable<PageResult<ParkingInfo>> mapNearbySearch(String destLat, String destLng) {
        return call(mobileApi.mapNearbySearch(destLat, destLng));
    }

    /** @param filter k:v pairs joined by '|', see FilterParamUtils */
    public Observable<PageResult<ParkingInfo>> getParkingList(String lat, String lng, int radius, String filter,
                                                              int requestSize, int containsBerth) {
        return call(mobileApi.mapNearbySearchPro(lat, lng, radius, filter, requestSize, containsBerth));
    }

    public Observable<PageResult<ParkingInfo>> searchParkingListByKeyword(String cityName, String keyword,
                                                                          String requestType, Integer requestSize,
                                                                          Integer containsBerth) {
        return call(mobileApi.searchParkingListByKeyword(cityName, keyword, requestType, requestSize, containsBerth));
    }

    public Observable<PageResult<ParkingInfo>> getBookParkingList() {
        return call(mobileApi.getRecommendBookableParkingList(getToken()));
    }

    public Observable<ParkingInfo> getParkingDetailInfo(Integer parkId) {
        return call(mobileApi.getParkingDetailInfo(getToken(), parkId));
    }

    public Observable<PageResult<BasePackage>> getBookPackageInfo(Integer parkId) {
        return call(mobileApi.getBookPackageInfo(getToken(), parkId));
    }

    public Observable<PageResult<BasePackage>> getBagPackages(Integer parkId, Integer plateColor) {
        return call(mobileApi.getBagPackageInfo(getToken(), parkId, plateColor));
    }

    public Observable<PageResult<ParkingInfo>> getParkingListByBerthNum(String berthNo, String latitude,
                                                                        String longitude) {
        return call(mobileApi.getParkingListByBerthNum(getToken(), berthNo, latitude, longitude));
    }

    public Observable<ParkInResult> registerBerthByInput(Integer parkId, String berthNo, String plateNo,
                                                         Integer plateColor, Integer alarmType) {
        return call(mobileApi.registerBerthByInput(getToken(), parkId, berthNo, plateNo, plateColor, alarmType));
    }

    public Observable<RegisteredBerthInfo> getRegisteredBerth() {
        return call(mobileApi.hasRegisteredBerth(getToken()));
    }

    public Observable<Void> confirmAgvParking(int parkId, int launchCmd) {
        return call(mobileApi.launchAGV(getToken(), parkId, launchCmd));
    }

    // ---- park records and orders ----

    /** @param lastId 0 for the first page, else the recordId of the last record loaded */
    public Observable<PageResult<ParkRecordInfo>> getParkRecordList(int requestType, Integer lastId, Integer pageSize) {
        // Each page's lastId comes from the page before it, so pages must be loaded in order.
        return call(mobileApi.getParkRecordList(getToken(), requestType, lastId, pageSize));
    }

    public Observable<ParkRecordInfo> getParkRecordDetailInfo(String uniqueId, Integer parkId, Integer couponState,
                                                              String couponCode) {
        return call(mobileApi.getParkRecordDetailInfo(getToken(), uniqueId, parkId, couponState, couponCode));
    }

    public Observable<OrderBean> createBillPayOrder(String uniqueId, Integer parkId, Integer payType, String couponCode,
                                                    Integer busiType) {
        // The orderNo of the returned OrderBean is what takeBagOrderEffect and getOrderState take
        // next.
        return call(mobileApi.createBillPayOrder(getToken(), uniqueId, parkId, payType, couponCode, busiType));
    }

    public Observable<OrderBean> createBagOrder(Integer parkId, String plateNo, Integer plateColor, Integer duration,
                                                Integer payType) {
        return call(mobileApi.createBagOrder(getToken(), parkId, plateNo, plateColor, duration, payType));
    }

    public Observable<OrderBean> rechargeOrder(Integer amount, Integer payType) {
        return call(mobileApi.rechargeOrder(getToken(), amount, payType));
    }

    /**
     * Tells the server the payment result of an order; the request is signed (ts, sr, sign).
     */
    public Observable<Void> takeBagOrderEffect(String orderNo, Integer payType, Integer payResult) {
        // The map holds exactly the fields that are signed; the sign itself is not among them.
        Map<String, String> params = new HashMap<>();
        // String.valueOf turns a null token or payType into the text "null", which is then both
        // signed and sent.
        params.put("token", String.valueOf(getToken()));
        params.put("orderNo", orderNo);
        params.put("payType", String.valueOf(payType));
        params.put("payResult", String.valueOf(payResult));
        // ts and sr differ between calls, so each request for the same order carries its own
        // signature.
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("sr", String.valueOf(SignUtils.createNonce()));
        String sign;
        try {
            // Signing happens at once on the caller's thread, before any subscription.
            sign = SignUtils.sign(params);
        } catch (Exception e) {
            // A signing failure comes back as an error Observable rather than being thrown. It
            // bypasses the schedulers in call, so it reaches onError on the subscribing thread.
            return Observable.error(e);
        }
        // Each part is read back from the map, so the sent values are the very strings that were
        // signed; orderNo is the same string as its map entry.
        return call(mobileApi.takeBagOrderEffect(part(params.get("token")), part(orderNo), part(params.get("payType")),
                part(params.get("ts")), part(params.get("sr")), part(sign), part(params.get("payResult"))));
    }

    private static RequestBody part(String value) {
        // RequestBody parameters pass through without the Gson converter, so each part carries the
        // bare string rather than JSON.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public Observable<OrderState> getOrderState(String orderNo, Integer orderType) {
        // orderType is passed through so the server can look up the right kind of order.
        return call(mobileApi.isOrderEffect(getToken(), orderNo, orderType));
    }

    // ---- parking locks ----

    public Observable<PageResult<HikLock>> getLockList() {
        return call(mobileApi.getUserLockList(getToken()));
    }

    public Observable<HikLock> getLockDetail(String lockCode) {
        return call(mobileApi.getLockDetailInfo(getToken(), lockCode));
    }

    public Observable<HikLock> getLockInfoByCode(String code) {
        return call(mobileApi.getLockInfoByCode(getToken(), code));
    }

    public Observable<Void> addLock(String lockCode, Integer roleType, String lockAddr, String lockAlias) {
        return call(mobileApi.addLock(getToken(), lockCode, roleType, lockAddr, lockAlias));
    }

    public Observable<Void> changeLockInfo(String lockCode, String lockAlias, String lockAddr) {
        return call(mobileApi.changeLockInfo(getToken(), lockCode, lockAlias, lockAddr));
    }

    public Observable<Void> deleteLock(String lockCode) {
        return call(mobileApi.deleteLock(getToken(), lockCode));
    }

    public Observable<HikLockBeneficiaryShareInfo> getLockShareInfo(String lockCode) {
        return call(mobileApi.getLockShareInfo(getToken(), lockCode));
    }

    public Observable<Void> addLockBeneficiaryByPhone(String phone, String lockCode) {
        return call(mobileApi.addLockBeneficiaryByPhone(getToken(), phone, lockCode));
    }

    public Observable<Void> deleteLockBeneficiary(String lockCode, Integer beneficiaryId) {
        return call(mobileApi.deleteLockBeneficiary(getToken(), lockCode, beneficiaryId));
    }

    public Observable<HikLockConfigureInfo> getLockShareConfiguration(String lockCode) {
        return call(mobileApi.getLockShareConfiguration(getToken(), lockCode));
    }

    public Observable<Void> setLockShareConfiguration(String lockCode, Integer shareLimit, Integer shareState,
                                                      String endValidDate) {
        return call(mobileApi.setLockShareConfiguration(getToken(), lockCode, shareLimit, shareState, endValidDate));
    }
}
