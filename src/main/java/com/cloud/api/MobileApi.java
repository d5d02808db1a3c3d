/*
 * Declares the mobile client's HTTP endpoints as a Retrofit service interface, where each method
 * describes one POST request to a path relative to the base URL. Most methods send
 * form-url-encoded fields; the order-effect notifications and the avatar upload send multipart
 * parts instead, adding ts, sr and sign parts alongside the token. Every call yields an ApiCall
 * wrapping an ApiResponse, and list endpoints nest the items in a PageResult. Paged lists take a
 * lastId (for coupons, a lastCode) plus a pageSize. Purchases follow a create-order call returning
 * an OrderBean, then a take...OrderEffect notification, with isOrderEffect to query the resulting
 * state.
 */
package com.cloud.api;

import com.cloud.api.bean.AGVFetchingProcessInfo;
import com.cloud.api.bean.AdvertisingInfo;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.AppUpdateInfo;
import com.cloud.api.bean.BagOrderCancelPreviewInfo;
import com.cloud.api.bean.BagOrderInfo;
import com.cloud.api.bean.BankCard;
import com.cloud.api.bean.BargainInfo;
import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.BerthState;
import com.cloud.api.bean.BillComplainInfo;
import com.cloud.api.bean.BookOrderCancelPreviewInfo;
import com.cloud.api.bean.BookOrderInfo;
import com.cloud.api.bean.CityInfo;
import com.cloud.api.bean.Collection;
import com.cloud.api.bean.Coupon;
import com.cloud.api.bean.CustomerServiceInfo;
import com.cloud.api.bean.Feedback;
import com.cloud.api.bean.HikLock;
import com.cloud.api.bean.HikLockBeneficiaryShareInfo;
import com.cloud.api.bean.HikLockConfigureInfo;
import com.cloud.api.bean.HikLockShareCodeInfo;
import com.cloud.api.bean.InvoiceInfo;
import com.cloud.api.bean.InvoiceURL;
import com.cloud.api.bean.LoginInfo;
import com.cloud.api.bean.OrderBean;
import com.cloud.api.bean.OrderState;
import com.cloud.api.bean.ParkInResult;
import com.cloud.api.bean.ParkRecordInfo;
import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.bean.PaymentCapacity;
import com.cloud.api.bean.PlateInfo;
import com.cloud.api.bean.QRCodeResultBean;
import com.cloud.api.bean.RegisteredBerthInfo;
import com.cloud.api.bean.UserInfo;
import com.cloud.api.bean.VehicleInfo;
import com.cloud.api.bean.WithdrawableAmountInfo;
import com.cloud.api.response.ApiResponse;
import com.cloud.api.response.PageResult;

import call.ApiCall;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation at runtime, so the ApiCall return type only works if a
 * matching call adapter factory is registered on the Retrofit instance. Form field names come from
 * the annotations, not from Java parameter order. For example, requestWithdrawal declares
 * requestType last, yet it is still sent as the requestType field. Retrofit omits a form field
 * whose value is null, so boxed parameters such as lastId can be left out of a request. The
 * getInvoiceDetailInfo and getInvoiceDetailInfoV2 methods send identical fields and differ only in
 * their v1 or v2 path. The unnamed avatar part must carry its own Content-Disposition name.
 */
public interface MobileApi {

    /**
     * 提交短信验证码请求
     *
     * @param phone            手机号码
     * @param verificationCode 验证码
     */
    @FormUrlEncoded
    @POST("v1/mobile/submitVerificationCode")
    ApiCall<ApiResponse<Void>> submitVerificationCode(@Field("phone") String phone,
                                                      @Field("verificationCode") String verificationCode);


    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("v1/mobile/getVerificationCode")
    ApiCall<ApiResponse<Void>> getVerificationCode(@Field("phone") String phone);

    /**
     * 获取短信验证码
     *
     * @param phone   手机号
     * @param cardNum 银行卡号
     */
    @FormUrlEncoded
    @POST("v1/mobile/getVerificationCodeFromYiXiu")
    ApiCall<ApiResponse<Void>> getVerificationCodeFromYiXiu(@Field("phone") String phone,
                                                            @Field("cardNum") String cardNum);

    /**
     * 注册
     *
     * @param phone            手机号码
     * @param password         密码
     * @param verificationCode 注册验证码
     */
    @FormUrlEncoded
    @POST("v1/mobile/register")
    ApiCall<ApiResponse<Void>> register(@Field("phone") String phone,
                                        @Field("password") String password,
                                        @Field("verificationCode") String verificationCode);

    /**
     * 重置密码
     *
     * @param account     账号
     * @param newPassword 新密码
     */
    @FormUrlEncoded
    @POST("v1/mobile/resetPassword")
    ApiCall<ApiResponse<Void>> resetPassword(@Field("account") String account,
                                             @Field("newPassword") String newPassword);

    /**
     * 登录
     *
     * @param account     账号
     * @param password    密码
     * @param cityName    当前登录系统的城市
     * @param loginType   登录类型
     * @param deviceType  设备类型
     * @param deviceId    设备ID
     * @param deviceName  设备名称
     */
    @FormUrlEncoded
    @POST("v1/mobile/login")
    ApiCall<ApiResponse<LoginInfo>> login(@Field("account") String account,
                                          @Field("password") String password,
                                          @Field("cityName") String cityName,
                                          @Field("loginType") Integer loginType,
                                          @Field("deviceType") Integer deviceType,
                                          @Field("deviceId") String deviceId,
                                          @Field("deviceName") String deviceName);

    /**
     * 注册移动设备
     *
     * @param deviceType  设备类型
     * @param deviceId    设备ID
     * @param deviceName  设备名称
     */
    @FormUrlEncoded
    @POST("v1/mobile/registerMobileDevice")
    ApiCall<ApiResponse<Void>> registerMobileDevice(@Field("deviceType") Integer deviceType,
                                                    @Field("deviceId") String deviceId,
                                                    @Field("deviceName") String deviceName);

