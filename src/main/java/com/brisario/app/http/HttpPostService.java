/*
 * Declares the app's server API for Retrofit. Each abstract method maps to one POST endpoint, and
 * Retrofit builds the implementation from the annotations when the interface is passed to a
 * Retrofit instance's create call. Callers supply parameters in one of three shapes: a
 * string-to-object map sent as a URL-encoded form, a prebuilt OkHttp RequestBody sent as-is, or
 * multipart parts for uploads. A few methods also add URL query parameters. Every method returns
 * an RxJava Observable of the raw response text, so the Retrofit instance needs an RxJava 2 call
 * adapter and a converter that produces String, and subscribers do any parsing.
 */
package com.brisario.app.http;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit方式的post 请求接口
 */
public interface HttpPostService {


    /**
     * Form-encoded like most methods below. Retrofit writes each map entry as key=value joined by
     * '&' and converts each value with toString, so {"page": 2, "size": 10} is sent as
     * page=2&size=10. A null map, or a null key or value inside it, makes Retrofit throw
     * IllegalArgumentException before any request is made.
     */
    @FormUrlEncoded
    @POST("login/userLogin")
        //用户登录
    Observable<String> userLogin(@FieldMap Map<String, Object> map);

    /**
     * Nothing here checks the map's contents, so the keys the server expects are the caller's
     * responsibility. A misspelled or extra key is still encoded and sent as-is.
     */
    @FormUrlEncoded
    @POST("register/getUserPhoneCode")
        //注册获取短信验证码
    Observable<String> userRegisterCode(@FieldMap Map<String, Object> map);

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL. The base
     * URL must end with '/' or Retrofit rejects it when the instance is built. With a base ending
     * in /api/, this call posts to /api/register/userRegisterInfo.
     */
    @FormUrlEncoded
    @POST("register/userRegisterInfo")
        //用户输入电话号码注册
    Observable<String> userRegister(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("register/marketList")
        //选择市场
    Observable<String> userMarketList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userCeter/editSysUserInfo")
        //修改当前登陆用户信息
    Observable<String> maModifyUserinfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/queryOrderInfo")
        //查询订单详细信息
    Observable<String> orderDetail(@FieldMap Map<String, Object> map);

    @Multipart
    @POST("center/updateUserImage")
        //修改头像接口
    Observable<String> UploadImg(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("center/updateNickname")
        //修改昵称
    Observable<String> modifyName(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/updateMessage")
        //已读消息或保存QQ号
    Observable<String> updateMessage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/updatePassword")
        //修改密码接口
    Observable<String> ChangePwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("register/losePasswordNext")
        //忘记密码第二步接口
    Observable<String> forgetPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userCeter/qrySysUserInfo")
        //根据用户id查询用户详细信息
    Observable<String> maQryUserinfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("register/losePasswordGetCode")
        //找回密码 获取短信验证码
    Observable<String> forgetPwdPhoneCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("register/editUserLosePassword")
        //找回密码 修改密码
    Observable<String> maChangePwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/userRegister")
        //采购经理 添加商家
    Observable<String> maRegister(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/addOrderUser")
        //业务员添加商家
    Observable<String> maAddMerchant(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/auditOrderUserList")
        //部长商家审核列表
    Observable<String> maBossAuditUserList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/generalManagerOrderUserList")
        //总经理商家审核列表
    Observable<String> maGeneralMgrAuditUserList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/historyOrderUserList")
        //采购经理端审核的历史记录
    Observable<String> mMerchantAuditHistoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/salesDirectorHistoryList")
        //部长商家审核历史记录
    Observable<String> mSaleBossAuditHistoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/editOrderUserAudit")
        //采购经理商家审核页面-审核
    Observable<String> businessCheck(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/salesDirectorAudit")
        //部长端商家审核
    Observable<String> maBossAudit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/salesDirectorNum")
        //部长审核商家未读数量
    Observable<String> maBossUnread(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/generalManagerNum")
        //总经理审核商家未读数量
    Observable<String> maGeneralMgrUnread(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/generalManagerAudit")
        //总经理商家审核页面-审核
    Observable<String> maGerneralMgrAudit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderUser/saleSelectAuditList")
        //业务员商家审核历史列表
    Observable<String> maAddMerchantHistoryLst(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/qryOrderUserAuditInfo")
        //采购经理商家审核记录
    Observable<String> businessRegList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/qryOrderDetailInfo")
        //采购经理订单详情
    Observable<String> maOrderDetail(@FieldMap Map<String, Object> map);

    /**
     * buyCartLisDel, buyCartLisEdit, buyCartList and addBuyCart all use the same form shape. Only
     * the route and the map entries the caller supplies distinguish the requests.
     */
    @FormUrlEncoded
    @POST("shoppingCar/shoppingCarDelete")
        //删除购物车
    Observable<String> buyCartLisDel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("shoppingCar/editGoodsNumber")
        //编辑购物车的商品数量
    Observable<String> buyCartLisEdit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("shoppingCar/shoppingCarList")
        //购物车列表
    Observable<String> buyCartList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("goodsDetails/addShoppingCar")
        //购物车添加商品
    Observable<String> addBuyCart(@FieldMap Map<String, Object> map);

    /**
     * Unlike addBuyCart above, this takes a prebuilt RequestBody. Retrofit sends its bytes and its
     * content type unchanged and applies no form encoding, so the caller chooses the payload
     * format, for example several items in one body.
     */
    @POST("goodsDetails/addShoppingCars")
        //购物车添加商品
    Observable<String> addBuyCarts(@Body RequestBody body);

    @FormUrlEncoded
    @POST("userAddress/queryUserAddressInfo")
        //编辑地址接口
    Observable<String> addressInfor(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userAddress/userAddressInfoUpdate")
        //编辑 添加收货地址
    Observable<String> addressAddEdit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userAddress/userAddressInfoDelete")
        //删除收货地址
    Observable<String> addressDel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userAddress/districtInfo")
        //查询省市县列表
    Observable<String> districtList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("goodsDetails/goodsImgAndVideoListById")
        //商品详情图片,视频列表
    Observable<String> goodsImgAndVideoListById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("goodsDetails/goodsgoodsDetailList")
        //商品详情文件列表
    Observable<String> goodsDetailList(@FieldMap Map<String, Object> map);

    @POST("userAddress/userAddressInfo")
        //收货地址列表
    Observable<String> addressList();

    @FormUrlEncoded
    @POST("producBatch/qryMainDirInfo")
        //供应商品分类
    Observable<String> maProductSorts(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/qryProductBatchCode")
        //批次分类tag
    Observable<String> maProductSortsApi(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/saveProducBatch")
        //产品 提交上架
    Observable<String> maProductPutAway(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/editSoldOutPBbatch")
        //产品 批次上架/下架
    Observable<String> maPutDownGoos(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/editSoldOutPBbatchs")
        //产品 批次批量下架
    Observable<String> maWareBatchSoldOut(@FieldMap Map<String, Object> map);

    /**
     * Like addressList, this takes no arguments and posts an empty body. The returned Observable
     * is cold: nothing is requested until it is subscribed, and each new subscription sends the
     * request again.
     */
    @POST("home/getHomeBanner")
        //首页广告图
    Observable<String> getHomeBanner();

    @FormUrlEncoded
    @POST("home/mainDirList")
        //首页分类服务拉取品类
    Observable<String> mainDirList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("home/mainDirListNew")
        //首页分类服务拉取品类
    Observable<String> mainDirNewList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("home/productBatchList")
        //获取品类下所有批次商品
    Observable<String> productBatchList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("home/searchProductBatchList")
        //商品搜索
    Observable<String> search(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("home/qryAppNotice")
        //系统公告
    Observable<String> queryNotification(@FieldMap Map<String, Object> map);

    /**
     * Each element of the list becomes its own part, in list order. Retrofit skips null elements.
     * If no part is left, OkHttp's multipart builder throws IllegalStateException, because a
     * multipart body needs at least one part.
     */
    @Multipart
    @POST("deliver/addImgInfo")
        //图片上传
    Observable<String> maPostImgInfo(@Part List<MultipartBody.Part> list);

    /**
     * Takes a prebuilt body like modifyPrice below, but posts to a route under regionOrder instead
     * of producBatch. Choosing between the two methods therefore chooses the server route.
     */
    @POST("regionOrder/editSgPrice")
        //采购修改商品价格 多个商品
    Observable<String> maSaleModifyPrice(@Body RequestBody body);

    /**
     * modifyPrice and modifyConfirmPrice declare the same path and the same RequestBody parameter,
     * so at the HTTP level they send identical kinds of request. Only the body each caller builds
     * differs.
     */
    @POST("producBatch/editProdPrice")
        //采购修改商品价格 多个商品
    Observable<String> modifyPrice(@Body RequestBody body);

    /**
     * modifyRangePrice posts to its own route and sends form fields instead of a body. Moving a
     * caller between it and modifyPrice means building the payload in the other shape.
     */
    @FormUrlEncoded
    @POST("producBatch/editProdPrice2")
        //采购修改商品价格 多个商品
    Observable<String> modifyRangePrice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/editMarketPrice")
        //采购修改市场价
    Observable<String> modifyMarketPrice(@FieldMap Map<String, Object> map);

    @POST("producBatch/editProdPrice")
        //采购确认修改商品价格 多个商品
    Observable<String> modifyConfirmPrice(@Body RequestBody body);

    @FormUrlEncoded
    @POST("center/queryOSMessage")
        //查询当前登陆用户消息列表
    Observable<String> maMessageList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/queryManaHisRec")
        //查询采购经理 财务返还冻结记录决策累计
    Observable<String> maExamineHistroyList(@FieldMap Map<String, Object> map);

    /**
     * The warehouse review lists and details below take their criteria as map entries. Each is a
     * separate call with no state shared through this interface.
     */
    @FormUrlEncoded
    @POST("producBatch/qryWaitingNotAuditList")
        //上架审核列表
    Observable<String> maProductsExamine(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/getWarehouseRecord")
        //仓库审核列表
    Observable<String> imWarehouseAuditList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/getWareSubRecords")
        //仓库审核历史列表
    Observable<String> imWarehouseHistoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/getNewWareSubRecords")
        //仓库审核新历史列表
    Observable<String> imWarehouseNewHistoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/queryRecordDetail")
        //仓库审核列表详情
    Observable<String> imWarehouseAuditDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/warehouseTurn")
        //仓库审核列表拒绝
    Observable<String> imWarehouseRefuse(@FieldMap Map<String, Object> map);

    /**
     * Approving and rejecting use different shapes. imWarehouseRefuse sends form fields, while
     * this method sends a caller-built body, so the two cannot share one payload-building step.
     */
    @POST("orderWarehouseRecord/updateWProduct")
        //仓库审核列表通过
    Observable<String> imWarehouseUpdate(@Body RequestBody body);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/getLoginDeptInfo")
        //市场信息
    Observable<String> postDeptList(@FieldMap Map<String, Object> map);

    /**
     * postMarketUserList takes a RequestBody, while postDeptList and postWarehouseList on either
     * side take maps. Its content type therefore comes from the body the caller creates rather
     * than from form encoding.
     */
    @POST("orderWarehouseRecord/getUserInfo")
        //市场用户信息
    Observable<String> postMarketUserList(@Body RequestBody body);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/getDeptInfo")
        //仓库信息
    Observable<String> postWarehouseList(@FieldMap Map<String, Object> map);

    /**
     * The promotion lookups below are independent form posts. getDailyDeliveryList and
     * getDeliveryListById hit different routes, and the map passed to each decides what it
     * returns.
     */
    @FormUrlEncoded
    @POST("promotion/getNewPromotionList")
        //新促销商品
    Observable<String> getNewPromotionList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("promotion/getSpecialPList")
        //特价商品
    Observable<String> getSpecialList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("promotion/getDailyDeliveryList")
        //每日一荐促销商品
    Observable<String> getDailyDeliveryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("promotion/getDeliveryListById")
        //每日一荐促销商品
    Observable<String> getDeliveryListById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("promotion/rushToBuy")
        //秒杀商品
    Observable<String> rush2Buy(@FieldMap Map<String, Object> map);

    /**
     * Takes no arguments, so the posted body is empty. deletePromotion below, by contrast, needs
     * form fields to say what to remove.
     */
    @POST("promotion/getPromotionDisplay")
        //首页促销显示
    Observable<String> promotionDisplay();

    @FormUrlEncoded
    @POST("promotion/updateSaleRecord")
        //首页促销显示删除
    Observable<String> deletePromotion(@FieldMap Map<String, Object> map);

    /**
     * Each information call below is a separate request with no shared state. A caller that needs
     * several results, such as a detail, its comments and its like state, must combine the
     * Observables itself (for example with RxJava's zip) and handle each failure.
     */
    @FormUrlEncoded
    @POST("information/qryInformationNum")
        //咨询暂未读数量
    Observable<String> informationQueryUnread(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/qryExpressInfoNumber")
        //咨询暂未读数量
    Observable<String> informationCommentLikeNum(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/qryExpressInformation")
        //咨询未读信息
    Observable<String> informationUnread(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/qryInformationInfo")
        //咨询信息
    Observable<String> information(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/qryInformationInfoDeatil")
        //咨询信息详情
    Observable<String> informationDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/qryCommentInfo")
        //咨询信息详情评论列表
    Observable<String> informationDetailComment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/isnotLikeInfo")
        //咨询查询是否喜欢过
    Observable<String> informationIsLike(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/qryInformationInfoImage")
        //咨询头图
    Observable<String> informationBannerImg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/insertLikeInfo")
        //咨询喜欢
    Observable<String> informationLike(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/insertExpressCommentInfo")
        //咨询列表评价
    Observable<String> informationDetailReply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/inserInformation")
        //发布咨询
    Observable<String> maPublishInfor(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("information/qryMarkQuotationInfo")
        //查询市场行情列表
    Observable<String> marketInfoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/userGradeList")
        //查询评价列表
    Observable<String> mark(@FieldMap Map<String, Object> map);

    /**
     * The list of marks comes from the form-based mark method above, but submitting marks sends a
     * caller-built body. The two calls expect different payload shapes.
     */
    @POST("center/payScorePrudct")
        //提交评价
    Observable<String> submitMark(@Body RequestBody body);

    /**
     * This posts to deliver/placeOrder. reservePlaceOrder further down posts a body to
     * reserve/placeOrder, so the prefix alone selects which server route receives the order.
     */
    @POST("deliver/placeOrder")
        //提交订单
    Observable<String> POReservePlaceOrder(@Body RequestBody body);

    @FormUrlEncoded
    @POST("deliver/queryProductList")
        //商品列表
    Observable<String> merProductsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/vaaletOrderProductBatchList")
        //查看批次时商品列表
    Observable<String> maPlaceOrderBatchList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/vaaletOrderMainDirList")
        //代打单品类列表
    Observable<String> maPlaceOrderBatchNameList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/qryOrderFinishInfo")
        //查询当前登陆用户订单完成信息
    Observable<String> maOrdersFinish(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/qryReportStatisticsone")
        //查询当前用户销售统计
    Observable<String> maOrderFormSale(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/qryReportStatisticstwo")
        //查询当前用户价格统计
    Observable<String> maOrderFormPrice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/queryAdminReport")
        //采购经理经营业绩统计
    Observable<String> maLeFormList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/querySaleReport")
        //业务员经营业绩统计
    Observable<String> maSaleFormList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/queryBusiRep")
        //部长经营业绩统计
    Observable<String> maPFormList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("deliver/querySaleDeliver")
        //我的代发收货 邀请的不能看
    Observable<String> maSaleDeliverList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("deliver/qryOrderDeliverInfo")
        //待发货订单列表
    Observable<String> maWaitDeliverOrders(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("deliver/editOrderDeliverGoods")
        //订单发货
    Observable<String> maOrderSendProducts(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/qryOrderPay")
        //销售查询当前登陆用户订单待付款信息
    Observable<String> maOrdersPaid(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/qryOrderTrackingInfo")
        //销售端订单查询当前登陆用户订单追踪信息
    Observable<String> maOrders(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/qryProductBatchStatus")
        //销售端首页订单数量
    Observable<String> maPutAwayAllNum(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/qryProductBatchList")
        //查询当前登陆用户批次产品不同状态下产品信息列表
    Observable<String> maProductsHome(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/qryWaitingAuditList")
        //查询产品待审核信息列表
    Observable<String> maProductsWaitCheckPutAway(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/qryPutawayPrudctBatchList")
        //查询当前登陆用户 上架 产品批次状态信息
    Observable<String> maProductsPutAway(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/qrySoldOutPrudctBatchList")
        //查询当前登陆用户 下架 产品批次状态信息
    Observable<String> maProductsDownAway(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/qryPBatchAduitInfo")
        //查询当前登陆用户 待上 架产品批次状态信息
    Observable<String> maProductsWaitPutAway(@FieldMap Map<String, Object> map);

    /**
     * Both maProductsWaitPutAway and this method post to producBatch/qryPBatchAduitInfo with the
     * same form shape. Any difference between their results comes only from the map values each
     * caller supplies.
     */
    @FormUrlEncoded
    @POST("producBatch/qryPBatchAduitInfo")
        //查询当前登陆用户 待上 架产品批次状态信息
    Observable<String> maProductsAbleFocus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/qryProductBatchInfoById")
        //产品批商品详情
    Observable<String> maCommodityDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/delPBatchAduitInfo")
        //采购经理产品管理中心-采购经理待上架列表-取消关注
    Observable<String> maProductAbleFocusDelete(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("producBatch/insertPBatchAduitInfo")
        //采购经理产品管理中心-采购经理待上架列表-审核
    Observable<String> maProductAbleFocusPutCheck(@FieldMap Map<String, Object> map);

    @Multipart
    @POST("producBatch/addVideoInfo")
        //上架商品发布视频
    Observable<String> maPostVideoAutoImgInfo(@Part MultipartBody.Part file);

    /**
     * Accepts a list of parts like maPostImgInfo but posts to a route under producBatch. The same
     * empty-list rule applies: with no non-null part, building the multipart body fails.
     */
    @Multipart
    @POST("producBatch/addImgInfo")
        //上架商品发布管理员确认数量,批次库存
    Observable<String> maPostImg(@Part List<MultipartBody.Part> list);

    @FormUrlEncoded
    @POST("producBatch/editProducBatchStatus")
        //终审
    Observable<String> maProductsCheckAgree(@FieldMap Map<String, Object> map);

    @POST("producBatch/editProducBatchAgainStatus")
        //申请下架
    Observable<String> maProductsAgainCheckAgree(@Body RequestBody body);

    /**
     * Combines a query parameter with multipart parts. jsonMessage is URL-encoded into the query
     * string, not placed in the multipart body, so its full length adds to the URL. If jsonMessage
     * is null, Retrofit leaves that parameter out.
     */
    @Multipart
    @POST("userHome/editDeliveryApplicat")
        //申请出库
    Observable<String> maExWarehouse(@Query("jsonMessage") String jsonMessage, @Part List<MultipartBody.Part> list);

    @FormUrlEncoded
    @POST("userHome/directorAuditList")
        //申请出库待审核列表
    Observable<String> maExWarehouseAuditList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/directorAuditHistoryList")
        //业务经理-出库申请-申请记录
    Observable<String> maExWarehouseAuditHistoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userHome/directorAudit")
        //部长-申请出库-审核
    Observable<String> maExWarehouseAudit(@FieldMap Map<String, Object> map);

    @POST("deliver/salePlaceOrder")
        //提交代收货
    Observable<String> maSalePOReceiptOrder(@Body RequestBody body);

    @FormUrlEncoded
    @POST("waitingTakeOrder/qryWaitingTakeOrderInfo")
        //查询当前登陆用户待收货订单信息
    Observable<String> maOrdersWaitSale(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("receiving/qryOrderReceivingInfo")
        //查询当前登陆用户收货订单信息(已收货)
    Observable<String> maOrdersWaitReceive(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("receiving/editOrderReceivingInfo")
        //确认收货
    Observable<String> maOrderConfirmReceive(@FieldMap Map<String, Object> map);

    /**
     * maOrdersWaitSale lists pending receipts with form fields, but confirming prices here needs a
     * caller-built body. The list response has to be turned into that body by the caller.
     */
    @POST("waitingTakeOrder/editWaitingTakeOrderInfo")
        //采购经理 待收货 确认价格
    Observable<String> maOrdersWaitSaleMa(@Body RequestBody body);

    @FormUrlEncoded
    @POST("regionOrder/regionAdressInfo")
        //查询当前登陆用户 业务员 所在大区仓库地址
    Observable<String> maSaleAddressInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("waitingTakeOrder/qryCKWaitingTakeOrderInfo")
        //仓库一键收货列表
    Observable<String> maWareOneKeyReceiveOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("waitingTakeOrder/editOrderAKey")
        //仓库一键收货
    Observable<String> maWareReceiveOrderOneKey(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("waitingTakeOrder/editOrderNumbe")
        //修改收货数量
    Observable<String> maWareEditOrderNum(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saleApplyRecord/salesGoodsPromotion")
        //申请商品促销
    Observable<String> salesGoodsPromotion(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saleApplyRecord/auditList")
        //部长,业务经理,总经理 申请价格促销审核历史记录
    Observable<String> generalAuditList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saleApplyRecord/salesDailyDelivery")
        //发起每日一荐
    Observable<String> salesDailyDelivery(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saleApplyRecord/sendPromotionList")
        //每日一荐推送记录
    Observable<String> salesDailyDeliveryHistory(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("saleApplyRecord/sendPromotionAudit")
        //审核促销商品
    Observable<String> sendPromotionAudit(@FieldMap Map<String, Object> map);


    /**
     * getTriggerTime and getDailyTriggerTime take no arguments and post empty bodies. Their
     * answers depend only on the server and on anything the HTTP client adds.
     */
    @POST("saleApplyRecord/getTiggerTime")
        //获取活动时间
    Observable<String> getTriggerTime();

    @POST("saleApplyRecord/getDailyTiggerTime")
        //获取每日一荐
    Observable<String> getDailyTriggerTime();

    @FormUrlEncoded
    @POST("waitingPayment/qryWaitingPaymentInfo")
        //查询当前登陆用户抹掉金额订单信息
    Observable<String> maOrdersWaitReceipt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("waitingPayment/queryEditAInfo")
        //查询当前登陆用户修改金额订单信息
    Observable<String> maSaleTotalPriceModifyList(@FieldMap Map<String, Object> map);

    /**
     * maSaleTotalPriceModify sends a body to deliver/editOrderAmount, while maOrderPriceConfirm
     * below sends form fields to a route under waitingPayment. Listing, changing and confirming
     * amounts use three different routes.
     */
    @POST("deliver/editOrderAmount")
        //修改金额订单信息
    Observable<String> maSaleTotalPriceModify(@Body RequestBody body);

    @FormUrlEncoded
    @POST("waitingPayment/editOrderSumPrice")
        //修改金额订单信息
    Observable<String> maOrderPriceConfirm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("waitingPayment/editOrderConfirmReceipt")
        //确认金额
    Observable<String> maOrderConfirmPrice(@FieldMap Map<String, Object> map);

    @POST("waitingPayment/queryDeptInfo")
        //销售区域
    Observable<String> getSaleAres();

    @FormUrlEncoded
    @POST("center/queryDiscount")
        //查询折扣
    Observable<String> queryDiscount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/queryCpRepList")
        //折扣竞争
    Observable<String> queryDiscount2(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("deliver/queryAmountApr")
        //部长端查询当前登陆用户修改金额订单汇总信息
    Observable<String> maSaleBossQueryTotalPriceModifyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("deliver/salesApproval")
        //部长端审批当前登陆用户修改金额订单信息
    Observable<String> maSaleBossAudit(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("deliver/queryHisAmountApr")
        //部长端查询修改金额订单审批历史记录
    Observable<String> maSaleBossQueryTotalPriceHistoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("deliver/adminApproval ")
        //总经理端审批当前登陆用户修改金额订单信息
    Observable<String> maGeneralAudit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("deliver/queryAmountAprByAd")
        //总经理端查询当前登陆用户修改金额订单汇总信息
    Observable<String> maGeneralQueryTotalPriceModifyList(@FieldMap Map<String, Object> map);

    /**
     * Both this method and maWareWaitOrderRefuse post to deliver/whrOperateOrder. This one sends a
     * caller-built body and the other sends form fields, so the same route receives either shape
     * depending on which method is called.
     */
    @POST("deliver/whrOperateOrder")
        //总经理确认收货
    Observable<String> maWareReceiptOrder(@Body RequestBody body);

    @FormUrlEncoded
    @POST("deliver/whrOperateOrder")
        //仓库拒绝订单
    Observable<String> maWareWaitOrderRefuse(@FieldMap Map<String, Object> map);

    /**
     * The route differs from maWareReceiveOrderCheck only by the Old suffix. This variant sends
     * form fields and the other sends a body, so picking one picks both the route and the payload
     * shape.
     */
    @FormUrlEncoded
    @POST("waitingTakeOrder/editCKWaitingTakeOrderInfoOld")
        //确认收货 只有主单
    Observable<String> maWareReceiveOrderCheckOld(@FieldMap Map<String, Object> map);

    @POST("waitingTakeOrder/editCKWaitingTakeOrderInfo")
        //确认收货
    Observable<String> maWareReceiveOrderCheck(@Body RequestBody body);

    @POST("regionOrder/editSeeGoodsValetAditInfo")
        //采购审核待打单列表
    Observable<String> maLePOCheck(@Body RequestBody body);

    @FormUrlEncoded
    @POST("regionOrder/qrySeeGoodsValetAditInfo")
        //采购审核待审批列表
    Observable<String> maLePOCheckList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/editWaitingReceivingStatus")
        //业务员提交待审核记录 待打单 在不通过 不管用
    Observable<String> maSalePOReceive(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/qryWaitingReceivingInfo")
        //代打单 待收货列表
    Observable<String> maPOReceiveList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/editStayOrderStatus")
        //仓管代打单订单审核 待上架
    Observable<String> maSalePOShelfSuc(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/qryWaitingOrderInfo")
        //仓库待配货订单列表
    Observable<String> maWareWaitOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/editOrderGoodsNumber")
        //编辑订单配货单商品数量
    Observable<String> maWareEditGoodsNum(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/qryOnOrderStayOnInfo")
        //仓管代打单 已上架订单查询
    Observable<String> maSalePOHasShelfList(@FieldMap Map<String, Object> map);

    /**
     * orderId goes in the query string and the shipment details go in the body. Retrofit
     * URL-encodes the id, and if the id is null the orderId parameter is omitted while the body is
     * still sent.
     */
    @POST("regionOrder/editOrderShipmentsInfo")
        //发货
    Observable<String> maWareEditShipments(@Query("orderId") String id, @Body RequestBody body);

    @FormUrlEncoded
    @POST("regionOrder/qryWaitingShipmentsInfo")
        //仓库待发货订单列表
    Observable<String> maWareWaitShipmentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/qrySeeGoodsValetOrderInfo")
        //状态-历史记录 代打单
    Observable<String> maPlaceOrderHistroy(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/qrySeeGoodsValetOrderInfo2")
        //状态-历史记录 代打单 客户
    Observable<String> maLePOCheckHistroyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/qryOrderHistoryInfo")
        //状态-历史记录 代打单 采购
    Observable<String> maPOReceiveHistroyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/qryProductGoodHistoryInfo")
        //状态-历史记录 代打单 仓库
    Observable<String> maSalePOShelfHistroyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/editSoldOutOrderStatus")
        //仓管代打单 上架失败
    Observable<String> maSalePOShelfFail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("regionOrder/qryOrderWaitingStayOnInfo")
        //仓管代打单 待上架订单查询
    Observable<String> maSalePOWaitShelfList(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("refund/editFunctionaryRefunInfo")
        //审核订单
    Observable<String> examineOrder(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("refund/qryOrderReturnInfo")
        //查询当前登陆用户退货信息
    Observable<String> maOrdersReturnProducts(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("refund/qryOrderReturnDisposeInfo")
        //查询当前登陆用户退货处理信息
    Observable<String> maWareOrdersReturnProducts(@FieldMap Map<String, Object> map);

    @POST("refund/editOrderReturnInfo")
        //修改当前用户退货信息
    Observable<String> maOrderSalesReturn(@Body RequestBody body);

    @FormUrlEncoded
    @POST("refund/qryRefunInfo")
        //查询退款信息
    Observable<String> maOrdersReturnMoney(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("refund/editOrderRefunInfo")
        //修改用户退款信息
    Observable<String> maOrderPriceReturn(@FieldMap Map<String, Object> map);

    /**
     * maLeaderConfirmRefund posts to pay/refund and payWeChatReturn posts to pay/wxRefund. Both
     * are form posts, and the caller chooses the refund path by choosing the method.
     */
    @FormUrlEncoded
    @POST("pay/refund")
        //确认退款
    Observable<String> maLeaderConfirmRefund(@FieldMap Map<String, Object> map);

    @POST("refund/editOrderBackWareHouse")
        //销售经理退货入库
    Observable<String> maWareOrderBackWareHouse(@Body RequestBody body);

    @FormUrlEncoded
    @POST("center/saleScrapOrder")
        //销售经理退货再次退货入库
    Observable<String> handlerScrapOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("waitingPricing/qryWaitingPricingInfo")
        //报价中待确认列表详情
    Observable<String> maOrdersWaitConfirm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("waitingPricing/editOrderGoodsInfoPrice")
        //采购订货价格单独修改
    Observable<String> maOrderProductsPriceConfirm(@FieldMap Map<String, Object> map);

    @POST("reserve/placeOrder")
        //客户提交订单
    Observable<String> reservePlaceOrder(@Body RequestBody body);

    /**
     * regionInfo and reserveUserInfo take no arguments and post empty bodies. The map-based
     * reserve lookups below need the caller to pass identifying fields.
     */
    @POST("reserve/regionListInfo")
        //销售经理提交订单
    Observable<String> regionInfo();

    @POST("reserve/reserveUserInfo")
        //获取当前用户信息
    Observable<String> reserveUserInfo();

    @FormUrlEncoded
    @POST("reserve/orderAddressDetailsInfo")
        //预订订单号地址信息
    Observable<String> orderAddressdetailsInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("reserve/reserveSuccssInfo")
        //预订订单信息展示
    Observable<String> reserveSuccssInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("reserve/orderGoodsDetailsInfo")
        //预订订单商品信息展示
    Observable<String> orderGoodsDetailsInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pushMessage/getPushMessageInfo")
        //消息类型
    Observable<String> getMsgList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pushMessage/getPushMessageDetail")
        //消息详情列表
    Observable<String> getMsgDetailList(@FieldMap Map<String, Object> map);

    /**
     * applyPutAwayList and producPutAwayAuditt both use form fields under orderWarehouseRecord.
     * The audit call does not re-read the list, so the caller supplies every field that identifies
     * the entry being audited.
     */
    @FormUrlEncoded
    @POST("orderWarehouseRecord/getUpperAuditList")
        //申请出库待审核 部长/经理/总
    Observable<String> applyPutAwayList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/confirmWProduct")
        //申请出库待审核 部长通过
    Observable<String> producPutAwayAuditt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderSalesAudit/salesAuditList")
        //业务经理 申请出库 立即审核
    Observable<String> saleLeaderApplyReturnAuditList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderSalesAudit/salesAudit")
        //业务经理 申请出库 立即审核
    Observable<String> saleLeaderApplyReturnAudit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pushMessage/updateMessage")
        //根据消息类型,修改状态为已读
    Observable<String> updateMsgAll(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pushMessage/updateMessageById")
        //根据消息id,修改状态为已读
    Observable<String> updateMsgById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/saleStockReport")
        //统计查询
    Observable<String> warehouseStatistic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/saleSubmitApply")
        //业务员提交上架申请
    Observable<String> maSalePutAway(@FieldMap Map<String, Object> map);

    /**
     * Overload on the same route that adds a urls query parameter. Retrofit repeats the parameter
     * once per array element, so {"a", "b"} appends urls=a&urls=b. A null array adds nothing, and
     * null elements are skipped.
     */
    @FormUrlEncoded
    @POST("orderWarehouseRecord/saleSubmitApply")
        //业务员提交上架申请
    Observable<String> maSalePutAway(@FieldMap Map<String, Object> map, @Query("urls") String[] ids);

    /**
     * Third maSalePutAway on the same route, sending a caller-built body instead of form fields.
     * Java picks the overload from the argument types, and each overload produces a different
     * Content-Type on the same path.
     */
    @POST("orderWarehouseRecord/saleSubmitApply")
        //业务员提交上架申请
    Observable<String> maSalePutAway(@Body RequestBody body);

    @POST("orderWarehouseRecord/produceSubmitApply")
        //产品批次上架
    Observable<String> productPutAway(@Body RequestBody body);

    @FormUrlEncoded
    @POST("orderWarehouseRecord/getGroundRecord")
        //产品批次上架记录
    Observable<String> productPutAwayList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/updateStock")
        //修改库存
    Observable<String> maWareUpdateStock(@FieldMap Map<String, Object> map);

    @POST("producBatch/applySecondLaunch")
        //判断产品批次上架
    Observable<String> productRePutAway(@Body RequestBody body);

    /**
     * Posts to producBatch/saveProducBatch like maProductPutAway, but with a body instead of form
     * fields. Both reach the same server route in different encodings.
     */
    @POST("producBatch/saveProducBatch")
        //产品批次上架保存
    Observable<String> submitGoods(@Body RequestBody body);

    /**
     * The low-price list methods send form fields, while applyLowPrice, saleApplyLowPrice and
     * auditLowPrice send bodies. A list entry has to be rebuilt into a body before it can be
     * submitted or audited.
     */
    @FormUrlEncoded
    @POST("orderMinPriceApply/minPriceApplyList")
        //低价申请
    Observable<String> getLowPriceAuditList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderMinPriceApply/minPriceSaleApplyList")
        //业务员低价申请
    Observable<String> getLowPriceSaleAuditList(@FieldMap Map<String, Object> map);


    @POST("orderMinPriceApply/minPriceApply")
        //低价申请
    Observable<String> applyLowPrice(@Body RequestBody body);

    @POST("orderMinPriceApply/minPriceSaleApply")
        //业务员提交低价申请
    Observable<String> saleApplyLowPrice(@Body RequestBody body);

    @POST("orderMinPriceApply/minPriceApproved")
        //低价审核
    Observable<String> auditLowPrice(@Body RequestBody body);

    /**
     * pageSize and pageNum are primitive ints, so they are always sent and can never be null; for
     * example 20 and 1 give ?pageSize=20&pageNum=1. The filter criteria travel separately in the
     * body, so paging is in the URL and the rest is in the payload.
     */
    @POST("orderUser/settlementPeriodList")
        //申请账期列表
    Observable<String> genAuditDelayList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Body RequestBody body);

    @POST("orderUser/applySettlementPeriod")
        //申请账期提交
    Observable<String> saleLeaderDelay(@Body RequestBody body);

    @POST("orderUser/financeSettlementPeriod")
        //申请账期提交
    Observable<String> genAuditDelay(@Body RequestBody body);

    /**
     * The relative path has three segments, and Retrofit appends all of them to the base URL. The
     * result is the base path followed by order/orderSettlementLog/list.
     */
    @FormUrlEncoded
    @POST("order/orderSettlementLog/list")
        //申请账期详情
    Observable<String> genAuditDelayHistoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/qryUserOrder")
        //订单列表
    Observable<String> orders(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/queryAftersaleOrder")
        //售后订单列表
    Observable<String> ordersSaleAfterAndDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("center/cancelOrder")
        //取消订单
    Observable<String> orderCancel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("thirdMerch/querySaleOrderInfo")
        //业务支持订单
    Observable<String> thirdPartyQuery(@FieldMap Map<String, Object> map);

    @POST("thirdMerch/queryAllowanceInfo")
        //补助津贴
    Observable<String> thirdPartyAllowance();

    @POST("userHome/statisticsAmount")
        //查询月销售额
    Observable<String> thirdPartyScore();

    @POST("center/applyForReturnNew")
        //申请退货new
    Observable<String> orderSalesReturn(@Body RequestBody body);

    /**
     * The path starts with '/', so Retrofit resolves it against the host root and drops any path
     * segments of the base URL. This request therefore goes to /app/pay/queryCashTicket on the
     * same host, whatever base path the other methods use.
     */
    @FormUrlEncoded
    @POST("/app/pay/queryCashTicket")
    Observable<String> orderPaySuccess(@FieldMap Map<String, Object> map);

    /**
     * address is URL-encoded into the query string alongside the body. If address is null, only
     * the parameter is dropped and the body is still posted.
     */
    @POST("regionOrder/insertValetOrderInfo")
        //代打单确认
    Observable<String> maSaleValetOrderInfo(@Query("address") String address, @Body RequestBody body);

    @POST("reserve/orderReSale")
        //重发代收货
    Observable<String> maResale(@Body RequestBody body);

    @FormUrlEncoded
    @POST("pay/confirmPay")
        //下单支付
    Observable<String> maOrdersConfirmPay(@FieldMap Map<String, Object> map);

    @POST("center/operaRedEn")
        //下单提交后，一键互通
    Observable<String> operaRedEnvelopes(@Body RequestBody body);

    @FormUrlEncoded
    @POST("pay/wxRefund")
        //微信退款
    Observable<String> payWeChatReturn(@FieldMap Map<String, Object> map);

    @POST("orderPreferentialRecord/setPreferentialPrice")
        //平台优惠特价
    Observable<String> platformSePrice(@Body RequestBody body);


    @FormUrlEncoded
    @POST("orderPreferentialRecord/qryGoodsByCode")
        //平台优惠特价添加商品
    Observable<String> queryPlatformBitchProduct(@FieldMap Map<String, Object> map);

    /**
     * payUpay, payWeChat and payAlipay each post a caller-built body to a separate pay route. The
     * Observable yields only the server's reply text, and any further step with that reply is left
     * to the subscriber.
     */
    @POST("pay/chinaPay")
        //东盟银企联
    Observable<String> payUpay(@Body RequestBody body);

    @POST("pay/wxpay")
        //微信支付
    Observable<String> payWeChat(@Body RequestBody body);

    @POST("pay/alipay")
        //支付宝支付
    Observable<String> payAlipay(@Body RequestBody body);

    /**
     * id and reason go in the query string and the images go as parts. reason is URL-encoded, so
     * spaces and non-ASCII text become percent-escapes. An empty or all-null list leaves no parts,
     * and building the request fails.
     */
    @Multipart
    @POST("center/applyForRefund")
        //售后服务申请退款
    Observable<String> orderPriceReturn(@Query("id") String id, @Query("reason") String reason, @Part List<MultipartBody.Part> list);

    @Multipart
    @POST("orderMinPriceApply/addImgInfo")
        //低价申请发布视频
    Observable<String> salePostVideoAutoImgInfo(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("saleApplyRecord/sendPromotionAuditList")
        //业务员待推送审核
    Observable<String> sendPromotionAuditList(@FieldMap Map<String, Object> map);

    /**
     * Sends whatever version fields the caller puts in the map. Comparing the returned text with
     * the installed version is left to the subscriber.
     */
    @FormUrlEncoded
    @POST("orderAppVersion/list")
        //app最新版本号
    Observable<String> appVersion(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("center/queryUserRank")
        //排行榜
    Observable<String> rankingList(@FieldMap Map<String, Object> map);

    /**
     * wareReturnAuditList lists entries and wareReturnCenterAudit acts on one. Both are form
     * posts, so the caller copies the identifying values from the list reply into the audit map.
     */
    @FormUrlEncoded
    @POST("orderSalesAudit/warehouseHistoryList")
        //仓库退货审核列表
    Observable<String> wareReturnAuditList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderSalesAudit/warehouseConfirm")
        //仓库退货审核中心
    Observable<String> wareReturnCenterAudit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderSalesAudit/getCodeAndName")
        //申请页面下拉列表
    Observable<String> saleReturnWarehousePitchList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderSalesAudit/salesAllList")
        //业务经理 申请出库 立即审核
    Observable<String> saleReturnHistoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("orderSalesAudit/submitSalesAudit")
        //业务经理 申请出库 立即审核
    Observable<String> saleApplyReturnWarehouse(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("3")
        //采购部 申请调货-待审核
    Observable<String> saleLeaderAllocateAuditList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("4")
        //采购部 申请调货-采购审核
    Observable<String> saleLeaderAllocateAuditHistoryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("5")
        //采购部 申请调货-立即审核
    Observable<String> saleLeaderAllocateAudit(@FieldMap Map<String, Object> map);


    /**
     * Takes no arguments and posts an empty body. It sits under the register prefix beside
     * userMarketList, which by contrast needs form fields.
     */
    @POST("register/regionList")
        //区域城市列表
    Observable<String> regionList();
}
