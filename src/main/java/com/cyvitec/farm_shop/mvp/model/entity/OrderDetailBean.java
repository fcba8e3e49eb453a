/*
 * Holds the detail of one order as a serializable bean: identifiers, status and tip texts, courier
 * and receiver contact data, shop data, amounts kept as strings, map coordinates and a list of
 * OrderDetailItems. Values go in through setters and come out through getters, and toString,
 * equals and hashCode read each field's value through those getters rather than the fields. The
 * four coordinate getters replace a value that ListUtils.isEmptyString reports empty with "0.0"
 * and store it back, so any read can change the object's state, including a toString, equals or
 * hashCode call. equals works with canEqual so that both objects must accept the comparison.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import app.util2.ListUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean implements Serializable{

    /**
     * Order identifier; equals does not treat it as a key, so two beans with the same orderId
     * still differ when any other field differs.
     */
    private String orderId;
    /**
     * Order status kept as free text; nothing in this class checks it against a set of known
     * values.
     */
    private String status;
    /**
     * Tip text for the order; like the other strings it stays null when never set, and equals and
     * hashCode both accept null.
     */
    private String orderTips;
    private String compensationTips;
    private String orderSubTips;
    /**
     * Courier id, name, image URL and phone are kept exactly as given, with no format check.
     */
    private String deliveryManId;
    private String deliveryMan;
    private String deliveryManImageUrl;
    private String deliveryManPhone;
    /**
     * Delivery time kept as a string; this class never parses it, so its format is whatever the
     * setter received.
     */
    private String deliveryTime;
    /**
     * Receiver address, name and phone, stored as plain text and compared like the other string
     * fields.
     */
    private String address;
    private String receiverName;
    private String receivePhone;
    /**
     * Amounts in this class are strings, so no rounding or arithmetic happens here, and "1.0" and
     * "1.00" are different values to equals.
     */
    private String giftCardPay;
    /**
     * Shop id, name and address, carried as text with no link to any other field in this class.
     */
    private String shopId;
    private String shopName;
    private String shopAddress;
    /**
     * Order remark and stock-out tip text, stored and returned unchanged.
     */
    private String orderRemark;
    private String stockOutTips;
    /**
     * Delivery mode kept as a string with no validation against known modes.
     */
    private String deliveryMode;
    /**
     * Courier coordinates; they hold whatever the setter stored until the matching getter first
     * runs, after which a value reported empty becomes "0.0".
     */
    private String baiduRiderLatitude;
    private String baiduRiderLongitude;
    /**
     * Amount fields from original total to actual pay; this class never checks that discounts,
     * fees and deductions add up to actualPay.
     */
    private String originTotal;
    private String discount;
    private String couponDiscount;
    private String freightFee;
    private String pointsDeduction;
    private String actualPay;
    /**
     * Order code and date strings, compared and hashed like the other text fields.
     */
    private String orderCode;
    private String orderDate;
    /**
     * Pay type as an int, so it reads 0 when never set; equals compares it with != before any
     * reference field.
     */
    private int payType;
    /**
     * Shop-side coordinates, which get the same "0.0" default as the courier coordinates when
     * read.
     */
    private String baiduLongitude;
    private String baiduLatitude;
    /**
     * Invoice flag stored as a string rather than a boolean, so its values are whatever the source
     * supplied.
     */
    private String hasInvoice;
    /**
     * Time text for balance payment, kept as given and not parsed here.
     */
    private String ablePayBalanceTime;
    /**
     * Comment status and fix tips are strings with no validation.
     */
    private String commentStatus;
    private String fixTips;
    /**
     * After-sale timeout as an int, 0 when never set, compared directly in equals and added
     * directly into hashCode.
     */
    private int afterSaleTimeout;
    /**
     * Packing cost total kept as a string like the other amounts.
     */
    private String totalPackingCost;
    /**
     * Line items of the order; setItems and getItems pass the same list reference, so callers
     * share that list with this bean.
     */
    private List<OrderDetailItems> items;

    /**
     * Stores the value as given; none of the setters in this class checks for null or format.
     */
    public void setActualPay(String actualPay) {
        this.actualPay = actualPay;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Any int is kept, including negative values; there is no range check.
     */
    public void setAfterSaleTimeout(int afterSaleTimeout) {
        this.afterSaleTimeout = afterSaleTimeout;
    }

    /**
     * A value stored here that ListUtils.isEmptyString reports empty is not rejected;
     * getBaiduLatitude later overwrites it with "0.0".
     */
    public void setBaiduLatitude(String baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    /**
     * Same rule as the latitude setter: no check here, and the getter supplies "0.0" for a value
     * reported empty.
     */
    public void setBaiduLongitude(String baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    /**
     * Rider latitude follows the same rule; the substitution happens only when
     * getBaiduRiderLatitude is called.
     */
    public void setBaiduRiderLatitude(String baiduRiderLatitude) {
        this.baiduRiderLatitude = baiduRiderLatitude;
    }

    /**
     * Rider longitude follows the same rule as the other coordinate setters.
     */
    public void setBaiduRiderLongitude(String baiduRiderLongitude) {
        this.baiduRiderLongitude = baiduRiderLongitude;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setCompensationTips(String compensationTips) {
        this.compensationTips = compensationTips;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setDeliveryMan(String deliveryMan) {
        this.deliveryMan = deliveryMan;
    }

    public void setDeliveryManId(String deliveryManId) {
        this.deliveryManId = deliveryManId;
    }

    public void setDeliveryManImageUrl(String deliveryManImageUrl) {
        this.deliveryManImageUrl = deliveryManImageUrl;
    }

    public void setDeliveryManPhone(String deliveryManPhone) {
        this.deliveryManPhone = deliveryManPhone;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFixTips(String fixTips) {
        this.fixTips = fixTips;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    public void setGiftCardPay(String giftCardPay) {
        this.giftCardPay = giftCardPay;
    }

    public void setHasInvoice(String hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderSubTips(String orderSubTips) {
        this.orderSubTips = orderSubTips;
    }

    public void setOrderTips(String orderTips) {
        this.orderTips = orderTips;
    }

    public void setOriginTotal(String originTotal) {
        this.originTotal = originTotal;
    }

    /**
     * Any int is kept as the pay type; no range check is made.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPointsDeduction(String pointsDeduction) {
        this.pointsDeduction = pointsDeduction;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStockOutTips(String stockOutTips) {
        this.stockOutTips = stockOutTips;
    }

    public void setTotalPackingCost(String totalPackingCost) {
        this.totalPackingCost = totalPackingCost;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * getItems, toString, equals and hashCode.
     */
    public void setItems(List<OrderDetailItems> items) {
        this.items = items;
    }

    /**
     * Returns the stored string unchanged; amounts are not formatted or converted here.
     */
    public String getActualPay() {
        return actualPay;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the primitive, so an unset timeout reads as 0 and never null.
     */
    public int getAfterSaleTimeout() {
        return afterSaleTimeout;
    }

    /**
     * When ListUtils.isEmptyString reports the field empty, writes "0.0" into it before returning,
     * so this getter never hands back that empty value and the field keeps "0.0" afterwards,
     * including in serialized form.
     */
    public String getBaiduLatitude() {
        if (ListUtils.isEmptyString(baiduLatitude)) {
            baiduLatitude = "0.0";
        }
        return baiduLatitude;
    }

    /**
     * Same lazy default as the latitude getter; once "0.0" is written, later calls return it until
     * a setter stores a new value.
     */
    public String getBaiduLongitude() {
        if (ListUtils.isEmptyString(baiduLongitude)) {
            baiduLongitude = "0.0";
        }
        return baiduLongitude;
    }

    /**
     * Applies the "0.0" default to the rider latitude, changing the field on the first call that
     * finds it empty.
     */
    public String getBaiduRiderLatitude() {
        if (ListUtils.isEmptyString(baiduRiderLatitude)) {
            baiduRiderLatitude = "0.0";
        }
        return baiduRiderLatitude;
    }

    /**
     * Applies the "0.0" default to the rider longitude, with the same write-back as the other
     * coordinate getters.
     */
    public String getBaiduRiderLongitude() {
        if (ListUtils.isEmptyString(baiduRiderLongitude)) {
            baiduRiderLongitude = "0.0";
        }
        return baiduRiderLongitude;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getCompensationTips() {
        return compensationTips;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getDeliveryMan() {
        return deliveryMan;
    }

    public String getDeliveryManId() {
        return deliveryManId;
    }

    public String getDeliveryManImageUrl() {
        return deliveryManImageUrl;
    }

    public String getDeliveryManPhone() {
        return deliveryManPhone;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFixTips() {
        return fixTips;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public String getGiftCardPay() {
        return giftCardPay;
    }

    public String getHasInvoice() {
        return hasInvoice;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public String getOrderSubTips() {
        return orderSubTips;
    }

    public String getOrderTips() {
        return orderTips;
    }

    public String getOriginTotal() {
        return originTotal;
    }

    /**
     * Returns the primitive pay type, 0 when it was never set.
     */
    public int getPayType() {
        return payType;
    }

    public String getPointsDeduction() {
        return pointsDeduction;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStatus() {
        return status;
    }

    public String getStockOutTips() {
        return stockOutTips;
    }

    public String getTotalPackingCost() {
        return totalPackingCost;
    }

    /**
     * Returns the stored list itself, which is null if setItems was never called.
     */
    public List<OrderDetailItems> getItems() {
        return items;
    }

    /**
     * Included in toString, equals and hashCode even though it is declared after the other
     * accessors.
     */
    public String getAblePayBalanceTime() {
        return ablePayBalanceTime;
    }

    public void setAblePayBalanceTime(String ablePayBalanceTime) {
        this.ablePayBalanceTime = ablePayBalanceTime;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so printing the bean replaces empty coordinates
        // with "0.0" in the object itself; items is rendered by the list's own toString.
        return "OrderDetailBean(" +
                "orderId=" + this.getOrderId() +
                ", status=" + this.getStatus() +
                ", orderTips=" + this.getOrderTips() +
                ", compensationTips=" + this.getCompensationTips() +
                ", orderSubTips=" + this.getOrderSubTips() +
                ", deliveryManId=" + this.getDeliveryManId() +
                ", deliveryMan=" + this.getDeliveryMan() +
                ", deliveryManImageUrl=" + this.getDeliveryManImageUrl() +
                ", deliveryManPhone=" + this.getDeliveryManPhone() +
                ", deliveryTime=" + this.getDeliveryTime() +
                ", address=" + this.getAddress() +
                ", receiverName=" + this.getReceiverName() +
                ", receivePhone=" + this.getReceivePhone() +
                ", giftCardPay=" + this.getGiftCardPay() +
                ", shopId=" + this.getShopId() +
                ", shopName=" + this.getShopName() +
                ", shopAddress=" + this.getShopAddress() +
                ", orderRemark=" + this.getOrderRemark() +
                ", stockOutTips=" + this.getStockOutTips() +
                ", deliveryMode=" + this.getDeliveryMode() +
                ", baiduRiderLatitude=" + this.getBaiduRiderLatitude() +
                ", baiduRiderLongitude=" + this.getBaiduRiderLongitude() +
                ", items=" + this.getItems() +
                ", originTotal=" + this.getOriginTotal() +
                ", discount=" + this.getDiscount() +
                ", couponDiscount=" + this.getCouponDiscount() +
                ", freightFee=" + this.getFreightFee() +
                ", pointsDeduction=" + this.getPointsDeduction() +
                ", actualPay=" + this.getActualPay() +
                ", orderCode=" + this.getOrderCode() +
                ", orderDate=" + this.getOrderDate() +
                ", payType=" + this.getPayType() +
                ", baiduLongitude=" + this.getBaiduLongitude() +
                ", baiduLatitude=" + this.getBaiduLatitude() +
                ", hasInvoice=" + this.getHasInvoice() +
                ", ablePayBalanceTime=" + this.getAblePayBalanceTime() +
                ", commentStatus=" + this.getCommentStatus() +
                ", fixTips=" + this.getFixTips() +
                ", afterSaleTimeout=" + this.getAfterSaleTimeout() +
                ", totalPackingCost=" + this.getTotalPackingCost() +
                ")";
    }

    /**
     * Returns true for any OrderDetailBean, including subclass instances; equals calls it on the
     * other object, so a subclass that overrides it can refuse equality from both sides.
     */
    public boolean canEqual(Object other) {
        return other instanceof OrderDetailBean;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal without reading any field, so no coordinate default is
        // written in that case.
        if (o == this) return true;
        // null fails instanceof, so equals(null) returns false without reading any field.
        if (!(o instanceof OrderDetailBean)) return false;
        OrderDetailBean other = (OrderDetailBean) o;
        // Asks the other object whether it accepts this one, which keeps equals symmetric when a
        // subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        // The two int fields are checked first; after them each reference field is tested in turn,
        // and the first difference returns false.
        if (this.getPayType() != other.getPayType()) return false;
        if (this.getAfterSaleTimeout() != other.getAfterSaleTimeout()) return false;
        Object this$orderId = this.getOrderId();
        Object other$orderId = other.getOrderId();
        // Null-safe test used for each reference field: both null counts as equal, exactly one
        // null as unequal, otherwise String.equals decides, so null against "1" is unequal.
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        Object this$status = this.getStatus();
        Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        Object this$orderTips = this.getOrderTips();
        Object other$orderTips = other.getOrderTips();
        if (this$orderTips == null ? other$orderTips != null : !this$orderTips.equals(other$orderTips)) return false;
        Object this$compensationTips = this.getCompensationTips();
        Object other$compensationTips = other.getCompensationTips();
        if (this$compensationTips == null ? other$compensationTips != null : !this$compensationTips.equals(other$compensationTips))
            return false;
        Object this$orderSubTips = this.getOrderSubTips();
        Object other$orderSubTips = other.getOrderSubTips();
        if (this$orderSubTips == null ? other$orderSubTips != null : !this$orderSubTips.equals(other$orderSubTips))
            return false;
        Object this$deliveryManId = this.getDeliveryManId();
        Object other$deliveryManId = other.getDeliveryManId();
        if (this$deliveryManId == null ? other$deliveryManId != null : !this$deliveryManId.equals(other$deliveryManId))
            return false;
        Object this$deliveryMan = this.getDeliveryMan();
        Object other$deliveryMan = other.getDeliveryMan();
        if (this$deliveryMan == null ? other$deliveryMan != null : !this$deliveryMan.equals(other$deliveryMan))
            return false;
        Object this$deliveryManImageUrl = this.getDeliveryManImageUrl();
        Object other$deliveryManImageUrl = other.getDeliveryManImageUrl();
        if (this$deliveryManImageUrl == null ? other$deliveryManImageUrl != null : !this$deliveryManImageUrl.equals(other$deliveryManImageUrl))
            return false;
        Object this$deliveryManPhone = this.getDeliveryManPhone();
        Object other$deliveryManPhone = other.getDeliveryManPhone();
        if (this$deliveryManPhone == null ? other$deliveryManPhone != null : !this$deliveryManPhone.equals(other$deliveryManPhone))
            return false;
        Object this$deliveryTime = this.getDeliveryTime();
        Object other$deliveryTime = other.getDeliveryTime();
        if (this$deliveryTime == null ? other$deliveryTime != null : !this$deliveryTime.equals(other$deliveryTime))
            return false;
        Object this$address = this.getAddress();
        Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        Object this$receiverName = this.getReceiverName();
        Object other$receiverName = other.getReceiverName();
        if (this$receiverName == null ? other$receiverName != null : !this$receiverName.equals(other$receiverName))
            return false;
        Object this$receivePhone = this.getReceivePhone();
        Object other$receivePhone = other.getReceivePhone();
        if (this$receivePhone == null ? other$receivePhone != null : !this$receivePhone.equals(other$receivePhone))
            return false;
        Object this$giftCardPay = this.getGiftCardPay();
        Object other$giftCardPay = other.getGiftCardPay();
        if (this$giftCardPay == null ? other$giftCardPay != null : !this$giftCardPay.equals(other$giftCardPay))
            return false;
        Object this$shopId = this.getShopId();
        Object other$shopId = other.getShopId();
        if (this$shopId == null ? other$shopId != null : !this$shopId.equals(other$shopId)) return false;
        Object this$shopName = this.getShopName();
        Object other$shopName = other.getShopName();
        if (this$shopName == null ? other$shopName != null : !this$shopName.equals(other$shopName)) return false;
        Object this$shopAddress = this.getShopAddress();
        Object other$shopAddress = other.getShopAddress();
        if (this$shopAddress == null ? other$shopAddress != null : !this$shopAddress.equals(other$shopAddress))
            return false;
        Object this$orderRemark = this.getOrderRemark();
        Object other$orderRemark = other.getOrderRemark();
        if (this$orderRemark == null ? other$orderRemark != null : !this$orderRemark.equals(other$orderRemark))
            return false;
        Object this$stockOutTips = this.getStockOutTips();
        Object other$stockOutTips = other.getStockOutTips();
        if (this$stockOutTips == null ? other$stockOutTips != null : !this$stockOutTips.equals(other$stockOutTips))
            return false;
        Object this$deliveryMode = this.getDeliveryMode();
        Object other$deliveryMode = other.getDeliveryMode();
        if (this$deliveryMode == null ? other$deliveryMode != null : !this$deliveryMode.equals(other$deliveryMode))
            return false;
        // Reads through the getter, so a rider coordinate reported empty on either bean becomes
        // "0.0" here; such a bean then compares equal to one that already held "0.0", and the
        // comparison changes both objects.
        Object this$baiduRiderLatitude = this.getBaiduRiderLatitude();
        Object other$baiduRiderLatitude = other.getBaiduRiderLatitude();
        if (this$baiduRiderLatitude == null ? other$baiduRiderLatitude != null : !this$baiduRiderLatitude.equals(other$baiduRiderLatitude))
            return false;
        Object this$baiduRiderLongitude = this.getBaiduRiderLongitude();
        Object other$baiduRiderLongitude = other.getBaiduRiderLongitude();
        if (this$baiduRiderLongitude == null ? other$baiduRiderLongitude != null : !this$baiduRiderLongitude.equals(other$baiduRiderLongitude))
            return false;
        // List.equals compares the item lists element by element in order, using
        // OrderDetailItems.equals, so the same items in a different order make the beans unequal.
        Object this$items = this.getItems();
        Object other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) return false;
        Object this$originTotal = this.getOriginTotal();
        Object other$originTotal = other.getOriginTotal();
        if (this$originTotal == null ? other$originTotal != null : !this$originTotal.equals(other$originTotal))
            return false;
        Object this$discount = this.getDiscount();
        Object other$discount = other.getDiscount();
        if (this$discount == null ? other$discount != null : !this$discount.equals(other$discount)) return false;
        Object this$couponDiscount = this.getCouponDiscount();
        Object other$couponDiscount = other.getCouponDiscount();
        if (this$couponDiscount == null ? other$couponDiscount != null : !this$couponDiscount.equals(other$couponDiscount))
            return false;
        Object this$freightFee = this.getFreightFee();
        Object other$freightFee = other.getFreightFee();
        if (this$freightFee == null ? other$freightFee != null : !this$freightFee.equals(other$freightFee))
            return false;
        Object this$pointsDeduction = this.getPointsDeduction();
        Object other$pointsDeduction = other.getPointsDeduction();
        if (this$pointsDeduction == null ? other$pointsDeduction != null : !this$pointsDeduction.equals(other$pointsDeduction))
            return false;
        Object this$actualPay = this.getActualPay();
        Object other$actualPay = other.getActualPay();
        if (this$actualPay == null ? other$actualPay != null : !this$actualPay.equals(other$actualPay)) return false;
        Object this$orderCode = this.getOrderCode();
        Object other$orderCode = other.getOrderCode();
        if (this$orderCode == null ? other$orderCode != null : !this$orderCode.equals(other$orderCode)) return false;
        Object this$orderDate = this.getOrderDate();
        Object other$orderDate = other.getOrderDate();
        if (this$orderDate == null ? other$orderDate != null : !this$orderDate.equals(other$orderDate)) return false;
        // Shop coordinates get the same "0.0" write-back during comparison as the rider
        // coordinates.
        Object this$baiduLongitude = this.getBaiduLongitude();
        Object other$baiduLongitude = other.getBaiduLongitude();
        if (this$baiduLongitude == null ? other$baiduLongitude != null : !this$baiduLongitude.equals(other$baiduLongitude))
            return false;
        Object this$baiduLatitude = this.getBaiduLatitude();
        Object other$baiduLatitude = other.getBaiduLatitude();
        if (this$baiduLatitude == null ? other$baiduLatitude != null : !this$baiduLatitude.equals(other$baiduLatitude))
            return false;
        Object this$hasInvoice = this.getHasInvoice();
        Object other$hasInvoice = other.getHasInvoice();
        if (this$hasInvoice == null ? other$hasInvoice != null : !this$hasInvoice.equals(other$hasInvoice))
            return false;
        Object this$ablePayBalanceTime = this.getAblePayBalanceTime();
        Object other$ablePayBalanceTime = other.getAblePayBalanceTime();
        if (this$ablePayBalanceTime == null ? other$ablePayBalanceTime != null : !this$ablePayBalanceTime.equals(other$ablePayBalanceTime))
            return false;
        Object this$commentStatus = this.getCommentStatus();
        Object other$commentStatus = other.getCommentStatus();
        if (this$commentStatus == null ? other$commentStatus != null : !this$commentStatus.equals(other$commentStatus))
            return false;
        Object this$fixTips = this.getFixTips();
        Object other$fixTips = other.getFixTips();
        if (this$fixTips == null ? other$fixTips != null : !this$fixTips.equals(other$fixTips)) return false;
        Object this$totalPackingCost = this.getTotalPackingCost();
        Object other$totalPackingCost = other.getTotalPackingCost();
        if (this$totalPackingCost == null ? other$totalPackingCost != null : !this$totalPackingCost.equals(other$totalPackingCost))
            return false;
        // Reached only when every field compared above matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as result = result * 59 + fieldHash, starting from 1 and in the same
        // field order as equals; int overflow only wraps the value and never throws.
        final int PRIME = 59;
        int result = 1;
        // Worked example: payType 2 gives 1 * 59 + 2 = 61; afterSaleTimeout 0 then gives 61 * 59 +
        // 0 = 3599; a null orderId adds 43, so the result becomes 3599 * 59 + 43 = 212384.
        result = result * PRIME + this.getPayType();
        result = result * PRIME + this.getAfterSaleTimeout();
        Object $orderId = this.getOrderId();
        // A null field contributes the constant 43 instead of calling hashCode, so unset strings
        // never cause a failure here.
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        Object $orderTips = this.getOrderTips();
        result = result * PRIME + ($orderTips == null ? 43 : $orderTips.hashCode());
        Object $compensationTips = this.getCompensationTips();
        result = result * PRIME + ($compensationTips == null ? 43 : $compensationTips.hashCode());
        Object $orderSubTips = this.getOrderSubTips();
        result = result * PRIME + ($orderSubTips == null ? 43 : $orderSubTips.hashCode());
        Object $deliveryManId = this.getDeliveryManId();
        result = result * PRIME + ($deliveryManId == null ? 43 : $deliveryManId.hashCode());
        Object $deliveryMan = this.getDeliveryMan();
        result = result * PRIME + ($deliveryMan == null ? 43 : $deliveryMan.hashCode());
        Object $deliveryManImageUrl = this.getDeliveryManImageUrl();
        result = result * PRIME + ($deliveryManImageUrl == null ? 43 : $deliveryManImageUrl.hashCode());
        Object $deliveryManPhone = this.getDeliveryManPhone();
        result = result * PRIME + ($deliveryManPhone == null ? 43 : $deliveryManPhone.hashCode());
        Object $deliveryTime = this.getDeliveryTime();
        result = result * PRIME + ($deliveryTime == null ? 43 : $deliveryTime.hashCode());
        Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        Object $receiverName = this.getReceiverName();
        result = result * PRIME + ($receiverName == null ? 43 : $receiverName.hashCode());
        Object $receivePhone = this.getReceivePhone();
        result = result * PRIME + ($receivePhone == null ? 43 : $receivePhone.hashCode());
        Object $giftCardPay = this.getGiftCardPay();
        result = result * PRIME + ($giftCardPay == null ? 43 : $giftCardPay.hashCode());
        Object $shopId = this.getShopId();
        result = result * PRIME + ($shopId == null ? 43 : $shopId.hashCode());
        Object $shopName = this.getShopName();
        result = result * PRIME + ($shopName == null ? 43 : $shopName.hashCode());
        Object $shopAddress = this.getShopAddress();
        result = result * PRIME + ($shopAddress == null ? 43 : $shopAddress.hashCode());
        Object $orderRemark = this.getOrderRemark();
        result = result * PRIME + ($orderRemark == null ? 43 : $orderRemark.hashCode());
        Object $stockOutTips = this.getStockOutTips();
        result = result * PRIME + ($stockOutTips == null ? 43 : $stockOutTips.hashCode());
        Object $deliveryMode = this.getDeliveryMode();
        result = result * PRIME + ($deliveryMode == null ? 43 : $deliveryMode.hashCode());
        // The coordinate getters run here too, so hashing writes "0.0" into coordinates reported
        // empty and hashes that text, which keeps the result consistent with equals.
        Object $baiduRiderLatitude = this.getBaiduRiderLatitude();
        result = result * PRIME + ($baiduRiderLatitude == null ? 43 : $baiduRiderLatitude.hashCode());
        Object $baiduRiderLongitude = this.getBaiduRiderLongitude();
        result = result * PRIME + ($baiduRiderLongitude == null ? 43 : $baiduRiderLongitude.hashCode());
        // The list hash comes from List.hashCode over its elements, so changing the shared items
        // list after the bean is put in a hash set or map changes its hash.
        Object $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        Object $originTotal = this.getOriginTotal();
        result = result * PRIME + ($originTotal == null ? 43 : $originTotal.hashCode());
        Object $discount = this.getDiscount();
        result = result * PRIME + ($discount == null ? 43 : $discount.hashCode());
        Object $couponDiscount = this.getCouponDiscount();
        result = result * PRIME + ($couponDiscount == null ? 43 : $couponDiscount.hashCode());
        Object $freightFee = this.getFreightFee();
        result = result * PRIME + ($freightFee == null ? 43 : $freightFee.hashCode());
        Object $pointsDeduction = this.getPointsDeduction();
        result = result * PRIME + ($pointsDeduction == null ? 43 : $pointsDeduction.hashCode());
        Object $actualPay = this.getActualPay();
        result = result * PRIME + ($actualPay == null ? 43 : $actualPay.hashCode());
        Object $orderCode = this.getOrderCode();
        result = result * PRIME + ($orderCode == null ? 43 : $orderCode.hashCode());
        Object $orderDate = this.getOrderDate();
        result = result * PRIME + ($orderDate == null ? 43 : $orderDate.hashCode());
        // Shop coordinates are read through their getters, with the same "0.0" write-back as in
        // equals.
        Object $baiduLongitude = this.getBaiduLongitude();
        result = result * PRIME + ($baiduLongitude == null ? 43 : $baiduLongitude.hashCode());
        Object $baiduLatitude = this.getBaiduLatitude();
        result = result * PRIME + ($baiduLatitude == null ? 43 : $baiduLatitude.hashCode());
        Object $hasInvoice = this.getHasInvoice();
        result = result * PRIME + ($hasInvoice == null ? 43 : $hasInvoice.hashCode());
        Object $ablePayBalanceTime = this.getAblePayBalanceTime();
        result = result * PRIME + ($ablePayBalanceTime == null ? 43 : $ablePayBalanceTime.hashCode());
        Object $commentStatus = this.getCommentStatus();
        result = result * PRIME + ($commentStatus == null ? 43 : $commentStatus.hashCode());
        Object $fixTips = this.getFixTips();
        result = result * PRIME + ($fixTips == null ? 43 : $fixTips.hashCode());
        Object $totalPackingCost = this.getTotalPackingCost();
        result = result * PRIME + ($totalPackingCost == null ? 43 : $totalPackingCost.hashCode());
        // Equal beans give equal results, because equals and hashCode read the same fields through
        // the same getters.
        return result;
    }
}