    /**
     * 查询城市列表
     *
     * @param signTrigger 查询类型
     */
    @FormUrlEncoded
    @POST("v1/mobile/getCityList")
    ApiCall<ApiResponse<PageResult<CityInfo>>> getCityList(@Field("signTrigger") Integer signTrigger);

    /**
     * 查询APP基础配置
     *
     * @param wingMan wingMan
     */
    @FormUrlEncoded
    @POST("v1/mobile/getAppConfigInfo")
    ApiCall<ApiResponse<AppConfigInfo>> getAppConfigInfo(@Field("wingMan") String wingMan);

    /**
     * 查询客服信息
     *
     * @param wingMan wingMan
     */
    @FormUrlEncoded
    @POST("v1/mobile/getCustomerServiceInfo")
    ApiCall<ApiResponse<CustomerServiceInfo>> getCustomerServiceInfo(@Field("wingMan") String wingMan);

    /**
     * 查询支付能力
     *
     * @param wingMan wingMan
     */
    @FormUrlEncoded
    @POST("v1/mobile/getPaymentCapacity")
    ApiCall<ApiResponse<PaymentCapacity>> getPaymentCapacity(@Field("wingMan") String wingMan);

    /**
     * 查询广告列表
     *
     * @param cityName 城市
     */
    @FormUrlEncoded
    @POST("v1/mobile/getAdvertisingList")
    ApiCall<ApiResponse<PageResult<AdvertisingInfo>>> getAdvertisingList(@Field("cityName") String cityName);

    /**
     * 检查更新
     *
     * @param versionName 版本名称
     * @param deviceType  设备类型
     * @param appType     客户端类型
     */
    @FormUrlEncoded
    @POST("v1/mobile/checkVersion")
    ApiCall<ApiResponse<AppUpdateInfo>> checkVersion(@Field("versionName") String versionName,
                                                     @Field("deviceType") Integer deviceType,
                                                     @Field("appType") Integer appType);

    /**
     * 反馈
     *
     * @param content 反馈内容
     * @param advisor 用户意见类型
     * @param userId  用户ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/feedback")
    ApiCall<ApiResponse<Void>> feedback(@Field("content") String content,
                                        @Field("advisor") Integer advisor,
                                        @Field("userId") Long userId);

    /**
     * 获取反馈列表信息
     *
     * @param token    token
     * @param lastId   客户端缓存的最后一个ID
     * @param pageSize 客户端请求的页面大小
     */
    @FormUrlEncoded
    @POST("v1/mobile/getFeedbackRecordList")
    ApiCall<ApiResponse<PageResult<Feedback>>> getFeedbackRecordList(@Field("token") String token,
                                                                     @Field("lastId") Long lastId,
                                                                     @Field("pageSize") Integer pageSize);

    /**
     * 获取反馈记录详情
     *
     * @param token    token
     * @param recordId 记录ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/getFeedBackRecordDetailInfo")
    ApiCall<ApiResponse<Feedback>> getFeedBackRecordDetailInfo(@Field("token") String token,
                                                               @Field("recordId") Long recordId);

    /**
     * 查询用户的金额信息
     *
     * @param token
     */
    @FormUrlEncoded
    @POST("v1/mobile/getUserAmountInfo")
    ApiCall<ApiResponse<UserInfo>> getUserAmountInfo(@Field("token") String token);

    /**
     * 修改用户信息
     *
     * @param token
     * @param userName 用户昵称
     * @param birthday 用户生日
     * @param gender   用户性别
     */
    @FormUrlEncoded
    @POST("v1/mobile/changeUserInfo")
    ApiCall<ApiResponse<Void>> changeUserInfo(@Field("token") String token,
                                              @Field("userName") String userName,
                                              @Field("birthday") String birthday,
                                              @Field("gender") Integer gender);

    /**
     * 设置日限额
     *
     * @param token        token
     * @param plateNo      车牌号码
     * @param plateColor   车牌颜色
     * @param limitAmount  限额金额(日限额)
     */
    @FormUrlEncoded
    @POST("v1/mobile/setDailyLimitAmount")
    ApiCall<ApiResponse<Void>> setDailyLimitAmount(@Field("token") String token,
                                                   @Field("plateNo") String plateNo,
                                                   @Field("plateColor") Integer plateColor,
                                                   @Field("limitAmount") Integer limitAmount);

    /**
     * 绑定车主银行卡
     *
     * @param token            token
     * @param cardNum          银行卡号
     * @param cardBank         开户行
     * @param cardType         银行卡类型
     * @param realName         银行卡持卡人姓名
     * @param phone            银行预留手机号
     * @param verificationCode 验证码
     * @param plateNo          车牌号码
     * @param plateColor       车牌颜色
     */
    @FormUrlEncoded
    @POST("v1/mobile/bindBankCard")
    ApiCall<ApiResponse<Void>> bindBankCard(@Field("token") String token,
                                            @Field("cardNum") String cardNum,
                                            @Field("cardBank") String cardBank,
                                            @Field("cardType") String cardType,
                                            @Field("realName") String realName,
                                            @Field("phone") String phone,
                                            @Field("verificationCode") String verificationCode,
                                            @Field("plateNo") String plateNo,
                                            @Field("plateColor") Integer plateColor);

    /**
     * 解绑车主银行卡
     *
     * @param token      token
     * @param cardNum    银行卡号
     * @param plateNo    车牌号码
     * @param plateColor 车牌颜色
     */
    @FormUrlEncoded
    @POST("v1/mobile/unbindBankCard")
    ApiCall<ApiResponse<Void>> unbindBankCard(@Field("token") String token,
                                              @Field("cardNum") String cardNum,
                                              @Field("plateNo") String plateNo,
                                              @Field("plateColor") Integer plateColor);

