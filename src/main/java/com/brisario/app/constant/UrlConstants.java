/*
 * Holds the relative request paths the app uses for its backend actions, one String constant per
 * action, grouped under banner comments by feature. The groups run from registration, home, goods
 * and cart through warehouse, finance, order tracking, approvals and returns. Almost every value
 * has the form prefix/action with no leading slash. ORDER_PAY_SUCCESS alone starts with a slash
 * and an app segment, and three entries near the end hold bare digits. Callers read the constants
 * directly, since the interface declares no methods and keeps no state.
 */
package com.brisario.app.constant;

/**
 * Fields declared in an interface are implicitly public, static and final, so every entry is a
 * compile-time constant. Java copies each String value into the classes that use it, so a changed
 * path reaches callers only once they are recompiled. Several names share one value:
 * MODIFY_CONFIRM_PRICE and MA_WARE_MODIFY_PRICE, REVIEW_BY_THE_HEAD_OF_SALES and
 * SALE_BOSS_TOTAL_PRICE_AUDIT, MA_PRODUCTS_ABLE_FOCUS and MA_PRODUCTS_WAIT_PUT_AWAY, and
 * MA_WARE_WAIT_ORDER_REFUSE and MA_WARE_PO_RECEIPT_ORDER. Such a pair cannot both be case labels
 * in one switch on a String, and comparing against the value cannot tell them apart.
 */
public interface UrlConstants {

    /*******************************************************************************
     *  注册登录
     **********************************************************************************/
    //注册验证码
    String USER_REGISTER_CODE = "register/getUserPhoneCode";
    //用户注册
    String USER_REGISTER = "register/userRegisterInfo";
    //活动
    String REGBACK_COUPON_SUM_LIST = "center/queryCpRepList";
    //地区
    String REGION_LIST = "register/regionList";
    /**
     * Has no label of its own and sits in the registration block beside REGION_LIST, sharing its
     * register prefix. It is a separate path from the market query MA_P_QUERY_ALL_MARKET under
     * center further down. Pick the constant by the prefix the caller needs, not by the word
     * market alone.
     */
    String MARKET_LIST = "register/marketList";
    //忘记密码发送验证码
    String FOR_GET_PWD_PHONE_CODE = "register/losePasswordGetCode";
    //忘记密码下一步
    String FOR_GET_PWD = "register/losePasswordNext";
    //用户登录
    String USER_LOGIN = "login/userLogin";

    //APP检查更新
    String APP_VERSION = "orderAppVersion/list";
    //获取业务员信息
    String MA_GET_USERINFO = "userCeter/qrySysUserInfo";
    //修改业务员信息
    String MA_MODIFY_USERINFO = "userCeter/editSysUserInfo";
    //忘记密码 修改密码
    String MA_CHANGE_GET_PWD = "register/editUserLosePassword";

    /**********************************************************************************
     *  首页
     **********************************************************************************/
    //获取首页轮播图
    String HOME_GET_BANNER = "home/getHomeBanner";
    //获取全部商品分类
    String MAIN_DIR_LIST = "home/mainDirList";
    //获取全部商品分类
    String MAIN_DIR_NEW_LIST = "home/mainDirListNew";
    //获取商品分类下的批次
    String PRODUCT_BATCH_LIST = "home/productBatchList";
    //搜索商品批次列表
    String SEARCH_PRODUCT_BATCH_LIST = "home/searchProductBatchList";
    //查询折扣
    String QUERY_DISCOUNT = "center/queryDiscount";
    //首页推广
    String HOME_PROMOTION_DISPLAY = "promotion/getPromotionDisplay";
    //获取某个客户推广单日推广单列表
    String HOME_DAILY_DELIVERY_LIST = "promotion/getDailyDeliveryList";
    //获取推广单特价商品或限时抢购列表
    String HOME_SPECIAL_LIST = "promotion/getSpecialPList";
    //限时特价商品或单日推广单买商品
    String RUSH_TO_BUY = "promotion/rushToBuy";
    //推广详情
    String HOME_GET_DELIVERYLISTBYID = "promotion/getDeliveryListById";
    //新推广详情
    String GET_DELIVERY_LIST_BY_CODE = "promotion/getDeliveryListByCode";
    //获取公告
    String HOME_NOTIFY = "home/qryAppNotice";
    //推广弹窗
    String HOME_NEW_PROMOTION_LIST = "promotion/getNewPromotionList";
    //新推广弹窗相关数据
    String GET_PROMOTION_INFO = "promotion/getOrderProInfo";
    //取消提价
    String DELETE_PROMOTION = "promotion/updateSaleRecord";



