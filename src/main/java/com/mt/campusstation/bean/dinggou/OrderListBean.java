/*
 * Holds one order record as a plain data object with getters and setters and no logic of its own.
 * The same class is reused at several depths, since StudentInfo, CustomMade and each entry of
 * Items are themselves OrderListBean instances. One instance can therefore carry order header data
 * (numbers, totals, consignee), item data (SKU, size, body measurements, quantity), student data
 * and pickup data. Order state is kept as several independent 0/1 int flags, each paired with a
 * display text, alongside a string OrderStatus code. Fields never set keep their Java defaults:
 * null for objects, 0 for ints and floats, false for booleans.
 */
package com.mt.campusstation.bean.dinggou;

import java.util.List;

/**
 * 项目名称：campusstation  类描述：订单 item实体
 */
public class OrderListBean extends OrderResponeBean {

    /**
     * DetailId is separate from the OrderInfoID inherited from OrderResponeBean, and nothing in
     * this class links the two values.
     */
    private String DetailId;
    /**
     * 商品信息
     */
    private String SkuId;
    /**
     * Size and body measurement values are all Strings, so a caller must parse them before any
     * arithmetic or comparison. An unset value is null, not an empty string.
     */
    private String SizeId;
    private String SizeModel;
    private String Stature;
    private String Bust;
    private String Waist;
    private String Hip;
    /**
     * Quantity is a String as well, so a count that was never set reads as null rather than 0.
     */
    private String Quantity;
    private String ProjectId;
    /**
     * Defaults to false, so an item reads as not customizable until the flag is set.
     */
    private boolean CanModifySize;   // 是否可定制
    private String ProjectName;
    private String SkuName;
    private String Address;
    /**
     * CanPay is a boolean, while the pickup switch CanPick further down is a 0/1 int, so the two
     * permission fields are tested differently.
     */
    private boolean CanPay;

    /**
     * This is a nested OrderListBean. Getters such as getStudentName read this object's own
     * fields, not those of StudentInfo, so callers must read from the level that was actually
     * filled.
     */
    private OrderListBean StudentInfo;    // 学生信息
    private String StudentId;
    private String StudentName;
    private String Sex;
    private String SchoolId;
    private String SchoolName;
    private String ClassId;
    private String ClassName;
    private String GradeId;
    private String GradeName;
    private String HeadImg;
    /**
     * Holds child entries of the same type. Each child may carry its own Items, StudentInfo or
     * CustomMade, so the structure can nest to any depth. The field is null when never set.
     */
    private List<OrderListBean> Items;

    /**
     * 已领取数量
     */
    private String Sum;
    private String Content;
    private String InvoiceTitle;

    /**
     * 已到货状态，1是已到货（可领取，可查看取货码），0是未到货
     */
    private int ArrivalStatus;
    /**
     * Its accessors are isComment and setComment, so bean-property tools see a property named
     * comment while the field itself is named isComment.
     */
    private boolean isComment;

    /**
     * OrderNo and OrderNumber are separate fields with their own accessors, and setting one leaves
     * the other unchanged.
     */
    private String OrderNo;
    /**
     * Money values use mixed types. TotalFee and Price are Strings, OrderTotal and OrderProduct
     * are floats, and OrderCarriage and OrderFavorable are ints, so any total that combines them
     * needs conversion first.
     */
    private String TotalFee;
    private float OrderTotal;
    private float OrderProduct;
    private String Price;

    private int IncDetailCount;
    private int OrderCarriage;
    private int OrderFavorable;

    private String DeliveryShop;
    /**
     * Stays null until setCustomMade is called, and holds another OrderListBean nested inside this
     * one.
     */
    private OrderListBean CustomMade = null;
    public boolean isCanPay() {
        return CanPay;
    }

    public void setCanPay(boolean canPay) {
        CanPay = canPay;
    }

    public void setCustomMade(OrderListBean customMade) {
        CustomMade = customMade;
    }

    public String getStature() {
        return Stature;
    }

    public void setStature(String stature) {
        Stature = stature;
    }

    public String getBust() {
        return Bust;
    }

    public void setBust(String bust) {
        Bust = bust;
    }

    public String getWaist() {
        return Waist;
    }

    public void setWaist(String waist) {
        Waist = waist;
    }

    public String getHip() {
        return Hip;
    }