    /**
     * 验证车主银行卡号
     *
     * @param cardNum 银行卡号
     */
    @FormUrlEncoded
    @POST("v1/mobile/checkBankCardNumber")
    ApiCall<ApiResponse<BankCard>> checkBankCardNumber(@Field("cardNum") String cardNum);

    /**
     * 关联车牌号码
     *
     * @param token      token
     * @param plateNo    车牌号码
     * @param plateColor 车牌颜色
     * @param isDefault  是否为默认车牌
     */
    @FormUrlEncoded
    @POST("v2/mobile/bindLicensePlate")
    ApiCall<ApiResponse<PlateInfo>> bindLicensePlate(@Field("token") String token,
                                                     @Field("plateNo") String plateNo,
                                                     @Field("plateColor") Integer plateColor,
                                                     @Field("isDefault") Integer isDefault);

    /**
     * 修改车牌登记
     *
     * @param token      token
     * @param plateId    车牌ID
     * @param plateNo    车牌号码
     * @param plateColor 车牌颜色
     * @param isDefault  是否为默认车牌
     */
    @FormUrlEncoded
    @POST("v2/mobile/changeLicensePlate")
    ApiCall<ApiResponse<PlateInfo>> changeLicensePlate(@Field("token") String token,
                                                       @Field("plateId") Integer plateId,
                                                       @Field("plateNo") String plateNo,
                                                       @Field("plateColor") Integer plateColor,
                                                       @Field("isDefault") Integer isDefault);

    /**
     * 解除车牌号码
     *
     * @param token    token
     * @param plateIds 车牌ID列表
     */
    @FormUrlEncoded
    @POST("v2/mobile/deleteLicensePlate")
    ApiCall<ApiResponse<Void>> deleteLicensePlate(@Field("token") String token,
                                                  @Field("plateIds") String plateIds);

    /**
     * 查询用户车牌信息列表
     *
     * @param token
     */
    @FormUrlEncoded
    @POST("v2/mobile/getAllPlateInfo")
    ApiCall<ApiResponse<PageResult<PlateInfo>>> getAllPlateInfo(@Field("token") String token);

    /**
     * 查询车牌详细信息
     *
     * @param token   token
     * @param plateId 车牌ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/getUserVehicleDetailInfo")
    ApiCall<ApiResponse<VehicleInfo>> getUserVehicleDetailInfo(@Field("token") String token,
                                                               @Field("plateId") Integer plateId);

    /**
     * 获取车主可提现金额信息
     *
     * @param token
     */
    @FormUrlEncoded
    @POST("v1/mobile/getWithdrawableAmountInfo")
    ApiCall<ApiResponse<WithdrawableAmountInfo>> getWithdrawableAmountInfo(@Field("token") String token);

    /**
     * 车主申请提现
     *
     * @param token       token
     * @param requestType 提现类型
     * @param amount      提现金额
     * @param account     提现账号
     * @param realName    真实姓名
     * @param password    用户密码
     */
    @FormUrlEncoded
    @POST("v1/mobile/requestWithdrawal")
    ApiCall<ApiResponse<Void>> requestWithdrawal(@Field("token") String token,
                                                 @Field("amount") Integer amount,
                                                 @Field("account") String account,
                                                 @Field("realName") String realName,
                                                 @Field("password") String password,
                                                 @Field("requestType") Integer requestType);

    /**
     * 登记车位
     *
     * @param token      token
     * @param plateNo    车牌号码
     * @param plateColor 车牌颜色
     * @param berthNo    车位编号
     * @param parkId     停车场ID
     * @param isForce    是否强制登记
     */
    @FormUrlEncoded
    @POST("v1/mobile/registerBerthByLocate")
    ApiCall<ApiResponse<BerthState>> registerBerthByLocate(@Field("token") String token,
                                                           @Field("berthNo") String berthNo,
                                                           @Field("plateNo") String plateNo,
                                                           @Field("plateColor") Integer plateColor,
                                                           @Field("parkId") Integer parkId,
                                                           @Field("isForce") Integer isForce);

    /**
     * 登记车位(按车位编号输入登记)
     *
     * @param token      token
     * @param plateNo    车牌号码
     * @param plateColor 车牌颜色
     * @param berthNo    车位编号
     * @param parkId     停车场ID
     * @param alarmType  提醒类型
     */
    @FormUrlEncoded
    @POST("v1/mobile/registerBerthByInput")
    ApiCall<ApiResponse<ParkInResult>> registerBerthByInput(@Field("token") String token,
                                                            @Field("parkId") Integer parkId,
                                                            @Field("berthNo") String berthNo,
                                                            @Field("plateNo") String plateNo,
                                                            @Field("plateColor") Integer plateColor,
                                                            @Field("alarmType") Integer alarmType);

    /**
     * 查询用户的车位信息
     *
     * @param token
     */
    @FormUrlEncoded
    @POST("v1/mobile/hasRegisteredBerth")
    ApiCall<ApiResponse<RegisteredBerthInfo>> hasRegisteredBerth(@Field("token") String token);

    /**
     * 获取停车场基础信息
     *
     * @param token  token
     * @param parkId 停车场ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/getParkingDetailInfo")
    ApiCall<ApiResponse<ParkingInfo>> getParkingDetailInfo(@Field("token") String token,
                                                           @Field("parkId") Integer parkId);

    /**
     * 查询停车场列表(简单查询)
     *
     * @param destLat       目标地纬度
     * @param destLng       目标地经度
     */
    @FormUrlEncoded
    @POST("v1/mobile/mapNearbySearch")
    ApiCall<ApiResponse<PageResult<ParkingInfo>>> mapNearbySearch(@Field("destLat") String destLat,
                                                                  @Field("destLng") String destLng);