    /**********************************************************************************
     *  商品详情
     **********************************************************************************/
    //商品详情–批次详情
    String GOODS_DETAIL_LIST = "goodsDetails/goodsgoodsDetailList";
    //批次详情加入购物车
    String BUY_CART_LIST_ADD = "goodsDetails/addShoppingCar";
    //加入购物车
    String BUY_CARTS_LIST_ADD = "goodsDetails/addShoppingCars";
    //批次详情图
    String GOODS_IMG_AND_VIDEO_LIST_BY_ID = "goodsDetails/goodsImgAndVideoListById";

    /**********************************************************************************
     *  购物车
     **********************************************************************************/
    //购物车列表
    String BUY_CART_LIST = "shoppingCar/shoppingCarList";
    //购物车修改商品数量
    String BUY_CART_LIST_EDIT = "shoppingCar/editGoodsNumber";
    //购物车删除商品
    String BUY_CART_LIST_DEL = "shoppingCar/shoppingCarDelete";
    //跟客户约定好再生成订单
    String RESERVE_PLACE_ORDER = "reserve/placeOrder";
    //跟客户约定好确认下单成功页面信息
    String RESERVE_SUCCSS_INFO = "reserve/reserveSuccssInfo";
    //跟客户约定好获取用户信息
    String RESERVE_USER_INFO = "reserve/reserveUserInfo";
    //跟客户约定好获取商品信息
    String ORDER_GOODS_DETAILS_INFO = "reserve/orderGoodsDetailsInfo";
    //默认地址
    String ORDER_ADDRESS_DETAILS_INFO = "reserve/orderAddressDetailsInfo";
    //下单地区
    String REGION_INFO = "reserve/regionListInfo";
    //订单重新售卖
    String MA_SALE_RESALE = "reserve/orderReSale";

    /**********************************************************************************
     *  收货地址
     **********************************************************************************/
    //收货地址
    String USER_ADDRESS = "userAddress/queryUserAddressInfo";
    //添加修改收货地址
    String ADDRESS_ADD_EDIT = "userAddress/userAddressInfoUpdate";
    //区域列表
    String DISTRICT_LIST = "userAddress/districtInfo";
    //收货地址列表
    String ADDRESS_LIST = "userAddress/userAddressInfo";
    //删除收货地址
    String ADDRESS_DEL = "userAddress/userAddressInfoDelete";

    /**********************************************************************************
     *  用户中心
     **********************************************************************************/
    //上传图片
    String UPLOAD_IMG = "center/updateUserImage";
    //全部我的订单列表
    String ORDERS = "center/qryUserOrder";
    // 队员排名
    String RANKING_LIST = "center/queryUserRank";
    //各订单状态数量
    String ORDERS_ALL_NUM = "center/queryOrderSum";
    //红包操作
    String OPERA_RED_ENVELOPE = "center/operaRedEn";
    //售后信息列表
    String ORDERS_SALE_AFTER_AND_DETAIL = "center/queryAftersaleOrder";
    //订单详情
    String ODER_DETAIL = "center/queryOrderInfo";
    //取消订单
    String ORDER_CANCEL = "center/cancelOrder";
    //业务员作废订单
    String MA_SALE_SCRAP_ORDER = "center/saleScrapOrder";
    //申请售后
    String ORDER_SALES_RETURN = "center/applyForReturnNew";
    //申请退款
    String ORDER_PRICE_RETURN = "center/applyForRefund";
    //微信支付
    String ORDER_PAY_WX = "pay/wxpay";
    //支付成功的回调 get
    String ORDER_PAY_SUCCESS = "/app/pay/queryCashTicket";
    //微信退款
    String ORDER_PAY_WX_RETURN = "pay/wxRefund";
    //支付宝支付
    String ORDER_PAY_ALIPAY = "pay/alipay";
    //统一支付
    String ORDER_PAY_UNIONPAY = "pay/chinaPay";
    //首页我的信息
    String USER_INFORMATION = "center/queryUserInfo";
    //返利规则
    String CASHBACK_RULES = "center/getRulesOfReturn";
    //客户信息查询
    String CUSTOMER_INFORMATION = "center/queryRegionSale";
    //提交积分兑换
    String SUBMIT_MARk_API = "center/payScorePrudct";
    //标识列表
    String MARK_LIST_API = "center/userGradeList";
    //获取消息
    String GET_MSG_LIST = "pushMessage/getPushMessageInfo";
    //查询消息接口
    String QUERY_MSG_NUM = "pushMessage/queryMessageTotal";
    //消息详情
    String GET_MSG_DETAIL = "pushMessage/getPushMessageDetail";
    //更新消息状态（单个）
    String UPDATE_MSG_BY_ID = "pushMessage/updateMessageById";
    //更新消息状态（全部）
    String UPDATE_MSG_ALL = "pushMessage/updateMessage";
    //更新消息
    String UPDATE_MESSAGE = "center/updateMessage";
    //修改昵称
    String MODIFY_NAME = "center/updateNickname";
    //修改密码
    String CHANGE_GET_PWD = "center/updatePassword";