    public void setHip(String hip) {
        Hip = hip;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    /**
     * Reads the OrderStatus field declared further down. Java allows a method body to use a field
     * declared later in the class.
     */
    public String getOrderStatus() {
        return OrderStatus;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public OrderListBean getCustomMade() {
        return CustomMade;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getDetailId() {
        return DetailId;
    }

    public void setDetailId(String detailId) {
        DetailId = detailId;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }

    public String getSizeId() {
        return SizeId;
    }

    public void setSizeId(String sizeId) {
        SizeId = sizeId;
    }

    public String getSizeModel() {
        return SizeModel;
    }

    public void setSizeModel(String sizeModel) {
        SizeModel = sizeModel;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public boolean isCanModifySize() {
        return CanModifySize;
    }

    public void setCanModifySize(boolean canModifySize) {
        CanModifySize = canModifySize;
    }

    /**
     * Returns the stored list reference itself, so changes made through it also change this bean.
     */
    public List<OrderListBean> getItems() {
        return Items;
    }

    /**
     * Stores the given reference without copying, so the caller and this bean share the same list
     * afterwards.
     */
    public void setItems(List<OrderListBean> items) {
        Items = items;
    }

    public OrderListBean getStudentInfo() {
        return StudentInfo;
    }

    public void setStudentInfo(OrderListBean studentInfo) {
        StudentInfo = studentInfo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getSum() {
        return Sum;
    }

    public void setSum(String sum) {
        Sum = sum;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(String totalFee) {
        TotalFee = totalFee;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    private String OrderStatus;         // 订单状态 0:待付款 1:已付款 2:已发货 3:已完成 4:已退款 5:已关闭

    /**
     * OrderStatus is a single string code, while the int flags below record each stage
     * independently. Nothing here keeps the code and the flags consistent with each other.
     */
    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    /**
     * An unset ArrivalStatus is 0, which the field comment reads as not arrived, so a missing
     * value looks the same as "not arrived".
     */
    public int getArrivalStatus() {
        return ArrivalStatus;
    }

    public void setArrivalStatus(int arrivalStatus) {
        ArrivalStatus = arrivalStatus;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    /**
     * 已付款状态，1是已付款，0是未付款
     */
    private int PaymentStatus;
    /**
     * 已发货状态，1是已发货，0是未发货
     */
    private int SendStatus;
    /**
     * 已取货状态，1是已取货，0是未取货
     */
    private int PickStatus;
    /**
     * 待晒单状态，1是已晒单，0是未晒单
     */
    private int ReviewStatus;
    /**
     * 已退货状态，1是已退货，0是未退货
     */
    private int ReturnStatus;
    /**
     * 已关闭状态，1是已关闭，0是未关闭
     */
    private int CloseStatus;
    /**
     * 已付款状态文本
     */
    private String PaymentStatusText;
    /**
     * 已发货状态文本
     */
    private String SendStatusText;
    /**
     * 已取货状态文本
     */
    private String PickStatusText;
    /**
     * 待晒单状态文本
     */
    private String ReviewStatusText;
    /**
     * 已退货状态文本
     */
    private String ReturnStatusText;
    /**
     * 已关闭状态文本
     */
    private String CloseStatusText;
    /**
     * 取货开关，1是开启，0是关闭
     */
    private int CanPick;
    /**
     * 二维码，base64字符串
     */
    private String PickQrcode;
    /**
     * 验证号
     */
    private String PickVcode;
    /**
     * 取货说明
     */
    private String PickExplain;
    /**
     * 取货提醒
     */
    private String PickAwake;

    /**
     * Each status flag and its text field are set independently. For example, a bean with
     * PaymentStatus 1 still has a null PaymentStatusText if only the flag was set.
     */
    public int getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public int getSendStatus() {
        return SendStatus;
    }

    public void setSendStatus(int sendStatus) {
        SendStatus = sendStatus;
    }

    public int getPickStatus() {
        return PickStatus;
    }

    public void setPickStatus(int pickStatus) {
        PickStatus = pickStatus;
    }

    public int getReviewStatus() {
        return ReviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        ReviewStatus = reviewStatus;
    }

    public int getReturnStatus() {
        return ReturnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        ReturnStatus = returnStatus;
    }

    public int getCloseStatus() {
        return CloseStatus;
    }

    public void setCloseStatus(int closeStatus) {
        CloseStatus = closeStatus;
    }

    public String getPaymentStatusText() {
        return PaymentStatusText;
    }

    public void setPaymentStatusText(String paymentStatusText) {
        PaymentStatusText = paymentStatusText;
    }

    public String getSendStatusText() {
        return SendStatusText;
    }

    public void setSendStatusText(String sendStatusText) {
        SendStatusText = sendStatusText;
    }

    public String getPickStatusText() {
        return PickStatusText;
    }

    public void setPickStatusText(String pickStatusText) {
        PickStatusText = pickStatusText;
    }

    public String getReviewStatusText() {
        return ReviewStatusText;
    }

    public void setReviewStatusText(String reviewStatusText) {
        ReviewStatusText = reviewStatusText;
    }

    public String getReturnStatusText() {
        return ReturnStatusText;
    }

    public void setReturnStatusText(String returnStatusText) {
        ReturnStatusText = returnStatusText;
    }

    public String getCloseStatusText() {
        return CloseStatusText;
    }

    public void setCloseStatusText(String closeStatusText) {
        CloseStatusText = closeStatusText;
    }

    /**
     * An unset CanPick is 0, the same value the field comment gives for the switch being closed.
     */
    public int getCanPick() {
        return CanPick;
    }

    public void setCanPick(int canPick) {
        CanPick = canPick;
    }

    public String getPickQrcode() {
        return PickQrcode;
    }

    public void setPickQrcode(String pickQrcode) {
        PickQrcode = pickQrcode;
    }

    public String getPickVcode() {
        return PickVcode;
    }

    public void setPickVcode(String pickVcode) {
        PickVcode = pickVcode;
    }

    public String getPickExplain() {
        return PickExplain;
    }

    public void setPickExplain(String pickExplain) {
        PickExplain = pickExplain;
    }

    public String getPickAwake() {
        return PickAwake;
    }

    public void setPickAwake(String pickAwake) {
        PickAwake = pickAwake;
    }

    /**
     * Holds OrderDetailBean elements, not OrderListBean, so this list is separate from Items and
     * is filled on its own.
     */
    public List<OrderDetailBean> getOrderDetail() {
        return OrderDetail;
    }

    public void setOrderDetail(List<OrderDetailBean> orderDetail) {
        OrderDetail = orderDetail;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getOrderDateTime() {
        return OrderDateTime;
    }

    public void setOrderDateTime(String orderDateTime) {
        OrderDateTime = orderDateTime;
    }

    public String getOrderDateTimeText() {
        return OrderDateTimeText;
    }

    public void setOrderDateTimeText(String orderDateTimeText) {
        OrderDateTimeText = orderDateTimeText;
    }

    public String getOrderStatusText() {
        return OrderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        OrderStatusText = orderStatusText;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getContactMobile() {
        return ContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        ContactMobile = contactMobile;
    }

    /**
     * ReceiveAddress is independent of the Address field above, and each has its own accessor.
     */
    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    /**
     * Floats that were never set read as 0.0f, so a zero total cannot be told apart from a missing
     * one.
     */
    public float getOrderTotal() {
        return OrderTotal;
    }

    public void setOrderTotal(float orderTotal) {
        OrderTotal = orderTotal;
    }

    public float getOrderProduct() {
        return OrderProduct;
    }

    public void setOrderProduct(float orderProduct) {
        OrderProduct = orderProduct;
    }

    public int getIncDetailCount() {
        return IncDetailCount;
    }

    public void setIncDetailCount(int incDetailCount) {
        IncDetailCount = incDetailCount;
    }

    public int getOrderCarriage() {
        return OrderCarriage;
    }

    public void setOrderCarriage(int orderCarriage) {
        OrderCarriage = orderCarriage;
    }

    public int getOrderFavorable() {
        return OrderFavorable;
    }

    public void setOrderFavorable(int orderFavorable) {
        OrderFavorable = orderFavorable;
    }

    public String getDeliveryShop() {
        return DeliveryShop;
    }

    public void setDeliveryShop(String deliveryShop) {
        DeliveryShop = deliveryShop;
    }

    private List<OrderDetailBean> OrderDetail;

    private String OrderNumber;

    private String OrderDateTime;

    private String OrderDateTimeText;

    private String OrderStatusText;
    /**
     * 收货人
     */
    private String Consignee;
    /**
     * 收货人电话
     */
    private String ContactMobile;
    /**
     * 收货地址
     */
    private String ReceiveAddress;

    /**
     * Widens Object.clone to public. Object.clone copies only field references, so lists and
     * nested beans are shared with the copy. It succeeds only when the class implements Cloneable
     * and throws CloneNotSupportedException otherwise.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