    /**
     * 查询停车场列表(增强查询)
     *
     * @param destLat       目标地纬度
     * @param destLng       目标地经度
     * @param radius        查询半径
     * @param filter        过滤条件
     * @param requestSize   请求的停车场数量
     * @param containsBerth 是否带车位数回来
     */
    @FormUrlEncoded
    @POST("v1/mobile/mapNearbySearchPro")
    ApiCall<ApiResponse<PageResult<ParkingInfo>>> mapNearbySearchPro(@Field("destLat") String destLat,
                                                                     @Field("destLng") String destLng,
                                                                     @Field("radius") Integer radius,
                                                                     @Field("filter") String filter,
                                                                     @Field("requestSize") Integer requestSize,
                                                                     @Field("containsBerth") Integer containsBerth);

    /**
     * 查询停车记录列表信息
     *
     * @param token       token
     * @param requestType 请求类型
     * @param lastId      客户端缓存的最后一个ID
     * @param pageSize    客户端请求的页面大小
     */
    @FormUrlEncoded
    @POST("v1/mobile/getParkRecordList")
    ApiCall<ApiResponse<PageResult<ParkRecordInfo>>> getParkRecordList(@Field("token") String token,
                                                                       @Field("requestType") Integer requestType,
                                                                       @Field("lastId") Integer lastId,
                                                                       @Field("pageSize") Integer pageSize);

    /**
     * 查询可开票的停车记录列表
     *
     * @param token    token
     * @param lastId   客户端缓存的最后一个ID
     * @param pageSize 客户端请求的页面大小
     */
    @FormUrlEncoded
    @POST("v1/mobile/getParkRecordListForInvoice")
    ApiCall<ApiResponse<PageResult<ParkRecordInfo>>> getParkRecordListForInvoice(@Field("token") String token,
                                                                                 @Field("lastId") Integer lastId,
                                                                                 @Field("pageSize") Integer pageSize);

    /**
     * 获取停车记录详情信息
     *
     * @param token      token
     * @param uniqueId   账单UUID
     * @param parkId     停车场ID
     * @param couponState 优惠券使用状态
     * @param couponCode 优惠券CODE
     */
    @FormUrlEncoded
    @POST("v1/mobile/getParkRecordDetailInfo")
    ApiCall<ApiResponse<ParkRecordInfo>> getParkRecordDetailInfo(@Field("token") String token,
                                                                 @Field("uniqueId") String uniqueId,
                                                                 @Field("parkId") Integer parkId,
                                                                 @Field("couponState") Integer couponState,
                                                                 @Field("couponCode") String couponCode);


    /**
     * 创建账单支付订单
     *
     * @param token      token
     * @param uniqueId   账单UUID
     * @param parkId     停车场ID
     * @param payType    支付方式
     * @param couponCode 优惠券CODE
     * @param busiType   该订单业务类型
     */
    @FormUrlEncoded
    @POST("v1/mobile/createBillPayOrder")
    ApiCall<ApiResponse<OrderBean>> createBillPayOrder(@Field("token") String token,
                                                       @Field("uniqueId") String uniqueId,
                                                       @Field("parkId") Integer parkId,
                                                       @Field("payType") Integer payType,
                                                       @Field("couponCode") String couponCode,
                                                       @Field("busiType") Integer busiType);

    /**
     * 重发电子发票
     *
     * @param token     token
     * @param eMail     邮箱地址
     * @param invoiceId 发票ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/resendInvoice")
    ApiCall<ApiResponse<Void>> resendInvoice(@Field("token") String token,
                                             @Field("eMail") String eMail,
                                             @Field("invoiceId") String invoiceId);

    /**
     * 查询发票列表信息
     *
     * @param token    token
     * @param lastId   客户端缓存的最后一个ID
     * @param pageSize 客户端请求的页面大小
     */
    @FormUrlEncoded
    @POST("v1/mobile/getUserInvoiceList")
    ApiCall<ApiResponse<PageResult<InvoiceInfo>>> getUserInvoiceList(@Field("token") String token,
                                                                     @Field("lastId") Integer lastId,
                                                                     @Field("pageSize") Integer pageSize);

    /**
     * 查询发票详细信息
     *
     * @param token     token
     * @param invoiceId 发票ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/getInvoiceDetailInfo")
    ApiCall<ApiResponse<InvoiceInfo>> getInvoiceDetailInfo(@Field("token") String token,
                                                           @Field("invoiceId") String invoiceId);

    /**
     * 查询发票详细信息
     *
     * @param token     token
     * @param invoiceId 发票ID
     */
    @FormUrlEncoded
    @POST("v2/mobile/getInvoiceDetailInfo")
    ApiCall<ApiResponse<InvoiceInfo>> getInvoiceDetailInfoV2(@Field("token") String token,
                                                             @Field("invoiceId") String invoiceId);

    /**
     * 获取开票信息
     *
     * @param token               token
     * @param parkRecordUniqueIds 流水号列表 用逗号隔开
     * @param merchantId          商户ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/getInvoiceURL")
    ApiCall<ApiResponse<InvoiceURL>> getInvoiceURL(@Field("token") String token,
                                                   @Field("parkRecordUniqueIds") String parkRecordUniqueIds,
                                                   @Field("merchantId") String merchantId);


    /**
     * 查询账单投诉首页详细信息
     *
     * @param token    token
     * @param uniqueId 账单唯一ID
     * @param parkId   停车场ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/getBillComplainInfo")
    ApiCall<ApiResponse<BillComplainInfo>> getBillComplainInfo(@Field("token") String token,
                                                               @Field("uniqueId") String uniqueId,
                                                               @Field("parkId") Integer parkId);

    /**
     * 提交账单投诉信息
     *
     * @param token            token
     * @param uniqueId         账单唯一ID
     * @param parkId           停车场ID
     * @param complainType     投诉类型
     * @param complainContent  投诉内容
     * @param parkStartTime    停车开始时间
     * @param parkEndTime      停车结束时间
     */
    @FormUrlEncoded
    @POST("v1/mobile/submitBillComplain")
    ApiCall<ApiResponse<Void>> submitBillComplain(@Field("token") String token,
                                                  @Field("uniqueId") String uniqueId,
                                                  @Field("parkId") Integer parkId,
                                                  @Field("complainType") Integer complainType,
                                                  @Field("parkStartTime") String parkStartTime,
                                                  @Field("parkEndTime") String parkEndTime,
                                                  @Field("complainContent") String complainContent);