    /**********************************************************************************
     *  快速下单
     **********************************************************************************/

    //快速下单申请低价审批
    String PRODUCT_APPLY_LOW_PRICE = "orderMinPriceApply/minPriceApply";

    //快速下单批次列表
    String MER_PO_PRODUCT_LIST = "deliver/queryProductList";

    //快速下单生成订单
    String PO_RESERVE_PLACE_ORDER = "deliver/placeOrder";

    /**********************************************************************************
     *  推广审核
     **********************************************************************************/
    //审核的历史
    String SEND_PROMOTION_AUDIT_LIST = "saleApplyRecord/sendPromotionAuditList";
    //推广审核处理
    String SEND_PROMOTION_AUDIT = "saleApplyRecord/sendPromotionAudit";
    //推广审核列表
    String GENERAL_AUDIT_LIST = "saleApplyRecord/auditList";

    /**********************************************************************************
     *  生成推广申请
     **********************************************************************************/
    String SALES_GOODS_PROMOTION = "saleApplyRecord/salesGoodsPromotion";
    /**
     * This and the neighbouring constants under the promotion-application banner have no per-line
     * labels. All six use the saleApplyRecord prefix, which the promotion-audit block just above
     * also uses, so application and audit requests share one prefix. This one is the
     * daily-delivery entry beside SALES_GOODS_PROMOTION.
     */
    String SALES_DAILY_DELIVERY = "saleApplyRecord/salesDailyDelivery";
    /**
     * The name and the value use different words here: the constant says price apply, but the
     * action segment is salesSpecialPromotion. When matching this constant to a request path, go
     * by the value. Renaming the constant leaves the path unchanged, and editing the value changes
     * the path for every caller of this name.
     */
    String SPECIALS_PRICE_APPLY = "saleApplyRecord/salesSpecialPromotion";
    /**
     * Despite the HISTORY_LIST name, the value is sendPromotionList. It differs from
     * SEND_PROMOTION_AUDIT_LIST (sendPromotionAuditList) only by the Audit segment. They are two
     * distinct paths and must not be swapped.
     */
    String SALES_GOODS_DAILY_HISTORY_LIST = "saleApplyRecord/sendPromotionList";
    /**
     * Keep the action segment letter for letter as written. A path string is matched exactly, so
     * any edit to getTiggerTime points the request at a different path.
     */
    String GET_TRIGGER_TIME = "saleApplyRecord/getTiggerTime";
    /**
     * Daily counterpart of GET_TRIGGER_TIME: same prefix and same spelling of the action, with
     * Daily inserted after get. The two values differ only in that word, so a search for one by
     * substring also finds the other.
     */
    String DAILY_SEND_TRIGGER_TIME = "saleApplyRecord/getDailyTiggerTime";

    /**********************************************************************************
     *  信息互动
     **********************************************************************************/
    //轮播图
    String INFO_BANNER_IMAGE = "information/qryInformationInfoImage";
    //查询行情信息
    String MARKET_INFO_LIST = "information/qryMarkQuotationInfo";
    //查询信息列表
    String INFORMATION_LIST = "information/qryInformationInfo";
    //查询详细信息
    String INFORMATION_DETAIL = "information/qryInformationInfoDeatil";
    //查询是否喜欢信息
    String INFORMATION_DETAIL_IS_LIKE = "information/isnotLikeInfo";
    //喜欢信息
    String INFORMATION_DETAIL_LIKE = "information/insertLikeInfo";
    //回复信息
    String INFORMATION_DETAIL_REPLY = "information/insertExpressCommentInfo";
    //查询评论列表
    String INFO_QUERY_COMMENT = "information/qryCommentInfo";
    //查询留言点赞数
    String INFORMATION_COMMENT_LIKE_NUM = "information/qryExpressInfoNumber";
    //查询未读信息
    String INFORMATION_UNREAD_LIST= "information/qryExpressInformation";
    //查询信息数量
    String QUERY_UNREAD_INFO_NUM ="information/qryInformationNum";

    /**********************************************************************************
     *  管理员-仓库
     **********************************************************************************/
    //上架记录列表
    String P_PUT_AWAY_LIST = "orderWarehouseRecord/getGroundRecord";
    //申请重新上架
    String RE_PUT_AWAY = "producBatch/applySecondLaunch";