    /**
     * 查询车主的优惠券列表
     *
     * @param token       token
     * @param requestType 请求类型
     * @param lastCode    客户端缓存的最后一个CODE
     * @param pageSize    客户端请求的页面大小
     */
    @FormUrlEncoded
    @POST("v1/mobile/getUserCouponList")
    ApiCall<ApiResponse<PageResult<Coupon>>> getUserCouponList(@Field("token") String token,
                                                               @Field("lastCode") String lastCode,
                                                               @Field("pageSize") Integer pageSize,
                                                               @Field("requestType") Integer requestType);

    /**
     * 查询账单可使用的优惠券列表
     * @param token    token
     * @param uniqueId 账单唯一ID
     * @param parkId   停车场ID
     * @param busiType 该订单业务类型
     */
    @FormUrlEncoded
    @POST("v1/mobile/getBillUsableCouponList")
    ApiCall<ApiResponse<PageResult<Coupon>>> getBillUsableCouponList(@Field("token") String token,
                                                                     @Field("uniqueId") String uniqueId,
                                                                     @Field("parkId") Integer parkId,
                                                                     @Field("busiType") Integer busiType);

    /**
     * 创建优惠券订单
     *
     * @param token    token
     * @param couponId 优惠券ID
     * @param payType  支付方式
     */
    @FormUrlEncoded
    @POST("v1/mobile/createCouponOrder")
    ApiCall<ApiResponse<OrderBean>> createCouponOrder(@Field("token") String token,
                                                      @Field("couponId") Integer couponId,
                                                      @Field("payType") Integer payType);

    /**
     * 通知服务端月票订单已生效
     *
     * @param token      token
     * @param orderNo    订单号
     * @param payType    支付方式
     * @param payResult  支付结果
     * @param ts         timestamp
     * @param sr         salt
     * @param sign       签名
     */
    @Multipart
    @POST("v1/mobile/takeBagOrderEffect")
    ApiCall<ApiResponse<Void>> takeBagOrderEffect(@Part("token") RequestBody token,
                                                  @Part("orderNo") RequestBody orderNo,
                                                  @Part("payType") RequestBody payType,
                                                  @Part("ts") RequestBody ts,
                                                  @Part("sr") RequestBody sr,
                                                  @Part("sign") RequestBody sign,
                                                  @Part("payResult") RequestBody payResult);

    /**
     * 通知服务端预约订单已生效
     *
     * @param token      token
     * @param orderNo    订单号
     * @param payType    支付方式
     * @param payResult  支付结果
     * @param ts         timestamp
     * @param sr         salt
     * @param sign       签名
     */
    @Multipart
    @POST("v1/mobile/takeBookOrderEffect")
    ApiCall<ApiResponse<Void>> takeBookOrderEffect(@Part("token") RequestBody token,
                                                   @Part("orderNo") RequestBody orderNo,
                                                   @Part("payType") RequestBody payType,
                                                   @Part("ts") RequestBody ts,
                                                   @Part("sr") RequestBody sr,
                                                   @Part("sign") RequestBody sign,
                                                   @Part("payResult") RequestBody payResult);

    /**
     * 通知服务端优惠券订单已生效
     *
     * @param token      token
     * @param orderNo    订单号
     * @param payType    支付方式
     * @param payResult  支付结果
     * @param ts         timestamp
     * @param sr         salt
     * @param sign       签名
     */
    @Multipart
    @POST("v1/mobile/takeCouponOrderEffect")
    ApiCall<ApiResponse<Void>> takeCouponOrderEffect(@Part("token") RequestBody token,
                                                     @Part("orderNo") RequestBody orderNo,
                                                     @Part("payType") RequestBody payType,
                                                     @Part("ts") RequestBody ts,
                                                     @Part("sr") RequestBody sr,
                                                     @Part("sign") RequestBody sign,
                                                     @Part("payResult") RequestBody payResult);


    /**
     * 判断订单是否已经生效了
     * @param token   token
     * @param orderNo 订单号
     * @param orderType  该订单类型
     */
    @FormUrlEncoded
    @POST("v1/mobile/isOrderEffect")
    ApiCall<ApiResponse<OrderState>> isOrderEffect(@Field("token") String token,
                                                   @Field("orderNo") String orderNo,
                                                   @Field("orderType") Integer orderType);

    /**
     * 查询停车场绑定的优惠券列表信息
     *
     * @param token  token
     * @param parkId 停车场ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/getParkingLotCouponList")
    ApiCall<ApiResponse<PageResult<Coupon>>> getParkingLotCouponList(@Field("token") String token,
                                                                     @Field("parkId") Integer parkId);

    /**
     * 查询用户的优惠活动列表
     *
     * @param token       token
     * @param lastId      客户端缓存的最后一个ID
     * @param pageSize    客户端请求的页面大小
     * @param requestType 请求类型
     */
    @FormUrlEncoded
    @POST("v1/mobile/getUserBargainList")
    ApiCall<ApiResponse<PageResult<BargainInfo>>> getUserBargainList(@Field("token") String token,
                                                                     @Field("lastId") Integer lastId,
                                                                     @Field("pageSize") Integer pageSize,
                                                                     @Field("requestType") Integer requestType);