    /**
     * The three unlabelled entries starting here use the orderPreferentialRecord prefix. They sit
     * in the warehouse-admin block, although the producBatch and userHome entries around them use
     * other prefixes. Together they cover looking up goods by code, setting a preferential price
     * and listing price records.
     */
    String PLATFORM_QUERY_GOODS_BITCH = "orderPreferentialRecord/qryGoodsByCode";
    /**
     * The producBatch group further down has its own price edits (MA_WARE_MODIFY_PRICE,
     * MODIFY_MARKET_PRICE, MODIFY_PRICE_RANGE). Those use a different prefix and are separate
     * paths from this one, so changing one does not affect the others.
     */
    String PLATFORM_SET_PRICE = "orderPreferentialRecord/setPreferentialPrice";
    /**
     * The name says AUDIT_LIST, but the value is qryPrePriceList and carries no audit word. Search
     * by value as well as by name when tracing where this list is requested.
     */
    String PLATFORM_PRICE_AUDIT_LIST = "orderPreferentialRecord/qryPrePriceList";

    //查询商品类别
    String MA_PRODUCT_SORTS = "producBatch/qryMainDirInfo";
    //获取商品批次绑定二维码
    String MA_PRODUCT_CODE_BUILD = "producBatch/qryProductBatchCode";
    //新增商品批次
    String MA_PRODUCT_PUT_AWAY = "producBatch/saveProducBatch";
    //上架商品数量统计
    String MA_PUT_AWAY_ALL_NUM = "userHome/qryProductBatchStatus";
    //上传视频/图片（自动）
    String MA_POST_VIDEO_AUTO_IMG = "producBatch/addVideoInfo";
    //品类目视频/图片
    String MA_POST_IMG = "producBatch/addImgInfo";
    //上传视频/图片
    String MA_POST_IMG_INFO = "deliver/addImgInfo";
    //上架商品列表
    String MA_PRODUCTS_PUT_AWAY_LIST = "producBatch/qryPutawayPrudctBatchList";
    //商品待上档审核列表
    String MA_PRODUCTS_WAIT_CHECK_PUT_AWAY = "producBatch/qryWaitingAuditList";
    //商品上下档审核 无备注
    String MA_PRODUCTS_CHECK_AGREE = "producBatch/editProducBatchStatus";
    //商品重新上档审核 有备注可批量
    String MA_PRODUCTS_AGAIN_CHECK = "producBatch/editProducBatchAgainStatus";
    //下档商品列表
    String MA_PRODUCTS_DONWN_AWAY_LIST = "producBatch/qrySoldOutPrudctBatchList";
    //待审核商品列表
    String MA_PRODUCTS_EXAMINE = "producBatch/qryWaitingNotAuditList";
    //待入仓列表
    String MA_PRODUCTS_PUT_AWAY = "userHome/qryProductBatchList";
    //商品批次可售数及其他编辑信息
    String MA_MODIFY_COMMODITY = "producBatch/editProducBatch";
    //商品批次详情
    String MA_COMMODITY_DETAILS = "producBatch/qryProductBatchInfoById";
    //待审核商品批次列表
    String MA_PRODUCTS_WAIT_PUT_AWAY = "producBatch/qryPBatchAduitInfo";
    //商品批次批量下架
    String MA_WARE_BATCH_SOLD_OUT = "producBatch/editSoldOutPBbatchs";
    //商品批次下架
    String MA_PUT_DOWN_GOODS = "producBatch/editSoldOutPBbatch";
    //我的发布 商品批次可售未上档列表
    String MA_PRODUCTS_ABLE_FOCUS = "producBatch/qryPBatchAduitInfo";
    //我的发布 商品批次可售应用 品类Id
    String MA_PRODUCT_ABLE_FOCUS_PUT_CHECK = "producBatch/insertPBatchAduitInfo";
    //我的发布 删除批次
    String MA_PRODUCT_FOCUS_DELETE = "producBatch/delPBatchAduitInfo";
    //仓库 订单列表
    String MA_WARE_WAIT_ORDER = "regionOrder/qryWaitingOrderInfo";
    //仓库 一键接单
    String MA_WARE_ONE_KEY_ORDER = "waitingTakeOrder/editOrderAKey";

    /**
     * The value puts CK before WaitingTakeOrderInfo. That separates it from MA_ORDERS_WAIT_SALE
     * (qryWaitingTakeOrderInfo), which has the same prefix and action apart from those two
     * letters. The two constants live in different blocks and name different paths.
     */
    String MA_WARE_ONE_KEY_RECEIVE_ORDER = "waitingTakeOrder/qryCKWaitingTakeOrderInfo";

    /**
     * The Old suffix is the only difference from MA_WARE_RECEIVE_ORDER_CHECK just below. Both stay
     * defined, so each caller selects one path by name, and merging the two would send every
     * caller to a single path.
     */
    String MA_WARE_RECEIVE_ORDER_CHECK_OLD = "waitingTakeOrder/editCKWaitingTakeOrderInfoOld";

    /**
     * Edit counterpart of MA_WARE_ONE_KEY_RECEIVE_ORDER. Both use the waitingTakeOrder prefix and
     * end in CKWaitingTakeOrderInfo, with qry replaced by edit, so a mistyped verb would send a
     * query where an edit was meant or the reverse.
     */
    String MA_WARE_RECEIVE_ORDER_CHECK = "waitingTakeOrder/editCKWaitingTakeOrderInfo";

    //仓库 修改订单数量
    String MA_WARE_EDIT_ORDER_NUMBER = "waitingTakeOrder/editOrderNumbe";
    //仓库 编辑发货信息
    String MA_WARE_PO_EDIT_SHIPMENTS = "regionOrder/editOrderShipmentsInfo";
    //仓库 等待发货列表
    String MA_WARE_WAIT_SHIPMENT = "regionOrder/qryWaitingShipmentsInfo";
    //仓库 修改跟订单商品数量
    String MA_WARE_EDIT_GOODSNUMER = "regionOrder/editOrderGoodsNumber";
    //仓库 退货提交
    String MA_WARE_BACK_WAREHOUSE = "refund/editOrderBackWareHouse";
    //仓库 客户商品退货列表
    String MA_WARE_ORDER_RETURN_PRODUCTS = "refund/qryOrderReturnDisposeInfo";
    //仓库 待打单列表
    String MA_SALE_ORDER_WAIT_DELIVER_LIST = "deliver/qryOrderDeliverInfo";
    //仓库 提交打单接口
    String MA_WARE_PO_RECEIPT_ORDER = "deliver/whrOperateOrder";
    //仓库 维护后库存
    String MA_WARE_UPDATE_STOCK = "center/updateStock";
    //仓库 修改定价
    String MA_WARE_MODIFY_PRICE = "producBatch/editProdPrice";
    //修改确认价格
    String MODIFY_CONFIRM_PRICE = "producBatch/editProdPrice";
    //修改市场价格
    String MODIFY_MARKET_PRICE = "producBatch/editMarketPrice";
    //修改价格区间
    String MODIFY_PRICE_RANGE = "producBatch/editProdPrice2";

    //发布信息
    String MA_PUBLISH_INFORMATION = "information/inserInformation";

    /********************************************
     *  确认退货
     ********************************************
     */
    //确认退货
    String MA_CHECK_TO_EXAMINE = "refund/editFunctionaryRefunInfo";

    /********************************************
     *  财务--退款+退货
     ********************************************
     */
    //财务待收款订单
    String MA_ORDERS_WAIT_RECEIPT = "waitingPayment/qryWaitingPaymentInfo";
    //财务已收款订单
    String MA_ORDERS_PAID = "userHome/qryOrderPay";
    //财务修改订单总价
    String MA_ORDER_PRICE_CONFIRM = "waitingPayment/editOrderSumPrice";
    //财务退款
    String MA_ORDER_PRICE_RETURN = "refund/editOrderRefunInfo";
    //财务确认收款
    String MA_ORDER_CONFIRM_PRICE = "waitingPayment/editOrderConfirmReceipt";
    //财务部门下面的所有用户
    String MA_SALE_DEPT = "waitingPayment/queryDeptInfo";
    //财务修改修改价格记录
    String MA_TOTAL_PRICE_MODIFY_LIST = "waitingPayment/queryEditAInfo";