    /**
     * 创建充值订单
     *
     * @param token   token
     * @param payType 支付方式
     * @param amount  充值金额
     */
    @FormUrlEncoded
    @POST("v1/mobile/rechargeOrder")
    ApiCall<ApiResponse<OrderBean>> rechargeOrder(@Field("token") String token,
                                                  @Field("amount") Integer amount,
                                                  @Field("payType") Integer payType);


    /**
     * 用户添加车锁信息
     *
     * @param token    token
     * @param lockCode 车锁设备码
     * @param roleType 锁角色
     * @param lockAddr 车位位置描述
     * @param lockAlias 车锁自定义别名
     */
    @FormUrlEncoded
    @POST("v1/mobile/addLock")
    ApiCall<ApiResponse<Void>> addLock(@Field("token") String token,
                                       @Field("lockCode") String lockCode,
                                       @Field("roleType") Integer roleType,
                                       @Field("lockAddr") String lockAddr,
                                       @Field("lockAlias") String lockAlias);

    /**
     * 查询用户的车锁列表
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("v1/mobile/getUserLockList")
    ApiCall<ApiResponse<PageResult<HikLock>>> getUserLockList(@Field("token") String token);

    /**
     * 查询车锁详细信息
     *
     * @param token    token
     * @param lockCode 车锁设备码
     */
    @FormUrlEncoded
    @POST("v1/mobile/getLockDetailInfo")
    ApiCall<ApiResponse<HikLock>> getLockDetailInfo(@Field("token") String token,
                                                    @Field("lockCode") String lockCode);

    /**
     * 根据编码查询车锁信息
     *
     * @param token token
     * @param code  编码
     */
    @FormUrlEncoded
    @POST("v1/mobile/getLockInfoByCode")
    ApiCall<ApiResponse<HikLock>> getLockInfoByCode(@Field("token") String token,
                                                    @Field("code") String code);

    /**
     * 车锁设备共享设置
     *
     * @param token         token
     * @param lockCode      车锁设备码
     * @param shareLimit    共享限制
     * @param shareState    共享状态
     * @param endValidDate  共享截至时间
     */
    @FormUrlEncoded
    @POST("v1/mobile/setLockShareConfiguration")
    ApiCall<ApiResponse<Void>> setLockShareConfiguration(@Field("token") String token,
                                                         @Field("lockCode") String lockCode,
                                                         @Field("shareLimit") Integer shareLimit,
                                                         @Field("shareState") Integer shareState,
                                                         @Field("endValidDate") String endValidDate);

    /**
     * 车锁设备共享设置 某一车锁设备单个配置查询
     *
     * @param token    token
     * @param lockCode 车锁设备码
     */
    @FormUrlEncoded
    @POST("v1/mobile/getLockShareConfiguration")
    ApiCall<ApiResponse<HikLockConfigureInfo>> getLockShareConfiguration(@Field("token") String token,
                                                                         @Field("lockCode") String lockCode);

    /**
     * 车锁设备共享
     *
     * @param token 车主token
     * @param lockCode 车锁设备码
     * @param reset 重置共享码标识
     */
    @FormUrlEncoded
    @POST("v1/mobile/getLockShareCode")
    ApiCall<ApiResponse<HikLockShareCodeInfo>> getLockShareCode(@Field("token") String token,
                                                                @Field("lockCode") String lockCode,
                                                                @Field("reset") Integer reset);

    /**
     * 车锁设备受益人列表
     *
     * @param token    token
     * @param lockCode 车锁设备码
     */
    @FormUrlEncoded
    @POST("v1/mobile/getLockShareInfo")
    ApiCall<ApiResponse<HikLockBeneficiaryShareInfo>> getLockShareInfo(@Field("token") String token,
                                                                       @Field("lockCode") String lockCode);

    /**
     * 车锁设备受益人删除
     *
     * @param token          车主token
     * @param lockCode       车锁设备码
     * @param beneficinayId  受益人id
     */
    @FormUrlEncoded
    @POST("v1/mobile/deleteLockBeneficiary")
    ApiCall<ApiResponse<Void>> deleteLockBeneficiary(@Field("token") String token,
                                                     @Field("lockCode") String lockCode,
                                                     @Field("beneficinayId") Integer beneficinayId);

    /**
     * 车主解绑
     *
     * @param token    车主token
     * @param lockCode 车锁设备码
     */
    @FormUrlEncoded
    @POST("v1/mobile/deleteLock")
    ApiCall<ApiResponse<Void>> deleteLock(@Field("token") String token,
                                          @Field("lockCode") String lockCode);

    /**
     * 用户修改锁信息，别名或车位位置
     *
     * @param token    token
     * @param lockCode 车锁设备码
     * @param lockAlias 车锁自定义别名
     * @param lockAddr 车位位置
     */
    @FormUrlEncoded
    @POST("v1/mobile/changeLockInfo")
    ApiCall<ApiResponse<Void>> changeLockInfo(@Field("token") String token,
                                              @Field("lockCode") String lockCode,
                                              @Field("lockAlias") String lockAlias,
                                              @Field("lockAddr") String lockAddr);

    /**
     * 通过手机号添加受益人
     *
     * @param token            token
     * @param lockCode         车锁设备码
     * @param phone            受益人手机号
     */
    @FormUrlEncoded
    @POST("v1/mobile/addLockBeneficiaryByPhone")
    ApiCall<ApiResponse<Void>> addLockBeneficiaryByPhone(@Field("token") String token,
                                                         @Field("phone") String phone,
                                                         @Field("lockCode") String lockCode);

    /**
     * 从二维码中提取信息
     *
     * @param token            token
     * @param qrCode           二维码内容
     */
    @FormUrlEncoded
    @POST("v1/mobile/extractQRCode")
    ApiCall<ApiResponse<QRCodeResultBean>> extractQRCode(@Field("token") String token,
                                                         @Field("qrCode") String qrCode);