    /********************************************
     *  跟单
     ********************************************
     */
    //跟单管理 制单管理列表
    String MA_ORDER_LIST = "userHome/qryOrderTrackingInfo";
    //跟单管理 跟订单详情
    String MA_ORDER_DETAIL = "userHome/qryOrderDetailInfo";
    //跟单管理 制单管理列表 待确认商品价格数量
    String MA_ORDERS_WAIT_PRICE_CONFIRM = "waitingPricing/qryWaitingPricingInfo";
    //跟单管理 待售的订单列表
    String MA_ORDERS_WAIT_SALE = "waitingTakeOrder/qryWaitingTakeOrderInfo";
    //跟单管理 编辑待售的订单
    String MA_ORDERS_WAIT_SALE_MA = "waitingTakeOrder/editWaitingTakeOrderInfo";
    //跟单管理 确认收货
    String MA_ORDER_CONFIRM_RECEIVE = "receiving/editOrderReceivingInfo";
    //跟单管理 待收货的订单列表
    String MA_ORDERS_WAIT_RECEIVE = "receiving/qryOrderReceivingInfo";
    //跟单管理 退货的订单列表
    String MA_ORDERS_RETURN_PRODUCTS = "refund/qryOrderReturnInfo";
    //跟单管理 退货处理
    String MA_ORDER_SALES_RETURN = "refund/editOrderReturnInfo";
    //跟单管理 退款列表
    String MA_ORDERS_RETURN_MONEY = "refund/qryRefunInfo";
    //跟单管理 确认支付
    String MA_ORDERS_CONFIRM_PAY = "pay/confirmPay";
    //跟单管理 确认商品价格数量
    String MA_ORDER_PRODUCTS_PRICE_CONFIRM = "waitingPricing/editOrderGoodsInfoPrice";
    //跟单管理 确认发货
    String MA_ORDER_SEND_PRODUCTS = "deliver/editOrderDeliverGoods";
    // 跟单管理 查询已完成列表
    String MA_ORDERS_FINISH = "userHome/qryOrderFinishInfo";
    // 跟单管理 确认退款
    String MA_LEADER_CONFIRM_REFUND = "pay/refund";
    //报表统计 销售
    String MA_ORDER_FORM_SALE = "userHome/qryReportStatisticsone";
    //报表统计 价格
    String MA_ORDER_FORM_PRICE = "userHome/qryReportStatisticstwo";

    /********************************************
     *  制单新接口
     ********************************************
     */
    //待审核录入
    @Deprecated
    String MA_BUSINESS_LIST = "userHome/qryOrderUserAuditInfo";
    //审核客户信息
    String MA_BUSINESS_CHECK = "userHome/editOrderUserAudit";
    //出仓申请
    String MA_EX_WAREHOUSE = "userHome/editDeliveryApplicat";

    /********************************************
     *  老板新接口
     ********************************************
     */
    //待审核出仓
    String SALE_BOOS_EX_WAREHOUSE_AUDIT_LIST = "userHome/directorAuditList";
    //出仓审核
    String SALE_BOOS_EX_WAREHOUSE_AUDIT = "userHome/directorAudit";
    //出仓审核历史
    String SALE_BOOS_EX_WAREHOUSE_AUDIT_HISTORY_LIST = "userHome/directorAuditHistoryList";



    /**********************************************************************************
     *  业务员
     **********************************************************************************/
    //查询申请入仓列表
    String APPLY_PUT_AWAY_LIST = "orderWarehouseRecord/getUpperAuditList";
    //市场用户列表
    String MARKET_USER_LIST = "orderWarehouseRecord/getUserInfo";
    //查询申请原生成库存
    String IM_WAREHOUSE_NEW_HISTORY_LIST = "orderWarehouseRecord/getNewWareSubRecords";
    //查询申请仓库记录  仓库  老版
    String IM_WAREHOUSE_HISTORY_LIST = "orderWarehouseRecord/getWareSubRecords";
    //查询申请入仓 领导审核列表
    String IM_WAREHOUSE_AUDIT_LIST = "orderWarehouseRecord/getWarehouseRecord";

    //查询申请入仓 审核 领导审核详情
    String IM_WAREHOUSE_AUDIT_DETAIL = "orderWarehouseRecord/queryRecordDetail";
    //查询申请入仓 审核 老板审核 生成入仓申请
    String IM_WAREHOUSE_APPLY = "orderWarehouseRecord/firstTrial";
    //查询申请入仓 审核 上架详情
    String P_PUT_AWAY_AUDIT = "orderWarehouseRecord/confirmWProduct";
    //查询申请入仓 审核 上架修改
    String IM_WAREHOUSE_UPDATE = "orderWarehouseRecord/updateWProduct";
    //查询提交入仓申请 所有用户
    String WAREHOUSE_LIST = "orderWarehouseRecord/getDeptInfo";
    //当前登录用户的部门信息
    String DEPT_INFO_LIST = "orderWarehouseRecord/getLoginDeptInfo";
    //查询员工修改折扣审核列表 领导
    String LOW_PRICE_AUDIT_LIST = "orderMinPriceApply/minPriceApplyList";
    //业务员提交低价申请
    String LOW_PRICE_AUDIT_APPLY = "orderMinPriceApply/minPriceSaleApply";
    //业务员低价申请列表
    String LOW_PRICE_SALE_AUDIT_LIST = "orderMinPriceApply/minPriceApplySaleList";
    //领导审核低价申请
    String LOW_PRICE_AUDIT = "orderMinPriceApply/minPriceApproved";

    //入仓申请驳回
    String IM_WAREHOUSE_REFUSE = "orderWarehouseRecord/warehouseTurn";

    //低价申请上传图片/视频
    String LOW_PRICE_UPLOAD_VIDEO = "orderMinPriceApply/addImgInfo";

    // 仓库统计
    String WAREHOUSE_STATISTIC = "orderWarehouseRecord/saleStockReport";
    //生成入仓申请
    String PRODUCT_PUT_AWAY = "orderWarehouseRecord/produceSubmitApply";
    //仓库人员生成出仓申请
    String MA_SALE_PUT_AWAY = "orderWarehouseRecord/saleSubmitApply";
    //财务审核账期
    String GEN_AUDIT_DELAY = "orderUser/financeSettlementPeriod";
    //延期审核历史
    String AUDIT_DELAY_HISTORY = "order/orderSettlementLog/list";
    //业务员申请账期
    String SALE_LEADER_DELAY_APPLY = "orderUser/applySettlementPeriod";
    //注册用户
    String MA_REGISTER_MERCHANT = "orderUser/userRegister";

    //业务员直接添加商户
    String MA_SALE_ADD_MERCHANT = "orderUser/addOrderUser";
    //领导查询账期审核列表
    String GEN_AUDIT_DELAY_LIST = "orderUser/settlementPeriodList";

    //已审核用户
    String MA_AUDIT_HISTORY_LIST = "orderUser/historyOrderUserList";
    //业务员添加商户审核列表
    String SALE_ADD_MERCHANT_HISTORY_LIST = "orderUser/saleSelectAuditList";
    //公司补录用户列表
    String MA_GENERAL_MGR_USER_LIST = "orderUser/generalManagerOrderUserList";
    //经理待审核数量
    @Deprecated
    String MGR_AUDIT_UNREAD = "orderUser/generalManagerNum";
    //经理审核
    String MA_GENERAL_MGR_AUDIT = "orderUser/generalManagerAudit";
    //老板审核列表
    String MA_BOSS_AUDIT_USER_LIST = "orderUser/auditOrderUserList";
    //老板待审核数量
    String SALE_BOSS_UNREAD = "orderUser/salesDirectorNum";
    //老板审核
    String MA_BOSS_AUDIT = "orderUser/salesDirectorAudit";
    //老板审核历史
    String SALE_BOSS_AUDIT_HISTORY_LIST = "orderUser/salesDirectorHistoryList";

    //第三方售卖平台
    //条件查询第三方售卖平台数据
    String THIRD_PARTY_QUERY = "thirdMerch/querySaleOrderInfo";
    /**
     * Unlabelled; it sits with THIRD_PARTY_QUERY under the thirdMerch prefix and asks for
     * allowance info. THIRD_PARTY_SCORE right after shares the THIRD_PARTY name but uses the
     * userHome prefix, so the name alone does not tell which prefix a third-party entry uses.
     */
    String THIRD_PARTY_ALLOWANCE = "thirdMerch/queryAllowanceInfo";
    //统计金额
    String THIRD_PARTY_SCORE = "userHome/statisticsAmount";

    /**********************************************************************************
     *  直接售卖
     **********************************************************************************/
    //我的汇报列表 门店
    String MA_P_FORM_LIST = "center/queryBusiRep";
    //我的汇报列表 地采
    String MA_SALE_FORM_LIST = "center/querySaleReport";
    //我的汇报列表 综合
    String MA_LE_FORM_LIST = "center/queryAdminReport";
    //销售经理 汇报记录
    String MA_HISTROY_LIST = "center/queryManaHisRec";

    //联系人
    String MA_MESSAGE_LIST = "center/queryOSMessage";
    //查询所有市场
    String MA_P_QUERY_ALL_MARKET = "center/queryAllMarket";

    /**********************************************************************************
     *  地采
     **********************************************************************************/
    //业务员下单
    String MA_SALE_PO_RECEIPT_ORDER = "deliver/salePlaceOrder";
    //查询地采 业务线查看 功能列表
    String MA_SALE_PO_SALEDELIVER = "deliver/querySaleDeliver";
    //显示上架待发货商品批次列表
    String MA_SALE_PO_WAIT_SHELF = "regionOrder/qryOrderWaitingStayOnInfo";
    //上架历史记录
    String MA_SALE_PO_SHELF_HISTROY_LIST = "regionOrder/qryProductGoodHistoryInfo";
    //领导审核获取转货单（添加订单）
    String MA_SALE_PLACE_ORDER_LIST = "regionOrder/vaaletOrderMainDirList";

    //领导审核获取商品批次列表
    String MA_SALE_PLACE_ORDER_BATCH_LIST = "regionOrder/vaaletOrderProductBatchList";
    //领导审核获取获取客户信息
    String MA_SALE_USER_ADDRESS_INFO = "regionOrder/regionAdressInfo";
    //领导审核提交订单
    String MA_SALE_VALET_ORDER_INFO = "regionOrder/insertValetOrderInfo";
    //领导审核订单转单列表
    String MA_SALE_PLACE_ORDER_HISTROY = "regionOrder/qrySeeGoodsValetOrderInfo";
    //业务员修改价格
    String MA_SALE_MODIFY_PRICE = "regionOrder/editSgPrice";