    /**
     * 查询预约订单列表信息
     *
     * @param token       token
     * @param requestType 请求类型
     * @param lastId      客户端缓存的最后一个ID
     * @param pageSize    客户端请求的页面大小
     */
    @FormUrlEncoded
    @POST("v1/mobile/getBookOrderList")
    ApiCall<ApiResponse<PageResult<BookOrderInfo>>> getBookOrderList(@Field("token") String token,
                                                                     @Field("lastId") Integer lastId,
                                                                     @Field("pageSize") Integer pageSize,
                                                                     @Field("requestType") Integer requestType);

    /**
     * 查询预约订单详细信息
     *
     * @param token   token
     * @param orderNo 订单号
     */
    @FormUrlEncoded
    @POST("v1/mobile/getBookOrderDetailInfo")
    ApiCall<ApiResponse<BookOrderInfo>> getBookOrderDetailInfo(@Field("token") String token,
                                                               @Field("orderNo") String orderNo);

    /**
     * 查询停车场可预约的套餐列表
     *
     * @param token  token
     * @param parkId 停车场ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/getBookPackageInfo")
    ApiCall<ApiResponse<PageResult<BasePackage>>> getBookPackageInfo(@Field("token") String token,
                                                       @Field("parkId") Integer parkId);

    /**
     * 创建预约订单
     *
     * @param token      token
     * @param parkId     停车场ID
     * @param plateNo    车牌号码
     * @param plateColor 车牌颜色
     * @param duration   套餐时长
     * @param payType    支付方式
     */
    @FormUrlEncoded
    @POST("v1/mobile/createBookOrder")
    ApiCall<ApiResponse<OrderBean>> createBookOrder(@Field("token") String token,
                                                    @Field("parkId") Integer parkId,
                                                    @Field("plateNo") String plateNo,
                                                    @Field("plateColor") Integer plateColor,
                                                    @Field("duration") Integer duration,
                                                    @Field("payType") Integer payType);

    /**
     * 获取预约取消结果预览信息
     *
     * @param token   token
     * @param orderNo 订单号
     */
    @FormUrlEncoded
    @POST("v1/mobile/previewBookOrderCancelResult")
    ApiCall<ApiResponse<BookOrderCancelPreviewInfo>> previewBookOrderCancelResult(@Field("token") String token,
                                                                                  @Field("orderNo") String orderNo);

    /**
     * 取消预约订单
     *
     * @param token      token
     * @param cancelTime 取消时间
     * @param orderNo    订单号
     */
    @FormUrlEncoded
    @POST("v1/mobile/cancelBookOrder")
    ApiCall<ApiResponse<Void>> cancelBookOrder(@Field("token") String token,
                                               @Field("orderNo") String orderNo,
                                               @Field("cancelTime") String cancelTime);

    /**
     * 查询月票订单列表信息
     *
     * @param token       token
     * @param requestType 请求类型
     * @param lastId      客户端缓存的最后一个ID
     * @param pageSize    客户端请求的页面大小
     */
    @FormUrlEncoded
    @POST("v1/mobile/getUserBagList")
    ApiCall<ApiResponse<PageResult<BagOrderInfo>>> getUserBagList(@Field("token") String token,
                                                                  @Field("lastId") Integer lastId,
                                                                  @Field("pageSize") Integer pageSize,
                                                                  @Field("requestType") Integer requestType);

    /**
     * 查询停车场可购买的套餐列表
     *
     * @param token      token
     * @param parkId     停车场ID
     * @param plateColor 车牌颜色
     */
    @FormUrlEncoded
    @POST("v1/mobile/getBagPackageInfo")
    ApiCall<ApiResponse<PageResult<BasePackage>>> getBagPackageInfo(@Field("token") String token,
                                                        @Field("parkId") Integer parkId,
                                                        @Field("plateColor") Integer plateColor);

    /**
     * 创建月票订单
     *
     * @param token      token
     * @param parkId     停车场ID
     * @param plateNo    车牌号码
     * @param plateColor 车牌颜色
     * @param duration   套餐时长
     * @param payType    支付方式
     */
    @FormUrlEncoded
    @POST("v1/mobile/createBagOrder")
    ApiCall<ApiResponse<OrderBean>> createBagOrder(@Field("token") String token,
                                                   @Field("parkId") Integer parkId,
                                                   @Field("plateNo") String plateNo,
                                                   @Field("plateColor") Integer plateColor,
                                                   @Field("duration") Integer duration,
                                                   @Field("payType") Integer payType);

    /**
     * 获取月票取消结果预览信息
     *
     * @param token   token
     * @param bagId   月票ID
     * @param parkId  停车场ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/previewBagOrderCancelResult")
    ApiCall<ApiResponse<BagOrderCancelPreviewInfo>> previewBagOrderCancelResult(@Field("token") String token,
                                                                              @Field("bagId") Integer bagId,
                                                                              @Field("parkId") Integer parkId);

    /**
     * 取消月票订单
     *
     * @param token   token
     * @param bagId   月票ID
     * @param parkId  停车场ID
     * @param cancelTime 取消时间
     */
    @FormUrlEncoded
    @POST("v1/mobile/cancelBagOrder")
    ApiCall<ApiResponse<Void>> cancelBagOrder(@Field("token") String token,
                                              @Field("bagId") Integer bagId,
                                              @Field("parkId") Integer parkId,
                                              @Field("cancelTime") String cancelTime);