    //取消上架
    String MA_SALE_PO_EDIT_SHELF = "regionOrder/editStayOrderStatus";
    //下架
    String MA_SALE_PO_EDIT_HAS_SHELF = "regionOrder/editSoldOutOrderStatus";
    //已上架历史记录
    String MA_SALE_PO_HAS_SHELF = "regionOrder/qryOnOrderStayOnInfo";

    /********************************************
     *  业务线查看
     ********************************************
     */
    //业务线查看 代下单列表
    String MA_LE_PO_CHECK_LIST = "regionOrder/qrySeeGoodsValetAditInfo";
    //业务线查看 代下单审核
    String MA_LE_PO_CHECK = "regionOrder/editSeeGoodsValetAditInfo";
    //业务线查看 代下单审核历史
    String MA_LE_PO_CHECK_HISTROY_LIST = "regionOrder/qrySeeGoodsValetOrderInfo2";

    //业务线查看 接收订单列表
    String MA_SALE_PO_RECEIVE_LIST = "regionOrder/qryWaitingReceivingInfo";
    //业务线查看 接收订单
    String MA_SALE_PO_RECEIVE = "regionOrder/editWaitingReceivingStatus";
    //业务线查看 历史接收订单
    String MA_SALE_PO_RECEIVE_HISTROY_LIST = "regionOrder/qryOrderHistoryInfo";

    //修改合计金额列表
    String SALE_BOSS_AUDIT_TOTAL_PRICE_MODIFY_LIST = "deliver/queryAmountApr";
    //修改订单合计金额
    String MA_SALE_TOTAL_PRICE_MODIFY = "deliver/editOrderAmount";
    //查询退货列表
    String SALE_RETURN_HISTORY_LIST = "orderSalesAudit/salesAllList";
    /**
     * Unlike every other entry, this one and the next two hold a bare digit with no prefix and no
     * slash, so they do not follow the prefix/action form used everywhere else. Their names follow
     * the list, history-list and audit pattern of nearby approval blocks, but the values carry
     * none of that.
     */
    String SALE_LEADER_ALLOCATE_AUDIT_LIST = "3";
    /**
     * Its value differs from the constant above and the one below only in the digit. The three can
     * be told apart by value alone, and reordering or renumbering them changes which name maps to
     * which value.
     */
    String SALE_LEADER_ALLOCATE_AUDIT_HISTORY_LIST = "4";
    /**
     * Last of the digit-valued entries. It is still a String like the rest, so a check against it
     * must compare the text "5" with equals, not the number 5. A value typed as a number never
     * matches it.
     */
    String SALE_LEADER_ALLOCATE_AUDIT = "5";

    /*******************************************************************************
     *  上榜
     *******************************************************************************
     */
     //查询领导审批列表
    String SALE_LEADER_RETURN_WAREHOUSE_AUDIT_LIST = "orderSalesAudit/salesAuditList";
    //领导审核
    String SALE_LEADER_RETURN_WAREHOUSE_AUDIT = "orderSalesAudit/salesAudit";
    //下拉筛选列表
    String SALE_RETURN_WAREHOUSE_PITCH_LIST = "orderSalesAudit/getCodeAndName";
    //业务员申请退仓审核
    String SALE_APPLY_RETURN_WAREHOUSE = "orderSalesAudit/submitSalesAudit";
    //查询中心审核列表
    String WARE_RETURN_CENTER_AUDIT_LIST = "orderSalesAudit/warehouseHistoryList";
    //中心确认退仓
    String WARE_RETURN_CENTER_AUDIT = "orderSalesAudit/warehouseConfirm";
    //老板代审
    String SALE_BOSS_TOTAL_PRICE_AUDIT = "deliver/salesApproval";
    //老板历史代审
    String SALE_BOSS_CHECK_TOTAL_PRICE_HISTORY_LIST = "deliver/queryHisAmountApr";

    //销售负责人审核
    String REVIEW_BY_THE_HEAD_OF_SALES = "deliver/salesApproval";
    //经理审核
    String GENERAL_TOTAL_PRICE_REVIEW = "deliver/adminApproval";
    //经理查询代审
    String GENERAL_MANAGER_REVIEW_LIST = "deliver/queryAmountAprByAd";
    // 经理审核
    String GENERAL_TOTAL_PRICE_AUDIT = "deliver/adminApproval ";
    //仓库 驳回订单
    String MA_WARE_WAIT_ORDER_REFUSE = "deliver/whrOperateOrder";
}