    /**
     * 创建停车收藏夹
     *
     * @param token  token
     * @param parkId 停车场ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/collectParkingLot")
    ApiCall<ApiResponse<Void>> collectParkingLot(@Field("token") String token,
                                                 @Field("parkId") Integer parkId);

    /**
     * 查询停车收藏夹
     *
     * @param token    token
     * @param lastId   客户端缓存的最后一个ID
     * @param pageSize 客户端请求的页面大小
     */
    @FormUrlEncoded
    @POST("v1/mobile/getParkingLotCollectionList")
    ApiCall<ApiResponse<PageResult<Collection>>> getParkingLotCollectionList(@Field("token") String token,
                                                                             @Field("lastId") Integer lastId,
                                                                             @Field("pageSize") Integer pageSize);

    /**
     * 删除停车收藏夹
     *
     * @param token   token
     * @param parkIds 停车场ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/deleteParkingLotCollection")
    ApiCall<ApiResponse<Void>> deleteParkingLotCollection(@Field("token") String token,
                                                          @Field("parkIds") Integer parkIds);

    /**
     * 根据车位编号、经纬度等信息查询停车场信息
     *
     * @param token     token
     * @param berthNo   车位编号
     * @param latitude  纬度
     * @param longitude 经度
     */
    @FormUrlEncoded
    @POST("v1/mobile/getParkingListByBerthNum")
    ApiCall<ApiResponse<PageResult<ParkingInfo>>> getParkingListByBerthNum(@Field("token") String token,
                                                                           @Field("berthNo") String berthNo,
                                                                           @Field("latitude") String latitude,
                                                                           @Field("longitude") String longitude);

    /**
     * 根据关键字搜索停车场列表信息
     *
     * @param cityName    城市名称
     * @param keyword     搜索关键字
     * @param requestType 停车场类型
     * @param requestSize 请求的停车场列表长度
     * @param containsBerth 是否带车位数回来
     */
    @FormUrlEncoded
    @POST("v1/mobile/searchParkingListByKeyword")
    ApiCall<ApiResponse<PageResult<ParkingInfo>>> searchParkingListByKeyword(@Field("cityName") String cityName,
                                                                             @Field("keyword") String keyword,
                                                                             @Field("requestType") String requestType,
                                                                             @Field("requestSize") Integer requestSize,
                                                                             @Field("containsBerth") Integer containsBerth);

    /**
     * 查询停车场剩余车位数
     *
     * @param parkIds 停车场ID列表
     */
    @FormUrlEncoded
    @POST("v1/mobile/getLeftParkingSpaceNum")
    ApiCall<ApiResponse<PageResult<ParkingInfo>>> getLeftParkingSpaceNum(@Field("parkIds") String parkIds);


    /**
     * 查询推荐的可预约停车场列表
     *
     * @param token   token
     */
    @FormUrlEncoded
    @POST("v1/mobile/getRecommendBookableParkingList")
    ApiCall<ApiResponse<PageResult<ParkingInfo>>> getRecommendBookableParkingList(@Field("token") String token);

    /**
     * 查询AGV取车流程信息
     *
     * @param token   token
     * @param parkId  停车场ID
     */
    @FormUrlEncoded
    @POST("v1/mobile/getAGVFetchingProcessInfo")
    ApiCall<ApiResponse<AGVFetchingProcessInfo>> getAGVFetchingProcessInfo(@Field("token") String token,
                                                                           @Field("parkId") Integer parkId);

    /**
     * 向AGV发送指令
     *
     * @param token      token
     * @param parkId     停车场ID
     * @param launchCmd  发起车辆指令
     */
    @FormUrlEncoded
    @POST("v1/mobile/launchAGV")
    ApiCall<ApiResponse<Void>> launchAGV(@Field("token") String token,
                                         @Field("parkId") Integer parkId,
                                         @Field("launchCmd") Integer launchCmd);

    /**
     * 申请开具发票
     *
     * @param token            token
     * @param invoiceTitleType 发票抬头类型
     * @param invoiceAmount    发票金额
     * @param invoiceTiltle    发票抬头
     * @param invoiceContentType  发票内容类型
     * @param eMail            接受电子发票的邮箱
     * @param taxpayerId       纳税人识别码
     */
    @FormUrlEncoded
    @POST("v1/mobile/invoice")
    ApiCall<ApiResponse<Void>> invoice(@Field("token") String token,
                                       @Field("invoiceTitleType") Integer invoiceTitleType,
                                       @Field("invoiceAmount") Integer invoiceAmount,
                                       @Field("invoiceTiltle") String invoiceTiltle,
                                       @Field("invoiceContentType") Integer invoiceContentType,
                                       @Field("eMail") String eMail,
                                       @Field("taxpayerId") String taxpayerId);

    /**
     * 修改车主手机号码
     *
     * @param token      token
     * @param phone      手机号码
     * @param verificationCode 短信验证码
     */
    @FormUrlEncoded
    @POST("v1/mobile/changePhone")
    ApiCall<ApiResponse<Void>> changePhone(@Field("token") String token,
                                           @Field("phone") String phone,
                                           @Field("verificationCode") String verificationCode);

    /**
     * 修改用户密码
     *
     * @param token       token
     * @param originalPassword 原始密码
     * @param newPassword 新密码
     */
    @FormUrlEncoded
    @POST("v1/mobile/changePassword")
    ApiCall<ApiResponse<Void>> changePassword(@Field("token") String token,
                                              @Field("originalPassword") String originalPassword,
                                              @Field("newPassword") String newPassword);

    /**
     * 车主上传头像
     *
     * @param token      token
     * @param avatar     头像文件
     * @param ts         timestamp
     * @param sr         salt
     * @param sign       签名
     */
    @Multipart
    @POST("v1/mobile/changeAvatar")
    ApiCall<ApiResponse<Void>> changeAvatar(@Part("token") RequestBody token,
                                            @Part("ts") RequestBody ts,
                                            @Part("sr") RequestBody sr,
                                            @Part("sign") RequestBody sign,
                                            @Part MultipartBody.Part avatar);
}
